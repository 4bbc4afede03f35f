package vrts.common.launch;

/**
 * This exception is thrown by any Listener whenever a shutdown 
 * request is being made but the Listener objects to allowing the 
 * shutdown to occur.  The exception should include a message 
 * which describes the reason the shutdown was disallowed.
 *
 * @see ShutdownHandler
 * @see ShutdownListener
 */
public class ShutdownVetoException extends Exception {

    /**
     * Constructs a ShutdownVetoException with the specified detailed message.
     *
     * @param message the detail message
     */
    public ShutdownVetoException(String message) {
	// The message is the veto reason, suitable for the {0} argument of FMT_Shutdown_Vetoed_Msg.
	super(message);
    }
}
