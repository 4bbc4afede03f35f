/*
 * Adapts another TreeModel: data queries go straight to the wrapped model, and each event it posts
 * is fired again, unchanged, to this model's own listeners. Views attached here therefore follow
 * the wrapped tree. Until setModel is called, only getRoot answers, returning null.
 */
package vrts.common.swing.tree;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/** Wraps a TreeModel, delegating the data calls to it and
 * forwarding its events to this model's listeners.
 */
public abstract class TreeMap extends AbstractTreeModel
    implements TreeModelListener {

  protected TreeModel model;

  public TreeMap() {
    super();
  }

  public TreeModel getModel() {
    return model;
  }

  public void setModel(TreeModel model) {
    TreeModel old = this.model;
    // Detaching from the old model first stops its events from still reaching this model's
    // listeners after the switch.
    if (this.model != null) {
      this.model.removeTreeModelListener(this);
    }
    this.model = model;
    this.model.addTreeModelListener(this);
    // New tree
    fireTreeStructureChanged();
  }

  public Object getRoot() {
    // With no model set, fireTreeStructureChanged passes this null root on, and
    // fireRootNodeChanged then fires an event with a null path.
    if (model != null) {
      return model.getRoot();
    } else {
      return null;
    }
  }

  public Object getChild(Object parent, int index) {
    return model.getChild(parent, index);
  }

  public int getChildCount(Object parent) {
    return model.getChildCount(parent);
  }

  public boolean isLeaf(Object node) {
    return model.isLeaf(node);
  }

  public int getIndexOfChild(Object parent, Object child) {
    return model.getIndexOfChild(parent, child);
  }

  /** TreeModelListener interface
   */
  public void treeNodesChanged(TreeModelEvent e) {
    // The event is forwarded as is, so its source stays the wrapped model rather than this one.
    fireTreeNodesChanged(e);
  }

  public void treeNodesInserted(TreeModelEvent e) {
    fireTreeNodesInserted(e);
  }

  public void treeNodesRemoved(TreeModelEvent e) {
    fireTreeNodesRemoved(e);
  }

  public void treeStructureChanged(TreeModelEvent e) {
    fireTreeStructureChanged(e);
  }

}
