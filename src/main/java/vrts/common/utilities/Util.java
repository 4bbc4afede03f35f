package vrts.common.utilities;

import java.awt.Component;
import java.awt.Window;
import java.text.MessageFormat;

import javax.swing.SwingUtilities;

/**
 * Small helpers used throughout the library.
 */
public class Util {

    /**
     * Formats a message pattern with its one argument.
     */
    public static String format(String pattern, Object arg) {
	// The explicit array keeps an array argument from being spread into several arguments; "Open
	// {0}" with "x" gives "Open x".
	return MessageFormat.format(pattern, new Object[] { arg });
    }

    /**
     * Returns the window the component is in, or the component itself when it
     * is a window.
     */
    public static Window getWindow(Component comp) {
	if (comp instanceof Window) {
	    return (Window) comp;
	}
	// This is null when the component is in no window.
	return SwingUtilities.getWindowAncestor(comp);
    }

    public static String nullToEmptyString(String s) {
	return (s == null) ? "" : s;
    }
}
