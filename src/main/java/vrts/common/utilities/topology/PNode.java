/*
 * A bend point on an edge's path, owned by that edge and linked to the segment entering it and the
 * segment leaving it; VEdge keeps these links current.
 */
package vrts.common.utilities.topology;

import java.awt.Point;

public class PNode extends Node
{
    PEdge inEdge = null;
    PEdge outEdge = null;

    public PNode( Edge ownerEdge, Point location )
    {
	this.owner = ownerEdge;

	setLocation( location );
    }

    public PEdge getInEdge(  )
    {
	return inEdge;
    }

    public PEdge getOutEdge(  )
    {
	return outEdge;
    }

    public void setInEdge( PEdge edge )
    {
	inEdge = edge;
    }

    public void setOutEdge( PEdge edge )
    {
	outEdge = edge;
    }
}
