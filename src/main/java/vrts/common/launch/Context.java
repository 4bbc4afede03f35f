package vrts.common.launch;

/**
 * Context object for the purpose of flexibiity to allow future 
 * enhancements to be easily added.  For now, just implement a context
 * for a table selection.
 */
public class Context implements ContextConstants {
    /**
     * With a single int argument, keys stay null, so callers of getSelectionKeys must handle null.
     */
    private int contextID = 0;
    private Object keys[] = null;

    /** 
     * Constructor for a context with or without keys specifed.
     */
    public Context(int contextID) {
        this.contextID = contextID;
    }
    
    public Context(int contextID, Object keys[]) {
        this.contextID = contextID;
        // The array is stored as given, so later changes made by the caller show through here.
        this.keys = keys;
    }
    
    public int getContextID() {
	return contextID;
    }
    
    public Object[] getSelectionKeys() {
	return keys;
    }
    
    public void setSelectionKeys(Object keys[]) {
	this.keys = keys;
    }
}
