/*
 * Search criterion for regular-expression matches. It gives a fixed identifier and a localized
 * name, and builds comparators from the shared editor's current text and match-case setting.
 */
package vrts.common.swing.table;

import vrts.common.swing.JVTable;
import vrts.common.swing.LocalizedConstants;
import vrts.common.swing.SearchEditor;

public class DefaultTableStringRegExpCriteria extends AbstractTableStringSearchCriteria {
//------------------------------------------------------------------------------
// Public Interface Data
//------------------------------------------------------------------------------
    public static final String CRITERIA_ID = "REGULAR EXPRESSION";

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public DefaultTableStringRegExpCriteria(SearchEditor sharedEditor) {
	super(sharedEditor);
    }
    
//------------------------------------------------------------------------------
// TableSearchCriteria Implementation
//------------------------------------------------------------------------------
    public String getCriteriaIdentifier(JVTable table, int columnViewIndex) { return CRITERIA_ID; }
    public String getCriteriaName(JVTable table, int columnViewIndex) {
	return LocalizedConstants.ST_regular_expression;
    }

    /**
     * Each call builds a new comparator, which compiles the pattern at once, so search text that
     * is not a valid expression throws PatternSyntaxException here. The editor must be a
     * DefaultTableStringSearchEditor for the cast to succeed.
     */
    public TableSearchComparator getComparator(JVTable table, int columnViewIndex) {
	DefaultTableStringSearchEditor editor =
	(DefaultTableStringSearchEditor) getSearchEditor();
	TableSearchComparator comp = new DefaultTableStringRegExpComparator(
	    this, columnViewIndex, editor.getTextValue(), editor.isMatchCase());
	return comp;
    }
}
