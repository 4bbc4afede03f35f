package vrts.common.launch;

import vrts.common.utilities.ResourceTranslator;

/**
 * List of Localized constants for the launch package
 */
public interface LocalizedConstants extends vrts.LocalizedConstants{

    /**
     *Title for UI Not installed
     */
    public static final String TTL_UI_Not_Installed = 
                  ResourceTranslator.translateDefaultBundle("JcMlauTTL000",
                                                    "UI not installed");

    /**
     *Message for ui not installed
     */
    public static final String Install_UI_Msg = 
                  ResourceTranslator.translateDefaultBundle("JcMlauMsg000",
	    "The Administration Console required for this Master server is not installed. To administer this Master server, you must install the Java Administration Console.");
   
    /**
     *Message for unknown
     */
    public static final String Unknown_Msg = 
                  ResourceTranslator.translateDefaultBundle("JcMlauMsg001",
                                                            "Unknown");
   
    /**
     *Message for Null packet returned
     */
    public static final String Null_Packet_Returned_Msg = 
                  ResourceTranslator.translateDefaultBundle("JcMlauMsg002",
                                                     "Null Packet Returned");
   
    /**
     *Message for not having admin privileges in context
     * 0 - user name
     * 1- machine you are on
     */
    public static final String FMT_Cant_Admin_Context_Msg = 
           ResourceTranslator.translateDefaultBundle("JcMlauFMT000",
           "You do not have administrative privileges for {0} on {1}.");
  
    /**
     *Message for not having admin privileges
     */
    public static final String FMT_No_Admin_Privileges_Msg = 
           ResourceTranslator.translateDefaultBundle("JcMlauFMT001",
           "You do not have administrative privileges on {0}.");
    
    /**
     *Message for BusinessServer trying to admin DC
     * 0- machine you are on
     * 1- machine you are tring to admin
     */
    public static final String FMT_BusinesServer_Admin_Msg =
           ResourceTranslator.translateDefaultBundle("JcMlauFMT002",
	   "The host you logged into, {0}, has BusinesServer installed. " +
	   "The host you are attempting to administer, {1}, has " +
	   "DataCenter installed. A BusinesServer host cannot be used to " +
	   "administer a DataCenter host.");

    /**
     *Message for applcation not beeing able to shutdown
     * 0- reason for shutdown veto
     */
    public static final String FMT_Shutdown_Vetoed_Msg =
           ResourceTranslator.translateDefaultBundle("JcMlauFMT003",
	   "The application cannot currently be shutdown for the following " +
	   "reason: {0}");

    /**
     *Message for error occurring when getting global security attributes information
     * 0- error number
     * 1- error text
     */
    public static final String FMT_Global_Attributes_Error_Msg =
           ResourceTranslator.translateDefaultBundle("JcMlauFMT004",
	   "An error occurred getting Global Attributes information. Status" +
	   " code {0} : {1}");

    /**
     *Message for error occurring when getting role based security information
     * 0- error number
     * 1- error text
    */
    public static final String FMT_Role_Based_Security_Error_Msg =
           ResourceTranslator.translateDefaultBundle("JcMlauFMT005",
	   "An error occurred getting Role Based Security information. Status" +
	   " code {0} : {1}");
}
