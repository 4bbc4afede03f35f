package vrts.common.swing.tree;

import java.awt.Component;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import vrts.common.swing.IconProvider;
import vrts.common.swing.JVTree;
import vrts.common.utilities.DissolveFilter;

public class DefaultVTreeCellRenderer extends DefaultTreeCellRenderer {

	/** Default icons are null by default, to not mess up
	 * look/feel.  Set to true in cases where you don't supply a
	 * default icon.
	 */
	private boolean useDefaultIcons = false;

	/** Supports EnabledStateTreeValue and IconProvider, and uses
	 * small versions by default.
	 */
	public Component getTreeCellRendererComponent(JTree tree,
												  Object value,
												  boolean selected,
												  boolean expanded,
												  boolean leaf,
												  int row,
												  boolean hasFocus) {

		// The superclass sets up text, colours and default icons first; the code below only
		// overrides icon, enabled state and foreground.
		Component c = super.getTreeCellRendererComponent(tree,
														 value,
														 selected,
														 expanded,
														 leaf,
														 row,
														 hasFocus);

        // Determine the IconProvider
		IconProvider iconProvider = null;
		// The value itself is checked first, then the user object of a DefaultMutableTreeNode.
		if (value instanceof IconProvider) {
			iconProvider = (IconProvider)value;
		} else if (value instanceof DefaultMutableTreeNode) {
			Object o = ((DefaultMutableTreeNode)value).getUserObject();
			if (o instanceof IconProvider) {
				iconProvider = (IconProvider)o;
			}
		} 

		// Set icons from provider, or not
		if (iconProvider != null) {
			boolean enabled = isEnabled();
			Icon icon = null, disabledIcon = null;
            // Large icons are used only for a JVTree that asks for them; a plain JTree always gets
            // small icons.
            boolean supportsLargeIcons = tree instanceof JVTree && ((JVTree)tree).showLargeIcons();
			if (supportsLargeIcons) {
				icon = iconProvider.getLargeIcon();
			} else {
				icon = iconProvider.getSmallIcon();
			}

			if (iconProvider instanceof EnabledStateTreeValue) {
				EnabledStateTreeValue v = (EnabledStateTreeValue)iconProvider;
				// If enabled and state is not enabled, set
				// enabled to false so we paint the explicitly supplied
				// disabled icon if supplied, or if not, the
				// code below creates a disabled icon on the fly.
				// Also color the text disabled to match.
				if (!v.isEnabled() && enabled) {
					// The renderer component is reused for every row, so this disabled state
					// carries into later rows unless the superclass call resets it.
					setEnabled(false); // affects UI
					enabled = false;
				}
				if (!enabled) {
					disabledIcon = supportsLargeIcons ? v.getLargeDisabledIcon() :
						v.getSmallDisabledIcon();
				}
			}
			// The icon is set even when disabled, because Swing paints the disabled icon only
			// while the label is disabled.
			setIcon(icon);

			// Create a disabled icon if none supplied from provider
			if (!enabled) {
				if (disabledIcon == null) {
					if (icon instanceof ImageIcon) {
						Image i = ((ImageIcon)icon).getImage();
						// Derives a faded copy of the enabled image when the provider supplies no
						// disabled icon.
						disabledIcon = new ImageIcon(DissolveFilter.createDisabledImage(i));
					} else { // @todo support non ImageIcons, too
						// Non-ImageIcon icons are reused unchanged as the disabled icon.
						disabledIcon = icon;
					}
				}
				setDisabledIcon(disabledIcon);
				// The text is greyed too, so it matches the disabled icon.
				setForeground(UIManager.getColor("Label.disabledForeground"));
			}

		} else {
			// Without a provider, the superclass leaf, open and closed icons are cleared unless
			// setUseDefaultIcons(true) was called.
			if (!useDefaultIcons) {
				setIcon(null);
			}
		}

		return c;

	}

	/** This renderer keeps the default icons for values without an
	 * IconProvider iff setUseDefaultIcons(true) is called.
	 */
	public void setUseDefaultIcons(boolean useDefaultIcons) {
		this.useDefaultIcons = useDefaultIcons;
	}

}
