package vrts.common.swing.table;

import javax.swing.Icon;
import javax.swing.table.TableModel;

/**
 * A table model that supplies an icon for a given row.
 */
public interface CheckBoxTableIconModel
        extends VTableIconModel {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    Icon getIcon(int row);
}
