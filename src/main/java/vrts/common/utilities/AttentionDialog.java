package vrts.common.utilities;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A modal dialog that draws the user's attention to a message, with an OK
 * button to close it.
 */
public class AttentionDialog {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Shows the message in a modal attention dialog over the parent frame and
     * returns when the user has closed it.
     *
     * @param	parent	frame the dialog is shown over
     * @param	message	text of the message, wrapped to lines of moderate length
     * @param	title	title of the dialog
     */
    public static void showMessageDialog(Frame parent, String message,
					 String title) {
	JOptionPane pane = new JOptionPane(message,
					   JOptionPane.WARNING_MESSAGE) {
	    // JOptionPane otherwise allows unlimited line length, so a long message would be one wide
	    // line; this makes it wrap at MAX_LINE_LENGTH.
	    public int getMaxCharactersPerLineCount() {
		return MAX_LINE_LENGTH;
	    }
	};
	// createDialog makes a modal dialog centered over the parent.
	JDialog dialog = pane.createDialog(parent, title);
	// Blocks until the user closes the modal dialog.
	dialog.setVisible(true);
	// The dialog is not reused, so its native resources are released at once.
	dialog.dispose();
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    /**
     * Longest line, in characters, before the message wraps.
     */
    private static final int MAX_LINE_LENGTH = 60;
}
