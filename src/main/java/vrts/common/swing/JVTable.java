package vrts.common.swing;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The library's table. Its model may be wrapped in filters; the data model is
 * the model under every filter, which renderers and searches read.
 */
public class JVTable extends JTable {

//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    /**
     * A table model that wraps another one.
     */
    public interface VTableFilter extends TableModel {
	public TableModel getModel();
    }

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public JVTable(TableModel model) {
	super(model);
    }

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Returns the table's model with every VTableFilter taken off.
     */
    public TableModel getDataModel() {
	// Filters may be nested. A model that is not a VTableFilter is returned as it is.
	TableModel model = getModel();
	while (model instanceof VTableFilter) {
	    model = ((VTableFilter) model).getModel();
	}
	return model;
    }

    /**
     * Returns the renderer of the column showing the given model column, or
     * the default renderer for the column's class when it has none or is not
     * shown.
     */
    public TableCellRenderer getCellRendererForDataModel(int column) {
	TableCellRenderer renderer = null;
	// This is -1 when the column is hidden, and the default for the column's class is used then.
	int viewColumn = convertColumnIndexToView(column);
	if (viewColumn >= 0) {
	    renderer = getColumnModel().getColumn(viewColumn).getCellRenderer();
	}
	if (renderer == null) {
	    // The column is a model index, so its class is asked of the model, not of the view.
	    renderer = getDefaultRenderer(getModel().getColumnClass(column));
	}
	return renderer;
    }

    /**
     * Returns the selected rows as model row indexes.
     */
    public int[] getSelectedDataModelRows() {
	// The array from getSelectedRows is converted in place. With sorting on, view row 0 may be
	// model row 3.
	int rows[] = getSelectedRows();
	for (int i = 0; i < rows.length; i++) {
	    rows[i] = convertRowIndexToModel(rows[i]);
	}
	return rows;
    }

    /**
     * Selects the given model rows; rows not in the view are left out.
     */
    public void setSelectedDataModelRows(int rows[]) {
	// Any earlier selection is replaced, and an empty array leaves nothing selected.
	clearSelection();
	for (int i = 0; i < rows.length; i++) {
	    // Rows filtered out of the view convert to -1 and are skipped.
	    int viewRow = convertRowIndexToView(rows[i]);
	    if (viewRow >= 0) {
		addRowSelectionInterval(viewRow, viewRow);
	    }
	}
    }

    public boolean isRowEnabledRendering() { return rowEnabledRendering; }

    /**
     * With row-enabled rendering on, the data model must be a
     * VTableRowEnabledModel, and its disabled rows are drawn disabled.
     */
    public void setRowEnabledRendering(boolean rowEnabledRendering) {
	// Only the flag is stored here.
	this.rowEnabledRendering = rowEnabledRendering;
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private boolean rowEnabledRendering = false;
}
