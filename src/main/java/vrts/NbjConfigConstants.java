package vrts;

//	This class contains the defaults for the NBJ options
public interface NbjConfigConstants
{
    //	Property name to retrieve the NBJAVA_CONF
    public static final String NBJCONFIG_PROPERTY_NAME = "vrts.NBJAVA_CONF";

    /**
     * Fallback file name used when the NBJCONFIG_PROPERTY_NAME property gives no path.
     */
    public static final String DEFAULT_NBJCONFIG_FN = "nbj.conf";

    // The minimum number of local ports available that the JRE requires
    public static final int MIN_NUMBER_OF_LOCAL_PORTS = 120;

    /**
     * Each row is a {option name, default value} pair; an empty value means the option has no
     * default.
     */
    public static final String[][] defaultNbjOptionsArray_ =
	{
		{ "BPJAVA_PORT", "13722" },
		{ "VNETD_PORT", "13724" },
		{ "NBJAVA_CONNECT_OPTION", "0" },
		{ "NBJAVA_DIRECT_CONNECT", "0" },
		{ "NBJAVA_CLIENT_PORT_WINDOW", "0 0" },
		{ "INITIAL_MEMORY", "36M" },
		{ "MAX_MEMORY", "256M" },
		{ "MEM_USE_WARNING", "80" },
		{ "INSTALL_PATH", "/usr/openv/java" },
		{ "USE_BPDBJOBS", "0" },
		{ "FORCE_IPADDR_LOOKUP", "1" },
		{ "SERVER_HOST", "" },
		{ "CLIENT_HOST", "" },
		{ "BROWSER_PATH", "" }
    };
}
