/*
 * Holds the swing packages' user-visible texts, each fetched through
 * ResourceTranslator.translateDefaultBundle from a key paired with English text, plus one icon
 * location. As interface constants, every value is computed once, when the interface is first
 * initialized, and stays fixed for the rest of the run, so a later locale change does not alter
 * them. Because it extends vrts.LocalizedConstants, the Column Layout menu text is reachable here
 * too. The icon URL is resolved by Class.getResource relative to this package and is null when the
 * image cannot be found.
 */
package vrts.common.swing;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;

/**
 * List of Localized constants for the swing packages
 */
public interface LocalizedConstants extends vrts.LocalizedConstants {

//------------------------------------------------------------------------------
// Table search
//------------------------------------------------------------------------------
    /**
     *Search text shown with match case
     * 0 - search text
     */
    public static final String FMT__Match_Case_ = 
                  ResourceTranslator.translateDefaultBundle("JcMswgFMT000",
                                                    "{0} (match case)");

    /**
     * Display names of the string search criteria: the equals, does-not-equal and contains
     * criteria return these first three from getCriteriaName.
     */
    public static final String ST_equals = 
                  ResourceTranslator.translateDefaultBundle("JcMswgST000",
                                                    "equals");

    public static final String ST_not_equal = 
                  ResourceTranslator.translateDefaultBundle("JcMswgST001",
                                                    "does not equal");

    public static final String ST_contains = 
                  ResourceTranslator.translateDefaultBundle("JcMswgST002",
                                                    "contains");

    /**
     * Starts-with, ends-with and regular-expression names follow the same key pattern as the three
     * before them.
     */
    public static final String ST_starts_with = 
                  ResourceTranslator.translateDefaultBundle("JcMswgST003",
                                                    "starts with");

    public static final String ST_ends_with = 
                  ResourceTranslator.translateDefaultBundle("JcMswgST004",
                                                    "ends with");

    public static final String ST_regular_expression = 
                  ResourceTranslator.translateDefaultBundle("JcMswgST005",
                                                    "regular expression");

    public static final String LBc_Find_text_in_table = 
                  ResourceTranslator.translateDefaultBundle("JcMswgLBc000",
                                                    "Find text in table:");

    /**
     * This text and the next three label BasicSearchOptionChooser's Match case check box and its
     * Starts with, Contains and Is exactly radio buttons.
     */
    public static final String CB_Match_case = 
                  ResourceTranslator.translateDefaultBundle("JcMswgCB000",
                                                    "Match case");

    public static final String RB_Starts_with = 
                  ResourceTranslator.translateDefaultBundle("JcMswgRB000",
                                                    "Starts with");

    public static final String RB_Contains = 
                  ResourceTranslator.translateDefaultBundle("JcMswgRB001",
                                                    "Contains");

    public static final String RB_Is_exactly = 
                  ResourceTranslator.translateDefaultBundle("JcMswgRB002",
                                                    "Is exactly");

    /**
     * Labels of the two search buttons, each a separate key so it can be translated on its own.
     */
    public static final String BT_Find_Next = 
                  ResourceTranslator.translateDefaultBundle("JcMswgBT000",
                                                    "Find Next");

    public static final String BT_Find_All = 
                  ResourceTranslator.translateDefaultBundle("JcMswgBT001",
                                                    "Find All");

//------------------------------------------------------------------------------
// Common buttons
//------------------------------------------------------------------------------
    public static final String BT_OK = 
                  ResourceTranslator.translateDefaultBundle("JcMswgBT002",
                                                    "OK");

    public static final String BT_Cancel = 
                  ResourceTranslator.translateDefaultBundle("JcMswgBT003",
                                                    "Cancel");

//------------------------------------------------------------------------------
// Table column layout
//------------------------------------------------------------------------------
    /**
     *Title of the column layout dialog
     */
    public static final String TI_Column_Layout = 
                  ResourceTranslator.translateDefaultBundle("JcMswgTI000",
                                                    "Column Layout");

    public static final String LBc_Columns_shown = 
                  ResourceTranslator.translateDefaultBundle("JcMswgLBc001",
                                                    "Columns shown:");

    /**
     *Icon of the column layout action
     */
    public static final URL URL_GF_column_layout = 
                  LocalizedConstants.class.getResource("images/column_layout.gif");
}
