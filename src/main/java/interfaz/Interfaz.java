/*
 * Builds the main Swing window of a requirements-specification editor: two toolbars, a menu bar,
 * and a split pane with an outline tree of the document on the left and a text pane on the right.
 * The tree starts with fixed section nodes whose user objects are Strings, and use-case nodes
 * whose user object is a Caso_de_uso are registered through añadir_caso. The step and exception
 * buttons read the selected tree node, cast its user object to Caso_de_uso and hand its first or
 * second child to a separate window; each of these handlers disables this frame after showing that
 * window. ActualizarArbol writes every registered use case into the text pane and repaints the
 * tree so nodes added directly to it become visible.
 */
package interfaz;

import clases.Caso_de_uso;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Esta clase es la ventana principal.
 */
public class Interfaz extends JFrame {

    /**
     * Use-case nodes registered through añadir_caso, kept in insertion order with no duplicate
     * check; mostrar_casos walks them in this order. The list is created only after initComponents
     * returns, so it is null while components are being built, but no handler can run before the
     * frame is shown.
     */
    private ArrayList<DefaultMutableTreeNode> casos_creados;
    private JDialog jDialog1;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenu jMenu5;
    private JMenu jMenu6;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JToolBar.Separator jSeparator1;
    private JSeparator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JToolBar.Separator jSeparator4;
    private JToolBar.Separator jSeparator5;
    private JSplitPane jSplitPane1;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JButton jbtAbrir;
    private JButton jbtActor;
    private JButton jbtExcepcion;
    private JButton jbtGuardar;
    private JButton jbtMatrizRast;
    private JButton jbtNuevo;
    private JButton jbtPaso;
    private JButton jbtPortada;
    private JButton jbtReqFun;
    private JButton jbtReqNoFun;
    private JButton jbtUseCase;
    private JMenuItem jmiAbrir;
    private JMenuItem jmiGuardar;
    private JMenuItem jmiNuevo;
    private JMenuItem jmiSalir;
    /**
     * Outline of the document; its selection decides which use case the step and exception
     * handlers act on.
     */
    private JTree jtDocumento;
    /**
     * Right-hand pane that ActualizarArbol fills with the text from mostrar_casos.
     */
    private JTextPane jtxpInfo;

    /**
     * Builds and lays out every component first, then creates the empty registry of use cases.
     */
    public Interfaz() {
        initComponents();
        this.casos_creados = new ArrayList<DefaultMutableTreeNode>();
    }

