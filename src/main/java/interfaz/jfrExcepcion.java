package interfaz;

import clases.Caso_de_uso;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Ventana para añadir una excepción a un caso de uso, bajo su nodo "Excepciones". Es la ventana
 * de los pasos con otros textos.
 */
public class jfrExcepcion extends jfrPaso {

    public jfrExcepcion(Interfaz principal, DefaultMutableTreeNode nodo, Caso_de_uso CU) {
        // Only the title and label differ from a step window; Accept still adds a plain text node
        // as the last child of nodo.
        super(principal, nodo, "Nueva excepción para " + CU, "Excepción:");
    }
}
