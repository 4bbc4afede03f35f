package vrts.common.swing.table;

import vrts.common.swing.JVTable;

/**
 * One way to search a table column, such as "contains": it has a fixed
 * identifier, a name to show, and makes the comparator a search runs with.
 */
public interface TableSearchCriteria {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    public String getCriteriaIdentifier(JVTable table, int columnViewIndex);
    /**
     * Display text that may be localized; criteria are identified by getCriteriaIdentifier, not by
     * comparing names.
     */
    public String getCriteriaName(JVTable table, int columnViewIndex);

    /**
     * Returns a comparator made from the value currently in the criterion's
     * editor.
     */
    public TableSearchComparator getComparator(JVTable table, int columnViewIndex);
}