    /**
     * Creates every component before configuring any, because later steps add components to each
     * other and to the layouts. Icons are loaded from the classpath with getResource; when an icon
     * is absent it returns null, and the ImageIcon constructor then fails, so the frame cannot be
     * built.
     */
    private void initComponents() {

        jDialog1 = new javax.swing.JDialog();
        jToolBar1 = new javax.swing.JToolBar();
        jbtNuevo = new javax.swing.JButton();
        jbtAbrir = new javax.swing.JButton();
        jbtGuardar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jToolBar2 = new javax.swing.JToolBar();
        jbtPortada = new javax.swing.JButton();
        jSeparator5 = new javax.swing.JToolBar.Separator();
        jbtActor = new javax.swing.JButton();
        jbtUseCase = new javax.swing.JButton();
        jbtPaso = new javax.swing.JButton();
        jbtExcepcion = new javax.swing.JButton();
        jSeparator3 = new javax.swing.JToolBar.Separator();
        jbtMatrizRast = new javax.swing.JButton();
        jSeparator4 = new javax.swing.JToolBar.Separator();
        jbtReqFun = new javax.swing.JButton();
        jbtReqNoFun = new javax.swing.JButton();
        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtDocumento = new javax.swing.JTree();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtxpInfo = new javax.swing.JTextPane();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jmiNuevo = new javax.swing.JMenuItem();
        jmiAbrir = new javax.swing.JMenuItem();
        jmiGuardar = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jmiSalir = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jMenu3 = new javax.swing.JMenu();
        jMenu4 = new javax.swing.JMenu();
        jMenu5 = new javax.swing.JMenu();
        jMenu6 = new javax.swing.JMenu();
        jMenuItem3 = new javax.swing.JMenuItem();

        jDialog1.setName("jDialog1"); // NOI18N

        // Gives the unused-size dialog a preferred 400 by 300 area that may shrink to 0 or grow
        // without bound.
        javax.swing.GroupLayout jDialog1Layout = new javax.swing.GroupLayout(jDialog1.getContentPane());
        jDialog1.getContentPane().setLayout(jDialog1Layout);
        jDialog1Layout.setHorizontalGroup(
            jDialog1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jDialog1Layout.setVerticalGroup(
            jDialog1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        // Closing this window ends the whole application, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Example Software");

        // Keeps the file toolbar fixed at the top, so the GroupLayout below always owns its
        // position and height.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setName("jToolBar1"); // NOI18N

        jbtNuevo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Nuevo.png"))); // NOI18N
        jbtNuevo.setToolTipText("Nuevo documento");
        jbtNuevo.setFocusable(false);
        jbtNuevo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtNuevo.setName("jbtNuevo"); // NOI18N
        jbtNuevo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar1.add(jbtNuevo);

        jbtAbrir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Abrir.png"))); // NOI18N
        jbtAbrir.setToolTipText("Abrir documento");
        jbtAbrir.setFocusable(false);
        jbtAbrir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtAbrir.setName("jbtAbrir"); // NOI18N
        jbtAbrir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar1.add(jbtAbrir);

        jbtGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Guardar.png"))); // NOI18N
        jbtGuardar.setToolTipText("Guardar");
        jbtGuardar.setFocusable(false);
        jbtGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtGuardar.setName("jbtGuardar"); // NOI18N
        jbtGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar1.add(jbtGuardar);

        jSeparator1.setName("jSeparator1"); // NOI18N
        jToolBar1.add(jSeparator1);

        jToolBar2.setFloatable(false);
        jToolBar2.setName("jToolBar2"); // NOI18N

        jbtPortada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/portada.png"))); // NOI18N
        jbtPortada.setToolTipText("Portada");
        jbtPortada.setFocusable(false);
        jbtPortada.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtPortada.setName("jbtPortada"); // NOI18N
        jbtPortada.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar2.add(jbtPortada);

        jSeparator5.setName("jSeparator5"); // NOI18N
        jToolBar2.add(jSeparator5);

        jbtActor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Actor.png"))); // NOI18N
        jbtActor.setToolTipText("Nuevo actor");
        jbtActor.setFocusable(false);
        jbtActor.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtActor.setName("jbtActor"); // NOI18N
        jbtActor.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar2.add(jbtActor);

        jbtUseCase.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Caso de Uso.png"))); // NOI18N
        jbtUseCase.setToolTipText("Nuevo caso de uso");
        jbtUseCase.setFocusable(false);
        jbtUseCase.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtUseCase.setName("jbtUseCase"); // NOI18N
        jbtUseCase.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Delegates to a named handler so the use-case logic sits outside the layout code.
        jbtUseCase.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtUseCaseActionPerformed(evt);
            }
        });
        jToolBar2.add(jbtUseCase);

