/*
 * Single callback; VOverviewWindow registers through addZoomListener and resizes its rectangle.
 */
package vrts.common.utilities.topology;

public interface ZoomListener
{
    public void zoomChanged( ZoomEvent e );
}
