package clases;

/**
 * Un caso de uso del documento. Su nombre es el texto que muestran el árbol y el listado de casos.
 */
public class Caso_de_uso {

    private String nombre;

    public Caso_de_uso(String nombre) {
        this.nombre = nombre;
    }

    /**
     * DefaultMutableTreeNode shows its user object through toString, so this name is the node's
     * text in the tree.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
