package vrts.common.swing.tree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/** TreeMap with update on a changed value.
 */
public class CheckBoxTreeMap extends TreeMap {

	/**
	 * setModel registers this map as a listener of the model and fires a structure change.
	 */
	public CheckBoxTreeMap(TreeModel model) {
		super();
		setModel(model);
	}

	/**
	 * Leaves the model null; getRoot then returns null, and the other delegate methods must not be
	 * called until setModel is.
	 */
	public CheckBoxTreeMap() {
		super();
	}

	/** TreeModel
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		// Update our tree value if it supports it, then call super's to update the view
		Object changed = path.getLastPathComponent();
		// A DefaultMutableTreeNode that is not itself a CheckBoxTreeValue is unwrapped, so a
		// checkbox value held as the node's user object is also updated.
		if ( !(changed instanceof CheckBoxTreeValue) &&
			 (changed instanceof DefaultMutableTreeNode) ) {
			changed = ((DefaultMutableTreeNode)changed).getUserObject();
		}
		// Only a Boolean new value changes the checked state; any other value, or a non-checkbox
		// node, skips the update and the event.
		if ( (changed instanceof CheckBoxTreeValue) &&
			 (newValue instanceof Boolean) ) {
			((CheckBoxTreeValue)changed).setSelected( (Boolean)newValue );			
			// Fired here, from this map, because the change is made to the value directly and the
			// wrapped model will not report it.
			fireTreeNodeChanged(this, path);
		}
		super.valueForPathChanged(path,newValue);
	}

}
