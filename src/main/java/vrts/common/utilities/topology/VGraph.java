/*
 * Keeps a graph's nodes, edges and background rectangles in three lists, with each new item
 * inserted at the front and owned by this graph, and tracks a separate list of selected nodes.
 * updateBounds walks all three lists, including every path point of each edge, to find one
 * enclosing box. It stores that box as both the graph and the sub-graph location and size. Many
 * methods share the scratch fields children, node, edge, pNode and rect, so two calls must not run
 * at once on different threads. A VGraphWindow reads the list objects once, when it is built, and
 * paints them.
 */
package vrts.common.utilities.topology;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.LinkedList;
import java.util.List;

public class VGraph extends Graph 
{
	/**
	 * Margin in pixels; updateBounds adds it twice per axis, plus 50, to every size it stores.
	 */
	final int INSET=5;
        
        /**
         * The add methods use addFirst, so the newest item sits at index 0; the window paints from
         * index 0 upward, so older items are drawn over newer ones.
         */
        LinkedList nodeList = new LinkedList();
        LinkedList edgeList = new LinkedList();
        LinkedList rectList = new LinkedList();

	LinkedList selectedList = new LinkedList();
	boolean isSelected = false;

        /**
         * Scratch references reused by the loops in updateBounds; they hold the last item visited
         * and carry no meaning between calls.
         */
        private VNode node=null;
        
        private PNode pNode=null;
        private List pNodes=null;


	private VEdge edge=null;
        
	private VRect rect=null;

	LinkedList children=null;

	/**
	 * Running bounding box of updateBounds; nodeLeft to nodeBottom below hold the box of the item
	 * being checked.
	 */
	private int left=0;
	private int right=0;
	private int top=0;
	private int bottom=0;

	private int nodeLeft=0;
	private int nodeRight=0;
	private int nodeTop=0;
	private int nodeBottom=0;

        public VNode addNode()
                {
		return addNode(0, 0);
                }

        public VNode addNode(int x, int y)
                {
		return addNode(x, y, 0, 0);
                }

        /**
         * With zero width and height, as the shorter overloads pass, the node counts as a single
         * point in updateBounds.
         */
        public VNode addNode(int x, int y, int width, int height)
                {
		VNode newNode=new VNode();

		newNode.setSize(width, height);
		newNode.setLocation(x, y);

		newNode.setOwner(this);

		nodeList.addFirst(newNode);

                return newNode;
                }

	/**
	 * Adds nothing and returns null when either end is null, so callers must check the result.
	 */
	public VEdge addEdge(Node source, Node target)
		{
		VEdge newEdge=null;
		if (source!=null && target!=null)
			{
			newEdge=new VEdge(source, target);
			newEdge.setOwner(this);
			edgeList.addFirst(newEdge);
			}
		return newEdge;
		}

	public VRect addRect(int x, int y, int width, int height)
		{
		VRect newRect=new VRect(x, y, width, height);
		newRect.setOwner(this);
		rectList.addFirst(newRect);
		return newRect;
		}

	/**
	 * Returns the live list rather than a copy, so changes made through it change the graph.
	 */
	public LinkedList getAllNodes()
		{
		return nodeList;    
		}

	public LinkedList getAllEdges()
		{
		return edgeList;    
		}

	public LinkedList getAllRects()
		{
		return rectList;    
		}


	/**
	 * Replaces the list object itself; a VGraphWindow already built on this graph keeps painting
	 * the list it read in its constructor.
	 */
	public void setNodeList(LinkedList list)
		{
		nodeList=list;
		}

	public void setEdgeList(LinkedList list)
		{
		edgeList=list;
		}

	public void setRectList(LinkedList list)
		{
		rectList=list;
		}

	public void setAllEdgesVisible(boolean flag)
		{
		children=getAllEdges();
		int count=children.size();
			
		for (int i=0; i<count; i++)
			((VEdge)(children.get(i))).setVisible(flag);
		}

        /**
         * Selection flags are cleared while the items are still in the lists, so items a caller
         * still holds come out unselected.
         */
        public void clear()
                {
		deselectAll();
                nodeList.clear();
                edgeList.clear();
                rectList.clear();
		children=null;
		clearSelectedList();
                }

	public void deHiLiteAllEdges()
		{
		children=getAllEdges();
		int count=children.size();
			
		for (int i=0; i<count; i++)
			((VEdge)(children.get(i))).setHiLited(false);
		}


	public void deselectAll()
		{
		deselectAllNodes();
		deselectAllEdges();
		}

	public void deselectAllNodes()
		{
		children=getAllNodes();
		int count=children.size();
			
		for (int i=0; i<count; i++)
			((VNode)(children.get(i))).setSelected(false);
		}

