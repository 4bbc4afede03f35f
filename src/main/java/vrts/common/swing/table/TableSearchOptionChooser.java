package vrts.common.swing.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import vrts.common.swing.LocalizedConstants;

/**
 * The option pane of the table search dialog: it shows a
 * TableBasicSearchOptionChooser over a row of buttons. A button sets the
 * pane's value, which closes a dialog made by createDialog.
 */
public class TableSearchOptionChooser extends JOptionPane {
//------------------------------------------------------------------------------
// Public Interface Data
//------------------------------------------------------------------------------
    /** Option type with Find Next, Find All and Cancel buttons. */
    public static final int V_FIND_NEXT_FIND_ALL_CANCEL_OPTION = 0;
    /** Option type with OK and Cancel buttons. */
    public static final int V_OK_CANCEL_OPTION = 1;
    
    /**
     * Callers tell the pressed button by comparing getValue() with these using equals. Cancel's
     * value is 3, and closing a createDialog window sets null, matching none of them.
     */
    public static final Integer V_FIND_NEXT_OPTION_INTEGER = new Integer(0);
    public static final Integer V_FIND_ALL_OPTION_INTEGER = new Integer(1);
    public static final Integer V_OK_OPTION_INTEGER = new Integer(2);
    
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    /**
     * The search client is not used by the pane itself; searches are run by
     * the caller from getValue and getSearchOptions.
     */
    public TableSearchOptionChooser(TableSearchClient searchClient, int optionType) {
	// The chooser is created inline because super must come first, and is fetched back through
	// getMessage.
	super(new TableBasicSearchOptionChooser(), PLAIN_MESSAGE);
	// The message is the chooser passed to super just above, so this cast holds.
	basicChooser = (TableBasicSearchOptionChooser) getMessage();
	
	// Cancel sets a value that is none of the public ones, so no search is run.
	if (optionType == V_OK_CANCEL_OPTION) {
	    // The options are JButtons rather than strings, so the pane does not set its value by
	    // itself; each button's listener does.
	    setOptions(new Object[] {
		createButton(LocalizedConstants.BT_OK, V_OK_OPTION_INTEGER),
		createButton(LocalizedConstants.BT_Cancel, CANCEL_VALUE) });
	} else {
	    setOptions(new Object[] {
		createButton(LocalizedConstants.BT_Find_Next, V_FIND_NEXT_OPTION_INTEGER),
		createButton(LocalizedConstants.BT_Find_All, V_FIND_ALL_OPTION_INTEGER),
		createButton(LocalizedConstants.BT_Cancel, CANCEL_VALUE) });
	}
    }
    
//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Empties the text and restores the first choices: no match case, Contains.
     */
    public void reset() {
	// Only the fields are reset; the buttons and the pane's current value stay as they are.
	basicChooser.setTextToMatch("");
	basicChooser.setSelectedMatchCase(false);
	basicChooser.setSelectedContains();
    }
    
    /**
     * Returns the options shown, as one comparator for no specific column.
     */
    public TableSearchOptions getSearchOptions() {
	// A new options object on each call, with one comparator at index 0, from the fields as they
	// are now.
	return new TableSearchOptions(
	    new TableSearchComparator[] { basicChooser.getComparator() });
    }
    
//------------------------------------------------------------------------------
// Private Method(s)
//------------------------------------------------------------------------------
    private JButton createButton(String text, final Integer value) {
	JButton button = new JButton(text);
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		// Setting the value fires the property change that makes a dialog made by createDialog
		// hide.
		setValue(value);
	    }
	});
	return button;
    }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private static final Integer CANCEL_VALUE = new Integer(3);
    private TableBasicSearchOptionChooser basicChooser;
}
