package vrts.common.launch;

/**
 * LaunchConfiguration provides a way to retrieve application specific
 * configuration info necessary to launch an application.
 */
public abstract class LaunchConfiguration {

    /**
     * The configuration.  Allows ready quick access to the configuration information
     */
    private static LaunchConfiguration configuration;

    /**
     * Construct a configuration instance.  In general, there should
     * only be one instance created.
     */
    protected LaunchConfiguration() {
    }

    /**
     * Get the initialized configuration instance. An application specific config.
     * can override, but the default config. is used if an application specific 
     * config. is not specified.
     * @return      the reference LaunchConfiguration object
     */
    public static LaunchConfiguration getLaunchConfiguration() {
        
	// Lazily builds the default entry, which is not synchronized, on first use when none was set.
	if (configuration == null)
	    configuration = new DefaultLaunchConfiguration();
	
	return configuration;
    }
    
    /**
     *  Sets the initialized configuration instance.
     */
    public static void setLaunchConfiguration(LaunchConfiguration configuration) {
	// Passing null restores the default on the next get call.
	LaunchConfiguration.configuration = configuration;
    }
    
    /**
     * Returns a config entry object that represents the application
     * specific launch configuration
     */
    public abstract LaunchConfigurationEntry getLaunchConfigurationEntry();
    

    /**
     * Default Launch Configuration.
     */
    private static class DefaultLaunchConfiguration extends 
							LaunchConfiguration {

	/**
	 * The NetBackup Launch Configuration entry.
	 */
	private static final LaunchConfigurationEntry entry = 
            new LaunchConfigurationEntry("vrts.nbe.AdminConsole", "vrts.nbe.NBEFrame");
	
	
	/**
	 * Constructor:
	 */
	private DefaultLaunchConfiguration() {
	}
	
	/**
	 * Return the NetBackup Launch Configuration Entry
	 */
	public LaunchConfigurationEntry getLaunchConfigurationEntry() {
	    // One shared entry is returned to every caller.
	    return entry;
	}
    }
}
