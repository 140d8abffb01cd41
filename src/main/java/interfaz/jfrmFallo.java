/*
 * Shows a message in an error window with a single Aceptar button. Aceptar and the title-bar close
 * both end in dispose, and the windowClosed listener is the only path that re-enables the main
 * window, so either way of closing the window gives control back to it.
 */
package interfaz;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Ventana de error. No es modal; al cerrarse vuelve a habilitar la ventana principal.
 */
public class jfrmFallo extends JFrame {

    private Interfaz principal;
    private JButton jbtAceptar;
    private JLabel jlbMensaje;

    public jfrmFallo(Interfaz principal, String mensaje) {
        this.principal = principal;
        initComponents();
        // The message can only be set once initComponents has created the label, and it must be
        // set before pack so that the window is sized to fit the text.
        jlbMensaje.setText(mensaje);
        pack();
        setLocationRelativeTo(principal);
    }

    private void initComponents() {

        jlbMensaje = new javax.swing.JLabel();
        jbtAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes a title-bar close dispose the window just like Aceptar does, so
        // windowClosed fires and the main window is re-enabled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Error");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jlbMensaje.setName("jlbMensaje"); // NOI18N

        jbtAceptar.setText("Aceptar");
        jbtAceptar.setName("jbtAceptar"); // NOI18N
        jbtAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtAceptarActionPerformed(evt);
            }
        });

        getContentPane().setLayout(new java.awt.FlowLayout());
        getContentPane().add(jlbMensaje);
        getContentPane().add(jbtAceptar);
    }

    private void jbtAceptarActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowClosed(WindowEvent evt) {
        principal.setEnabled(true);
    }
}
