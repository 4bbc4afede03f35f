/*
 * Opens a column layout dialog for the table managed by a column mediator. The option chooser is
 * created on the first run and reset on later ones. The dialog is shown over the table's window
 * and disposed once setVisible returns.
 */
package vrts.common.swing.table;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import vrts.LocalizedConstants;
import vrts.common.swing.AbstractVAction;
import vrts.common.utilities.Util;

/**
 * This action pops up a dialog that lets the user change the
 * column layout of a table.
 */

public class TableColumnLayoutAction extends AbstractVAction {
    
    
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public TableColumnLayoutAction(TableColumnMediator columnMediator) {
	// The menu name comes from vrts.LocalizedConstants, while the icon and dialog title come from
	// vrts.common.swing.LocalizedConstants, a different class with the same simple name.
	super(LocalizedConstants.MNe_Column_Layout, 
	      new ImageIcon(vrts.common.swing.LocalizedConstants.URL_GF_column_layout));
	this.columnMediator = columnMediator;
    }

    
//------------------------------------------------------------------------------
// ActionListener Implementation
//------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent evt) {
	Window parent = Util.getWindow(columnMediator.getTable());
	
	// The same chooser, tied to the same mediator, is reused across runs, and reset clears the
	// previous run before the dialog is built.
	if (columnLayoutOptionChooser == null) {
	    columnLayoutOptionChooser = 
		new TableColumnLayoutOptionChooser(columnMediator);
	} else {
	    columnLayoutOptionChooser.reset();
	}
	
	JDialog dialog = 
	    columnLayoutOptionChooser.createDialog(
		parent, vrts.common.swing.LocalizedConstants.TI_Column_Layout);
	dialog.setLocationRelativeTo(parent);
	dialog.setVisible(true);
	dialog.dispose();
    }
    
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableColumnMediator columnMediator;
    private TableColumnLayoutOptionChooser columnLayoutOptionChooser;
    
}
