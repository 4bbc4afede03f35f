package vrts.common.swing.table;

import java.util.BitSet;

import javax.swing.table.TableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVTable;

/**
 * Only sets the value if set in the column indicated by checkboxColumn.
 */
public class CheckBoxTableMap extends TableMap implements JVTable.VTableFilter,
        CheckBoxCellEditToolkit.CheckBoxTableModel {
    /**
     * The BitSet is created lazily, either by setModel or on the first setSelected.
     */
    public CheckBoxTableMap() {
    }

    public CheckBoxTableMap(TableModel model) {
        this();
        setModel(model);
    }

    /**
     * Creates or resizes the BitSet to the row count of the new model,
     * keeping the existing values.
     */
    public void setModel(TableModel newModel) {
        // The BitSet is rebuilt for the new row count and old bits are OR-ed in, so checks survive
        // by row index even if the rows changed.
        super.setModel(newModel);
        int rowCount = newModel.getRowCount();
        if (booleanValues == null) {
            booleanValues = new BitSet(rowCount);
        } else {
            BitSet b = new BitSet(rowCount);
            b.or(booleanValues);
            booleanValues = b;
        }
    }

    /**
     * A private method that provides a fast pass-through to the model
     * without graphics overhead
     * @param row    model row index
     * @param column model column index
     * @return data model value at (row,column)
     */
    private Object getModelValueAt(int row, int column) {
        return super.getValueAt(row, column);
    }

    public void setTable(JVTable newTable) {
        vTable = newTable;
    }

    /**
     * Sets the value (not within a cell editing context)
     * @param isSelected New value of row-th element
     * @param row        Index of row to set
     */
    public void setSelected(boolean isSelected, int row) {
        if (booleanValues == null)  booleanValues = new BitSet();
        booleanValues.set(row,isSelected);
    }

    /**
     * Returns the selection state of checkboxColumn
     * @param row    Index of row to check
     */
    public boolean isSelected(int row) {
        return isSelected(row, checkboxColumn);
    }

    /**
     * Returns whether there is a boolean phantom for a given cell;
     * false for any column other than the checkbox column
     * @param row    Index of row to check
     * @param column Index of column to check
     */
    public boolean isSelected(int row, int column) {
        // Rows past the highest set bit read as unchecked, so length() works as a bound without
        // storing the row count.
        if ((column != checkboxColumn) ||
                (booleanValues == null) ||
                (booleanValues.length() <= row)) return false;        
        return  booleanValues.get(row);
    }

    /**
     * Set the index of the column that is the checkbox column.
     * Only this column responds to sets.
     */
    public void setCheckBoxColumnIndex(int index) {
        checkboxColumn = index;
    } 
    public int getCheckBoxColumnIndex() {
        return checkboxColumn;
    } 
    /**
     * Writes to any column other than the checkbox column are ignored. value must be a Boolean;
     * booleanValues must already exist or this throws.
     */
    public void setValueAt(Object value, int row, int column) {
        if (column == checkboxColumn) {
            // deal with only checkbox column phantom
            boolean isSelected = ((Boolean)value).booleanValue();
            booleanValues.set(row,isSelected);

            // then set the actual value in the table model
            super.setValueAt(value, row, column);

            // Get current selectedrows and reselect them
            // need to call fireTableCellUpdated to get other columns
            // to update within datamodel, use table for selection
            int oldSelectedRows[] = null;
            // The selected model rows are saved before firing the update and restored after it, so
            // the update does not lose the table selection.
            if (vTable != null) {
                oldSelectedRows = vTable.getSelectedDataModelRows();
            }
            fireTableCellUpdated(row, column);
            if (oldSelectedRows != null) {
                vTable.setSelectedDataModelRows(oldSelectedRows);
            }
        }
    }

    public boolean isCellEditable(int row, int column) {
        if (column != checkboxColumn) {
            return super.isCellEditable(row, column);
        }
        return super.isCellEditable(row, column);
    }

//----------------------------------------------------------------------
// DATA
//----------------------------------------------------------------------
    private int checkboxColumn = 0;
    private BitSet booleanValues;
    private JVTable vTable;                  
}
