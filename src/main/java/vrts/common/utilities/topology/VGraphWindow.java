/*
 * Shows a VGraph in a scrollable, zoomable panel. A ViewPanel draws the graph inside a
 * ViewportPanel, and the two scroll bars move it by setting its location to the negative bar
 * value. ViewportLayout sizes the ViewPanel to the graph's stored graph size, so zoom and
 * updateGraph first change that size or the scale in the shared Transform, then lay out, then
 * refresh the bar range, and only then set bar values. Key, focus and mouse input goes to a
 * VWindowState, which also supplies the highlighted edges drawn over the ordinary ones. Registered
 * zoom listeners are told after zooming, centering, resizing and most repaints.
 */
package vrts.common.utilities.topology;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.util.LinkedList;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.ToolTipManager;
import javax.swing.border.LineBorder;

import vrts.common.utilities.framework.ActionTarget;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.PrintJComponent;

public class VGraphWindow extends GraphObject implements AdjustmentListener, KeyListener, 
	FocusListener
{
    /**
     * Offsets handed to the Transform in the constructor.
     */
    public static final int XInset = 30;
    public static final int YInset = 30;
    

    JScrollBar hScrollBar=new JScrollBar(JScrollBar.HORIZONTAL);
    JScrollBar vScrollBar=new JScrollBar(JScrollBar.VERTICAL);

    ViewportPanel viewport = null;
    ViewPanel client = null;
    VGraph graph = null;
    VWindowState windowState = null;

    Frame ownerFrame=null;


    /**
     * References to the graph's own lists, read once in the constructor; paint draws exactly these
     * list objects.
     */
    LinkedList nodeList=null;
    LinkedList edgeList=null;
    LinkedList rectList=null;
    /**
     * Taken from the current window state; setWindowState refreshes it because paint reads it
     * directly.
     */
    LinkedList hiLiteList=null;

    Adjustable adjustable = null;

    /**
     * Percentage last passed to zoom.
     */
    int ratio=0;

    /**
     * Current scale factor; zoom grows it by a percentage of itself, while fitInWindow and
     * updateGraph copy it from the Transform.
     */
    double zoom=1.0;

    boolean isValueChanged = true;

    Transform transform = new Transform();

    boolean isShowHiLiteOnly=false;

    boolean isZooming=false;

    Vector zoomListener = new Vector();

    /**
     * Bar values read right after zoom set them, that is, after the bars clamped them to their
     * range.
     */
    int zoomedHSBValue;
    int zoomedVSBValue;

    PageFormat  pageFormat = null;

    /**
     * Title handed to PrintJComponent when print data is requested.
     */
    String printTitle = "Device Configuration";

    double  graphW, graphH;

    double  viewportW, viewportH;
    private int  graphX, graphY;
    private int  zoomedGX,zoomedGY;
    private double oldZoom;
    private Dimension vpSize;
    private Point zoomedGraphLocation;
    private int zoomedGW, zoomedGH;
    private Dimension subGSize,zoomedGraphSize;


    public VGraphWindow(VGraph aGraph)
	{
        super();
        graph = aGraph;
        
        setFocusable(true);

        // These are the graph's live lists, so nodes and edges added to the graph later show up
        // without any call here.
        nodeList=graph.getAllNodes();
        edgeList=graph.getAllEdges();
        rectList=graph.getAllRects();

        aGraph.setOwner(this);

        setLayout(new BorderLayout());

        client = new ViewPanel(this,aGraph);
        viewport = new ViewportPanel(this,client);

        transform.setXInset(XInset);
        transform.setYInset(YInset);

        add(viewport, BorderLayout.CENTER);
        add(hScrollBar, BorderLayout.SOUTH);
        add(vScrollBar, BorderLayout.EAST);

        setBorder(new LineBorder(Color.gray, 1));

        hScrollBar.addAdjustmentListener(this);
        vScrollBar.addAdjustmentListener(this);

        hScrollBar.setFocusable(false);
        vScrollBar.setFocusable(false);

        // A viewport resize changes each bar's visible amount, so the range is refreshed and
        // listeners are told.
        viewport.
            addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent e) {
                    updateScrollBars();

                    postZoomEvent();
                }
            });

        windowState = new VWindowState();

        // The state must know its window before the highlight list is read from it.
        windowState.setGraphWindow(this);

        hiLiteList = windowState.getAllHiLiteEdges();

        aGraph.setGraphWindow(this);

        addKeyListener(this);

        addFocusListener(this);
    }

    public boolean isShowHiLiteOnly()
        {
	return isShowHiLiteOnly;
        }


    public JPanel getViewport()
	{
	return viewport;
	}

    public VGraph getGraph()
	{
	return graph;
	}

    public Transform getTransform()
        {
        return transform;
        }

    /**
     * Zoom listeners are told before the repaint is requested.
     */
    public void repaintClient()
        {
        if (zoomListener.size()>0)
            postZoomEvent();

        client.repaint();
        }

    public void layoutClient()
        {
        viewport.doLayout();
        updateScrollBars();
        }


    public VWindowState getWindowState()
        {
        return windowState;
        }

    public void setWindowState(VWindowState aWindowState)
        {
        windowState=aWindowState;
    
        windowState.setGraphWindow(this);

        hiLiteList = windowState.getAllHiLiteEdges();
        }

    public void setHScrollBar(JScrollBar aScrollBar)
        {
        aScrollBar.setOrientation(JScrollBar.HORIZONTAL);

        // Focus is turned off so key input stays with this window, whose key listener forwards it
        // to the window state.
        aScrollBar.setFocusable(false);

        // The new bar takes the old one's place and moves the client as it did.
        remove(hScrollBar);
        add(aScrollBar, BorderLayout.SOUTH);
        aScrollBar.addAdjustmentListener(this);

        hScrollBar = aScrollBar;
        }

    public void setVScrollBar(JScrollBar aScrollBar)
        {
        aScrollBar.setOrientation(JScrollBar.VERTICAL);

        aScrollBar.setFocusable(false);

        // The new bar takes the old one's place and moves the client as it did.
        remove(vScrollBar);
        add(aScrollBar, BorderLayout.EAST);
        aScrollBar.addAdjustmentListener(this);

        vScrollBar = aScrollBar;
        }

    public void setOwnerFrame(Frame aFrame)
        {
        ownerFrame = aFrame;
        }


    public Frame getOwnerFrame()
        {
        return ownerFrame;
        }

    public void setPrintTitle(String printTitle)
        {
        this.printTitle = printTitle;
        }

    public Object getPrintData(PageFormat pg)
        {
        return client.getPrintData(pg);
        }

    public DocFlavor getDocFlavor()
	{
	return client.getDocFlavor();
	}

    
    public void addZoomListener(ZoomListener v) 
        {
        zoomListener.add(v);
        }

    /**
     * Each listener gets its own ZoomEvent with id 0, in the order the listeners were added.
     */
    protected void postZoomEvent() 
        {
        for ( int i = 0; i < zoomListener.size(); i++ )
            ((ZoomListener)zoomListener.get(i)).zoomChanged(new ZoomEvent(this, 0));
        }


    /**
     * Viewport width in graph units: 400 pixels at scale 2 gives 200.
     */
    double getScaledVPW()
        {
	return getViewport().getSize().getWidth()/transform.getScale();
        }

    /**
     * This is double division, so a viewport of zero height yields infinity, or NaN when both
     * sides are zero, rather than an exception.
     */
    double getVPRatio()
        {
	Dimension dim=getViewport().getSize();

	return dim.getWidth()/dim.getHeight();
        }


    /**
     * Negative graph coordinates are clamped to zero, each axis on its own.
     */
    public Point getGraphLocationToClient()
        {
        int X = graph.getGraphLocation().x;
        if (X < 0) 
            X = 0;

        int Y = graph.getGraphLocation().y;
        if (Y < 0) 
            Y = 0;

        return new Point(X, Y);
        }

    public int getClientX()
        {
        return client.getLocation().x;
        }

    public int getClientY()
        {
        return client.getLocation().y;
        }

    public Point getGLocation()
        {
        return graph.getGraphLocation();
        }


    /**
     * The given listener hears both bars, alongside this window's own handler that moves the
     * client.
     */
    public void addAdjustmentListener(AdjustmentListener listener)
        {
        hScrollBar.addAdjustmentListener(listener);
        vScrollBar.addAdjustmentListener(listener);
        }


    public int getHScrollBarValue()
        {
        return hScrollBar.getValue();
        }

    public int getVScrollBarValue()
        {
        return vScrollBar.getValue();
        }


    public int getZoomedHSBValue()
        {
        return zoomedHSBValue;
        }

    public int getZoomedVSBValue()
        {
        return zoomedVSBValue;
        }


    /**
     * Hiding works through each graph edge's visible flag; paint still calls draw on every edge in
     * the window state's highlight list.
     */
    public void showHiLiteOnly(boolean flag)
        {
        isShowHiLiteOnly=flag;
        graph.setAllEdgesVisible(!isShowHiLiteOnly);
        repaintClient();
        }


    /**
     * The ratio is a percentage of the current zoom, so steps compound: from 1.0, +20 gives 1.2
     * and -20 then gives 0.96, not 1.0. The graph location must be computed before the new scale
     * reaches the transform, because updateGraphLocation reads the old scale from it.
     */
    public void zoom(int ratio, boolean isRedraw)
        {
        this.ratio=ratio;

	zoom=zoom+zoom*this.ratio/100.0;

        graph.setGraphLocation(updateGraphLocation(zoom));
        graph.setGraphSize(updateGraphSize(zoom));

        transform.setScale(zoom);
        layoutClient();


        // A positive zoomedGX means the graph now starts right of the viewport's left edge; the
        // bar clamps the resulting negative value to its minimum.
        hScrollBar.setValue(-zoomedGX);
        vScrollBar.setValue(-zoomedGY);

        client.repaint();

        zoomedHSBValue = hScrollBar.getValue();
        zoomedVSBValue = vScrollBar.getValue();

        if (zoomListener.size()>0)
            postZoomEvent();
        }

    /**
     * The smaller of the two fits is used, so the whole sub-graph shows: a 400 by 300 viewport and
     * an 800 by 300 sub-graph give min(0.5, 1.0) = 0.5.
     */
    public void fitInWindow()
        {
        graphW = graph.getSubGraphSize().width;
        graphH = graph.getSubGraphSize().height;

        viewportW = viewport.getSize().width;
        viewportH = viewport.getSize().height;

        transform.setScale( Math.min(viewportW/graphW, viewportH/graphH) );

        zoom = transform.getScale();

        centerGraph();
        }

    /**
     * The x and y passed to updateGraph are half the spare room in graph units. A 200 wide graph
     * in a 400 wide viewport at scale 1 gives x = -100, so the graph is placed 100 pixels in with
     * the bar at 0; a 600 wide graph gives x = 100, and the bar scrolls 100. The scale of -1 keeps
     * the current scale.
     */
    public void centerGraph()
        {
        graphW = graph.getSubGraphSize().width;
        graphH = graph.getSubGraphSize().height;

        viewportW = viewport.getSize().width;
        viewportH = viewport.getSize().height;

        updateGraph(( -viewportW / transform.getScale() + graphW ) / 2,
                ( -viewportH / transform.getScale() + graphH ) / 2,
                Math.max(graphW, viewportW/transform.getScale()),
                Math.max(graphH, viewportH/transform.getScale()),
                -1);

        if (zoomListener.size()>0)
            postZoomEvent();
        }

    public void showPointInWindow(Point point)
        {
        }

    /**
     * Sets each bar so the node's center lands mid-viewport; viewportW and viewportH hold half the
     * viewport here, and the bars clamp values near the graph's edges.
     */
    public void showNodeInWindow(VNode node)
        {
	double gX= transform.subGraphXToViewport(node.getCenter().x);
	double gY= transform.subGraphYToViewport(node.getCenter().y);

        viewportW = viewport.getSize().width/2;
        viewportH = viewport.getSize().height/2;
	hScrollBar.setValue((int)(gX-viewportW));
	vScrollBar.setValue((int)(gY-viewportH));
        
        if (zoomListener.size()>0)
            postZoomEvent();
        }


    /**
     * Setting a bar value fires adjustmentValueChanged, which moves the client, so refresh only
     * adds a repaint of this window.
     */
    public void scrollBy(int horizontal, int vertical, boolean refresh)
	{
	hScrollBar.setValue(hScrollBar.getValue()+horizontal);
	vScrollBar.setValue(vScrollBar.getValue()+vertical);
	if (refresh)
		repaint();
	}


    // Scales the graph origin about the viewport center.
    private Point updateGraphLocation(double zoomer)
        {
        vpSize = getViewport().getSize();

        // The graph origin on screen: its stored location, clamped at zero, less how far the bar
        // has scrolled.
        graphX = Math.max(0, transform.getGraphLocation().x) - hScrollBar.getValue();

        graphY = Math.max(0, transform.getGraphLocation().y) - vScrollBar.getValue();

        oldZoom=transform.getScale();

        // Keeps the point under the viewport center fixed: a 400 wide viewport, graphX 100, old
        // scale 1 and new scale 2 give 200 - (200 - 100) * 2 = 0.
        zoomedGX = (int)(vpSize.width/2 - (vpSize.width/2 - graphX) / oldZoom * zoomer);
        zoomedGY = (int)(vpSize.height/2 - (vpSize.height/2 - graphY) / oldZoom * zoomer);

        zoomedGraphLocation = new Point(zoomedGX,zoomedGY);

        return zoomedGraphLocation;
        }

    /**
     * Relies on zoomedGX, zoomedGY and vpSize just set by updateGraphLocation, so zoom calls that
     * first.
     */
    private Dimension updateGraphSize(double zoomer)
        {

	subGSize=transform.getSubGraphRect().getSize();

        // When the graph starts inside the viewport, the width is its offset plus its scaled
        // width; otherwise it reaches at least the viewport's right edge. A 300 wide sub-graph at
        // zoom 2 with zoomedGX -100 and a 400 wide viewport gives max(500, 400) + 100 = 600.
        if (zoomedGX > 0)
            zoomedGW = (int)(zoomedGX + subGSize.width * zoomer);

	else
            zoomedGW = (int)(Math.max(subGSize.width * zoomer + zoomedGX,
			vpSize.width) - zoomedGX);

        if (zoomedGY > 0)
            zoomedGH = (int)(zoomedGY +  subGSize.height * zoomer);
        else
            zoomedGH = (int)(Math.max(subGSize.height * zoomer + zoomedGY,
			vpSize.height) - zoomedGY);

        zoomedGraphSize = new Dimension(zoomedGW,zoomedGH);

        return zoomedGraphSize;
        }

    /**
     * The maximum is the client size and the visible amount is the viewport size, so a bar's value
     * runs from 0 to their difference; the client must be sized first.
     */
    final void updateScrollBars()
        {
        hScrollBar.setMaximum(client.getSize().width);
        hScrollBar.setVisibleAmount(viewport.getSize().width);

        vScrollBar.setMaximum(client.getSize().height);
        vScrollBar.setVisibleAmount(viewport.getSize().height);

        }

    /**
     * The client moves opposite to the bar: a horizontal value of 120 puts the client at x = -120.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
        {
        adjustable = e.getAdjustable();

        if(adjustable.getOrientation() == JScrollBar.VERTICAL)
            client.setLocation(client.getLocation().x, -adjustable.getValue());
        else
            client.setLocation( -adjustable.getValue(), client.getLocation().y);
        }

    /**
     * A positive scale is the share of the viewport width the sub-graph should fill: scale 1 with
     * a 400 wide viewport and an 800 wide sub-graph rect sets 0.5. updateScrollBars runs before
     * any bar value is set, so values are clamped against the new client size rather than the old
     * one.
     */
    void updateGraph(double x, double y, double w, double h, double scale)
        {
        if (scale > 0)
            {
            transform.setScale(scale * getViewport().getSize().width /
                transform.getSubGraphRect().width);
            zoom = transform.getScale();
            }
        client.setSize(  (int) (w * transform.getScale()),
		(int) (h * transform.getScale()));
        graph.setGraphSize(client.getSize());

        updateScrollBars();

        // A negative coordinate means the graph is smaller than the view on that axis, so it is
        // shifted into the client with that bar at 0; a positive one scrolls the bar instead and
        // leaves the graph at 0.
        if (x < 0.0)
            {
            if (y < 0.0)
                {
                hScrollBar.setValue(0);
                vScrollBar.setValue(0);
                graph.setGraphLocation(new Point(
                        (int) ( -x * transform.getScale()),
                        (int) ( -y * transform.getScale()) ));
                }
            else
                {
                graph.setGraphLocation(new Point(
                        (int) ( -x * transform.getScale()), 0));
                hScrollBar.setValue(0);
                vScrollBar.setValue((int) (y * transform.getScale()));
                }
            }
        else
            {
            if (y < 0.0)
                {
                hScrollBar.setValue((int) (x * transform.getScale()));
                vScrollBar.setValue(0);
                graph.
                    setGraphLocation(new Point(0, 
                                    (int) ( -y * transform.getScale()) ));
                }
            else
                {
                graph.setGraphLocation(new Point(0, 0));
                hScrollBar.setValue((int) (x * transform.getScale()));
                vScrollBar.setValue((int) (y * transform.getScale()));
                }
            }

        client.repaint();
        }


    public void keyPressed(KeyEvent e) {
        windowState.onKeyPressed(e);
    }
    public void keyReleased(KeyEvent e) {
        windowState.onKeyReleased(e);
    }
    public void keyTyped(KeyEvent e) {
        windowState.onKeyTyped(e);
    }


    public void focusGained(FocusEvent e) {
        windowState.onFocusGained(e);
    }
    public void focusLost(FocusEvent e) {
        windowState.onFocusLost(e);
    }



    static class ViewportPanel extends JPanel
        {
        private final VGraphWindow graphWindow;

        ViewPanel viewPanel = null;

        public ViewportPanel(VGraphWindow grapher, ViewPanel vPanel)
            {
            super();

	    graphWindow=grapher;

            viewPanel = vPanel;

            add(vPanel);

            setBackground(Color.white);

            // ViewportLayout is an inner class, so it needs an enclosing VGraphWindow instance to
            // reach getGraph.
            setLayout(grapher.new ViewportLayout());
            }

        public ViewPanel getViewPanel()
            {
            return viewPanel;
            }
        }

    class ViewportLayout implements LayoutManager
        {
        public void addLayoutComponent(String aName, Component aComponent)
            {
            }

        public void removeLayoutComponent(Component c)
            { 
            }

        /**
         * Only a token size; the client's real size comes from layoutContainer.
         */
        public Dimension preferredLayoutSize(Container parent)
            {
            return new Dimension(4,4);
            }

        public Dimension minimumLayoutSize(Container parent)
            {
            return new Dimension(4,4);
            }

        /**
         * Sizes the client to the graph's stored graph size, which zoom and updateGraph set before
         * layout runs.
         */
        public void layoutContainer(Container parent)
            {
            ((ViewportPanel)parent).getViewPanel().setSize(getGraph().getGraphSize());
            }
        }


