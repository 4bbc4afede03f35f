package vrts.common.swing.table;

/**
 * Matches cells whose text does not equal the search text.
 */
public class DefaultTableStringNotEqualComparator
extends AbstractTableStringSearchComparator {
    
    public DefaultTableStringNotEqualComparator(
	TableSearchCriteria searchCriteria,
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	super(searchCriteria, columnModelIndex, thisText, matchCase);
    }
    
    public boolean textMatches(String cellText) {
	// This is always the negation of textEquals, so each cell matches exactly one of equals and
	// does not equal.
	return !textEquals(cellText);
    }
    
}
