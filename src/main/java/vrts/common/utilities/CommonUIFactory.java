package vrts.common.utilities;

import javax.swing.UIManager;

/**
 * Installs the library's UI delegates in the UIManager.
 */
public class CommonUIFactory {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Puts the library's UI defaults into the UIManager, so components created
     * afterwards get the library's UIs: tables get a VTableUI, which ignores
     * mouse drags over the rows.
     */
    public static void setUIDefaults() {
	// The value is a class name, loaded when a table asks for its UI; tables created or updated
	// before this call keep their old UI.
	UIManager.getDefaults().put(
	    "TableUI", "vrts.common.swing.table.VTableUI");
    }
}
