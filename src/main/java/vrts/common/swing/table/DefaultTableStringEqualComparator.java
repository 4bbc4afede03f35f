/*
 * A cell matches when the inherited textEquals accepts its text; the not-equal comparator applies
 * the same test negated.
 */
package vrts.common.swing.table;

/**
 * Matches cells whose text equals the search text.
 */
public class DefaultTableStringEqualComparator
extends AbstractTableStringSearchComparator {
    
    public DefaultTableStringEqualComparator(
	TableSearchCriteria searchCriteria,
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	// Keeps no state of its own.
	super(searchCriteria, columnModelIndex, thisText, matchCase);
    }
    
    public boolean textMatches(String cellText) {
	return textEquals(cellText);
    }
    
}
