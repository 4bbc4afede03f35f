package vrts.common.swing.table;

import vrts.common.swing.JVTable;

/**
 * Supplies the search criteria offered for a column of a table.
 */
public interface TableSearchCriteriaSelector {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    public int getCriteriaCount(JVTable table, int column);
    /**
     * index runs from 0 to getCriteriaCount(table, column) - 1 for the same table and column.
     */
    public TableSearchCriteria getCriteria(int index, JVTable table, int column);
}
