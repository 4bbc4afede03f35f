package vrts.common.swing.table;

import javax.swing.JTable;

/**
 * This interface is provided on table cell renderers that realize
 * a cell is a JLabel or equivalent.  For example, DefaultVTableCellRenderer.
 */
public interface TableCellTextProvider {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    /**
     * Returns the text value that will be displayed in the given cell
     * by the renderer.  This value is used for searching.
     */
    public String getTableCellTextForView(
	JTable table,
	Object value,
	int row,
	int column);

    /**
     * Returns the text value that will be displayed in the given cell
     * by the renderer.  This value is used for searching.
     */
    public String getTableCellTextForDataModel(
	JTable table,
	Object value,
	int row,
	int column);
}
