package vrts.common.swing.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that wraps another one: everything is passed through to the
 * wrapped model, and its events are relayed to this model's listeners.
 * Subclasses change what they need.
 */
public class TableMap extends AbstractTableModel implements TableModelListener {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public TableModel getModel() {
	return model;
    }

    /**
     * Listens to the new model and tells the listeners the structure changed.
     */
    public void setModel(TableModel model) {
	// Stops the old model's events from being relayed after it is replaced.
	if (this.model != null) {
	    this.model.removeTableModelListener(this);
	}
	this.model = model;
	// The new model must not be null, since a listener is added to it here.
	model.addTableModelListener(this);
	// A structure change, since the new model may have other columns and column classes than the
	// old one.
	fireTableStructureChanged();
    }

//------------------------------------------------------------------------------
// TableModel Implementation
//------------------------------------------------------------------------------
    /**
     * A map with no model yet has no rows and no columns.
     */
    public int getRowCount() {
	// Only the counts allow a missing model; the other methods below call the model and throw
	// NullPointerException without one.
	return (model == null) ? 0 : model.getRowCount();
    }

    public int getColumnCount() {
	return (model == null) ? 0 : model.getColumnCount();
    }

    public String getColumnName(int column) {
	// Passed through with the same column index; a subclass that maps columns overrides these.
	return model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
	return model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
	return model.isCellEditable(row, column);
    }

    public Object getValueAt(int row, int column) {
	return model.getValueAt(row, column);
    }

    public void setValueAt(Object value, int row, int column) {
	model.setValueAt(value, row, column);
    }

//------------------------------------------------------------------------------
// TableModelListener Implementation
//------------------------------------------------------------------------------
    public void tableChanged(TableModelEvent e) {
	// The same event object goes on, so its source and row indexes are still the wrapped model's.
	fireTableChanged(e);
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableModel model;
}
