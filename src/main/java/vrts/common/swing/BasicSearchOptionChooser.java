/*
 * Collects a text search's options in one panel. The caller builds it with a label text, lets the
 * user fill it in, and reads the text, the match-case flag and the comparison choice back through
 * the getters, while the setters preset the same controls. The three radio buttons share a
 * ButtonGroup, and Contains starts selected, so exactly one comparison is chosen at any time.
 */
package vrts.common.swing;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A panel for the options of a text search: the given label over a text
 * field, a Match case check box and one choice of Starts with, Contains
 * (chosen at first) or Is exactly.
 */
public class BasicSearchOptionChooser extends JPanel {

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public BasicSearchOptionChooser(String label) {
	// Field initializers run after super returns and before the rest of this body, so the text
	// field, the check box and the radio buttons already exist when the code below uses them.
	super(new GridBagLayout());
	
	JLabel textLabel = new JLabel(label);
	// Ties the label to the field, so assistive tools, and the label's mnemonic if one is set,
	// lead to the field.
	textLabel.setLabelFor(textField);
	
	ButtonGroup group = new ButtonGroup();
	JPanel comparisonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	// The buttons sit left to right in this order with no gaps, since the FlowLayout has zero
	// spacing.
	JRadioButton[] choices = { startsWithRadio, containsRadio, isExactlyRadio };
	for (int i = 0; i < choices.length; i++) {
	    group.add(choices[i]);
	    comparisonPanel.add(choices[i]);
	}
	// Contains is the choice until the user picks another, and the group then deselects it.
	containsRadio.setSelected(true);
	
	// One column: each component goes on the row below the previous one.
	GridBagConstraints c = new GridBagConstraints();
	c.gridx = 0;
	// A weight of 1 with horizontal fill stretches every row to the panel's width, and the insets
	// add 2 pixels above and below each row.
	c.weightx = 1.0;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.insets = new Insets(2, 0, 2, 0);
	add(textLabel, c);
	add(textField, c);
	add(matchCaseCheck, c);
	add(comparisonPanel, c);
    }
    
//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public String getTextToMatch() { return textField.getText(); }
    public void setTextToMatch(String text) { textField.setText(text); }
    
    public boolean isSelectedMatchCase() { return matchCaseCheck.isSelected(); }
    public void setSelectedMatchCase(boolean matchCase) {
	matchCaseCheck.setSelected(matchCase);
    }
    
    /**
     * After construction, exactly one of these three returns true.
     */
    public boolean isSelectedStartsWith() { return startsWithRadio.isSelected(); }
    public boolean isSelectedContains() { return containsRadio.isSelected(); }
    public boolean isSelectedIsExactly() { return isExactlyRadio.isSelected(); }
    
    /**
     * Selecting one button through the group deselects the other two; no setter clears all three.
     */
    public void setSelectedStartsWith() { startsWithRadio.setSelected(true); }
    public void setSelectedContains() { containsRadio.setSelected(true); }
    public void setSelectedIsExactly() { isExactlyRadio.setSelected(true); }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private JTextField textField = new JTextField(20);
    /**
     * Texts come from this package's LocalizedConstants and are fixed when that interface is
     * initialized.
     */
    private JCheckBox matchCaseCheck =
	new JCheckBox(LocalizedConstants.CB_Match_case);
    private JRadioButton startsWithRadio =
	new JRadioButton(LocalizedConstants.RB_Starts_with);
    private JRadioButton containsRadio =
	new JRadioButton(LocalizedConstants.RB_Contains);
    private JRadioButton isExactlyRadio =
	new JRadioButton(LocalizedConstants.RB_Is_exactly);
}
