package vrts.common.swing.table;

import vrts.common.swing.JVTable;

/**
 * Tests table cells against a value the user chose for a search.
 */
public interface TableSearchComparator {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    /**
     * Returns the column this comparator was made for, or -1 for none.
     */
    public int getColumnModelIndex();

    /**
     * Returns the criterion that made this comparator, or null.
     */
    public TableSearchCriteria getSearchCriteria();

    /**
     * Returns the searched value as text to show to the user.
     */
    public String getValueDisplayText();

    /**
     * Returns whether the cell at the given data model row and column matches.
     */
    public boolean cellMatches(JVTable table, int row, int column);
}
