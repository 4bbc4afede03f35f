/*
 * Builds a small VGraph inside a VGraphWindow shown in a 400 by 300 frame: three nodes, a
 * rectangle, and three edges, two of them bent by path nodes and one highlighted in red. The tests
 * check painting, tooltips, zooming and scrolling, printing, how path nodes split an edge into
 * segments, and the VOverviewWindow. Positions are checked by mapping graph coordinates through
 * the window's Transform to pixels of an off-screen paint of the client component in the viewport.
 * Swing work runs on the event thread through edt, and setUp fills the fields the tests read.
 */
package vrts.common.utilities.topology;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import java.util.List;
import javax.print.DocFlavor;
import javax.swing.*;
import org.junit.*;

public class VGraphWindowTest {
    /**
     * Colors are plain RGB without alpha; every pixel read is masked with 0xffffff before it is
     * compared with them.
     */
    static final int GRAY = 0x808080, RED = 0xff0000, NODE = 0xc8d7f0;
    JFrame frame;
    VGraph graph = new VGraph();
    VGraphWindow w;
    Transform t;
    JComponent client;
    VNode n1, n2, n3;
    VEdge e1, e3;
    Dimension vp;

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @Before
    public void setUp() throws Exception {
        edt(() -> {
            w = new VGraphWindow(graph);
            t = w.getTransform();
            client = (JComponent) w.getViewport().getComponent(0);
            // Nodes are added after the window is built on the same graph, so the window draws
            // them without any further setup.
            n1 = graph.addNode(20, 20, 60, 40);
            n2 = graph.addNode(300, 20, 60, 40);
            n3 = graph.addNode(160, 160, 60, 40);
            n1.setToolTipText("n1");
            n2.setSelected(true);
            graph.addRect(100, 240, 150, 60);
            e1 = graph.addEdge(n1, n2);
            // This edge bends at (50, 180), so the test samples one point on each leg, (50, 110)
            // and (120, 180).
            graph.addEdge(n1, n3).addPathNode(VEdge.LAST_PATH_NODE, 50, 180);
            e3 = graph.addEdge(n2, n3);
            e3.addPathNode(VEdge.LAST_PATH_NODE, 330, 180);
            e3.setHiLiteColor(Color.red);
            e3.setHiLited(true);
            // e3 also goes into the window state's highlight set, which showHiLiteOnly uses later.
            w.getWindowState().getAllHiLiteEdges().add(e3);
            // Bounds are updated after all items are added, so the subgraph size covers every
            // item.
            graph.updateBounds();
            frame = new JFrame();
            frame.getContentPane().add(w);
            frame.setSize(400, 300);
            frame.setVisible(true);
            // Read after the frame is visible, so this is the laid-out viewport size.
            vp = w.getViewport().getSize();
        });
    }

    @After
    public void tearDown() throws Exception {
        edt(() -> frame.dispose());
    }

    int px(BufferedImage im, int x, int y) {
        return im.getRGB(t.subGraphXToViewport(x), t.subGraphYToViewport(y)) & 0xffffff;
    }

    /**
     * The image is the size of the component and has no alpha, matching the masked RGB checks.
     */
    BufferedImage paint(JComponent c) {
        BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        c.paint(g);
        g.dispose();
        return im;
    }

    /**
     * Scans rows y0 up to but not including y1, across the full width.
     */
    static boolean has(BufferedImage im, int rgb, int y0, int y1) {
        for (int y = y0; y < y1; y++)
            for (int x = 0; x < im.getWidth(); x++)
                if ((im.getRGB(x, y) & 0xffffff) == rgb) return true;
        return false;
    }

    // where a graph point shows, from the middle of the viewport
    Point off(int x, int y) {
        // Subtracting the scroll bar values turns client coordinates into viewport coordinates. A
        // zoom about the middle should scale this offset: a point 30 pixels right of the middle
        // moves to 60 when the scale doubles.
        return new Point(t.subGraphXToViewport(x) - w.getHScrollBarValue() - vp.width / 2,
                t.subGraphYToViewport(y) - w.getVScrollBarValue() - vp.height / 2);
    }

    String tip(int x, int y) {
        return client.getToolTipText(new MouseEvent(client, MouseEvent.MOUSE_MOVED, 0, 0,
                t.subGraphXToViewport(x), t.subGraphYToViewport(y), 0, false));
    }

