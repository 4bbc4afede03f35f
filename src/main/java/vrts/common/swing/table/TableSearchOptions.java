package vrts.common.swing.table;

/**
 * The options a table search runs with: its comparators, in order.
 */
public class TableSearchOptions {
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public TableSearchOptions(TableSearchComparator[] comparators) {
	// The array is kept as given, so later changes to it by the caller show through here.
	this.comparators = comparators;
    }
    
//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public TableSearchComparator getComparator(int index) {
	// index must be within the array, else ArrayIndexOutOfBoundsException; the chooser's options
	// hold only index 0.
	return comparators[index];
    }
    
    /**
     * Puts these options back into the chooser's fields, so the search dialog
     * shows them.
     */
    public void initializeSearchOptions(TableSearchOptionChooser chooser) {
	((TableBasicSearchOptionChooser) chooser.getMessage()).initializeOptions(this);
    }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableSearchComparator[] comparators;
}