	public void deselectAllEdges()
		{
		children=getAllEdges();
		int count=children.size();
			
		for (int i=0; i<count; i++)
			((VEdge)(children.get(i))).setSelected(false);
		}


	public  boolean isSelected()
		{
		return isSelected;
		}

	public LinkedList selectedNodes()
		{
		return selectedList;
		}

	public void  clearSelectedList()
		{
		selectedList.clear();
		}

	/**
	 * There is no duplicate check: adding a node twice stores it twice, and one
	 * removeFromSelectedList call removes only the first entry.
	 */
	public void addToSelectedList(VNode aNode)
		{
		selectedList.add(aNode);
		}

	public void removeFromSelectedList(VNode aNode)
		{
		selectedList.remove(aNode);
		}

	public void draw(Graphics g, Transform transform)
		{
		}


	/**
	 * Example: a single node at (10, 20) sized 30 by 40 gives left 10, top 20, right 40 and bottom
	 * 60. The graph size is then 40+60 by 60+60, that is 100 by 120, while the sub-graph size is
	 * 30+60 by 40+60, that is 90 by 100.
	 */
	public void updateBounds()
		{
		children=getAllNodes();
		int count=children.size();

		// With no nodes, the bounds start empty so that the first path point or rect sets them.
		if (count>0)
			{
			node=(VNode)(children.get(0));

			left=node.getX();
			top=node.getY();
			right=node.getWidth()+left;
			bottom=node.getHeight()+top;
			}
		else
			{
			left=top=Integer.MAX_VALUE;
			right=bottom=Integer.MIN_VALUE;
			}

		// Starts at 1 because the first node already seeded the box.
		for (int i=1; i<count; i++)
			{
			node=(VNode)(children.get(i));

			nodeLeft=node.getX();
			nodeTop=node.getY();
			nodeRight=node.getWidth()+nodeLeft;
			nodeBottom=node.getHeight()+nodeTop;

			if (left>nodeLeft)
				left=nodeLeft;

			if (right<nodeRight)
				right=nodeRight;

			if (top>nodeTop)
				top=nodeTop;

			if (bottom<nodeBottom)
				bottom=nodeBottom;
			}

		children=getAllEdges();
		count=children.size();

		for (int i=0; i<count; i++)
			{
			edge=(VEdge)(children.get(i));
			// Edge path points count too, so a path routed outside all nodes still widens the box.
			pNodes=edge.pathNodes();
			
			for (int j=0; j<pNodes.size(); j++)
				{
				pNode=(PNode)(pNodes.get(j));

				nodeLeft=pNode.getX();
				nodeTop=pNode.getY();
				nodeRight=pNode.getWidth()+nodeLeft;
				nodeBottom=pNode.getHeight()+nodeTop;

				if (left>nodeLeft)
					left=nodeLeft;

				if (right<nodeRight)
					right=nodeRight;

				if (top>nodeTop)
					top=nodeTop;

				if (bottom<nodeBottom)
					bottom=nodeBottom;
				}
			}

		children=getAllRects();
		count=children.size();

		for (int i=0; i<count; i++)
			{
			rect=(VRect)(children.get(i));

			nodeLeft=rect.getX();
			nodeTop=rect.getY();
			nodeRight=rect.getWidth()+nodeLeft;
			nodeBottom=rect.getHeight()+nodeTop;

			if (left>nodeLeft)
				left=nodeLeft;

			if (right<nodeRight)
				right=nodeRight;

			if (top>nodeTop)
				top=nodeTop;

			if (bottom<nodeBottom)
				bottom=nodeBottom;
			}

		// An empty graph sits at the origin with no size.
		if (left>right)
			left=right=top=bottom=0;

		// The graph size runs from the origin to the far edges, while the sub-graph size covers
		// only the occupied box; an empty graph ends up 60 by 60 in both.
		setGraphLocation(new Point(left, top));

		setGraphSize(new Dimension(right+2*INSET+50, bottom+2*INSET+50));

		setSubGraphLocation(new Point(left, top));

		setSubGraphSize(new Dimension(right-left+2*INSET+50, bottom-
			top+2*INSET+50));
		}

	/**
	 * The new lists are separate, but they hold the same node, edge and rect objects, and no
	 * setOwner call is made on them; the selection list is not carried over.
	 */
	public VGraph cloneMe()
		{
		VGraph graph=new VGraph();

		graph.setNodeList(new LinkedList(getAllNodes()));
		graph.setEdgeList(new LinkedList(getAllEdges()));
		graph.setRectList(new LinkedList(getAllRects()));

		return graph;
		}
	}
