/*
 * Matches a cell when its whole text matches the search text as a regular expression, with the
 * pattern compiled at construction.
 */
package vrts.common.swing.table;

public class DefaultTableStringRegExpComparator
extends AbstractTableStringSearchComparator {
    
    public DefaultTableStringRegExpComparator(
	TableSearchCriteria searchCriteria,
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	super(searchCriteria, columnModelIndex, thisText, matchCase);
	compilePattern();
    }
    
    public boolean textMatches(String cellText) {
	return textRegExp(cellText);
    }
    
}
