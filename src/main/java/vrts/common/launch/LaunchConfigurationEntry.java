package vrts.common.launch;

/** 
 * LaunchConfigurationEntry provides application specific launch configuration
 * information.
 */
public class LaunchConfigurationEntry {
    
    /**
     * The classname of the callback class.
     */
    private String launchTargetCallbackClassname;
    
    /**
     * The console class name.
     */
    private String consoleClassname;
	
    /**
     * Create a launch configuration entry.
     *
     * @param	launchTargetCallbackClassname	the name of the launch callback class name
     * @param	consoleClassname		the name of the console class name
     */
    public LaunchConfigurationEntry(String launchTargetCallbackClassname, 
	String consoleClassname) {
	// Either name may be null; a null callback name makes ConsoleLauncher run with no callback.
	this.launchTargetCallbackClassname = launchTargetCallbackClassname;
	this.consoleClassname = consoleClassname;
    }

    /**
     * Return the launch target callback classname.
     */
    public String getLaunchTargetCallbackClassname() {
	return launchTargetCallbackClassname;
    }

    /**
     * Return the console classname.
     */
    public String getConsoleClassname() {
	// Not read by ConsoleLauncher.
	return consoleClassname;
    }
}
