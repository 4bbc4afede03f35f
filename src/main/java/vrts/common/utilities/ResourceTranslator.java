package vrts.common.utilities;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up the library's localized strings.
 */
public class ResourceTranslator {

    /**
     * Name of the library's default resource bundle; none is shipped, so a
     * translation is found only when one is put on the class path.
     */
    private static final String DEFAULT_BUNDLE = "vrts.LocalizedResources";

    /**
     * Returns the text for key from the default resource bundle, or the given
     * text when there is no bundle or no such key.
     */
    public static String translateDefaultBundle(String key, String text) {
	try {
	    // Both a missing bundle and a missing key throw MissingResourceException, and each falls
	    // back to the given text.
	    return ResourceBundle.getBundle(DEFAULT_BUNDLE).getString(key);
	} catch (MissingResourceException ex) {
	    return text;
	}
    }
}
