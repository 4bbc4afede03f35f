/*
 * Action bound to a column layout chooser that calls the chooser's toggleVisibleSelection when
 * fired. It carries no name or icon of its own, and the chooser is fixed at construction.
 */
package vrts.common.swing.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleVisibleSelectionAction extends AbstractAction {

//------------------------------------------------------------------------------
// Package Constructor
//------------------------------------------------------------------------------
    ToggleVisibleSelectionAction(TableColumnLayoutOptionChooser chooser) {
	super();
	// The chooser is not checked here, so it must be non-null by the time the action fires.
	this.chooser = chooser;
    }
    
//------------------------------------------------------------------------------
// AWT Event(s) Handling
//------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent evt) {
	chooser.toggleVisibleSelection();
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------	
    private final TableColumnLayoutOptionChooser chooser;

}
