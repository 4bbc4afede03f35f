/*
 * Matches a cell when its displayed text ends with the search text, honoring the match-case
 * setting.
 */
package vrts.common.swing.table;

public class DefaultTableStringEndsWithComparator
extends AbstractTableStringSearchComparator {
    
    public DefaultTableStringEndsWithComparator(
	TableSearchCriteria searchCriteria,
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	super(searchCriteria, columnModelIndex, thisText, matchCase);
    }
    
    public boolean textMatches(String cellText) {
	return textEndsWith(cellText);
    }
    
}
