package vrts.common.swing.tree;

/** Interface representing the selected state, if any, in a checkbox column value.
 */

public interface CheckBoxTreeValue {

	/** Returns true iff this value is checked. */
	boolean isSelected();

	/** Called to set whether this value is checked. */
	void setSelected(boolean selected);

}
