package vrts.common.launch;

import java.awt.Frame;

/**
 * A call back from the ConsoleLauncher, so the interface assume that
 * that the target being launch is a Console (and thus uses the Console
 * interface).
 *
 * @see vrts.common.launch.ConsoleLauncher
 * @see vrts.common.launch.Console
 */
public interface LaunchTargetCallback {

    /**
     * Called when an object that needs to be launched from the Launcher
     * needs to be created
     */
    public Console createConsole(Frame parentFrame,	Context context, 
				 String server, String title);

    /**
     * Called when the launch target needs to perform some processing
     * at startup time.
     */
    public void atStartup();

    /**
     * Called when the launch target needs to perform some processing
     * at exit time.
     */
    public void atExit();
}
