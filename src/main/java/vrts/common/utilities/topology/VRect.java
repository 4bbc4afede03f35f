/*
 * A graph background rectangle that draws itself as a raised bevelled box placed through a
 * Transform, or as a plain outline when it has none.
 */
package vrts.common.utilities.topology;

import java.awt.Color;
import java.awt.Graphics;

/**
 *
 *  R  E  C  T  A  N  G  L  E
 *
 */
public class VRect extends GraphObject
{
    /**
     * Holds the viewport bounds from the last transformed draw; each such draw overwrites them,
     * and the logical bounds come from the inherited getters.
     */
    int x;
    int y;
    int w;
    int h;

    public VRect( int x , int y , int w , int h )
    {
        setBounds( x , y , w , h );
    }


    protected void draw( Graphics g , Transform t )
    {
        if( t != null )
        {
            x = t.subGraphXToViewport( getX() );
            y = t.subGraphYToViewport( getY() );
            w = t.subGraphWidthToGraph( getWidth() );
            h = t.subGraphHeightToGraph( getHeight() );

            // A pale fill, 2-px white top and left edges, and black right and bottom edges with a
            // corner pixel give the raised look.
            g.setColor( new Color( 225 , 225 , 200 ) );
            g.fillRect( x , y , w , h );

            g.setColor( Color.white );
            g.fillRect( x , y , w , 2 );
            g.fillRect( x , y , 2 , h );

            g.setColor( Color.black );
            g.fillRect( x+w , y , 2 , h );
            g.fillRect( x , y+h , w , 2 );
            g.fillRect( x+w , y+h , 1 , 1 );
        }
        else
        {
            // With no transform, only an outline of the untransformed size is drawn at the origin.
            g.drawRect( 0 , 0 , getWidth() , getHeight() );
        }
    }
}
