/*
 * Basic find dialog for table text that offers starts-with, contains and is-exactly matching. It
 * restores its fields from an earlier search's first comparator and turns the current fields back
 * into a new string comparator.
 */
package vrts.common.swing.table;

import vrts.common.swing.BasicSearchOptionChooser;
import vrts.common.swing.LocalizedConstants;

class TableBasicSearchOptionChooser extends BasicSearchOptionChooser {
    
    public TableBasicSearchOptionChooser() {
        super(LocalizedConstants.LBc_Find_text_in_table);
    }
    
    void initializeOptions(TableSearchOptions initialSearchOptions) {
	
	// assumes only one comparator -- first comparator in list
        TableSearchComparator initialComp =
            initialSearchOptions.getComparator(0);
        // If the first comparator is not a string comparator, the fields are left unchanged.
        if (initialComp instanceof AbstractTableStringSearchComparator) {
            AbstractTableStringSearchComparator stringComp =
                (AbstractTableStringSearchComparator) initialComp;
            setTextToMatch(stringComp.getTextToMatch());
            setSelectedMatchCase(stringComp.isMatchCase());
	    setSelectedComparison(initialComp);
        }
    }
    
    /**
     * The comparator has no criteria and column -1, and null is returned when none of the three
     * options is selected.
     */
    TableSearchComparator getComparator() {
        TableSearchComparator  comp = null;

        String textToMatch = getTextToMatch();
        boolean matchCase = isSelectedMatchCase();
        if (isSelectedStartsWith()) {
            comp = new DefaultTableStringStartsWithComparator(
                null, -1, textToMatch, matchCase);
        } else if (isSelectedContains()) {
            comp = new DefaultTableStringContainsComparator(
                null, -1, textToMatch, matchCase);
        } else if (isSelectedIsExactly()) {
            comp = new DefaultTableStringEqualComparator(
                null, -1, textToMatch, matchCase);
        }
        return comp;
    }
    
    private void setSelectedComparison(TableSearchComparator comp) {
	if (comp instanceof DefaultTableStringStartsWithComparator) {
	    setSelectedStartsWith();
	} else if (comp instanceof DefaultTableStringContainsComparator) {
	    setSelectedContains();
	} else {
	    setSelectedIsExactly();
	}
    }
}
