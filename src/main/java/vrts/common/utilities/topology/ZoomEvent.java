/*
 * Plain AWT event with only a source and an id, passed to zoomChanged.
 */
package vrts.common.utilities.topology;

import java.awt.AWTEvent;

public class ZoomEvent extends AWTEvent
{
    public ZoomEvent( Object source , int id )
    {
        super( source , id );
    }
}
