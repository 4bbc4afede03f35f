package vrts.common.swing.table;

import javax.swing.SwingConstants;

/**
 * The default implementation of a cell renderer for numeric data;
 * the display is right justified.
 */
public class DefaultVTableNumberRenderer
    extends DefaultVTableCellRenderer {

    public DefaultVTableNumberRenderer() {
        super();
        // Right alignment is the only change from the base renderer.
        setHorizontalAlignment(SwingConstants.RIGHT);
    }  

}
