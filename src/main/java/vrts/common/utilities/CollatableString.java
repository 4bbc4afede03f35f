package vrts.common.utilities;

import java.text.Collator;

/**
 * A string value that sorts by the default locale's Collator rather than by
 * character codes.
 */
public class CollatableString implements Comparable {

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public CollatableString(String string) {
	this.string = string;
    }

//------------------------------------------------------------------------------
// Comparable Implementation
//------------------------------------------------------------------------------
    /**
     * The other object must be a CollatableString or the cast throws.
     */
    public int compareTo(Object other) {
	// The collator is made once, for the default locale at class load, so later locale changes do
	// not alter the order. A null string on either side throws NullPointerException.
	return collator.compare(string, ((CollatableString) other).string);
    }

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public String toString() {
	return string;
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private static final Collator collator = Collator.getInstance();
    /**
     * The text that is compared and returned by toString.
     */
    private String string;
}
