package vrts.common.swing;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * The library's tree. It can ask its renderer for the large icons of its
 * values instead of the small ones.
 */
public class JVTree extends JTree {

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public JVTree(TreeModel model) {
	// Large icons start off.
	super(model);
    }

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Returns true if the renderer should draw the large icons of the
     * tree's values, false for the small ones.
     */
    public boolean showLargeIcons() { return showLargeIcons; }

    /**
     * Only the flag is stored here. It is read back through showLargeIcons.
     */
    public void setShowLargeIcons(boolean showLargeIcons) {
	this.showLargeIcons = showLargeIcons;
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private boolean showLargeIcons = false;
}
