package vrts.common.swing.table;

import javax.swing.Icon;
import javax.swing.table.TableModel;

/**
 * A table model that tells which rows are enabled, and the icon of a
 * disabled row (null to have one made from the row's icon).
 */
public interface VTableRowEnabledModel extends TableModel {
    /**
     * row is a row of this model, from 0 to getRowCount() - 1.
     */
    public boolean isEnabled(int row);
    public Icon getDisabledIcon(int row);
}
