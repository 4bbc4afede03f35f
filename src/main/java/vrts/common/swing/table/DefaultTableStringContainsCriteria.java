/*
 * Makes contains comparators for a table search. Given an editor shared with other criteria, it
 * reports a fixed identifier and a localized name. Each getComparator call reads the editor's
 * current text and match-case flag into a new DefaultTableStringContainsComparator.
 */
package vrts.common.swing.table;

import vrts.common.swing.JVTable;
import vrts.common.swing.LocalizedConstants;
import vrts.common.swing.SearchEditor;

/**
 * Criterion for "contains" text searches. CRITERIA_ID is a fixed identifier, separate from the
 * localized display name.
 */
public class DefaultTableStringContainsCriteria extends AbstractTableStringSearchCriteria {
//------------------------------------------------------------------------------
// Public Interface Data
//------------------------------------------------------------------------------
    public static final String CRITERIA_ID = "STRING CONTAINS";

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public DefaultTableStringContainsCriteria(SearchEditor sharedEditor) {
	super(sharedEditor);
    }
    
//------------------------------------------------------------------------------
// TableSearchCriteria Implementation
//------------------------------------------------------------------------------
    public String getCriteriaIdentifier(JVTable table, int columnViewIndex) { return CRITERIA_ID; }
    /**
     * Same name for every table and column; the parameters are not used.
     */
    public String getCriteriaName(JVTable table, int columnViewIndex) {
	return LocalizedConstants.ST_contains;
    }

    public TableSearchComparator getComparator(JVTable table, int columnViewIndex) {
	// The shared editor must be a DefaultTableStringSearchEditor; any other SearchEditor makes
	// this cast throw ClassCastException here, not when the criterion is built.
	DefaultTableStringSearchEditor editor =
	(DefaultTableStringSearchEditor) getSearchEditor();
	// A new comparator is made on each call, holding the editor's text and flag as of this call.
	TableSearchComparator comp = new DefaultTableStringContainsComparator(
	    this, columnViewIndex, editor.getTextValue(), editor.isMatchCase());
	return comp;
    }
}
