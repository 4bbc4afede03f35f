/*
 * Shows a scaled-down copy of the owner graph window's graph with a blue rectangle marking the
 * owner's visible region, and keeps the two in step both ways. The constructor subscribes to the
 * owner's zoom and scrollbar events, takes a snapshot of the graph in init, and adds the inner
 * panel. Resizing the dialog sets the transform's fit scale and centring offset before placing the
 * rectangle. Scroll events move the rectangle unless a mouse button is held in the panel. Dragging
 * or corner-resizing the rectangle calls the owner's updateGraph. The dialog and panel share rect,
 * transform and isMouseDown.
 */
package vrts.common.utilities.topology;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.LinkedList;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class VOverviewWindow extends JDialog implements ComponentListener, AdjustmentListener, ZoomListener
{
    /**
     * The node, edge and rect lists come from this clone, but hiLiteList is the owner window
     * state's own list object, so highlight changes appear here on the next repaint.
     */
    VGraph graph = null;
    VGraphWindow ownerGWindow = null;
    LinkedList nodeList = null;
    LinkedList edgeList = null;
    LinkedList hiLiteList = null;
    LinkedList rectList = null;

    VPanel panel = null;

    /**
     * Maps subgraph coordinates to panel pixels; its scale and graph location are only set in
     * componentResized.
     */
    Transform transform = new Transform();

    Dimension owPanelSize = null;

    /**
     * subGraphRatio is width over height of the owner's subgraph; owGraphX and owGraphY are the
     * centring offsets worked out in getGraphLocation.
     */
    Rectangle subGraphRect = new Rectangle();
    double subGraphRatio = 0;
    double owGraphX = 0;
    double owGraphY = 0;

    /**
     * The viewport indicator in panel pixels; the panel paints, hit-tests and drags this same
     * object.
     */
    Rectangle rect = new Rectangle();

    Adjustable adjustable = null;
    int hSBValue = 0;
    int vSBValue = 0;
    int rectX = 0;
    int rectY = 0;

    /**
     * Set on mouse press and cleared on release by the panel, so adjustmentValueChanged leaves the
     * rectangle alone while the user drives it.
     */
    boolean isMouseDown = false;

    public VOverviewWindow( Frame owner , String title , VGraphWindow ownerGWindow)
    {
        super(owner, title);
        // Uses the graph window's insets so both transforms apply the same margins.
        transform.setXInset( VGraphWindow.XInset );
        transform.setYInset( VGraphWindow.YInset );

        this.ownerGWindow = ownerGWindow;
        this.ownerGWindow.addZoomListener( this );
        this.ownerGWindow.addAdjustmentListener( this );
        // init runs before the panel is created, because the panel reads the lists init fills
        // whenever it paints.
        init();

        panel = new VPanel( this );
        getContentPane().add( panel , BorderLayout.CENTER );
        // Until the first resize event, the transform keeps its default scale and graph location.
        addComponentListener( this );
    }


    public void init()
    {
        // Takes a snapshot of the graph. Calling init again takes a new one.
        graph = ownerGWindow.getGraph().cloneMe();
        subGraphRect.setLocation( ownerGWindow.getGraph().getSubGraphLocation() );
        subGraphRect.setSize( ownerGWindow.getGraph().getSubGraphSize() );
        transform.setSubGraphRect( subGraphRect );
        subGraphRatio = (double)subGraphRect.width / subGraphRect.height;

        nodeList = graph.getAllNodes();
        edgeList = graph.getAllEdges();
        rectList = graph.getAllRects();
        hiLiteList = ownerGWindow.getWindowState().getAllHiLiteEdges();
    }


    /**
     * All drawing is done by the panel; the dialog only asks it to repaint.
     */
    public void paint( Graphics g )
    {
        panel.repaint();
    }


    /**
     * Takes the smaller of the two axis ratios so the whole subgraph fits: a 200x100 panel and a
     * 400x100 subgraph give min(0.5, 1.0) = 0.5. Stores the panel size, which getGraphLocation
     * reads, so this must be called first.
     */
    private double getScale()
    {
        owPanelSize =  panel.getSize();
        return Math.min( ( owPanelSize.width / transform.getSubGraphRect().getWidth() ) , ( owPanelSize.height / transform.getSubGraphRect().getHeight() ) );
    }


    /**
     * Centres the scaled subgraph on the axis that has spare room, and gives 0 on the other. For a
     * 200x100 panel with ratio 4: X = max(0, (200 - 400) / 2) = 0 and Y = max(0, (100 - 50) / 2) =
     * 25.
     */
    private Point getGraphLocation()
    {
        owGraphX = Math.max( 0 , ( owPanelSize.getWidth() - owPanelSize.getHeight() * subGraphRatio ) / 2 );
        owGraphY = Math.max( 0 , ( owPanelSize.getHeight() - owPanelSize.getWidth() / subGraphRatio ) / 2 );
        return new Point( (int)owGraphX , (int)owGraphY );
    }


    /**
     * The rectangle's size depends on the owner's scaled viewport width, so a zoom change rebuilds
     * its whole bounds.
     */
    public void zoomChanged( ZoomEvent e )
    {
        panel.updateRectBounds();
    }


    public void adjustmentValueChanged( AdjustmentEvent e )
    {
        // Ignored during a drag, because the panel is then setting the owner's position itself.
        if( isMouseDown ) return;

        adjustable = (Adjustable) e.getSource();
        // Only the axis of the moved scrollbar changes. The value minus the owner's graph offset,
        // divided by the owner's scale, gives subgraph units; these are then scaled and offset
        // into the overview. Value 300, offset 100, owner scale 2, overview scale 0.5, location 10
        // give 100 * 0.5 + 10 = 60.
        if( adjustable.getOrientation() == Adjustable.VERTICAL )
        {
            rect.setLocation(
                    rect.x ,
                    (int)(
                        ( adjustable.getValue() - ownerGWindow.getGraphLocationToClient().y ) /
                        ( ownerGWindow.getTransform().getScale() ) *
                        ( transform.getScale() ) +
                        transform.getGraphLocation().y
                        )
                    );
        }
        else if( adjustable.getOrientation() == Adjustable.HORIZONTAL )
        {
            rect.setLocation(
                    (int)(
                        ( adjustable.getValue() - ownerGWindow.getGraphLocationToClient().x ) /
                        ( ownerGWindow.getTransform().getScale() ) *
                        ( transform.getScale() ) +
                        transform.getGraphLocation().x
                        ) ,
                    rect.y
                    );
        }

        repaint();
    }


    public void componentHidden( ComponentEvent e ){}
    public void componentMoved( ComponentEvent e ){}


    public void componentResized( ComponentEvent e )
    {
        // Scale must come before location, since getScale caches the panel size that
        // getGraphLocation uses; updateRectBounds then needs both.
        transform.setScale( getScale() );
        transform.setGraphLocation( getGraphLocation() );
        panel.updateRectBounds();
        repaint();
    }


    public void componentShown( ComponentEvent e ){}


    //
    //  I N N E R   C L A S S   D E F I N T I O N
    //  V    P   A   N   E   L
    //

    static class VPanel extends JPanel implements MouseListener , MouseMotionListener
    {
        /**
         * A corner resize clamps the drag x so the width never falls below this many pixels from
         * the pressed opposite edge.
         */
        public final int MIN_RECT_WIDTH = 10;
        /**
         * Depth in pixels, inside the rectangle, of each corner's resize zone.
         */
        public final int CornerInset = 3;
        /**
         * Hover flags written by mouseMoved and read by mouseDragged. SE has no flag: it is the
         * case where isInCorner is set and the other three are clear.
         */
        boolean isInCorner = false;
        boolean isInside = false;
        boolean isInNW = false;
        boolean isInNE = false;
        boolean isInSW = false;
        private int mouseX;
        private int mouseY;
        private int draggedX;
        private int draggedY;
        /**
         * Snapshot taken at press, so each drag step is measured from the press and not from the
         * previous step.
         */
        Point pressedPoint = null;
        Point pressedRectPoint = null;
        Dimension pressedRectSize = null;
        int hAdjValue = 0;
        int vAdjValue = 0;

        /**
         * slope is the owner's viewport ratio. The two intercepts define the rectangle's diagonals
         * at press time, and corner drags move along them so the aspect ratio is kept.
         */
        double slope = 0;
        double slopeX;
        double slopeY;
        double nwIntercept = 0;
        double swIntercept = 0;

        private final VOverviewWindow owner;


        public VPanel( VOverviewWindow owner )
        {
            this.owner = owner;
            // With a null layout the panel only paints; it has no children to arrange.
            this.setLayout( null );
            addMouseListener( this );
            addMouseMotionListener( this );
        }


        public void paint( Graphics g )
        {
            // The background is painted first, then rects, edges, highlighted edges and nodes, so
            // nodes sit on top. The blue rectangle is drawn last so nothing hides it.
            g.setColor( Color.white );
            g.fillRect( getLocation().x , getLocation().y , getSize().width , getSize().height );

            g.setColor( Color.black );

            int i;
            for( i = 0; i < owner.rectList.size(); i++ )
                ( (VRect)owner.rectList.get(i) ).draw( g , owner.transform );

            for( i = 0; i < owner.edgeList.size(); i++ )
                ((VEdge)owner.edgeList.get(i)).draw( g , owner.transform );

            for( i = 0; i < owner.hiLiteList.size(); i++ )
                ((VEdge)owner.hiLiteList.get(i)).draw( g , owner.transform );

            for( i = 0; i < owner.nodeList.size(); i++ )
                ((VNode)owner.nodeList.get(i)).draw( g , owner.transform );

            g.setColor( Color.blue );
            if( owner.rect != null )
                g.drawRect( owner.rect.x , owner.rect.y , owner.rect.width , owner.rect.height );
            g.setColor( Color.black );
        }


        /**
         * Places the rectangle with the same scroll-to-overview mapping as adjustmentValueChanged,
         * applied to both axes.
         */
        void updateRectBounds()
        {
            owner.hSBValue = owner.ownerGWindow.getHScrollBarValue();
            owner.vSBValue = owner.ownerGWindow.getVScrollBarValue();
            owner.rectX = (int)(
                    ( owner.hSBValue - owner.ownerGWindow.getGraphLocationToClient().x ) /
                    ( owner.ownerGWindow.getTransform().getScale() ) *
                    ( owner.transform.getScale() ) +
                    owner.transform.getGraphLocation().x
                    );
            owner.rectY = (int)(
                    ( owner.vSBValue - owner.ownerGWindow.getGraphLocationToClient().y ) /
                    ( owner.ownerGWindow.getTransform().getScale() ) *
                    ( owner.transform.getScale() ) +
                    owner.transform.getGraphLocation().y
                    );
            owner.rect.setLocation( owner.rectX , owner.rectY );
            double vpw = owner.ownerGWindow.getScaledVPW();
            // The width is the owner's scaled viewport width in overview pixels, and the height is
            // that width divided by the owner's ratio. For example, 400 * 0.5 = 200 wide and 200 /
            // 2 = 100 high.
            owner.rect.setSize(
                    (int)( vpw * owner.transform.getScale() ) ,
                    (int)( ( vpw * owner.transform.getScale() ) /
                            owner.ownerGWindow.getVPRatio() )
                    );
            repaint();
        }


        /**
         * Dividing this by the rectangle's width gives the zoom factor for corner drags: a 200-px
         * graph and a 50-px rectangle give 4.
         */
        private int getGraphWidth()
        {
            return (int)( owner.subGraphRect.width * owner.transform.getScale() );
        }


        /**
         * The horizontal span covering both the drawn subgraph and the rectangle, in subgraph
         * units. With location 10, graph 200 px and rectangle at 180 width 60: (max(210, 240) -
         * min(10, 180)) / 0.5 = 460.
         */
        private double getClientWidth()
        {
            int x = owner.transform.getGraphLocation().x;
            return ( Math.max( x + owner.transform.getSubGraphRect().width * owner.transform.getScale() , owner.rect.x + owner.rect.width ) - Math.min( x , owner.rect.x ) ) / owner.transform.getScale();
        }


        /**
         * The vertical counterpart of getClientWidth.
         */
        private double getClientHeight()
        {
            int y = owner.transform.getGraphLocation().y;
            return ( Math.max( y + owner.transform.getSubGraphRect().height * owner.transform.getScale() , owner.rect.y + owner.rect.height ) - Math.min( y , owner.rect.y ) ) / owner.transform.getScale();
        }


        private void getSlopes()
        {
            slope = owner.ownerGWindow.getVPRatio();
            Point rectP = owner.rect.getLocation();
            // The nwIntercept line runs through the top-left and bottom-right corners, and the
            // swIntercept line through the bottom-left and top-right corners. This holds because
            // the rectangle's width over height equals slope.
            nwIntercept = rectP.x - rectP.y * slope;
            swIntercept = rectP.x - ( rectP.y + owner.rect.height ) * -slope;
        }


        /**
         * Solves the chosen diagonal for y. With the rectangle at (10,20), slope 2 and nwIntercept
         * -30, x = 20 gives y = 25.
         */
        private double getSlopeY( double x , boolean isInNW )
        {
            if( isInNW )
                return ( x - nwIntercept ) / slope;
            return ( x - swIntercept ) / -slope;
        }


        public void mouseClicked(MouseEvent e){}
        public void mousePressed(MouseEvent e){
            owner.isMouseDown = true;
            pressedPoint = e.getPoint();
            pressedRectPoint = owner.rect.getLocation();
            pressedRectSize = owner.rect.getSize();
            // The diagonals are fixed at press, so the whole drag follows the rectangle's shape
            // from when the button went down.
            getSlopes();
        }
        public void mouseReleased(MouseEvent e){
            owner.isMouseDown = false;
        }
        public void mouseEntered(MouseEvent e){}
        public void mouseExited(MouseEvent e){}
        public void mouseDragged(MouseEvent e){
            // No mouseMoved events arrive while a button is held, so the mode chosen on hover
            // stays fixed for the whole drag.
            draggedX = e.getX();
            draggedY = e.getY();

            if( isInCorner )
            {
                if( isInNW ) // NW
                {
                    // NW: x is clamped so the right edge stays at least MIN_RECT_WIDTH away. The
                    // corner moves along the main diagonal and the size grows by the distance
                    // moved. Pressing exactly at (10,20) of a 40x20 rectangle and dragging to x =
                    // 20 gives (20,25) and a size of 30x15.
                    slopeX = Math.min( pressedRectPoint.x + pressedRectSize.width - MIN_RECT_WIDTH , draggedX );
                    slopeY = getSlopeY( slopeX , true );
                    owner.rect.setLocation( (int)slopeX , (int)slopeY );
                    owner.rect.setSize( (int)( pressedPoint.x - slopeX + pressedRectSize.width ) , (int)( pressedPoint.y - slopeY + pressedRectSize.height ) );
                }
                else if( isInSW ) // SW
                {
                    // SW: the left edge moves along the anti-diagonal, the point's y becomes the
                    // new bottom edge, and the top stays put.
                    slopeX = Math.min( pressedRectPoint.x + pressedRectSize.width - MIN_RECT_WIDTH , draggedX );
                    slopeY = getSlopeY( slopeX , false );
                    owner.rect.setLocation( (int)slopeX , owner.rect.y );
                    owner.rect.setSize( (int)( pressedPoint.x - slopeX + pressedRectSize.width ) , (int)( slopeY - pressedPoint.y + pressedRectSize.height ) );
                }
                else if( isInNE ) // NE
                {
                    // NE: x is clamped to at least MIN_RECT_WIDTH right of the left edge. The
                    // anti-diagonal y becomes the new top and the left edge stays put.
                    slopeX = Math.max( pressedRectPoint.x + MIN_RECT_WIDTH , draggedX );
                    slopeY = getSlopeY( slopeX , false );
                    owner.rect.setLocation( owner.rect.x , (int)slopeY );
                    owner.rect.setSize( (int)( slopeX - pressedPoint.x + pressedRectSize.width ) , (int)( pressedPoint.y - slopeY + pressedRectSize.height ) );
                }
                else // SE
                {
                    // SE: the location stays put and only the size follows the main diagonal.
                    slopeX = Math.max( pressedRectPoint.x + MIN_RECT_WIDTH , draggedX );
                    slopeY = getSlopeY( slopeX , true );
                    owner.rect.setSize( (int)( slopeX - pressedPoint.x + pressedRectSize.width ) , (int)( slopeY - pressedPoint.y + pressedRectSize.height ) );
                }
                // The rectangle's origin is turned back into subgraph units by removing the graph
                // location and dividing by the scale (x 60, location 10, scale 0.5 gives 100). The
                // zoom factor is passed last.
                owner.ownerGWindow.updateGraph(
                        ( owner.rect.x - owner.transform.getGraphLocation().x ) / owner.transform.getScale() ,
                        ( owner.rect.y - owner.transform.getGraphLocation().y ) / owner.transform.getScale() ,
                        getClientWidth() ,
                        getClientHeight() ,
                        getGraphWidth() / (double)owner.rect.width );
                repaint();
            }
            else if( isInside ) // drag rect
            {
                // Offsets by the mouse movement since the press so the grab point stays under the
                // cursor; nothing stops the rectangle from leaving the graph.
                slopeX = ( e.getX() - pressedPoint.x ) + pressedRectPoint.x;
                slopeY = ( e.getY() - pressedPoint.y ) + pressedRectPoint.y;
                owner.rect.setLocation( (int)slopeX , (int)slopeY );
                // Passes -1 in place of the ratio that resizes pass, since a move leaves the size
                // unchanged.
                owner.ownerGWindow.updateGraph(
                        ( owner.rect.x - owner.transform.getGraphLocation().x ) / owner.transform.getScale() ,
                        ( owner.rect.y - owner.transform.getGraphLocation().y ) / owner.transform.getScale() ,
                        getClientWidth() ,
                        getClientHeight() ,
                        -1 );
                repaint();
            }
        }
        public void mouseDropped(MouseEvent e){}
        public void mouseMoved(MouseEvent e){
            if( owner.rect == null ) return;
            mouseX = e.getX();
            mouseY = e.getY();

            // The direction flags are cleared on every move. isInside is not cleared in corner
            // branches, but mouseDragged tests isInCorner first.
            isInNW = false;
            isInSW = false;
            isInNE = false;
            // The edges count as inside. Corners are tested in the order NW, NE, SW, SE, so on a
            // rectangle narrower than two insets the first match wins.
            if( mouseX >= owner.rect.x && mouseX <= owner.rect.x+owner.rect.width && mouseY >= owner.rect.y && mouseY <= owner.rect.y+owner.rect.height )
            {
                if( mouseX < owner.rect.x + CornerInset && mouseY < owner.rect.y + CornerInset )
                {
                    isInNW = true;
                    isInCorner = true;
                    setCursor( Cursor.getPredefinedCursor( Cursor.NW_RESIZE_CURSOR ) );
                }
                else if( mouseX > owner.rect.x+owner.rect.width-CornerInset && mouseY < owner.rect.y + CornerInset )
                {
                    isInNE = true;
                    isInCorner = true;
                    setCursor( Cursor.getPredefinedCursor( Cursor.NE_RESIZE_CURSOR ) );
                }
                else if( mouseX < owner.rect.x + CornerInset && mouseY > owner.rect.y+owner.rect.height-CornerInset )
                {
                    isInSW = true;
                    isInCorner = true;
                    setCursor( Cursor.getPredefinedCursor( Cursor.SW_RESIZE_CURSOR ) );
                }
                else if( mouseX > owner.rect.x+owner.rect.width-CornerInset && mouseY > owner.rect.y+owner.rect.height-CornerInset )
                {
                    // Sets no direction flag; the three flags were just cleared, so mouseDragged
                    // falls through to its SE branch.
                    isInCorner = true;
                    setCursor( Cursor.getPredefinedCursor( Cursor.SE_RESIZE_CURSOR ) );
                }
                else
                {
                    isInCorner = false;
                    isInside = true;
                    setCursor( Cursor.getPredefinedCursor( Cursor.MOVE_CURSOR ) );
                }
            }
            else
            {
                isInCorner = false;
                isInside = false;
                setCursor( Cursor.getDefaultCursor() );
            }
        }
    }
}
