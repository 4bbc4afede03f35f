/*
 * A cell matches when the inherited textContains accepts its text, using the search text and
 * match-case flag passed to the superclass.
 */
package vrts.common.swing.table;

/**
 * Matches cells whose text contains the search text.
 */
public class DefaultTableStringContainsComparator
extends AbstractTableStringSearchComparator {
    
    public DefaultTableStringContainsComparator(
	TableSearchCriteria searchCriteria,
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	// Keeps no state of its own.
	super(searchCriteria, columnModelIndex, thisText, matchCase);
    }
    
    public boolean textMatches(String cellText) {
	return textContains(cellText);
    }
    
}
