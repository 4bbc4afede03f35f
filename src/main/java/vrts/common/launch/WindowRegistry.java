package vrts.common.launch;

import java.awt.Window;
import java.util.LinkedList;

/**
 * This class registers top level Windows.
 * When the last window is unregistered, ShutdownHandler is asked to exit the VM.
 */

public class WindowRegistry {
    /**
     * Always equals windowList.size(), since both change together and only under lock.
     */
    private static int windowCount = 0;
    private static Object lock = new Object();
    private static LinkedList windowList = null;

    
    public static void register(Window window) {
	synchronized (lock) {
	    if (windowList == null)
		windowList = new LinkedList();
	    
	    // A second registration of the same window is ignored so the count stays accurate.
	    if (!windowList.contains(window)) {
		windowList.add(window);
		windowCount++;
	    }
	}
    }
        
    public static void unregister(Window window) {

	synchronized (lock) {
	    // Unregistering before any register call does nothing, and in that case no exit is
	    // attempted.
	    if (windowList == null) return;
	    
	    if (windowList.contains(window)) {
		windowList.remove(window);
	    	windowCount--;
	    }
	    
	    if (windowCount < 1) {
	    	
		// All windows are closed.  Do we shutdown?
		try {
		    // A veto is swallowed, so the app keeps running with no windows registered.
		    ShutdownHandler.exit(); // exits if approved
		} catch (ShutdownVetoException sve) {
		}
	    } else {
		// Not quit yet
		// first registered window gets the focus
		Window win = (Window)windowList.getFirst();
		// Focus goes to the earliest registered window that is still open.
		win.requestFocus();
	    }
	}
    }
}
