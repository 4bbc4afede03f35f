package vrts.common.utilities.framework;

/**
 * Implemented by components that name the object actions should work on.
 */
public interface ActionTarget {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    /**
     * Returns the object that actions act on.
     */
    public Object getTarget();
}
