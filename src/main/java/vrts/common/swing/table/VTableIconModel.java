package vrts.common.swing.table;

import javax.swing.Icon;
import javax.swing.table.TableModel;

/**
 * A table model that supplies an icon for each row, drawn in the first column.
 */
public interface VTableIconModel extends TableModel {
    /**
     * row is a row of this model, from 0 to getRowCount() - 1.
     */
    public Icon getIcon(int row);
}
