package vrts.common.swing.tree;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/** A tree drag and drop manager with custom feedback.
 */
public class TreeSimpleDragDropController 
  implements DragGestureListener, DragSourceListener, DropTargetListener {

  /**
   * Tree that receives drags and drops and paints the feedback for this controller.
   */
  private JTree tree;
  private TreeSimpleDragDropClient client;

  /* The DragNode, set in dragGestureRecognized, used by isDragOK and
   * drop. Null if no drag in progress.
   */
  private TreePath source = null;

  /** The last point seen in dragOver.  Prevents expensive ghost drawing if
   * possible.
   */
  private Point lastPoint = null;

  /** Offset of the painted "ghost" of the dragged node from the mouse
   * location.
   */
  private Point ghostOffset = null;

  /** Translucent image of the dragged node.  Used as the drag image, and
   * painted under the mouse by dragOver when the platform doesn't
   * support drag images.
   */
  private BufferedImage ghostImage = null;

  /** The area covered by the painted ghost and insert line that requires
   * repainting when the platform doesn't support drag images.
   */
  private Rectangle2D ghostRect = null;

  /** The line painted under the node that we're dragging over.  This
   * shows you right where your drop data is going to go.
   */
  private Rectangle2D insertLineRect = null;

  private CellRendererPane rendererPane = null;

  private Color insertLineColor;
  
  /**
   * Constructs a drag and drop manager for the passed JTree.
   *
   * @param tree         The tree you wish to associate this drag-and-drop
   *                     manager with.
   * @param client       The custom client code.
   */
  public TreeSimpleDragDropController(JTree tree, TreeSimpleDragDropClient
                                      client) {
    this.tree   = tree;
    this.client = client;
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
      tree, DnDConstants.ACTION_COPY_OR_MOVE, this);
    new DropTarget(tree, this);
  }


  /* Check if p is in root node.
   */
  private boolean isRootPath(TreePath p) {
    // The root is only the first row when it is visible. With a hidden root, row 0 is a child of
    // the root and can be dragged.
    return tree.isRootVisible() && tree.getRowForPath(p) == 0;
  }

  /**
   * Checks if the DropNode for the passed drop target event is ok with
   * the client.
   *
   * @param e      The drag event.
   *
   * @return true  if the drag was ok for that drop node, false if not.
   */
  private boolean isDragOK(DropTargetDragEvent e) {
    // No drop action supported -> reject drag.
    if ((e.getDropAction() & (DnDConstants.ACTION_COPY | 
                              DnDConstants.ACTION_MOVE )) == 0) {
      // Only copy and move are supported; link and other actions are rejected.
      return false;
    }

    // Check flavor
    if (!e.isDataFlavorSupported(TreePathTransferable.TREEPATH_FLAVOR)) {
      return false;
    }

    Point location = e.getLocation();
    // The closest path is used, so a pointer below the last row still targets the last node. It is
    // null only when the tree has no rows.
    TreePath dropNode = tree.getClosestPathForLocation(location.x, location.y);
    // This just checks the client.
    return client.isDropOK(source, dropNode, e.getDropAction());
  }


  /**
   * Checks if the passed drop node and action are ok with the client.
   *
   * @param dropNode   The node under the drop location.
   * @param dropAction The drop action.
   * @param e          The drop event.
   *
   * @return true  if the drop is ok for that drop node, false if not.
   */
  private boolean isDropOK(TreePath dropNode, int dropAction, DropTargetDropEvent e) {
    // No drop action supported -> reject drag.
    if ((dropAction & (DnDConstants.ACTION_COPY | 
                       DnDConstants.ACTION_MOVE )) == 0) {
      return false;
    }

    // Check flavor
    if (!e.isDataFlavorSupported(TreePathTransferable.TREEPATH_FLAVOR)) {
      return false;
    }

    // This just checks the client.
    return client.isDropOK(source, dropNode, dropAction);
  }


  /**
   * Created on the first drag, or when a drag first enters the tree, rather than in the
   * constructor. The insert-line colour is read from UIManager once and kept afterwards.
   */
  private void lazyInitialization() {
    if (ghostOffset == null) {
      ghostOffset = new Point();
    }
    if (ghostRect == null) {
      ghostRect = new Rectangle2D.Float();
    }
    if (insertLineRect == null) {
      insertLineRect = new Rectangle2D.Float();
    }
    if (insertLineColor == null) {
      insertLineColor = UIManager.getColor("controlShadow");
    }
  }

  private void cleanup() {
    // Clearing source marks that no drag is in progress. ghostRect and insertLineRect are kept and
    // reused.
    source = null;
    lastPoint = null;
    ghostImage = null;
  }

  /** Creates a ghost image from the components current rendering.
   * Returns the ghost image.
   */
  private BufferedImage createGhostImage(TreePath path, Point dragOrigin) {

    Rectangle bounds = tree.getPathBounds(path);
    // The ghost is drawn 15 px to the right of the pointer and centred on it vertically; for a row
    // 20 px high the offset is (-15, 10).
    ghostOffset.setLocation(-15, bounds.getHeight() / 2);
    // Get the current renderer
    TreeCellRenderer renderer = tree.getCellRenderer();
    
    // The renderer is asked for the node drawn as selected and focused, so the ghost looks like a
    // picked item.
    JComponent renderedNode = (JComponent)renderer.
      getTreeCellRendererComponent(tree,
                                   path.getLastPathComponent(),
                                   true,
                                   tree.isExpanded(path),
                                   tree.getModel().isLeaf(path.getLastPathComponent()),
                                   0,
                                   true);
    renderedNode.setSize((int)bounds.getWidth(), (int)bounds.getHeight());
    // Now paint the rendered node into a BufferedImage
    BufferedImage image = new BufferedImage((int)bounds.getWidth(),
                                            (int)bounds.getHeight(),
                                            BufferedImage.TYPE_INT_ARGB_PRE);
    Graphics2D g2d = image.createGraphics();

    // SRC with 0.5 alpha writes every pixel at half opacity, which makes the ghost translucent.
    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC,
                                                    0.5f));
    boolean opaque = renderedNode.isOpaque();
    // The opaque flags of the component and its children are saved, then cleared while painting,
    // so no background fills the image; they are restored afterwards.
    boolean[] childOpaque = new boolean[renderedNode.getComponentCount()];
    if (childOpaque.length > 0) {
      for (int i = childOpaque.length - 1; i >= 0; --i) {
        JComponent c = (JComponent)renderedNode.getComponent(i);
        childOpaque[i] = c.isOpaque();
        c.setOpaque(false);
      }
    }
    renderedNode.setOpaque(false);

    if (rendererPane == null) {
      rendererPane = new CellRendererPane();
    }
    // A CellRendererPane has to be in the tree's hierarchy while painting, and it is removed again
    // straight after.
    tree.add(rendererPane);
    rendererPane.paintComponent(g2d, renderedNode, tree, 0, 0,
                                (int)bounds.getWidth(), (int)bounds.getHeight(), true);
    g2d.dispose();
    tree.remove(rendererPane);
    if (opaque) {
      renderedNode.setOpaque(true);
    }
    // Only flags that were true are restored; the rest stay false, as set above.
    for (int i = childOpaque.length - 1; i >= 0; --i) {
      if (childOpaque[i]) {
        ((JComponent)renderedNode.getComponent(i)).setOpaque(true);
      }
    }

    return image;
  }

  // Start of DragGestureListener interface
  /**
   * Called by a drag source whenever a drag gesture was detected on an
   * element onto which this was registered as a gesture recognizer.
   * 
   * @param dge         The drag gesture event.
   */
  public void dragGestureRecognized(DragGestureEvent dge) {
    Point dragOrigin = dge.getDragOrigin();
    
    TreePath dragNode = tree.
      getPathForLocation(dragOrigin.x, dragOrigin.y);
    
    // Only drag a real node other than the root.
    if ((dragNode != null) && !isRootPath(dragNode)) {
      // Check if client supports dragging this choice.
      if (client.isStartDragOK(dragNode, dge.getDragAction())) {
        // Finish any edit in progress.
        if (tree.isEditing()) {
          // An open editor is closed first so the edit is committed before the node moves.
          tree.stopEditing();
        }

        // Lazily construct variables.
        lazyInitialization();

        // Create the ghost image to give the user feedback during the drag.
        ghostImage = createGhostImage(dragNode, dragOrigin);

        // Select the drag node so the user knows what they're getting.
        tree.setSelectionPath(dragNode);

        TreePathTransferable dragObject = 
          new TreePathTransferable(dragNode, tree);

        // Set before startDrag, because the drop-target callbacks can run during the drag and they
        // read source.
        source = dragNode;

        // The hotspot offset is (5, 5). Where the platform cannot show drag images, dragOver
        // paints ghostImage itself.
        dge.startDrag(null,
                      ghostImage,
                      new Point(5, 5),
                      dragObject,
                      this);
      }
    }
  }
  // End DragGestureListener interface


  // Start DragSourceListener interface
  /**
   * Invoked when the drag enters the drop site.
   *
   * @param dsde The drag source drag event.
   *             Unused.
   */
  public void dragEnter(DragSourceDragEvent dsde) {
    // OK here
  }

  /**
   * Invoked when we're hovering over a drop site that will accept the drop.
   *
   * @param dsde The drag source drag event.
   *             Unused.
   */
  public void dragOver(DragSourceDragEvent dsde) {
    // OK here
  }

  /**
   * Invoked when the drag exits the drop site.
   *
   * @param dse The drag source event.
   *            Unused.
   */
  public void dragExit (DragSourceEvent dse) {
    // OK here
  }

  /**
   * Invoked when the drop action changes (this is when the modifier keys
   * change).
   *
   * @param dsde The drag source drag event.
   *             Unused.
   */
  public void dropActionChanged(DragSourceDragEvent dsde) {
    // OK here
  }


  /**
   * Invoked when the drag ends.  Notify
   * the client whether the drop was successful or not, and what the
   * actual drop action was.
   *
   * @param dsde         The drag source drop event.
   */
  public void dragDropEnd(DragSourceDropEvent dsde) {
    client.dragDropEnd(dsde.getDropSuccess(), 
       dsde.getDropAction());
    
    // Runs after every drag, successful or not, so the next drag starts with no source.
    cleanup();
  }

  // End DragSourceListener interface


  // Start DropTargetListener interface.

  /**
   * Accepts or rejects the drag when it enters the tree.
   * @param e The drop target drag event.
   */
  public void dragEnter(DropTargetDragEvent e) {
    // A drag started in another component comes here without dragGestureRecognized.
    lazyInitialization();
    if (!isDragOK(e)) {
      e.rejectDrag();
    } else {
      e.acceptDrag(e.getDropAction());
    }
  }


  /**
   * Paints the drag feedback (the ghost image if needed, and an insert
   * line under the node being hovered over) by repainting only the
   * affected areas instead of the entire tree, then accepts or rejects
   * the drag.
   *
   * @param e         The drop target drag event.
   */
  public void dragOver(DropTargetDragEvent e) {
    Point location = e.getLocation();

    // if the last point is the same as this point, there is no need to
    // change the ghost.
    if (location.equals(lastPoint)) return;

    // An identical location repeated skips all repainting and the client check below.
    lastPoint = location;

    // Get the proposed drop node.
    
    TreePath dropNode = tree.getClosestPathForLocation(location.x, location.y);
    
    // Painting here goes straight onto the screen and is wiped by the next repaint of that area.
    // That is why the previous region is repainted before new feedback is drawn.
    Graphics2D g2d = (Graphics2D)tree.getGraphics();

    // If we're not using the native image painting, we'll handle it ourselves.
    if (!DragSource.isDragImageSupported()) {
      // Repaint the previously painted region before drawing the new
      // ghost.  Here we repaint only the bounding box of the ghost and
      // line, which is a lot smaller than the whole tree.
      tree.paintImmediately(ghostRect.getBounds());

      // The ghost is placed at the pointer minus ghostOffset, so it sits 15 px to the right of the
      // pointer.
      // There is no ghost for a drag started in another component.
      if (ghostImage != null) {
        ghostRect.setRect(location.x - ghostOffset.x, location.y - ghostOffset.y,
                          ghostImage.getWidth(), ghostImage.getHeight());
        g2d.drawImage(ghostImage, AffineTransform.getTranslateInstance(ghostRect.getX(),
                                                                       ghostRect.getY()),
                      null);
      }
    } else {
      tree.paintImmediately(insertLineRect.getBounds());
    }

    // Draw a line under the node we're hovering over; a tree with no rows has none.
    Rectangle r = tree.getPathBounds(dropNode);
    if (r != null) {
      // The line is 2 px high across the full tree width, just below the hovered row.
      insertLineRect.setRect(0, r.y + (int)r.getHeight(), tree.getWidth(), 2);

      g2d.setColor(insertLineColor);
      g2d.fill(insertLineRect);
    }
    g2d.dispose();

    // ghostRect becomes the union of the ghost and the insert line, so
    // the next call can erase both at once.
    if (!DragSource.isDragImageSupported()) ghostRect =
                                              ghostRect.createUnion(insertLineRect);

    // Unlike dragEnter, this check goes to the client only; the action and flavor are not checked
    // again.
    int dropAction = e.getDropAction();
    if (client.isDropOK(source, 
                        dropNode, 
                        dropAction)) {
      e.acceptDrag(dropAction);
    } else {
      e.rejectDrag();
    }
  }

  /**
   * Invoked if the user modifies the current drop gesture.
   *
   * @param e The drop target drag event.
   */    
  public void dropActionChanged(DropTargetDragEvent e) {
    if (!isDragOK(e)) {
      e.rejectDrag();
    } else {
      e.acceptDrag(e.getDropAction());
    }
  }


  /**
   * Invoked when the drag leaves the tree.
   *
   * @param e The drop target event.
   *          Unused.
   */
  public void dragExit(DropTargetEvent e) {
    // Uses repaint here, not paintImmediately.
    eraseDragOverEffects(false);
  }


  /**
   * Called when the user completes the drop operation.  Checks with the
   * client whether the drop is reasonable, then lets the client
   * perform it.
   *
   * @param e The drop target drop gesture event.
   */
  public void drop(DropTargetDropEvent e) {
    // In a drop we just have to perform the drop.  The client must handle
    // any snap-back & error dialogs.

    // Get the proposed drop node.
    Point location = e.getLocation();
    TreePath dropNode =
      tree.getClosestPathForLocation(location.x, location.y);

    // The feedback is erased at once, before the client changes the tree.
    eraseDragOverEffects(true);

    int dropAction = e.getDropAction();
    
    // The drop is checked again here, because the state may have changed since the last dragOver.
    if (!isDropOK(dropNode, dropAction, e)) {
      e.rejectDrop();
      return;
    } else {
      e.acceptDrop(dropAction);
      // The client's result completes the drop, and comes back to the client through dragDropEnd.
      e.dropComplete(client.drop(source, dropNode, dropAction));
    } 
  }
// End DropTargetListener interface

  /**
   * This code only erases ghosts and the like.  It really doesn't have much to
   * do with DnD except as a cleanup mechanism.
   *
   * @param async  Whether to use tree.paintImmediately or tree.repaint().
   */
  private void eraseDragOverEffects(boolean async) {
    Rectangle repaintArea = null;

    // If we're not using the native image, the painted ghost must be erased too.
    if (!DragSource.isDragImageSupported()) {
      repaintArea = ghostRect.getBounds();
    } else {
      // Reset to original look by erasing the tree insert line
      repaintArea = insertLineRect.getBounds();
    }

    // Despite its name, true means paint synchronously.
    if (async) {
      tree.paintImmediately(repaintArea);
    } else {
      tree.repaint(repaintArea);
    }
  }
}
