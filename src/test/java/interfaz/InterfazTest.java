/*
 * Drives the real application through its buttons and checks the resulting state. Each test starts
 * the program with main, finds windows by title and components by name, and clicks or types on the
 * event thread through enEdt. It then checks the tree under the use-case node, the text of the
 * jtxpInfo info component, and whether the main window is enabled. After each test every window is
 * disposed so that the next lookup by title only finds windows from that test.
 */
package interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Prueba los trabajos de la ventana principal tal como los hace un usuario: con sus botones,
 * buscados por el nombre de componente.
 */
public class InterfazTest {

    /**
     * This line follows every case in the info text, as the expected strings show.
     */
    private static final String LINEA = "---------------------------------------------\n";

    private Interfaz principal;

    @Before
    public void arrancar() throws Exception {
        Interfaz.main(new String[0]);
        // The main window is located by its title, and ventana first waits for the events queued
        // by main.
        principal = (Interfaz) ventana("Example Software");
    }

    @After
    public void cerrar() throws Exception {
        enEdt(() -> {
            // Without this step, windows from an earlier test would still be showing and could
            // match a title lookup in the next test.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void arrancaConElEsquemaDelDocumento() throws Exception {
        assertTrue(principal.getDocumento().isShowing());
        assertEquals(0, casos().getChildCount());
    }

    @Test
    public void nuevosCasosDeUsoBajo523YEnElListado() throws Exception {
        nuevoCaso("Alta");
        nuevoCaso("Baja");

        assertEquals(2, casos().getChildCount());
        for (int i = 0; i < 2; i++) {
            DefaultMutableTreeNode caso = (DefaultMutableTreeNode) casos().getChildAt(i);
            // Cases keep their creation order because Aceptar inserts each new node after the last
            // existing child.
            assertEquals(i == 0 ? "Alta" : "Baja", caso.toString());
            assertEquals("Pasos", caso.getChildAt(0).toString());
            assertEquals("Excepciones", caso.getChildAt(1).toString());
        }
        // Each case is written by its name, its children are indented three spaces per level, and
        // LINEA follows; for example "Alta" gives "Alta\n   Pasos\n   Excepciones\n" followed by
        // LINEA.
        assertEquals("Alta\n   Pasos\n   Excepciones\n" + LINEA + "Baja\n   Pasos\n   Excepciones\n" + LINEA, info());
        assertTrue(principal.isEnabled());
    }

    @Test
    public void cancelarYCerrarNoAnadenCaso() throws Exception {
        pulsar(principal, "jbtUseCase");
        // The main window stays disabled while the dialog is open.
        assertFalse(principal.isEnabled());
        pulsar(ventana("Nuevo caso de uso"), "jbtCancelar");
        assertTrue(principal.isEnabled());

        pulsar(principal, "jbtUseCase");
        // This sends WINDOW_CLOSING in the same way as the title-bar close button.
        cerrarDesdeTitulo(ventana("Nuevo caso de uso"));
        assertTrue(principal.isEnabled());
        assertEquals(0, casos().getChildCount());
    }

    @Test
    public void pasosYExcepcionesDelCasoSeleccionado() throws Exception {
        nuevoCaso("Alta");
        DefaultMutableTreeNode caso = (DefaultMutableTreeNode) casos().getChildAt(0);
        // The Paso and Excepción buttons act on whichever case node is selected here.
        principal.getDocumento().setSelectionPath(new TreePath(caso.getPath()));

        pulsar(principal, "jbtPaso");
        // A cancelled step adds nothing, so the two accepted steps below leave exactly 2 children
        // under Pasos.
        pulsar(ventana("Nuevo paso para Alta"), "jbtCancelar");
        aceptar("jbtPaso", "Nuevo paso para Alta", "jtfTexto", "p1");
        aceptar("jbtPaso", "Nuevo paso para Alta", "jtfTexto", "p2");
        aceptar("jbtExcepcion", "Nueva excepción para Alta", "jtfTexto", "e1");

        assertEquals(2, caso.getChildAt(0).getChildCount());
        assertEquals("p2", caso.getChildAt(0).getChildAt(1).toString());
        assertEquals("e1", caso.getChildAt(1).getChildAt(0).toString());
        assertEquals("Alta\n   Pasos\n      p1\n      p2\n   Excepciones\n      e1\n" + LINEA, info());
        assertTrue(principal.isEnabled());
    }

    @Test
    public void ventanaDeErrorSinCasoSeleccionado() throws Exception {
        pulsar(principal, "jbtPaso");
        Window fallo = ventana("Error");
        assertEquals("Debes seleccionar un CU", ((JLabel) componente(fallo, "jlbMensaje")).getText());
        // The main window stays disabled until the error window closes.
        assertFalse(principal.isEnabled());
        pulsar(fallo, "jbtAceptar");
        assertTrue(principal.isEnabled());

        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) principal.getDocumento().getModel().getRoot();
        // Portada is selected as a node that is not a case, which produces the second message.
        principal.getDocumento().setSelectionPath(new TreePath(hijo(raiz, "Portada").getPath()));
        pulsar(principal, "jbtExcepcion");
        fallo = ventana("Error");
        assertEquals("No has seleccionado un CU", ((JLabel) componente(fallo, "jlbMensaje")).getText());
        cerrarDesdeTitulo(fallo);
        assertTrue(principal.isEnabled());
    }

    private void nuevoCaso(String nombre) throws Exception {
        aceptar("jbtUseCase", "Nuevo caso de uso", "jtfTexto", nombre);
    }

    /** Abre una ventana con el botón de la principal, escribe el texto y pulsa Aceptar. */
    private void aceptar(String boton, String titulo, String campo, String texto) throws Exception {
        pulsar(principal, boton);
        Window w = ventana(titulo);
        // The text is set on the event thread, just like any other change to the components.
        enEdt(() -> ((JTextComponent) componente(w, campo)).setText(texto));
        pulsar(w, "jbtAceptar");
    }

    private DefaultMutableTreeNode casos() {
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) principal.getDocumento().getModel().getRoot();
        return hijo(hijo(hijo(raiz, "5 - Catálogo de requisitos del sistema"), "5.2 - Requisitos funcionales"),
                "5.2.3 - Casos de Uso del sistema");
    }

