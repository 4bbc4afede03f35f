/*
 * A graph vertex that records its incoming and outgoing edges in the order they arrive. It also
 * keeps four neighbour links, one per direction, which are set one at a time and never made
 * mutual.
 */
package vrts.common.utilities.topology;

import java.awt.Point;
import java.util.LinkedList;

public class Node extends GraphObject
{

    LinkedList inEdgeList = new LinkedList(  );
    LinkedList outEdgeList = new LinkedList(  );
    Node lNode, uNode, rNode, dNode;

    public Node(  )
    {

    }

    public Point getCenter(  )
    {
	// Halving uses integer division and rounds down: x 10 and width 5 give a center x of 12.
	return new Point( getX(  ) + ( getWidth(  ) / 2 ), getY(  ) + ( getHeight(  ) / 2 ) );
    }

    public void addInEdge( Edge edge )
    {
	inEdgeList.addLast( edge );
    }

    public void addOutEdge( Edge edge )
    {
	outEdgeList.addLast( edge );
    }

    /**
     * Returns the live list, so changes made by the caller alter this node's edges.
     */
    public LinkedList inEdges(  )
    {
	return inEdgeList;
    }

    public LinkedList outEdges(  )
    {
	return outEdgeList;
    }

    public Node getLeftNode(  )
    {
	return lNode;
    }

    public Node getUpNode(  )
    {
	return uNode;
    }

    public Node getRightNode(  )
    {
	return rNode;
    }

    public Node getDownNode(  )
    {
	return dNode;
    }

    public void setLeftNode( Node node )
    {
	lNode = node;
    }

    public void setUpNode( Node node )
    {
	uNode = node;
    }

    public void setRightNode( Node node )
    {
	rNode = node;
    }

    public void setDownNode( Node node )
    {
	dNode = node;
    }
}
