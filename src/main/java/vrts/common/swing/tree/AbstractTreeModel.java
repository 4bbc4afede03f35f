package vrts.common.swing.tree;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/** Abstract implementation of TreeModel interface to facilitate
 * providing a tree for a JTree or JVTree instance.  Subclasses
 * are responsible for implementing the data interface
 * (getRoot, isLeaf, getChild, getChildCount, getIndexOfChild).  This
 * class has all the necessary data structures and firing methods for
 * the event listener interface.
 */
public abstract class AbstractTreeModel implements TreeModel {

  /** The listeners. */
  protected EventListenerList listenerList = new EventListenerList();

  /** Does nothing; this class supports immutable trees only.
   * TreeModel
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
    // Unsupported.
  }

  /** Adds a listener for the TreeModelEvent posted after the tree
   * changes.
   * TreeModel
   */
  public void addTreeModelListener(TreeModelListener l) {
    listenerList.add(TreeModelListener.class, l);
  }

  /** Removes a listener previously added with addTreeModelListener().
   * TreeModel
   */
  public void removeTreeModelListener(TreeModelListener l) {
    listenerList.remove(TreeModelListener.class, l);
  }

  /**
   * Fires a treeStructureChanged event for the tree rooted by
   * modifiedNode.
   */
  public void fireRootNodeChanged(Object source, Object modifiedNode) {
    // With a root, the event carries the root as its path with child index 0 and null children.
    // With no root, a null TreePath tells listeners the whole tree is gone.
    if (modifiedNode != null) {
      int[] modifiedIndices = { 0 };
      Object[] obj = { modifiedNode };
      fireTreeStructureChanged(source, obj, modifiedIndices, null);
    } else {
      fireTreeStructureChanged(new TreeModelEvent(source, (TreePath)null));
    }
  }

  /**
   * Fires a treeStructureChanged event for the entire tree (root is
   * this).
   */
  public void fireTreeStructureChanged() {
    // Uses getRoot() at call time, so an empty model (null root) fires the null-path form.
    fireRootNodeChanged(this, getRoot());
  }

  /**
   * Generates a treeStructureChanged event.
   */
  public void fireTreeStructureChanged(Object source, Object[] path,
                                       int[] childIndices,
                                       Object[] children) {
    fireTreeStructureChanged(new TreeModelEvent(source, path,
                                                childIndices, children));
  }

  /**
   * Generates a treeStructureChanged event.
   */
  public void fireTreeStructureChanged(Object source, TreePath pathToNode) {
    fireTreeStructureChanged(new TreeModelEvent(source, pathToNode));
  }

  /**
   * Generates a treeStructureChanged event.
   */
  public void fireTreeStructureChanged(TreeModelEvent changeEvent) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      // getListenerList returns pairs of (class, listener), so i steps by 2 from the last pair.
      // Walking backwards lets a listener remove itself during notification without skipping
      // others.
      if (listeners[i]==TreeModelListener.class)
        ((TreeModelListener)listeners[i+1]).
          treeStructureChanged(changeEvent);
     }
  }

  /**
   * Fires a treeNodesChanged event for the node at the end of path.
   */
  public void fireTreeNodeChanged(Object source, TreePath path) {
    // A path with no parent is the root. The event then names the root itself as the path, and
    // indices and children stay null, which listeners read as "the root changed".
    int[] modifiedNodeIndices = null;
    TreePath parent = path.getParentPath();
    Object[] modifiedNode = null;
    if (parent == null) {
      parent = path;
    } else {
      modifiedNodeIndices = new int[1];
      modifiedNode = new Object[1];
      Object lastPathComponent = path.getLastPathComponent();
      Object parentLastPathComponent = parent.getLastPathComponent();
      // For any other node, the event path is the parent, and the child is given by its index
      // under that parent. If getIndexOfChild returns -1 for a node it does not know, that index
      // is passed on as is.
      modifiedNodeIndices[0] =
        getIndexOfChild(parentLastPathComponent, lastPathComponent);
      modifiedNode[0] = lastPathComponent;
    }
    fireTreeNodesChanged(new TreeModelEvent(source, parent,
                                            modifiedNodeIndices, modifiedNode));
  }

  /**
   * Generates a treeNodesChanged event.
   */
  public void fireTreeNodesChanged(Object source, Object[] path,
                                   int[] childIndices,
                                   Object[] children) {
    fireTreeNodesChanged(new TreeModelEvent(source, path, childIndices,
                                            children));
  }

  /**
   * Generates a treeNodesChanged event.
   */
  public void fireTreeNodesChanged(TreeModelEvent changeEvent) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      // Same reverse walk over (class, listener) pairs as the other fire methods.
      if (listeners[i]==TreeModelListener.class)
        ((TreeModelListener)listeners[i+1]).
          treeNodesChanged(changeEvent);
    }
  }

  /**
   * Generates a treeNodesInserted event.
   */
  public void fireTreeNodesInserted(Object source, Object[] path,
                                    int[] childIndices,
                                    Object[] children) {
    fireTreeNodesInserted(new TreeModelEvent(source, path,
                                             childIndices, children));
  }

  /**
   * Generates a treeNodesInserted event.
   */
  public void fireTreeNodesInserted(TreeModelEvent changeEvent) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      // Reverse walk over (class, listener) pairs; only TreeModelListener entries are notified.
      if (listeners[i]==TreeModelListener.class)
        ((TreeModelListener)listeners[i+1]).
          treeNodesInserted(changeEvent);
    }
  }

  /**
   * Generates a treeNodesRemoved event.
   */
  public void fireTreeNodesRemoved(Object source, Object[] path,
                                   int[] childIndices,
                                   Object[] children) {
    fireTreeNodesRemoved(new TreeModelEvent(source, path,
                                            childIndices, children));
  }

  /**
   * Generates a treeNodesRemoved event.
   */
  public void fireTreeNodesRemoved(TreeModelEvent changeEvent) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      // Reverse walk over (class, listener) pairs; only TreeModelListener entries are notified.
      if (listeners[i]==TreeModelListener.class)
        ((TreeModelListener)listeners[i+1]).
          treeNodesRemoved(changeEvent);
    }
  }

}
