/*
 * Holds a graph's size and location and those of its subgraph, and passes each new value into the
 * Transform found through the owner chain, so the coordinate mapping follows the graph. The
 * setters need an owner chain that reaches a VGraphWindow: getTransform returns null otherwise,
 * and the call fails.
 */
package vrts.common.utilities.topology;

import java.awt.Dimension;
import java.awt.Point;

public class Graph extends GraphObject
{
    /**
     * Only the getter reads this field; getTransform finds the window through owners, not through
     * this field.
     */
    VGraphWindow graphWindow = null;
    Dimension graphSize = new Dimension();
    Point graphLocation = new Point();
    Dimension subGraphSize = new Dimension();
    Point subGraphLocation = new Point();

    public Graph(  )
    {

    }

    public void setGraphWindow( VGraphWindow aGraphWindow )
    {
	graphWindow = aGraphWindow;
    }


    public VGraphWindow getGraphWindow(  )
    {
	return graphWindow;
    }

    public Dimension getGraphSize(  )
    {
	return graphSize;
    }

    public Point getGraphLocation(  )
    {
	return graphLocation;
    }

    public void setGraphSize( Dimension size )
    {
	this.graphSize = size;
	getTransform(  ).setGraphSize( size );
    }

    public void setGraphLocation( Point location )
    {
	this.graphLocation = location;
	getTransform(  ).setGraphLocation( location );
    }

    public Dimension getSubGraphSize(  )
    {
	return subGraphSize;
    }

    public Point getSubGraphLocation(  )
    {
	return subGraphLocation;
    }

    public void setSubGraphLocation( Point location )
    {
	this.subGraphLocation = location;
	getTransform(  ).setSubGraphLocation( subGraphLocation );
    }

    public void setSubGraphSize( Dimension size )
    {
	this.subGraphSize = size;
	getTransform(  ).setSubGraphSize( subGraphSize );
    }
}
