package vrts.common.utilities.framework;

/**
 * A configuration value that has a name to show to the user, in a short and
 * a full form.
 */
public interface ConfigTypeInf {

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * Returns the short name shown for this value.
     */
    public String getDisplayName();

    /**
     * Returns the full name shown for this value.
     */
    public String getFullDisplayName();
}
