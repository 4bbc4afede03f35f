package vrts.common.swing.table;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import vrts.common.swing.JVTable;

/**
 * Keeps every column of one table, shown or hidden, in layout order, and
 * hides or shows a column by taking it out of the table's column model or
 * putting it back at its place.
 */
public class TableColumnMediator {


//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    /**
     * The table's columns, in the order it shows them now, make the layout.
     */
    public TableColumnMediator(JVTable table) {
	// Only the columns in the model now enter the layout; a column that is not in it here can
	// never be shown through this mediator.
	this.table = table;
	TableColumnModel columnModel = table.getColumnModel();
	for (int i = 0; i < columnModel.getColumnCount(); i++) {
	    columns.add(columnModel.getColumn(i));
	}
    }


//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public JVTable getTable() {
	return table;
    }

    /**
     * Returns every column, shown or hidden, in layout order.
     */
    public TableColumn[] getColumns() {
	followTableOrder();
	return (TableColumn[]) columns.toArray(new TableColumn[columns.size()]);
    }

    /**
     * Returns whether the column is in the table's column model.
     */
    public boolean isColumnShown(TableColumn column) {
	Enumeration shownColumns = table.getColumnModel().getColumns();
	while (shownColumns.hasMoreElements()) {
	    // Compared by identity, not equals.
	    if (shownColumns.nextElement() == column) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Takes the column out of the table's column model, or puts it back
     * after the shown columns that come before it in the layout.
     */
    public void setColumnShown(TableColumn column, boolean shown) {
	// Nothing to do when the state already matches; this also keeps a shown column from being
	// added to the model twice.
	if (shown == isColumnShown(column)) {
	    return;
	}
	// Brings the layout into line with the model's current order before counting the places.
	followTableOrder();
	TableColumnModel columnModel = table.getColumnModel();
	if (!shown) {
	    columnModel.removeColumn(column);
	    return;
	}
	// Number of shown columns before this one in the layout. Example: layout A B C D with B and D
	// hidden; showing D counts A and C, so D goes to place 2, after C.
	int place = 0;
	// The column must be in the layout; otherwise i runs past the end and get throws
	// IndexOutOfBoundsException.
	for (int i = 0; columns.get(i) != column; i++) {
	    if (isColumnShown((TableColumn) columns.get(i))) {
		place++;
	    }
	}
	// addColumn appends at the end, and moveColumn then takes it from the last place to its own.
	columnModel.addColumn(column);
	columnModel.moveColumn(columnModel.getColumnCount() - 1, place);
    }


//------------------------------------------------------------------------------
// Private Methods
//------------------------------------------------------------------------------
    /**
     * The user may have dragged the shown columns to a new order: their
     * places in the layout take that order, and hidden columns keep theirs.
     */
    private void followTableOrder() {
	// Relies on the model holding exactly the layout's shown columns, so each shown slot takes one
	// column from the enumeration.
	Enumeration shownColumns = table.getColumnModel().getColumns();
	for (int i = 0; i < columns.size(); i++) {
	    if (isColumnShown((TableColumn) columns.get(i))) {
		// The shown slots are filled in the model's order. Example: layout A B C with B hidden and
		// the model ordered C A becomes C B A.
		columns.set(i, shownColumns.nextElement());
	    }
	}
    }


//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private JVTable table;
    private List columns = new ArrayList();

}
