/*
 * Maps coordinates from subgraph space to graph space and viewport space. For a subgraph value,
 * the subgraph origin is subtracted and the result is multiplied by scale. Viewport results also
 * add the graph origin, clamped at zero unless clamping is turned off, and the inset times scale,
 * then truncate to int. Graph pushes sizes and locations in through the setters, and VEdge calls
 * the mapping methods while drawing.
 */
package vrts.common.utilities.topology;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class Transform
{

    /**
     * Multiplier from subgraph units to graph units; the starting value of 1 leaves sizes
     * unchanged.
     */
    double scale = 1;
    Rectangle viewportRect = new Rectangle(  );
    Rectangle graphRect = new Rectangle(  );
    Rectangle subGraphRect = new Rectangle(  );

    Rectangle vpRect = null;

    public Transform()
    {
        this(new Rectangle(0, 0, 0, 0));
    }

    public Transform(int x, int y, int width, int height)
    {
        this(new Rectangle(x, y, width, height));
    }    

    /**
     * Keeps the given rectangle itself, so later changes the caller makes to it move the graph
     * area too.
     */
    public Transform( Rectangle graphRect )
    {
	this.graphRect = graphRect;

    }

    public double getScale(  )
    {
	return scale;
    }

    public void setScale( double scale )
    {
	this.scale = scale;
    }

    public Rectangle getViewportRect(  )
    {
	return viewportRect;
    }

    public void setViewportLocation( int x, int y )
    {
	viewportRect.setLocation( x, y );
    }

    /**
     * Changes the existing viewport rectangle in place, so any reference returned earlier by
     * getViewportRect sees the new size.
     */
    public void setViewportSize( int width, int height )
    {
	viewportRect.setSize( width, height );
    }

    public void setViewportSize( Dimension d )
    {
	viewportRect.setSize( d );
    }

    /**
     * Stores the reference itself, unlike the location and size setters, which copy values into
     * the current rectangle.
     */
    public void setViewportRect( Rectangle r )
    {

	this.viewportRect = r;

    }

    public Rectangle getGraphRect(  )
    {
	return graphRect;
    }

    /**
     * Returns a copy, so changing the result does not resize the graph area.
     */
    public Dimension getGraphSize(  )
    {
	return graphRect.getSize(  );
    }

    public Point getGraphLocation(  )
    {
	return graphRect.getLocation(  );
    }

    public void setGraphLocation( int x, int y )
    {
	graphRect.setLocation( x, y );
    }

    public void setGraphLocation( Point l )
    {
	graphRect.setLocation( l );
    }

    public void setGraphSize( int width, int height )
    {
	graphRect.setSize( width, height );
    }

    public void setGraphSize( Dimension d )
    {
	graphRect.setSize( d );
    }

    public void setGraphRect( Rectangle r )
    {
	this.graphRect = r;
    }

    public Rectangle getSubGraphRect(  )
    {
	return subGraphRect;
    }

    public Point getSubGraphLocation(  )
    {
	return subGraphRect.getLocation(  );
    }

    public Dimension getSubGraphSize(  )
    {
	return subGraphRect.getSize(  );
    }

    public void setSubGraphLocation( int x, int y )
    {
	subGraphRect.setLocation( x, y );
    }

    public void setSubGraphLocation( Point l )
    {
	subGraphRect.setLocation( l );
    }

    public void setSubGraphSize( int width, int height )
    {
	subGraphRect.setSize( width, height );
    }

    public void setSubGraphSize( Dimension d )
    {
	subGraphRect.setSize( d );
    }

    public void setSubGraphRect( Rectangle subGraphRect )
    {
	this.subGraphRect = subGraphRect;
    }

    /**
     * Example: subgraph x 100, scale 2 and input 130 give (130 - 100) * 2 = 60; the cast truncates
     * toward zero.
     */
    public int subGraphXToGraph( double subGraphX )
    {
	return ( int )( ( subGraphX - subGraphRect.x ) * scale );
    }

    public int subGraphYToGraph( double subGraphY )
    {
	return ( int )( ( subGraphY - subGraphRect.y ) * scale );
    }

    public int subGraphWidthToGraph( double subGraphWidth )
    {
	return ( int )( subGraphWidth * scale );
    }

    public int subGraphHeightToGraph( double subGraphHeight )
    {
	return ( int )( subGraphHeight * scale );
    }

    /**
     * Clamping is the default.
     */
    public int subGraphXToViewport( double subGraphX )
    {
        return subGraphXToViewport( subGraphX, false );
    }

    // doNotClamp: when false, a negative graph origin is clamped to zero
    public int subGraphXToViewport( double subGraphX, boolean doNotClamp )
    {
        // With graph x -30, xInset 5 and scale 2, input 130 gives -30 + 60 + 10 = 40 on this
        // branch, and 0 + 60 + 10 = 70 when clamped.
        if (doNotClamp)
        {
            return ( int )( graphRect.x + subGraphXToGraph( subGraphX ) + xInset * scale );
        }
        else
        {
            return ( int )( Math.max(0, graphRect.x) + subGraphXToGraph( subGraphX ) + xInset * scale );
        }
    }

    public int subGraphYToViewport( double subGraphY )
    {
        return subGraphYToViewport( subGraphY, false );
    }

    public int subGraphYToViewport( double subGraphY, boolean doNotClamp )
    {
        if (doNotClamp)
        {
            return ( int )( graphRect.y + subGraphYToGraph( subGraphY ) + yInset * scale );
        }
        else
        {
            return ( int )( Math.max(0, graphRect.y) + subGraphYToGraph( subGraphY ) + yInset * scale );
        }
    }

    /**
     * Same as the clamped viewport mapping but with no inset, so the numbers above give 60.
     */
    public int sgXToVPNoInset( double subGraphX )
    {
        return Math.max(0, graphRect.x) + subGraphXToGraph( subGraphX );
    }

    public int sgYToVPNoInset( double subGraphY )
    {
        return Math.max(0, graphRect.y) + subGraphYToGraph( subGraphY );
    }

    /**
     * Both coordinates use the clamped viewport mapping, with the inset added.
     */
    public Point pointToDevice( Point p )
    {
	int x = subGraphXToViewport( p.getX(  ), false );
	int y = subGraphYToViewport( p.getY(  ), false );
	return new Point( x, y );
    }

    /**
     * Gives the same result as subGraphXToGraph.
     */
    public int xToDevice( double x )
    {
	return ( int )( ( x - subGraphRect.x ) * scale );
    }

    public int yToDevice( double y )
    {
	return ( int )( ( y - subGraphRect.y ) * scale );
    }

    /**
     * Sizes are only scaled; no origin is subtracted.
     */
    public int widthToDevice( double width )
    {
	return ( int )( width * scale );
    }

    public int heightToDevice( double height )
    {
	return ( int )( height * scale );
    }

    Rectangle vpRectInGraph = null;

    /**
     * Insets are in subgraph units and are multiplied by scale when added to viewport coordinates.
     */
    int xInset = 0;
    int yInset = 0;


    public void setXInset( int i )
    {


	xInset = i;
    }

    public void setYInset( int i )
    {


	yInset = i;
    }


    /**
     * Lists the scale and three rectangles, one per line, after a leading newline.
     */
    public String toString(  )
    {
	StringBuffer sb = new StringBuffer( "" );

	sb.append( "\n" );
	sb.append( "\tScale= " ).append( scale ).append( "\n" );
	sb.append( "\tSubGraph Rect= " ).append( subGraphRect ).append( "\n" );
	sb.append( "\tGraph Rect= " ).append( graphRect ).append( "\n" );
	sb.append( "\tviewport Rect= " ).append( viewportRect );

	return sb.toString(  );
    }
}