    private String info() {
        return ((JTextComponent) componente(principal, "jtxpInfo")).getText();
    }

    /**
     * Finds a direct child by its text; a missing child fails the test with both names.
     */
    private static DefaultMutableTreeNode hijo(DefaultMutableTreeNode nodo, String texto) {
        for (int i = 0; i < nodo.getChildCount(); i++) {
            if (nodo.getChildAt(i).toString().equals(texto)) {
                return (DefaultMutableTreeNode) nodo.getChildAt(i);
            }
        }
        throw new AssertionError("Falta " + texto + " bajo " + nodo);
    }

    private static void pulsar(Container c, String boton) throws Exception {
        enEdt(() -> ((AbstractButton) componente(c, boton)).doClick());
    }

    private static void cerrarDesdeTitulo(Window w) throws Exception {
        enEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    }

    private static Window ventana(String titulo) throws Exception {
        // This empty round waits until a window opened by the previous click is actually showing.
        enEdt(() -> { });
        for (Window w : Window.getWindows()) {
            // Disposed windows are no longer showing, so a window already closed can never match.
            if (w.isShowing() && w instanceof Frame && titulo.equals(((Frame) w).getTitle())) {
                return w;
            }
        }
        throw new AssertionError("No se abrió la ventana " + titulo);
    }

    /**
     * Searches depth-first through nested containers and returns the first component with that
     * name, or null if none matches.
     */
    private static Component componente(Container c, String nombre) {
        for (Component hijo : c.getComponents()) {
            if (nombre.equals(hijo.getName())) {
                return hijo;
            }
            if (hijo instanceof Container) {
                Component encontrado = componente((Container) hijo, nombre);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /** Ejecuta en el hilo de eventos y espera también a los eventos que eso deja en cola. */
    private static void enEdt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
        // The second round waits for events posted during the first, such as WINDOW_CLOSED after
        // dispose, so the listeners that re-enable the main window have run before the next
        // assertion.
        EventQueue.invokeAndWait(() -> { });
    }
}
