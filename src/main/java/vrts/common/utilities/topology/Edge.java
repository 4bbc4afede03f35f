/*
 * Holds an edge's two end nodes, set by the constructor and each replaceable later through its
 * setter; neither is checked, so either may be null.
 */
package vrts.common.utilities.topology;

/**
 * A graph object joining a source node to a target node.
 */
public class Edge extends GraphObject
{
    Node sourceNode = null;
    Node targetNode = null;

    public Edge( Node sourceNode, Node targetNode )
    {
	this.sourceNode = sourceNode;
	this.targetNode = targetNode;
    }

    public Node getSourceNode(  )
    {
	return sourceNode;
    }

    public void setSourceNode( Node node )
    {
	sourceNode = node;
    }

    public Node getTargetNode(  )
    {
	return targetNode;
    }

    public void setTargetNode( Node node )
    {
	targetNode = node;
    }
}
