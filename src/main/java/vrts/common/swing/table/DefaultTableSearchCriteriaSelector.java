/*
 * Supplies the same fixed list of six string search criteria for every table and column: equal,
 * not equal, contains, starts with, ends with and regular expression. All six are built around one
 * shared string search editor, so whichever criterion is chosen reads its text and match-case
 * setting from that single editor.
 */
package vrts.common.swing.table;

import vrts.common.swing.JVTable;
import vrts.common.swing.SearchEditor;

public class DefaultTableSearchCriteriaSelector implements TableSearchCriteriaSelector {
//------------------------------------------------------------------------------
// Constructor(s)
//------------------------------------------------------------------------------
    public DefaultTableSearchCriteriaSelector() {
	sharedEditor = new DefaultTableStringSearchEditor();
	this.criteria = new TableSearchCriteria[] {
	    new DefaultTableStringEqualCriteria(sharedEditor),
	    new DefaultTableStringNotEqualCriteria(sharedEditor),
	    new DefaultTableStringContainsCriteria(sharedEditor),
	    new DefaultTableStringStartsWithCriteria(sharedEditor),
	    new DefaultTableStringEndsWithCriteria(sharedEditor),
	    new DefaultTableStringRegExpCriteria(sharedEditor)
	};
    }
    
    public int getCriteriaCount(JVTable table, int column) {
	return criteria.length;
    }
    
    /**
     * The index must lie from 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
     */
    public TableSearchCriteria getCriteria(int index, JVTable table, int column) {
	return criteria[index];
    }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private SearchEditor sharedEditor;
    private TableSearchCriteria[] criteria;
}
