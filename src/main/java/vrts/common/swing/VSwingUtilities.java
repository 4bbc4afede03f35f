package vrts.common.swing;

import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

/**
 * Swing helpers of the library.
 */
public class VSwingUtilities {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Paints the window's contents at once instead of waiting for the event
     * queue, e.g. to redraw the area under a closed dialog before a long task
     * on the event thread. A window that is not a Swing window (or null) is
     * left alone.
     */
    public static void paintImmediately(Window window) {
	// This is false for null and for plain AWT windows, so those are skipped.
	if (window instanceof RootPaneContainer) {
	    JRootPane rootPane = ((RootPaneContainer) window).getRootPane();
	    // Covers the whole root pane at its current size. A root pane that was never laid out is 0
	    // by 0 and paints nothing.
	    rootPane.paintImmediately(
		0, 0, rootPane.getWidth(), rootPane.getHeight());
	}
    }
}