    @Test
    public void graphWindow() throws Exception {
        edt(() -> {
            BufferedImage im = paint(client);
            assertEquals(0xe1e1c8, px(im, 175, 270));     // rectangle
            assertEquals(GRAY, px(im, 200, 40));          // straight edge
            assertEquals(GRAY, px(im, 50, 110));          // bent edge, both legs
            assertEquals(GRAY, px(im, 120, 180));
            assertEquals(RED, px(im, 330, 110));          // highlighted edge
            assertEquals(NODE, px(im, 50, 40));           // nodes over edges
            // The pixel just left of x 300 at y 30 is red; the test relies on n2 being selected in
            // setUp.
            assertEquals(RED, im.getRGB(t.subGraphXToViewport(300) - 1, t.subGraphYToViewport(30)) & 0xffffff);
            assertEquals("n1", tip(25, 25));
            assertNull(tip(175, 60));

            Point before = off(190, 180);
            // Zoom steps are percentages of the current scale: 1.0 plus 100% gives 2.0, then 2.0
            // minus 25% gives 1.5, and the offset from the middle scales the same way.
            w.zoom(100, true);
            assertEquals(2.0, t.getScale(), 1e-9);
            assertTrue(w.getHScrollBarValue() > 0);
            Point after = off(190, 180);
            assertEquals(2 * before.x, after.x, 2);
            assertEquals(2 * before.y, after.y, 2);
            w.zoom(-25, true);
            assertEquals(1.5, t.getScale(), 1e-9);
            assertEquals(1.5 * before.x, off(190, 180).x, 2);

            w.centerGraph();
            JScrollBar h = w.hScrollBar, v = w.vScrollBar;
            // Centering puts each scroll bar halfway through its range, (maximum minus visible
            // amount) / 2, within one pixel.
            assertEquals((h.getMaximum() - h.getVisibleAmount()) / 2, h.getValue(), 1);
            assertEquals((v.getMaximum() - v.getVisibleAmount()) / 2, v.getValue(), 1);

            w.scrollBy(-10, 20, true);
            // The client is moved to the negative of the scroll values, so scrolling shifts the
            // drawn graph the other way.
            assertEquals(new Point(-h.getValue(), -v.getValue()), client.getLocation());
            assertEquals((h.getMaximum() - h.getVisibleAmount()) / 2 - 10, h.getValue(), 1);

            w.showNodeInWindow(n3);
            // After showNodeInWindow(n3), graph point (190, 180) sits exactly in the middle of the
            // viewport.
            assertEquals(new Point(), off(190, 180));

            w.fitInWindow();
            Dimension sg = graph.getSubGraphSize();
            // The fit scale is the smaller of the width and height ratios, so the whole subgraph
            // fits on both axes; points (20, 20) and (360, 300) are then inside the viewport.
            assertEquals(Math.min(vp.width / (double) sg.width, vp.height / (double) sg.height), t.getScale(), 1e-9);
            assertEquals(0, h.getValue());
            assertEquals(0, v.getValue());
            Rectangle shown = new Rectangle(vp);
            assertTrue(shown.contains(t.subGraphXToViewport(20), t.subGraphYToViewport(20)));
            assertTrue(shown.contains(t.subGraphXToViewport(360), t.subGraphYToViewport(300)));

            w.showHiLiteOnly(true);
            im = paint(client);
            // With highlights only, the gray edge is gone from (200, 40) while the red edge still
            // shows.
            assertNotEquals(GRAY, px(im, 200, 40));
            assertEquals(RED, px(im, 330, 110));
        });
    }

    @Test
    public void printsOnePageWithTheTitle() throws Exception {
        PageFormat pf = new PageFormat();
        w.setPrintTitle("Topology");
        assertEquals(DocFlavor.SERVICE_FORMATTED.PAGEABLE, w.getDocFlavor());
        Pageable doc = (Pageable) w.getPrintData(pf);
        assertEquals(1, doc.getNumberOfPages());
        assertSame(pf, doc.getPageFormat(0));
        // The page starts white, so the title check can look for black (0) pixels.
        BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, page.getWidth(), page.getHeight());
        g.setColor(Color.black);
        int top = (int) pf.getImageableY();
        edt(() -> {
            try {
                assertEquals(Printable.PAGE_EXISTS, doc.getPrintable(0).print(g, pf, 0));
                // The printable gives one page: index 0 exists and index 1 does not, and
                // getPrintable(1) below throws.
                assertEquals(Printable.NO_SUCH_PAGE, doc.getPrintable(0).print(g, pf, 1));
            } catch (PrinterException e) {
                throw new AssertionError(e);
            }
        });
        // The title lies in the 15 pixels below the imageable top, and node color shows only below
        // top + 20.
        assertTrue(has(page, 0, top, top + 15));           // title
        assertFalse(has(page, NODE, 0, top + 20));
        assertTrue(has(page, NODE, top + 20, page.getHeight()));
        try {
            doc.getPrintable(1);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void installedScrollBarsScrollTheGraph() throws Exception {
        edt(() -> {
            JScrollBar h = new JScrollBar(), v = new JScrollBar();
            w.setHScrollBar(h);
            w.setVScrollBar(v);
            // An installed horizontal bar goes to the south of the window's BorderLayout, and
            // afterwards the client location follows the installed bars.
            assertSame(h, ((BorderLayout) w.getLayout()).getLayoutComponent(BorderLayout.SOUTH));
            w.zoom(100, true);
            w.scrollBy(10, 20, true);
            assertTrue(h.getValue() > 0);
            assertEquals(new Point(-h.getValue(), -v.getValue()), client.getLocation());
        });
    }

    /** Each segment as its ends: S and T for the edge's ends, else the path node's index. */
    static String segments(VEdge e) {
        String s = "";
        // Each segment writes its source and then its target, so path nodes p0, p1, p2 give "S0 01
        // 12 2T ".
        for (Object o : e.pEdgeList) {
            PEdge p = (PEdge) o;
            for (Node n : new Node[] { p.getSourceNode(), p.getTargetNode() })
                s += n == e.getSourceNode() ? "S" : n == e.getTargetNode() ? "T" : e.pathNodes().indexOf(n);
            s += " ";
        }
        for (Object o : e.pathNodes())
            assertSame(o, ((PNode) o).getInEdge().getTargetNode());
        return s;
    }

    @Test
    public void pathNodesSplitAndJoinTheSegments() {
        VEdge e = graph.addEdge(n1, n3);
        e.addPathNode();
        PNode b = e.addPathNode();
        // addPathNode with no arguments appends; an index inserts at that position, so the order
        // becomes first, c, b.
        PNode c = e.addPathNode(1, 5, 5);
        assertEquals(List.of(e.pathNodes().get(0), c, b), e.pathNodes());
        assertEquals("S0 01 12 2T ", segments(e));
        // Removing c joins its two segments into one, leaving two path nodes.
        e.removePathNode(c);
        assertEquals("S0 01 1T ", segments(e));
        e.removePathNode(0);
        assertEquals("S0 0T ", segments(e));
    }

    static void mouse(JComponent c, int id, int x, int y) {
        // Every event but MOUSE_MOVED carries the button-1 down mask, with a click count of 1.
        c.dispatchEvent(new MouseEvent(c, id, 0, id == MouseEvent.MOUSE_MOVED ? 0 : MouseEvent.BUTTON1_DOWN_MASK,
                x, y, 1, false, MouseEvent.BUTTON1));
    }

    static void drag(JComponent c, int x, int y, int dx, int dy) {
        // Move, press, one drag step, then release at the offset, all sent straight to the
        // component.
        mouse(c, MouseEvent.MOUSE_MOVED, x, y);
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x + dx, y + dy);
        mouse(c, MouseEvent.MOUSE_RELEASED, x + dx, y + dy);
    }

