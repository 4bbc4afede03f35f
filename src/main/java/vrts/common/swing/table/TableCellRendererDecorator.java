/*
 * A table cell renderer that can return the underlying renderer it wraps.
 */
package vrts.common.swing.table;

import javax.swing.table.TableCellRenderer;

public interface TableCellRendererDecorator extends TableCellRenderer {
    public TableCellRenderer getRealRenderer();
}
