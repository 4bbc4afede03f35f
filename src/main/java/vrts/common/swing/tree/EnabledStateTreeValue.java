package vrts.common.swing.tree;

import javax.swing.Icon;

import vrts.common.swing.IconProvider;

/** Interface representing the enabled state, if any, and corresponding
 * icons in a tree value.
 */
public interface EnabledStateTreeValue extends IconProvider {

	/** Returns the small disabled icon for the enabled
	 * state. Returns null if no icon is required. If this icon is
	 * null, and isEnabled() returns false, will attempt to create a
	 * gray version of the getSmallIcon() icon.
	 */
	Icon getSmallDisabledIcon();

	/** Returns the large disabled icon for the enabled
	 * state. Returns null if no icon is required. If this icon is
	 * null, and isEnabled() returns false, will attempt to create a
	 * gray version of the getLargeIcon() icon.
	 */
	Icon getLargeDisabledIcon();

	/** Returns true iff this tree value should be enabled, painting the
	 * enabled versions of its icons.
	 */
	boolean isEnabled();

}