        jbtPaso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Paso.png"))); // NOI18N
        jbtPaso.setToolTipText("Agregar paso");
        jbtPaso.setFocusable(false);
        jbtPaso.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtPaso.setName("jbtPaso"); // NOI18N
        jbtPaso.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Step button: its handler needs a selected use-case node in jtDocumento.
        jbtPaso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtPasoActionPerformed(evt);
            }
        });
        jToolBar2.add(jbtPaso);

        jbtExcepcion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Excepción.png"))); // NOI18N
        jbtExcepcion.setToolTipText("Añadir excepción");
        jbtExcepcion.setFocusable(false);
        jbtExcepcion.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtExcepcion.setName("jbtExcepcion"); // NOI18N
        jbtExcepcion.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Exception button: same selection rule as the step button, but it uses the node's second
        // child.
        jbtExcepcion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtExcepcionActionPerformed(evt);
            }
        });
        jToolBar2.add(jbtExcepcion);

        jSeparator3.setName("jSeparator3"); // NOI18N
        jToolBar2.add(jSeparator3);

        jbtMatrizRast.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Matriz Rastreabilidad.png"))); // NOI18N
        jbtMatrizRast.setToolTipText("Matriz de rastreabilidad");
        jbtMatrizRast.setFocusable(false);
        jbtMatrizRast.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtMatrizRast.setName("jbtMatrizRast"); // NOI18N
        jbtMatrizRast.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar2.add(jbtMatrizRast);

        jSeparator4.setName("jSeparator4"); // NOI18N
        jToolBar2.add(jSeparator4);

        jbtReqFun.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Requisito Funcional.png"))); // NOI18N
        jbtReqFun.setToolTipText("Requisito funcional");
        jbtReqFun.setFocusable(false);
        jbtReqFun.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtReqFun.setName("jbtReqFun"); // NOI18N
        jbtReqFun.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar2.add(jbtReqFun);

        jbtReqNoFun.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Requisito no funcional.png"))); // NOI18N
        jbtReqNoFun.setToolTipText("Requisito no funcional");
        jbtReqNoFun.setFocusable(false);
        jbtReqNoFun.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtReqNoFun.setName("jbtReqNoFun"); // NOI18N
        jbtReqNoFun.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar2.add(jbtReqNoFun);

        jSplitPane1.setName("jSplitPane1"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Builds the fixed outline with three reused variables, one per depth: treeNode2 for
        // top-level sections, treeNode3 for subsections of section 5 and treeNode4 for the
        // children of 5.2. Example: 5.2 gets its three children before it is added to 5, and 5 is
        // added to the root after 5.1, 5.2 and 5.3, so the path to "5.2.3" is root, "5 - ...",
        // "5.2 - ...", "5.2.3 - ...". All these user objects are Strings, so selecting any of them
        // makes the step and exception handlers report that no use case was selected.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("Documento de especificación de requisitos");
        DefaultMutableTreeNode treeNode2 = new DefaultMutableTreeNode("Portada");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("Lista de cambios");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("Índice");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("Lista de figuras");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("Lista de tablas");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("1 - Introducción");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("2 - Participantes en el proyecto");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("3 - Descripción del sistema actual");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("4 - Objetivos del sistema");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("5 - Catálogo de requisitos del sistema");
        DefaultMutableTreeNode treeNode3 = new DefaultMutableTreeNode("5.1 - Requisitos de información");
        treeNode2.add(treeNode3);
        treeNode3 = new DefaultMutableTreeNode("5.2 - Requisitos funcionales");
        DefaultMutableTreeNode treeNode4 = new DefaultMutableTreeNode("5.2.1 - Diagramas de Casos de Uso");
        treeNode3.add(treeNode4);
        treeNode4 = new DefaultMutableTreeNode("5.2.2 - Definición de actores");
        treeNode3.add(treeNode4);
        treeNode4 = new DefaultMutableTreeNode("5.2.3 - Casos de Uso del sistema");
        treeNode3.add(treeNode4);
        treeNode2.add(treeNode3);
        treeNode3 = new DefaultMutableTreeNode("5.3 - Requisitos no funcionales");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("6 - Matriz de rastreabilidad objetivos/requisitos");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("7 - Glosario de términos");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("8 - Conflictos pendientes de resolución");
        treeNode1.add(treeNode2);
        treeNode2 = new DefaultMutableTreeNode("Apéndices");
        treeNode1.add(treeNode2);
        // The tree model wraps this root; nodes later added straight to nodes fire no model
        // events, which is why ActualizarArbol calls updateUI on the tree.
        jtDocumento.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        jtDocumento.setName("jtDocumento"); // NOI18N
        jScrollPane1.setViewportView(jtDocumento);

        // Tree on the left, information text on the right of the split pane.
        jSplitPane1.setLeftComponent(jScrollPane1);

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        jtxpInfo.setName("jtxpInfo"); // NOI18N
        jScrollPane2.setViewportView(jtxpInfo);

        jSplitPane1.setRightComponent(jScrollPane2);

        jMenuBar1.setName("jMenuBar1"); // NOI18N

        jMenu1.setText("Archivo");
        jMenu1.setName("jMenu1"); // NOI18N

        jmiNuevo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Nuevo.png"))); // NOI18N
        jmiNuevo.setText("Nuevo");
        jmiNuevo.setName("jmiNuevo"); // NOI18N
        jMenu1.add(jmiNuevo);

        jmiAbrir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Abrir.png"))); // NOI18N
        jmiAbrir.setText("Abrir");
        jmiAbrir.setName("jmiAbrir"); // NOI18N
        jMenu1.add(jmiAbrir);

        jmiGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Icons/Guardar.png"))); // NOI18N
        jmiGuardar.setText("Guardar");
        jmiGuardar.setName("jmiGuardar"); // NOI18N
        jMenu1.add(jmiGuardar);

        jSeparator2.setName("jSeparator2"); // NOI18N
        jMenu1.add(jSeparator2);

        jmiSalir.setText("Salir");
        jmiSalir.setName("jmiSalir"); // NOI18N
        jMenu1.add(jmiSalir);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Editar");
        jMenu2.setName("jMenu2"); // NOI18N
        jMenuBar1.add(jMenu2);

        jMenu3.setText("Vista");
        jMenu3.setName("jMenu3"); // NOI18N
        jMenuBar1.add(jMenu3);

        jMenu4.setText("Herramientas");
        jMenu4.setName("jMenu4"); // NOI18N
        jMenuBar1.add(jMenu4);

        jMenu5.setText("Ventana");
        jMenu5.setName("jMenu5"); // NOI18N
        jMenuBar1.add(jMenu5);

        jMenu6.setText("Ayuda...");
        jMenu6.setName("jMenu6"); // NOI18N

        // Binds Shift+Alt+F1 to the "Acerca de..." item.
        jMenuItem3.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.ALT_MASK));
        jMenuItem3.setText("Acerca de...");
        jMenuItem3.setName("jMenuItem3"); // NOI18N
        jMenu6.add(jMenuItem3);

        jMenuBar1.add(jMenu6);

        setJMenuBar(jMenuBar1);

        // Horizontally both toolbars span the full width with a preferred 870 pixels, and the
        // split pane is inset by container gaps on both sides. Vertically each toolbar is fixed at
        // 25 pixels and only the split pane stretches, starting from a preferred 488 pixels.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
            .addComponent(jToolBar2, javax.swing.GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 846, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToolBar2, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes set above, so it opens about 870 pixels wide.
        pack();
    }

    /**
     * Opens the use-case window with this frame as its owner argument, then disables this frame so
     * it takes no input while that window is up.
     */
    private void jbtUseCaseActionPerformed(ActionEvent evt) {
        jfrUseCaseDialog casouso = new jfrUseCaseDialog(this);
        casouso.setVisible(true);
        this.setEnabled(false);
    }

    /**
     * Ends in one of three ways. With nothing selected it shows "Debes seleccionar un CU". With a
     * node selected it opens the step window for that use case. If the cast or the child lookup
     * fails, it shows "No has seleccionado un CU". Example: selecting "Portada" gives a String
     * user object, the cast throws ClassCastException and the second message appears. In every
     * case this frame is disabled after the window opens.
     */
    private void jbtPasoActionPerformed(ActionEvent evt) {
        TreePath tp = this.getDocumento().getSelectionPath();
        if (tp == null) {
            jfrmFallo fallo = new jfrmFallo(this, "Debes seleccionar un CU");
            fallo.setVisible(true);
            this.setEnabled(false);
        } else {
            // The last path component is the selected node itself.
            DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) tp.getLastPathComponent();
            try {
                // Throws ClassCastException when the selected node is one of the fixed outline
                // sections.
                Caso_de_uso CU = ((Caso_de_uso) (nodo.getUserObject()));
                // Passes the use-case node's first child together with the case. A use-case node
                // with no children makes getChildAt(0) throw, and the catch below reports it the
                // same way as a wrong selection.
                jfrPaso Paso = new jfrPaso(this, (DefaultMutableTreeNode) nodo.getChildAt(0), CU);
                
                Paso.setVisible(true);
                this.setEnabled(false);
            } catch (Exception e) {
                jfrmFallo fallo = new jfrmFallo(this, "No has seleccionado un CU");
                fallo.setVisible(true);
                this.setEnabled(false);
            }
        }
    }

    /**
     * Mirrors the step handler but opens the exception window. It uses child index 1, so a
     * use-case node needs at least two children; with only one, getChildAt(1) throws and the "No
     * has seleccionado un CU" message is shown instead.
     */
    private void jbtExcepcionActionPerformed(ActionEvent evt) {
        TreePath tp = this.getDocumento().getSelectionPath();
        if (tp == null) {
            jfrmFallo fallo = new jfrmFallo(this, "Debes seleccionar un CU");
            fallo.setVisible(true);
            this.setEnabled(false);
        } else {
            DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) tp.getLastPathComponent();
            try {
                Caso_de_uso CU = ((Caso_de_uso) (nodo.getUserObject()));
                // Child 1 holds the case's exceptions in the layout these handlers expect, while
                // child 0 is the one the step handler uses.
                jfrExcepcion Excep = new jfrExcepcion(this, (DefaultMutableTreeNode)nodo.getChildAt(1), CU);
                Excep.setVisible(true);
                this.setEnabled(false);
            } catch (Exception e) {
                jfrmFallo fallo = new jfrmFallo(this, "No has seleccionado un CU");
                fallo.setVisible(true);
                this.setEnabled(false);
            }
        }
    }


    /**
     * Builds the window on the event dispatch thread, as Swing requires for component creation.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    // Sets the platform look and feel before any component exists, so every
                    // component created afterwards picks it up.
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally so the window still opens, with the default look and feel,
                    // when setting the system one fails.
                    new Interfaz().setVisible(true);
                }
            }
        });
    }

   
    /**
     * Returns the live tree, not a copy; the handlers read its selection through it, and changes
     * made by a caller show up directly in the window.
     */
    public JTree getDocumento(){
        return jtDocumento;
    }
    
    /**
     * Only records the node for mostrar_casos; it does not insert it into jtDocumento. Adding the
     * same node twice makes it appear twice in the listing.
     */
    public void añadir_caso(DefaultMutableTreeNode aux) {
        this.casos_creados.add(aux);
    }

    /**
     * Renders each registered case to three levels: the case on its own line, each child indented
     * three spaces, each grandchild six spaces, then a dashed separator. Deeper levels are
     * ignored. Example: case "A" with children "B" (one child "C") and "D" (none) gives "A\n   B\n
     * C\n   D\n" followed by the dashes. With no registered cases the buffer is empty. Each node's
     * text comes from string concatenation with its user object, so a null user object prints as
     * "null".
     */
    public StringBuffer mostrar_casos() {

        StringBuffer str = new StringBuffer("");
        DefaultMutableTreeNode nodo_aux = null;
        DefaultMutableTreeNode nodo_aux2 = null;
        DefaultMutableTreeNode nodo_aux3 = null;
        
        for (int i = 0; i < casos_creados.size(); i++) {
            nodo_aux = casos_creados.get(i);
            
            str.append(nodo_aux.getUserObject() + "\n");
            // Child order follows the tree, so for cases shaped as the handlers expect, the child
            // at index 0 is listed before the child at index 1.
            for (int j = 0; j < nodo_aux.getChildCount(); j++) {
                nodo_aux2 = (DefaultMutableTreeNode) nodo_aux.getChildAt(j);
                
                str.append("   " + nodo_aux2.getUserObject() + "\n");
                
                if(nodo_aux2.getChildCount()>0){
                    for(int z=0; z<nodo_aux2.getChildCount(); z++){
                        
                        nodo_aux3 = (DefaultMutableTreeNode) nodo_aux2.getChildAt(z);
                        str.append("      " + nodo_aux3.getUserObject() + "\n");
                    }
                }
            }
            
            // One separator after every case, including the last, so consecutive cases stay
            // visibly apart in the text pane.
            str.append("---------------------------------------------\n");
        }
        return str;
            
    }
    
    /**
     * Refreshes both views after the registry or the tree has changed: the text pane receives the
     * full listing from mostrar_casos, and the same text is printed to standard output.
     */
    public void ActualizarArbol(){
        StringBuffer str = this.mostrar_casos();
        // Replaces the whole pane content each time rather than appending, so repeated calls do
        // not duplicate the listing.
        this.jtxpInfo.setText(str.toString());
        this.jtxpInfo.updateUI();
        System.out.println(str);
        // Reinstalling the tree's UI makes it re-read nodes added directly to tree nodes, since
        // those additions fire no model events.
        this.jtDocumento.updateUI();
        this.mostrar_casos();
    }
}
