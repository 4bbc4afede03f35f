package vrts.common.swing.table;

import vrts.common.swing.JVTable;

/**
 * Implemented by the caller of a table search action: it gives the table and
 * the options of the last search, and runs the searches.
 */
public interface TableSearchClient {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    public JVTable getTable();

    /**
     * Returns the options the search dialog starts with, or null to keep its
     * defaults.
     */
    public TableSearchOptions getSearchOptions();

    /**
     * Searches the table with the given options: for every matching cell when
     * findAll is true, else for the next one.
     */
    public void search(TableSearchOptions searchOptions, boolean findAll);
}
