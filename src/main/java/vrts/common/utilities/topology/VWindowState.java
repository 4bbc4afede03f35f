/*
 * Base interaction mode for a graph window. setGraphWindow binds it and pulls in the window's
 * graph, transform and node and edge lists. It then offers node hit-testing and scroll-offset
 * conversion, plus no-op mouse, key and focus handlers for subclasses to override. The highlight
 * edge list is handed out as is, so VOverviewWindow draws the same list.
 */
package vrts.common.utilities.topology;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

/**
 *
 *  W  I  N  D  O  W     S  T  A  T  E
 *
 */
public class VWindowState
{
    protected VGraphWindow graphWindow = null;

    protected VGraph graph = null;

    protected Transform transform = null;

    LinkedList nodeList = null;
    LinkedList edgeList = null;

    /**
     * getAllHiLiteEdges returns this list object itself, so callers see later additions.
     */
    protected LinkedList hiLiteEdgeList = new LinkedList();

    VNode node = null;


    /**
     * Always returns (0,0) here.
     */
    public Point getGraphPoint( MouseEvent e )
    {
        return new Point();
    }


    public VNode getNodeAt( Point p )
    {
        return getNodeAt( p.x , p.y );
    }


    /**
     * Returns the first node in list order whose isPointOver matches, or null. setGraphWindow must
     * run first, since nodeList and transform are set only in init.
     */
    public VNode getNodeAt( int x , int y )
    {
        for( int i = 0; i < nodeList.size(); i++  )
        {
            node = (VNode)nodeList.get( i );
            if( node.isPointOver( x , y , transform ) ) return node;
        }
        return null;
    }


    public LinkedList getAllHiLiteEdges()
    {
        return hiLiteEdgeList;
    }


    /**
     * Subtracts the scroll offsets: (500,300) with scroll (200,100) becomes (300,200).
     */
    public Point pointToGraphWindow( Point p )
    {
        int x = p.x - graphWindow.getHScrollBarValue();
        int y = p.y - graphWindow.getVScrollBarValue();
        return new Point( x , y );
    }


    void setGraphWindow( VGraphWindow window )
    {
        graphWindow = window;
        // init reads graphWindow, so the assignment must come first.
        init();
    }


    void init()
    {
        graph = graphWindow.getGraph();
        transform = graphWindow.getTransform();

        nodeList = graph.getAllNodes();
        edgeList = graph.getAllEdges();
    }


    public VGraph getGraph()
    {
        return graph;
    }


    public VGraphWindow getGraphWindow()
    {
        return graphWindow;
    }


    /**
     * The default handlers ignore every event.
     */
    public void onMousePressed( MouseEvent e ){}
    public void onMouseReleased( MouseEvent e ){}
    public void onMouseClicked( MouseEvent e ){}
    public void onMouseEntered( MouseEvent e ){}
    public void onMouseExited( MouseEvent e ){}
    public void onMouseMoved( MouseEvent e ){}
    public void onMouseDragged( MouseEvent e ){}
    public void onMouseDropped( MouseEvent e ){}

    public void onKeyPressed( KeyEvent e ){}
    public void onKeyReleased( KeyEvent e ){}
    public void onKeyTyped( KeyEvent e ){}

    public void onFocusGained( FocusEvent e ){}
    public void onFocusLost( FocusEvent e ){}
}
