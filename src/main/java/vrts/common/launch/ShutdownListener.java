package vrts.common.launch;

import java.util.EventListener;

/**
 * Anyone that wants to know about shutdown requests and/or actual shutdown
 * events must implement this interface.
 *
 * @see vrts.common.launch
 */
public interface ShutdownListener extends EventListener 
{
    /**
     * Callback used for notifying a listener that shutdown is being requested.
     * The listener should perform any decision making logic to determine if
     * the shutdown should proceed or not.  If shutdown is allowed, simply
     * return from this method normally.  Any processing may take time.  The
     * application may notify the user that it is processing the request.
     * <p>
     * If the application wants to veto/disallow the shutdown, then it should
     * throw a ShutdownVetoException and include a message which describes the
     * reason the shutdown was disallowed.
     * @throws ShutdownVetoException if the listener vetos the shutdown
     * @see ShutdownVetoException
     */
    public void shutdownRequested() throws ShutdownVetoException;
    
    /**
     * Callback used for notifying a listener that shutdown actually
     * occurred.
     */
     public boolean shutdown();
}
