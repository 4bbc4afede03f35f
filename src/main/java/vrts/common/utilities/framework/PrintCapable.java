package vrts.common.utilities.framework;

import java.awt.print.PageFormat;

import javax.print.DocFlavor;

/**
 * Implemented by components that can be printed: they give their print data
 * and the flavor it is in.
 */
public interface PrintCapable {
//------------------------------------------------------------------------------
// Public Interface
//------------------------------------------------------------------------------
    /**
     * Returns true if the component can print now.
     */
    public boolean isPrintCapable();

    /**
     * Returns the flavor of the object getPrintData returns.
     */
    public DocFlavor getDocFlavor();

    /**
     * Returns the data to print on pages of the given format.
     */
    public Object getPrintData(PageFormat pageFormat);
}
