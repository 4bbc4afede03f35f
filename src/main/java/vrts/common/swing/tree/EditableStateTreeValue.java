package vrts.common.swing.tree;

/** Interface representing the editable state in a tree value.
 */
public interface EditableStateTreeValue {

	/** Returns true iff this value is editable. */
	boolean isEditable();

}
