package vrts;

import java.awt.Font;

// This file is a public constants / strings file

public interface AboutDialogConstants
{
    //Image file names
    public static final String LOGO_IMAGE_FILE_NAME = "images/vrts_logo.gif";
    /**
     * Same path as LOGO_IMAGE_FILE_NAME, so the plain, FSA and HSM logos all load one image; only
     * the watermark paths below differ.
     */
    public static final String FSA_LOGO_IMAGE_FILE_NAME = "images/vrts_logo.gif";
    public static final String HSM_LOGO_IMAGE_FILE_NAME = "images/vrts_logo.gif";

    public static final String WATERMARK_IMAGE_FILE_NAME = "images/about_watermark.gif";
    public static final String FSA_WATERMARK_IMAGE_FILE_NAME = "images/about_fsa_watermark.gif";
    public static final String HSM_WATERMARK_IMAGE_FILE_NAME = "images/about_hsm_watermark.gif";


    //Trademark strings

    public static final String TRADEMARK_STRING = "VERITAS, the VERITAS logo, " +
            "NetBackup and all other VERITAS product names and slogans are trademarks " +
            "or registered trademarks of VERITAS Software Corporation. " +
            "VERITAS, the VERITAS Logo, and NetBackup Reg. U.S. Pat." +
            " & Tm. Off. Other product names and/or slogans mentioned herein may be " +
            "trademarks or registered trademarks of their respective companies.";

    /**
     * The pieces are joined at compile time into one constant string.
     */
    public static final String VERITAS_COMPANY_NAME = "VERITAS " + "Software " +
        "Corporation";

    public static final String ALL_RIGHTS_RESERVED = "All " + "Rights " +
        "Reserved";

    //Fonts
    public static final Font ABOUT_FONT_1 = new Font("SansSerif", Font.BOLD, 12);
    /**
     * Font objects are not compile-time constants; each is created once, when the interface is
     * initialized.
     */
    public static final Font ABOUT_FONT_2 = new Font("SansSerif", Font.PLAIN, 10);
    public static final Font ABOUT_FONT_3 = new Font("SansSerif", Font.PLAIN, 5);


    //Chars
    public static final String REGISTERED_TM_CHAR = "\u00ae";
    /**
     * Unlike the single Unicode symbols on either side, this is plain ASCII text in parentheses.
     */
    public static final String TRADEMARK_CHAR = "(tm)";
    public static final String COPYRIGHT_CHAR = "\u00A9";

    //Strings
    public static final String COPYRIGHT_HEAD_STRING = "Copyright " + COPYRIGHT_CHAR;

    // Programmatically (not to be translated)
    public static final String NETBACKUP_PRODUCT_NAME = "VERITAS " + "NetBackup";
    public static final String NETBACKUP_PRODUCT_DYN_NAME = "Administration " + "Console";
    public static final String NETBACKUP_CLIENT_DYN_NAME = "NetBackup " + "Client";
    public static final String THIRD_PARTY_FILE_NB_CONSOLE = "tpc_Console.txt";
    public static final String THIRD_PARTY_FILE_NB_CLIENT = "tpc_Client.txt";


    // Programmatically (not to be translated)
    public static final String FIRST_YEAR = "1993";
    //change "CURRENT_YEAR" when new year starts
    public static final String CURRENT_YEAR = "2003";
}
