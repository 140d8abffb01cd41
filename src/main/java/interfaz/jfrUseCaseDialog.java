package interfaz;

import clases.Caso_de_uso;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Ventana para crear un caso de uso: la de los pasos, con el nombre del caso como texto y
 * "5.2.3 - Casos de Uso del sistema" como nodo al que se añade.
 */
public class jfrUseCaseDialog extends jfrPaso {

    public jfrUseCaseDialog(Interfaz principal) {
        // nodoCasos is static because it runs before the superclass constructor, when no instance
        // fields exist yet.
        super(principal, nodoCasos(principal), "Nuevo caso de uso", "Nombre:");
    }

    /**
     * Raíz > "5 - Catálogo..." (hijo 9) > "5.2 - Requisitos funcionales" (1) > "5.2.3" (2).
     */
    private static DefaultMutableTreeNode nodoCasos(Interfaz principal) {
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) principal.getDocumento().getModel().getRoot();
        // These child indices are fixed. Adding or removing an earlier section of the document
        // outline makes this return the wrong node.
        return (DefaultMutableTreeNode) raiz.getChildAt(9).getChildAt(1).getChildAt(2);
    }

    /**
     * El caso de uso con sus nodos "Pasos" (hijo 0) y "Excepciones" (hijo 1), registrado para el
     * listado de casos.
     */
    @Override
    protected DefaultMutableTreeNode crearNodo(String nombre) {
        DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(new Caso_de_uso(nombre));
        nodo.add(new DefaultMutableTreeNode("Pasos"));
        nodo.add(new DefaultMutableTreeNode("Excepciones"));
        // The case is registered here, before Accept inserts it into the tree model.
        principal.añadir_caso(nodo);
        return nodo;
    }
}
