/*
 * Asks the user for table search options in a dialog and hands the choice to a search client. On
 * each trigger it fetches the client's table and current options, creates the option chooser once
 * and resets it on later runs, and seeds it from those options. It then shows the dialog over the
 * table's window and dispatches on the button value the chooser reports.
 */
package vrts.common.swing.table;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVTable;
import vrts.common.swing.VSwingUtilities;

/**
 * This action encapsulates pop-up a dialog to obtain search options from
 * the user and then passing those options back on to a search
 * client for processing.
 */

public abstract class AbstractTableSearchAction
    extends AbstractVAction {
    
    
//------------------------------------------------------------------------------
// Constructor with Options
//------------------------------------------------------------------------------
    public AbstractTableSearchAction(
	int optionType, String name, Icon icon,
	String dialogTitle, TableSearchClient searchClient) {
	super(name, icon);
	
	this.optionType = optionType;
	this.dialogTitle = dialogTitle;
	this.searchClient = searchClient;
    }
    
    
//------------------------------------------------------------------------------
// ActionListener Implementation
//------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent evt) {
	
	JVTable table = searchClient.getTable();
	TableSearchOptions searchOptions = searchClient.getSearchOptions();
	Window parent = SwingUtilities.getWindowAncestor(table);
	
	// The chooser is kept between runs, and reset clears the previous run's state before the
	// stored options are copied in.
	if (searchChooser == null) {
	    searchChooser =
		new TableSearchOptionChooser(searchClient, optionType);
	} else {
	    searchChooser.reset();
	}
	
	if (searchOptions != null) {
	    searchOptions.initializeSearchOptions(searchChooser);
	}
	
	JDialog dialog = searchChooser.createDialog(parent, dialogTitle);
	dialog.setLocationRelativeTo(parent);
	dialog.setVisible(true);
	dialog.dispose();
	
	// The value is read as soon as setVisible returns, so this relies on the dialog blocking until
	// the user closes it. A null value starts no search, and neither does any value other than the
	// three buttons checked below.
	Object val = searchChooser.getValue();
	if (val != null) {
	    // Find All and OK run the search with true, and Find Next with false. Before the search
	    // runs, the parent window is painted at once.
	    if (isFindAllOption(val) || isOKOption(val)) {
		VSwingUtilities.paintImmediately(parent);
		searchClient.search(searchChooser.getSearchOptions(), true);
	    } else if (isFindNextOption(val)) {
		searchClient.search(searchChooser.getSearchOptions(), false);
	    }
	}
    }
    
//------------------------------------------------------------------------------
// Private Method(s)
//------------------------------------------------------------------------------
    private boolean isFindAllOption(Object val) {
	return TableSearchOptionChooser.V_FIND_ALL_OPTION_INTEGER.equals(val);
    }
    
    private boolean isFindNextOption(Object val) {
	return TableSearchOptionChooser.V_FIND_NEXT_OPTION_INTEGER.equals(val);
    }
    
    private boolean isOKOption(Object val) {
	return TableSearchOptionChooser.V_OK_OPTION_INTEGER.equals(val);
    }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableSearchClient searchClient;
    private int optionType;
    private TableSearchOptionChooser searchChooser;
    private String dialogTitle;
    
}
