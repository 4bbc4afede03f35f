/*
 * Drags rows of a JVTree with a Robot and checks, in order, which callbacks the
 * TreeSimpleDragDropController makes to its client. The client logs each callback as a string in
 * calls. refuse makes isDropOK say no. drag builds the tree and frame on the first call, then
 * moves the real mouse from one row to another. A separate test sends synthetic drop-target events
 * to an empty tree, and another checks the flavors TreePathTransferable accepts.
 */
package vrts.common.swing.tree;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

import vrts.common.swing.JVTree;

/** Real mouse drags, made with a Robot, on a JVTree joined to the controller. */
public class TreeSimpleDragDropControllerTest {

    /**
     * A Vector, which is synchronized, because the client appends from the event thread while the
     * test thread polls it.
     */
    List<String> calls = new Vector<>();
    /**
     * Volatile because it is set on the test thread in beforeRelease and read by isDropOK on the
     * event thread.
     */
    volatile boolean refuse;
    JFrame frame = new JFrame();
    JVTree tree;

    TreeSimpleDragDropClient client = new TreeSimpleDragDropClient() {
        // Vector.add always returns true, so every drag start and every drop is accepted.
        public boolean isStartDragOK(TreePath p, int a) { return calls.add("start " + name(p)); }
        public boolean isDropOK(TreePath p, TreePath d, int a) { calls.add("ok " + name(p) + name(d)); return !refuse; }
        public boolean drop(TreePath p, TreePath d, int a) { return calls.add("drop " + name(p) + name(d) + a); }
        public void dragDropEnd(boolean ok, int a) { calls.add("end " + ok); }
    };

    /**
     * A null path is written as "-", so "--" means both paths were null.
     */
    static String name(TreePath p) { return p == null ? "-" : p.getLastPathComponent().toString(); }

    void drag(int from, int to, Runnable beforeRelease) throws Exception {
        Point[] p = new Point[2];
        SwingUtilities.invokeAndWait(() -> {
            // JUnit makes a new instance for each test, so the tree is built once per test, with
            // rows 0 to 3 being r, a, b and c, and reused by later drags in the same test.
            if (tree == null) {
                DefaultMutableTreeNode root = new DefaultMutableTreeNode("r");
                for (String s : new String[] {"a", "b", "c"}) root.add(new DefaultMutableTreeNode(s));
                tree = new JVTree(new DefaultTreeModel(root));
                new TreeSimpleDragDropController(tree, client);
                frame.add(tree);
                frame.setBounds(100, 100, 200, 200);
                frame.setVisible(true);
            }
            for (int i = 0; i < 2; i++) {
                Rectangle b = tree.getRowBounds(i == 0 ? from : to);
                // Each point is 5 pixels inside the row's left edge at its vertical middle, then
                // converted to screen coordinates for the Robot.
                p[i] = new Point(b.x + 5, b.y + b.height / 2);
                SwingUtilities.convertPointToScreen(p[i], tree);
            }
        });
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        robot.waitForIdle();
        robot.delay(300);
        robot.mouseMove(p[0].x, p[0].y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Twenty steps move the pointer down to the target row and up to 20 pixels to the right,
        // which is enough movement for a drag gesture to start; the pauses let the drop target see
        // the pointer over the target row.
        for (int i = 1; i <= 20; i++) robot.mouseMove(p[0].x + i, p[0].y + (p[1].y - p[0].y) * i / 20);
        robot.delay(300);
        beforeRelease.run();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Waits up to 50 times 100 ms for the end callback that matches refuse, for example "end
        // true" when drops are allowed. It does not wait when nothing was logged, as when the root
        // is dragged.
        for (int i = 0; i < 50 && !calls.isEmpty() && !calls.contains("end " + !refuse); i++) robot.delay(100);
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void dragsANodeOntoAnotherButNeverTheRoot() throws Exception {
        // Row 0 is the root; dragging it logs nothing, not even an isStartDragOK call.
        drag(0, 3, () -> {});
        assertEquals("[]", calls.toString());
        drag(1, 3, () -> {});
        assertEquals("start a", calls.get(0));
        assertTrue(calls.contains("ok ac"));
        // The trailing 2 in "drop ac2" is DnDConstants.ACTION_MOVE.
        assertEquals("[drop ac2, end true]", calls.subList(calls.size() - 2, calls.size()).toString());
    }

    @Test
    public void refusedDropCallsNoDrop() throws Exception {
        // refuse is set after the pointer reaches c but before release, so the last isDropOK
        // answers no and the drag ends without a drop.
        drag(1, 3, () -> refuse = true);
        assertEquals("ok ac", calls.get(calls.size() - 2));
        assertEquals("end false", calls.get(calls.size() - 1));
        assertFalse(calls.toString().contains("drop"));
    }

    @Test
    public void dragFromElsewhereOverAnEmptyTreeGoesToTheClient() throws Exception {
        // With only a hidden root, point (5, 5) is over no row. Entering, dragging over and
        // exiting by hand gives the client exactly one isDropOK call, with both paths null.
        SwingUtilities.invokeAndWait(() -> {
            tree = new JVTree(new DefaultTreeModel(new DefaultMutableTreeNode("r")));
            tree.setRootVisible(false);
            new TreeSimpleDragDropController(tree, client);
            frame.add(tree);
            frame.setBounds(100, 100, 200, 200);
            frame.setVisible(true);
            DropTarget target = tree.getDropTarget();
            DropTargetDragEvent e = new DropTargetDragEvent(target.getDropTargetContext(),
                new Point(5, 5), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_MOVE);
            target.dragEnter(e);
            target.dragOver(e);
            target.dragExit(e);
        });
        assertEquals("[ok --]", calls.toString());
    }

    @Test
    public void transferableGivesOnlyItsPath() throws Exception {
        TreePath path = new TreePath("x");
        // No second argument is needed for the path to come back as the very same object under
        // TREEPATH_FLAVOR, while any other flavor throws UnsupportedFlavorException.
        TreePathTransferable t = new TreePathTransferable(path, null);
        assertSame(path, t.getTransferData(TreePathTransferable.TREEPATH_FLAVOR));
        try {
            t.getTransferData(DataFlavor.stringFlavor);
            fail();
        } catch (UnsupportedFlavorException e) {
        }
    }
}
