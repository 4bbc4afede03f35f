package vrts.common.launch;

/**
 * Commonly used Context objects (not necessarily a comprehensive list.
 * Could add to list as needed. <new types must been added to ctx path>
 */
public interface ContextConstants {
    /**
     * IDs are used as array-style indexes from 0 up to MAX_CONTEXTS minus one, so a new context
     * goes just before MAX_CONTEXTS and MAX_CONTEXTS increases by one.
     */
    public static final int SERVER_CONTEXT = 0;
    public static final int ROBOT_CONTEXT = 1;
    public static final int MEDIA_CONTEXT = 2;
    public static final int JOBS_CONTEXT = 3;
    public static final int SERVICES_CONTEXT = 4;
    public static final int MAX_CONTEXTS = 5;
}
