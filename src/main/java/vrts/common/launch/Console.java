package vrts.common.launch;

import java.awt.Frame;

/**
 * This interface defines the behavior of a Console.
 *
 */
public interface Console {
    /**
     * Initialize the Console
     */
    public void initConsole(Frame frame, Context context, 
			    String masterServer, String title);

    /**
     * Ask the Console if it is able to change focus to currently
     * select one of the objects it is managing
     */
    public boolean allowSetContext(int contextID);

    /**
     * Change focus to currently select one of the objects it is managing
     */
    public void setContext(Context context);

    /**
     * Launcher uses this frame to restore, refocus or raise an existing console.
     */
    public Frame getFrame();
}
