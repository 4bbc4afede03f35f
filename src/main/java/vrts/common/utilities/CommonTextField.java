package vrts.common.utilities;

import javax.swing.JTextField;

/**
 * The library's text field, the common base of its text field controls.
 */
public class CommonTextField extends JTextField {

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    /**
     * Creates a text field showing the given text.
     */
    public CommonTextField(String text) {
	// The column count stays 0, so the preferred width follows the text.
	super(text);
    }
}
