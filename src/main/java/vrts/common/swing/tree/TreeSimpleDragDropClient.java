package vrts.common.swing.tree;

import javax.swing.tree.TreePath;

/** Client callbacks for TreeSimpleDragDropController: decides which
 * drags and drops are allowed and performs the drop.
 */
public interface TreeSimpleDragDropClient {

  /**
   * Returns true if you can drag this chunk of the tree, false if
   * not.
   *
   * @param dragNode         The node the user is attempting to start
   *                         dragging.
   * @param dropAction    The drop action selected by the user.
   *
   * @return true only if the dragNode can be dragged.
   */
  boolean isStartDragOK(TreePath dragNode, int dropAction);

  /**
   * Returns true if you can drop onto this location of the tree,
   * false if not.  This method gets polled during the drag as well
   * as being called on drop.
   *
   * @param dragNode         The node the user is dragging.
   * @param dropNode         The node under the drop location.
   * @param dropAction    The drop action selected by the user.
   *
   * @return true only if the dragNode can be dropped onto the
   *         dropNode using dropAction.
   */
  boolean isDropOK(TreePath dragNode, TreePath dropNode, int dropAction);

  /**
   * Called when a user drops onto this location of the tree.  May
   * have to move it (e.g., change the underlying client object's
   * hierarchical relationships).  It is the implementor's
   * responsibility to ensure a valid treenode change.  This is just
   * a drop.
   *
   * @param dragNode         The node the user is dragging.
   * @param dropNode         The node under the drop location.
   * @param dropAction    The drop action selected by the user.
   *
   * @return true if the drop was successful, false otherwise.
   */
  boolean drop(TreePath dragNode, TreePath dropNode, int dropAction);

  /**
   * Notifies the client when the drag and drop operation ends.
   *
   * @param drop       True if the drop was successful, false otherwise.
   * @param dropAction The action performed by the drop.
   */
    void dragDropEnd(boolean drop, int dropAction);
}
