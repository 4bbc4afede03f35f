/*
 * An edge from a source node to a target node whose route can bend through path nodes. Two lists
 * stay in step: pNodeList holds the bend points in order, and pEdgeList holds the straight
 * segments. Segment i ends at path node i, and the segment leaving path node i is segment i+1, so
 * once a bend exists there is one more segment than bend points. Adding a node splits a segment,
 * removing one merges two, and draw joins the source, the bends and the target with lines.
 */
package vrts.common.utilities.topology;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class VEdge extends Edge
{
    /**
     * -1 picks the last segment and 0 the first; both are segment positions, not node positions.
     */
    public final static int LAST_PATH_NODE = -1;
    public final static int FIRST_PATH_NODE = 0;

    LinkedList pNodeList = new LinkedList(  );
    LinkedList pEdgeList = new LinkedList(  );
    VGraph ownerGraph = null;

    /**
     * The highlight color starts equal to the default, so highlighting shows no change until
     * setHiLiteColor is called.
     */
    Color defaultColor = Color.gray;
    Color hiLiteColor = defaultColor;
    boolean isHiLited = false;

    public VEdge( Node sourceNode, Node targetNode )
    {
	super( sourceNode, targetNode );

	// The edge registers itself on both end nodes at once, so neither node may be null.
	sourceNode.addOutEdge( this );
	targetNode.addInEdge( this );
    }

    public PNode addPathNode(  )
    {
	return addPathNode( LAST_PATH_NODE, 0, 0 );
    }

    public PNode addPathNode( int toIndex, int x, int y )
    {
	return addPathNode( toIndex, new Point( x, y ) );
    }

    /**
     * toIndex names the segment to split, and the new node takes that same position in pNodeList.
     * With bends A and B, index 1 splits the A-B segment and the new node becomes index 1.
     */
    public PNode addPathNode( int toIndex, Point location )
    {
	PEdge currentEdge = null;

	try
	{
	    // LAST_PATH_NODE and FIRST_PATH_NODE pick the last and first segment; getLast and
	    // getFirst throw NoSuchElementException on an empty list, which is caught, but get(index)
	    // throws IndexOutOfBoundsException, which is not.
	    if( toIndex == LAST_PATH_NODE )
		currentEdge = ( PEdge )pEdgeList.getLast(  );
	    else
		if( toIndex == FIRST_PATH_NODE )
		    currentEdge = ( PEdge )pEdgeList.getFirst(  );
		else
		    currentEdge = ( PEdge )pEdgeList.get( toIndex );
	}
	catch( NoSuchElementException ex )
	{
	    // empty edge list; a new open edge is created below
	}

	// With no segments yet, the whole source-to-target line is created as the segment to split.
	if( currentEdge == null )
	    return addPathNode( null, location );
	else
	    return addPathNode( currentEdge, location );
    }

    public PNode addPathNode( PEdge toEdge, int x, int y )
    {
	return addPathNode( toEdge, new Point( x, y ) );
    }

    public PNode addPathNode( PEdge toEdge, Point location )
    {
	PNode pNode = new PNode( this, location );

	pNode.setLocation( location );
	// A 1 by 1 size makes getCenter return the location itself, since 1 / 2 is 0 in integer
	// division.
	pNode.setSize( 1, 1 );
	PEdge pEdge = new PEdge( this );

	PEdge openEdge = null;

	// The open segment, from source to target, is appended, so its index is the list size before
	// the add.
	if( toEdge == null )
	{
	    openEdge = new PEdge( this );
	    openEdge.setSourceNode( getSourceNode(  ) );
	    openEdge.setTargetNode( getTargetNode(  ) );
	    pEdgeList.add( openEdge );
	}
	else
	    openEdge = toEdge;

	pNode.setInEdge( openEdge );
	pNode.setOutEdge( pEdge );
	// Splits the open segment at the new node: the new segment runs from the node to the old
	// target, and the open segment now ends at the node.
	pEdge.setSourceNode( pNode );
	pEdge.setTargetNode( openEdge.getTargetNode(  ) );
	// If the old target was a bend, its incoming link must follow to the new segment;
	// removePathNode relies on that link to find which segment to extend.
	if( pEdge.getTargetNode(  ) instanceof PNode )
	    ( ( PNode )pEdge.getTargetNode(  ) ).setInEdge( pEdge );
	openEdge.setTargetNode( pNode );

	// The node is inserted at the open segment's index and its outgoing segment just after it.
	int edgeIndex = pEdgeList.indexOf( openEdge );

	pNodeList.add( edgeIndex, pNode );
	pEdgeList.add( edgeIndex + 1, pEdge );

	return pNode;
    }

    public void removePathNode( int toIndex )
    {
	removePathNode( ( PNode )pNodeList.get( toIndex ) );
    }

    public void removePathNode( PNode pNode )
    {
	// The segments on either side of the node join into its incoming one.
	PEdge inEdge = pNode.getInEdge(  );
	inEdge.setTargetNode( pNode.getOutEdge(  ).getTargetNode(  ) );
	if( inEdge.getTargetNode(  ) instanceof PNode )
	    ( ( PNode )inEdge.getTargetNode(  ) ).setInEdge( inEdge );
	// Removing bend A from [A, B] makes segment 0 run from the source to B and drops A's outgoing
	// segment. Removing the only bend leaves the single source-to-target segment, which the next
	// add reuses.
	pEdgeList.remove( pNode.getOutEdge(  ) );
	pNodeList.remove( pNode );

	updateBounds(  );
    }

    public void setDefaultColor( Color color )
    {
	defaultColor = color;
    }

    public Color getDefaultColor(  )
    {
	return defaultColor;
    }

    public void setHiLiteColor( Color color )
    {
	hiLiteColor = color;
    }

    public Color getHiLiteColor(  )
    {
	return hiLiteColor;
    }

    public void setHiLited( boolean value )
    {
	isHiLited = value;
    }

    public boolean isHiLited(  )
    {
	return isHiLited;
    }

    /**
     * Returns the live list; changing it directly would break its pairing with the segment list.
     */
    public List pathNodes(  )
    {
	return pNodeList;
    }

    protected void draw( Graphics g, Transform transform )
    {
	// A highlighted edge is drawn even when the component is hidden.
	if( !isVisible(  ) && !isHiLited )
	    return;

	if( isHiLited(  ) )
	    g.setColor( getHiLiteColor(  ) );
	else
	    g.setColor( getDefaultColor(  ) );

	// With a transform, node centers go through the clamped viewport mapping; n bends give n + 1
	// lines.
	if( transform != null )
	{
	    if( pNodeList.size(  ) != 0 )
	    {
		g.drawLine( transform.subGraphXToViewport( sourceNode.getCenter(  ).x ), transform.subGraphYToViewport( sourceNode.getCenter(  ).y ), transform.subGraphXToViewport( ( ( PNode )pNodeList.getFirst(  ) ).getCenter(  ).x ), transform.subGraphYToViewport( ( ( PNode )pNodeList.getFirst(  ) ).getCenter(  ).y ) );

		for( int loop=1 ; loop<pNodeList.size(  ) ; loop++ )
		    g.drawLine( transform.subGraphXToViewport( ( ( PNode )pNodeList.get( loop-1 ) ).getCenter(  ).x ), transform.subGraphYToViewport( ( ( PNode )pNodeList.get( loop-1 ) ).getCenter(  ).y ), transform.subGraphXToViewport( ( ( PNode )pNodeList.get( loop ) ).getCenter(  ).x ), transform.subGraphYToViewport( ( ( PNode )pNodeList.get( loop ) ).getCenter(  ).y ) );

		g.drawLine( transform.subGraphXToViewport( ( ( PNode )pNodeList.getLast(  ) ).getCenter(  ).x ), transform.subGraphYToViewport( ( ( PNode )pNodeList.getLast(  ) ).getCenter(  ).y ), transform.subGraphXToViewport( targetNode.getCenter(  ).x ), transform.subGraphYToViewport( targetNode.getCenter(  ).y ) );
	    }
	    else
		g.drawLine( transform.subGraphXToViewport( sourceNode.getCenter(  ).x ), transform.subGraphYToViewport( sourceNode.getCenter(  ).y ), transform.subGraphXToViewport( targetNode.getCenter(  ).x ), transform.subGraphYToViewport( targetNode.getCenter(  ).y ) );
	}
	else
	if( pNodeList.size(  ) != 0 )
	{
	    // Without a transform, each center is shifted by this component's x and y, so the lines
	    // are drawn in its own coordinates.
	    g.drawLine( sourceNode.getCenter(  ).x - getX(  ), sourceNode.getCenter(  ).y - getY(  ), ( ( PNode )pNodeList.getFirst(  ) ).getCenter(  ).x - getX(  ), ( ( PNode )pNodeList.getFirst(  ) ).getCenter(  ).y - getY(  ) );

	    for( int loop=1 ; loop<pNodeList.size(  ) ; loop++ )
		g.drawLine( ( ( PNode )pNodeList.get( loop-1 ) ).getCenter(  ).x - getX(  ), ( ( PNode )pNodeList.get( loop-1 ) ).getCenter(  ).y - getY(  ), ( ( PNode )pNodeList.get( loop ) ).getCenter(  ).x - getX(  ), ( ( PNode )pNodeList.get( loop ) ).getCenter(  ).y - getY(  ) );

	    g.drawLine( ( ( PNode )pNodeList.getLast(  ) ).getCenter(  ).x - getX(  ), ( ( PNode )pNodeList.getLast(  ) ).getCenter(  ).y - getY(  ), targetNode.getCenter(  ).x - getX(  ), targetNode.getCenter(  ).y - getY(  ) );
	}
	else
	    g.drawLine( sourceNode.getCenter(  ).x - getX(  ), sourceNode.getCenter(  ).y - getY(  ), targetNode.getCenter(  ).x - getX(  ), targetNode.getCenter(  ).y - getY(  ) );

	// The color is left black afterwards, not restored to whatever the caller had set.
	g.setColor( Color.black );
    }

    public int numberOfPathNodes(  )
    {
	return pNodeList.size(  );
    }

}
