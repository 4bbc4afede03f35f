package vrts.common.swing;

import javax.swing.table.TableModel;

/**
 * Holds the types of the checkbox cell editing support.
 */
public class CheckBoxCellEditToolkit {

//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    /**
     * A table model that keeps a check for each row of its checkbox column.
     */
    public interface CheckBoxTableModel extends TableModel {
	public boolean isSelected(int row, int column);
	/**
	 * Takes no column, so the check is set per row, while isSelected still takes a column index.
	 */
	public void setSelected(boolean isSelected, int row);
    }
}
