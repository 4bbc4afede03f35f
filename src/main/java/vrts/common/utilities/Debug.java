package vrts.common.utilities;

/**
 * The library's debug output facility: writes messages to standard error.
 */
public class Debug {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Writes the message, with the class name of its source, to standard
     * error. A level of -1 marks the message as an error.
     */
    public static void println(Object source, int level, String message) {
	// Only -1 is marked as an error; every other level prints the same way and nothing is
	// filtered.
	String prefix = (level == -1) ? "ERROR " : "";
	// source must not be null; its class name is printed, not its toString.
	System.err.println(prefix + source.getClass().getName() + ": " + message);
    }
}
