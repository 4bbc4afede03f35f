package vrts;

import vrts.common.utilities.ResourceTranslator;

/**
 * List of Localized constants shared by the whole library
 */
public interface LocalizedConstants {

    /**
     *Menu item for the column layout dialog
     */
    public static final String MNe_Column_Layout = 
                  ResourceTranslator.translateDefaultBundle("JcMvrtMNe000",
                                                    "Column Layout...");
}
