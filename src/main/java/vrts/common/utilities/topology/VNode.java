package vrts.common.utilities.topology;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A visible node of a VGraph, drawn as a box; its tooltip is the one set on the component.
 */
public class VNode extends Node
{
    /**
     * Draws the node's box at its viewport position, outlined in black, or in red with a second
     * ring when the node is selected.
     */
    protected void draw( Graphics g, Transform transform )
    {
	Rectangle box = getViewportBox( transform );

	g.setColor( new Color( 200, 215, 240 ) );
	g.fillRect( box.x, box.y, box.width, box.height );

	if( isSelected(  ) )
	{
	    g.setColor( Color.red );
	    // The ring is drawn one pixel outside the box, and the outline below is then drawn in red
	    // too, which gives the selected look.
	    g.drawRect( box.x - 1, box.y - 1, box.width + 2, box.height + 2 );
	}
	else
	    g.setColor( Color.black );

	g.drawRect( box.x, box.y, box.width, box.height );
	// Leaves the colour black, so later drawing is not red.
	g.setColor( Color.black );
    }

    /**
     * Tells whether a point in drawing coordinates falls in the box draw paints, edges included.
     */
    public boolean isPointOver( int x, int y, Transform transform )
    {
	Rectangle box = getViewportBox( transform );

	// The bounds are inclusive because drawRect covers width + 1 by height + 1 pixels.
	return x >= box.x && x <= box.x + box.width && y >= box.y && y <= box.y + box.height;
    }

    // The node's bounds mapped to viewport coordinates, as VRect.draw maps a rectangle.
    private Rectangle getViewportBox( Transform transform )
    {
	return new Rectangle( transform.subGraphXToViewport( getX(  ) ), transform.subGraphYToViewport( getY(  ) ), transform.subGraphWidthToGraph( getWidth(  ) ), transform.subGraphHeightToGraph( getHeight(  ) ) );
    }
}