    @Test
    public void overviewWindow() throws Exception {
        // A one-element array lets the lambda pass the window out to the second event-thread task.
        VOverviewWindow[] ov = new VOverviewWindow[1];
        edt(() -> {
            // The main window is zoomed to scale 2 first, so its viewport shows vp.width / 2 graph
            // units, which is vp.width / 2 * os pixels in the overview.
            w.zoom(100, true);
            ov[0] = new VOverviewWindow(frame, "Overview", w);
            ov[0].setSize(300, 250);
            ov[0].setVisible(true);
        });
        edt(() -> {
            VOverviewWindow o = ov[0];
            JComponent p = o.panel;
            Transform ot = o.transform;
            double os = ot.getScale();
            Dimension sg = graph.getSubGraphSize();
            assertEquals(Math.min(p.getWidth() / (double) sg.width, p.getHeight() / (double) sg.height), os, 1e-9);
            BufferedImage im = paint(p);
            assertEquals(NODE, im.getRGB(ot.subGraphXToViewport(50), ot.subGraphYToViewport(40)) & 0xffffff);
            Rectangle r = new Rectangle(o.rect);
            // The rectangle's left edge is drawn in blue; its x is the horizontal scroll value
            // halved into graph units, times os, plus the overview's graph offset.
            assertEquals(0x0000ff, im.getRGB(r.x, r.y + r.height / 2) & 0xffffff);
            assertEquals(vp.width / 2.0 * os, r.width, 1);
            assertEquals(w.getHScrollBarValue() / 2.0 * os + ot.getGraphLocation().x, r.x, 1);

            int h = w.getHScrollBarValue(), v = w.getVScrollBarValue();
            drag(p, r.x + r.width / 2, r.y + r.height / 2, 10, 6);
            assertEquals(new Point(r.x + 10, r.y + 6), o.rect.getLocation());
            // Moving the rectangle 10 overview pixels scrolls the main window by 10 / os graph
            // units times scale 2, with slack for rounding.
            assertEquals(h + 10 / os * 2, w.getHScrollBarValue(), 2 / os + 1);
            assertEquals(v + 6 / os * 2, w.getVScrollBarValue(), 2 / os + 1);

            r = new Rectangle(o.rect);
            drag(p, r.x + r.width - 1, r.y + r.height - 1, 20, 0);
            assertEquals(r.width + 20, o.rect.width);
            // Dragging the bottom-right corner 20 pixels widens the rectangle by 20, and the main
            // scale becomes os * vp.width / new width, so a wider rectangle zooms out.
            assertEquals(os * vp.width / o.rect.width, t.getScale(), 0.02);

            r = new Rectangle(o.rect);
            double s = t.getScale();
            w.zoom(100, true);
            assertEquals(r.width / 2.0, o.rect.width, 1);
            r = new Rectangle(o.rect);
            w.scrollBy(100, 50, true);
            // After zooming, the scale is 2 * s, so scrolling 100 pixels covers 100 / s / 2 graph
            // units, which moves the rectangle that distance times os.
            assertEquals(r.x + 100 / s / 2 * os, o.rect.x, 1);
            assertEquals(r.y + 50 / s / 2 * os, o.rect.y, 1);
        });
    }
}
