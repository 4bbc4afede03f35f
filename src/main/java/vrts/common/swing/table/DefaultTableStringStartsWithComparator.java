/*
 * Tests whether a cell's text starts with the search text by delegating to textStartsWith in the
 * base class, which receives the criterion, column, text and case flag at construction.
 */
package vrts.common.swing.table;

/**
 * Matches cells whose text starts with the search text.
 */
public class DefaultTableStringStartsWithComparator
extends AbstractTableStringSearchComparator {
    
    public DefaultTableStringStartsWithComparator(
	TableSearchCriteria searchCriteria,
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	super(searchCriteria, columnModelIndex, thisText, matchCase);
    }
    
    public boolean textMatches(String cellText) {
	return textStartsWith(cellText);
    }
    
}
