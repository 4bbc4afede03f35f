/*
 * Builds the input panel for a text search: a text field in the center and a match-case check box
 * to its east. Getters hand the controls' current state to the criteria that read them. Both
 * controls are created as field initializers, so they already exist when the constructor adds
 * them.
 */
package vrts.common.swing.table;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import vrts.common.swing.LocalizedConstants;
import vrts.common.swing.SearchEditor;

/**
 * The editor of the text criteria: a text field for the search text and a
 * Match case check box.
 */
public class DefaultTableStringSearchEditor extends JPanel implements SearchEditor {
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public DefaultTableStringSearchEditor() {
	// The 5-pixel horizontal gap separates the text field from the check box; BorderLayout gets no
	// vertical gap.
	super(new BorderLayout(5, 0));
	add(textField, BorderLayout.CENTER);
	add(matchCaseCheck, BorderLayout.EAST);
    }
    
//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public String getTextValue() { return textField.getText(); }
    public boolean isMatchCase() { return matchCaseCheck.isSelected(); }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private JTextField textField = new JTextField(15);
    private JCheckBox matchCaseCheck =
	new JCheckBox(LocalizedConstants.CB_Match_case);
}
