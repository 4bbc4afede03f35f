package vrts.common.swing.table;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalLabelUI;

/**
 * The label UI of DefaultVTableCellRenderer under every look and feel but
 * Motif.
 */
public class DefaultVTableCellRendererMetalUI extends MetalLabelUI {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public static ComponentUI createUI(JComponent c) {
	// A new delegate for each renderer, so no label state is shared between renderers.
	return new DefaultVTableCellRendererMetalUI();
    }
}
