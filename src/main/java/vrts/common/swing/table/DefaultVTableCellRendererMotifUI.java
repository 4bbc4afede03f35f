package vrts.common.swing.table;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The label UI of DefaultVTableCellRenderer under the Motif look and feel,
 * whose own label UI the JDK does not export.
 */
public class DefaultVTableCellRendererMotifUI extends BasicLabelUI {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public static ComponentUI createUI(JComponent c) {
	// Built on BasicLabelUI, so no Metal look appears under Motif; a new delegate for each
	// renderer.
	return new DefaultVTableCellRendererMotifUI();
    }
}
