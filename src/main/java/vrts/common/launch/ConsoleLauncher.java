package vrts.common.launch;

import java.awt.Cursor;
import java.awt.Frame;
import java.util.HashMap;
import java.util.LinkedList;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonUIFactory;

/** 
 * Launch a Console.
 * If a console has already been launched for the requested object,
 *   focus is changed to that obj with-in the existing obj. Otherwise,
 * a new obj is created.
 *
 */
public final class ConsoleLauncher implements LocalizedConstants {

    /** 
     * Map of Console object references for each master server Console
     *   key:		Server Name
     *  value:		List of Console Object References
     */
    private static HashMap serverMap = new HashMap();
    /**
     * Guards every read and write of serverMap, which is otherwise a plain unsynchronized HashMap.
     */
    private static final Object mapLock = new Object();

    /**
     * The appropriate launch callback object will be inserted here during
     * initialization of the ConsoleLauncher.
     */
    private static LaunchTargetCallback launchTargetCallback = null;

    public static void registerAsLaunchTarget(String server, Console console) {

        synchronized (mapLock) {
            // Consoles for one server stay in registration order, and administerServer tries the
            // earliest one first.
            LinkedList consoleList = 
                               (LinkedList)serverMap.get(server);
            if (consoleList == null) {
                consoleList = new LinkedList();
                consoleList.add(console);
            } else {
                consoleList.addLast(console);
            }
            // Writing the same list back again has no effect; only a newly created list needs this
            // put.
            serverMap.put(server, consoleList);
        }
    }

    public static void unregisterAsLaunchTarget(
                                          String server, Console console) {

        synchronized (mapLock) {
            LinkedList consoleList = 
                                 (LinkedList)serverMap.get(server);
            if (consoleList != null) {
                consoleList.remove(console);
                if (consoleList.size() == 0) {
                    consoleList = null;
                }
            }
            // An emptied list leaves the server key mapped to null rather than removed, which
            // administerServer handles like a missing entry.
            serverMap.put(server, consoleList);
        }
    }

    /**
     * Predicate to determine if the Console to be launched when
     * administration of a master server is requested has/has not yet been
     * installed.
     *
     * @return	true	if the Console to be launched when administration
     * 				of a master server is requested has been installed
     *			false	if the Console to be launched when administration
     * 				of a master server is requested has not yet been
     * 				installed
     */
    private static boolean adminConsoleInstalled() {
        // Non-null only after init() has loaded a callback class from the launch configuration.
        if (launchTargetCallback != null) 
	    return true;
	else
	    return false;
    }

    /**
     * Administer (show/toFront will only work on server for null object).
     * If the server's Console dialog is already open, then the Console dlg
     * is shown/toFront. If the dlg is closed, then it is created and shown.
     *
     * @param	parentFrame	frame the Console is launched from
     * @param	server		master server whose Console to show
     * @param	title		title of the Console
     * @param	errorCode	not used
     * @param	context		context leveraged to set focus
     */
    public static void administerServer(Frame parentFrame, 
					String server, String title, int errorCode,
					Context context) {
       Console console = null;

       // Determine if any Consoles associated with this server need focus changed.
       synchronized (mapLock) {
           // The first console willing to take this context ID wins; the lock is released before
           // any UI work.
           LinkedList consoleList = (LinkedList)serverMap.get(server);

	   if (consoleList != null) {
               for (int i = 0; i < consoleList.size(); i++) {
	           Console candidateConsole = (Console)consoleList.get(i);

                   // context must be non-null here whenever consoles are registered for this
                   // server.
                   if (candidateConsole.allowSetContext(context.getContextID())) {
                       console = candidateConsole;
                       break;
	           }
               }
	   }
       }

       // No existing console accepted the context, so a new one has to be created.
       if (console == null) {
	   if(!adminConsoleInstalled()) {  
               AttentionDialog.showMessageDialog(parentFrame, 
			      Install_UI_Msg, TTL_UI_Not_Installed);
               return;  
	   }

	   // No Console associated with this server so create a new one.
           parentFrame.setCursor(Cursor.getPredefinedCursor(
						       Cursor.WAIT_CURSOR));
           try {
	       launchTargetCallback.createConsole(
                                parentFrame, context, server, title);
           } catch (Exception e) {
               e.printStackTrace();
               AttentionDialog.showMessageDialog(parentFrame, 
			      e.toString(), Unknown_Msg);
           } finally {
               // The wait cursor is reset whether the console was created or not.
               parentFrame.setCursor(Cursor.getPredefinedCursor(
						       Cursor.DEFAULT_CURSOR));
           }
       } else {
	       // focus change/creation not needed to server dlg,
	       //   so toFront() the server window.
           Frame serverFrame = console.getFrame();

           if (serverFrame.isVisible()) {
                // An iconified console is restored before it gets the new context.
                if (serverFrame.getExtendedState() == 
						serverFrame.ICONIFIED) {
                         serverFrame.setExtendedState(
						serverFrame.NORMAL);
                         console.setContext(context);
                } else {
                         console.setContext(context);
                         // Hiding and showing the frame again brings it to the front.
                         serverFrame.hide();
                         serverFrame.show();
                }
            } else {
                System.out.println("serverFrame is not visible");
            }
       }
    }
   
    /**
     * Lets init and deInit run their bodies once per cycle, so a repeated call does nothing.
     */
    private static boolean initialized = false;
    
    /**
     * Initialize the ConsoleLauncher
     */
    public static void init() {
        
	// Its delegate name is never read by the overload.
	init("vrts.nbe.AdminConsole");
    }

    /**
     * Initialize the ConsoleLauncher
     */
    public static void init(String delegateName) {
        
	if (!initialized) {
	    // The flag is set before any setup step, so a failure partway through is not retried on
	    // the next call.
	    initialized = true;
    	    CommonUIFactory.setUIDefaults();
	    
	    // look at launch configuration
	    launchTargetCallback = getLaunchTargetCallback();
	    
	    if (launchTargetCallback != null)
		launchTargetCallback.atStartup();
	}
    }

    /**
     * Determines launch target callback based on the launch configuration. Returns
     * null if no callback has been specified.
     */
    private static LaunchTargetCallback getLaunchTargetCallback() {
	LaunchTargetCallback callback = null;
	
	LaunchConfiguration launchConfiguration =
	    LaunchConfiguration.getLaunchConfiguration();

	if (launchConfiguration != null) {
            LaunchConfigurationEntry entry =
		launchConfiguration.getLaunchConfigurationEntry();

	    // A missing or failing callback class leaves the callback null, and administerServer then
	    // reports the UI as not installed.
	    String callbackClassname = entry.getLaunchTargetCallbackClassname();
	    if (callbackClassname != null) {
		try {
		    callback = (LaunchTargetCallback)Class.forName(
			callbackClassname).newInstance();
		} catch (ClassNotFoundException ex) {
	    	    ex.printStackTrace();
		} catch (InstantiationException ex) {
	    	    ex.printStackTrace();
		} catch (IllegalAccessException ex) {
	    	    ex.printStackTrace();
	        }
	    } 
	} 

	return callback;
    }
    
    
    /** 
     * De-Init the ConsoleLauncher
     */
    public static void deInit() {
    	
	if (initialized) {
	    // launchTargetCallback is kept, so administerServer can still create consoles after
	    // deInit.
	    initialized = false;
    	    
	    // tell the launch callback to clean up
	    if (launchTargetCallback != null)
		launchTargetCallback.atExit();
	}
    }
}
