package interfaz;

import clases.Caso_de_uso;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Ventana para añadir un paso a un caso de uso: el texto se añade como último hijo del nodo
 * recibido (el nodo "Pasos" del caso). No es modal; al cerrarse vuelve a habilitar la ventana
 * principal.
 */
public class jfrPaso extends JFrame {

    protected Interfaz principal;
    private DefaultMutableTreeNode nodo;
    private JButton jbtAceptar;
    private JButton jbtCancelar;
    private JLabel jlbTexto;
    private JTextField jtfTexto;

    public jfrPaso(Interfaz principal, DefaultMutableTreeNode nodo, Caso_de_uso CU) {
        this(principal, nodo, "Nuevo paso para " + CU, "Paso:");
    }

    /**
     * Para las ventanas que solo cambian los textos o el nodo que se añade, como jfrExcepcion y
     * jfrUseCaseDialog.
     */
    protected jfrPaso(Interfaz principal, DefaultMutableTreeNode nodo, String titulo, String etiqueta) {
        this.principal = principal;
        this.nodo = nodo;
        initComponents();
        setTitle(titulo);
        jlbTexto.setText(etiqueta);
        // Packed after the label text is set, so the window is sized to fit the final label.
        pack();
        setLocationRelativeTo(principal);
    }

    private void initComponents() {

        jlbTexto = new javax.swing.JLabel();
        jtfTexto = new javax.swing.JTextField(30);
        jbtAceptar = new javax.swing.JButton();
        jbtCancelar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes the title-bar close fire windowClosed, just as dispose() from
        // Accept or Cancel does, so every way out re-enables the main window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jlbTexto.setName("jlbTexto"); // NOI18N

        jtfTexto.setName("jtfTexto"); // NOI18N

        jbtAceptar.setText("Aceptar");
        jbtAceptar.setName("jbtAceptar"); // NOI18N
        jbtAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtAceptarActionPerformed(evt);
            }
        });

        jbtCancelar.setText("Cancelar");
        jbtCancelar.setName("jbtCancelar"); // NOI18N
        jbtCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtCancelarActionPerformed(evt);
            }
        });

        getContentPane().setLayout(new java.awt.FlowLayout());
        getContentPane().add(jlbTexto);
        getContentPane().add(jtfTexto);
        getContentPane().add(jbtAceptar);
        getContentPane().add(jbtCancelar);
    }

    private void jbtAceptarActionPerformed(ActionEvent evt) {
        DefaultTreeModel modelo = (DefaultTreeModel) principal.getDocumento().getModel();
        // Inserting through the model notifies the tree. Index getChildCount appends the node as
        // the last child. Empty text still adds a node.
        modelo.insertNodeInto(crearNodo(jtfTexto.getText()), nodo, nodo.getChildCount());
        // The info pane is refreshed before the window goes away.
        principal.ActualizarArbol();
        dispose();
    }

    /**
     * El nodo que Aceptar añade con el texto escrito.
     */
    protected DefaultMutableTreeNode crearNodo(String texto) {
        // Subclasses override this. It runs before the node is inserted into the model.
        return new DefaultMutableTreeNode(texto);
    }

    private void jbtCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowClosed(WindowEvent evt) {
        // Accept, Cancel and the title-bar close all reach this method.
        principal.setEnabled(true);
    }
}