static class ViewPanel extends JPanel
	implements MouseListener, MouseMotionListener,
        PrintCapable, ActionTarget
    {
    private final VGraphWindow graphWindow;

    VGraph graph = null;

    public ViewPanel(VGraphWindow parent, VGraph aGraph)
        {
        graphWindow = parent;
        graph = aGraph;
        setBackground(Color.white);

        addMouseListener(this);
        addMouseMotionListener(this);

        ToolTipManager.sharedInstance().registerComponent(this);
        }

    /**
     * Returning null shows no tooltip where no node is under the pointer.
     */
    public String getToolTipText(MouseEvent e) {
        VNode node = graphWindow.getWindowState().getNodeAt(e.getX(), e.getY());
            if(node!=null)
                return node.getToolTipText();
        return null;
    }

    /**
     * Drawing order sets the stacking: rects at the back, then edges, then highlighted edges over
     * them, then nodes, then whatever the graph draws itself.
     */
    public void paint(Graphics g)
        {
        super.paint(g);

	for (int i=0; i<graphWindow.rectList.size(); i++)
		((VRect)(graphWindow.rectList.get(i))).draw(g, graphWindow.transform);

	for (int i=0; i<graphWindow.edgeList.size(); i++)
		((VEdge)(graphWindow.edgeList.get(i))).draw(g, graphWindow.transform);

	for (int i=0; i<graphWindow.hiLiteList.size(); i++)
		((VEdge)(graphWindow.hiLiteList.get(i))).draw(g, graphWindow.transform);

	for (int i=0; i<graphWindow.nodeList.size(); i++)
		((VNode)(graphWindow.nodeList.get(i))).draw(g, graphWindow.transform);

        graph.draw(g, graphWindow.transform);
        }

    public VGraph getGraph()
        {
        return graph;
        }

    public void mouseClicked(MouseEvent e) {
        graphWindow.windowState.onMouseClicked(e);
    }

    public void mousePressed(MouseEvent e) {
        graphWindow.windowState.onMousePressed(e);
    }
    public void mouseReleased(MouseEvent e) {
        graphWindow.windowState.onMouseReleased(e);
    }
    public void mouseEntered(MouseEvent e) {
        graphWindow.windowState.onMouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        graphWindow.windowState.onMouseExited(e);
    }

    public void mouseMoved(MouseEvent e) {
        graphWindow.windowState.onMouseMoved(e);
    }
    public void mouseDragged(MouseEvent e) {
        graphWindow.windowState.onMouseDragged(e);
    }

    public void mouseDropped(MouseEvent e) {
        graphWindow.windowState.onMouseDropped(e);
    }


    public boolean isPrintCapable()
        {
        return true;
        }

    public DocFlavor getDocFlavor()
        {
        return DocFlavor.SERVICE_FORMATTED.PAGEABLE;
        }

    /**
     * Stores the page format on the window, then wraps this panel together with the window's print
     * title.
     */
    public Object getPrintData(PageFormat pg)
        {
        graphWindow.pageFormat = pg;

        return new PrintJComponent( this, graphWindow.pageFormat, graphWindow.printTitle);
        }


    public Object getTarget()
        {
        return this;
        }
    }


}
