/*
 * One straight segment of a VEdge path, joining two nodes.
 */
package vrts.common.utilities.topology;

import java.awt.Point;

public class PEdge extends Edge
{
    VEdge ownerEdge = null;

    public PEdge( VEdge ownerEdge )
    {
	this( ownerEdge, null, null );
    }

    public PEdge( VEdge ownerEdge, Node sourceNode, Node targetNode )
    {
	super( sourceNode, targetNode );

	this.ownerEdge = ownerEdge;
    }

    /**
     * Gives the node's top-left location, not its center, and needs a source node; the
     * one-argument constructor leaves both nodes null until they are set.
     */
    public Point getSourceLocation(  )
    {
	return getSourceNode(  ).getLocation(  );
    }

    public Point getTargetLocation(  )
    {
	return getTargetNode(  ).getLocation(  );
    }
}
