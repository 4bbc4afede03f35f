package vrts.common.launch;

import java.util.Vector;

/**
 * Exits the VM when the application asks to, once every registered
 * ShutdownListener has allowed it.
 *
 * @see ShutdownListener
 * @see ShutdownVetoException
 */
public class ShutdownHandler {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public static void addShutdownListener(ShutdownListener listener) {
	// A listener added twice is called twice, because Vector does not drop duplicates.
	listeners.addElement(listener);
    }

    public static void removeShutdownListener(ShutdownListener listener) {
	// Only the first occurrence of the listener is removed.
	listeners.removeElement(listener);
    }

    /**
     * Asks every listener whether the application may shut down. If none
     * vetoes, every listener is told of the shutdown and the VM exits with 0.
     *
     * @throws ShutdownVetoException from the first listener that vetoes;
     *		nothing is shut down then
     */
    public static void exit() throws ShutdownVetoException {
	// Listeners added or removed while they are called are not seen here.
	Object current[] = listeners.toArray();

	// Every listener hears the request before any listener is told to shut down.
	for (int i = 0; i < current.length; i++) {
	    ((ShutdownListener)current[i]).shutdownRequested();
	}

	for (int i = 0; i < current.length; i++) {
	    ((ShutdownListener)current[i]).shutdown();
	}
	// Ends the VM with status 0, so this method never returns normally.
	System.exit(0);
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    /**
     * The registered ShutdownListeners, in the order they were added.
     */
    private static Vector listeners = new Vector();
}
