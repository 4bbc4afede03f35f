/*
 * Tests the console launcher with a launch configuration that names a callback class, with no
 * configuration at all, and the table UI it installs. Callback and TestConsole write each call
 * they get into the shared calls list. tearDown clears that list after deinitialising the
 * launcher, dropping the launch configuration and the TableUI default, and disposing the parent
 * frame, so no test sees another's state. The first test checks the exact sequence of recorded
 * calls.
 */
package vrts.common.launch;

import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.UIManager;
import org.junit.After;
import org.junit.Test;
import vrts.DialogDriver;
import vrts.common.swing.table.VTableUI;

public class ConsoleLauncherTest {

    static final List<String> calls = new ArrayList<>();

    /**
     * The recorded "startup" and "create" calls show the launcher built this class from the name
     * in the launch configuration entry; createConsole returns null.
     */
    public static class Callback implements LaunchTargetCallback {
        public Console createConsole(Frame parent, Context c, String server, String title) {
            calls.add("create " + server);
            return null;
        }
        public void atStartup() { calls.add("startup"); }
        public void atExit() { calls.add("exit"); }
    }

    /**
     * allowSetContext returns true only for the id given as accepts. setContext records the
     * frame's extended state, where 0 is Frame.NORMAL, so the test can see whether an iconified
     * frame was restored before its context was set.
     */
    static class TestConsole implements Console {
        final JFrame frame = new JFrame();
        final int accepts;
        TestConsole(int accepts) { this.accepts = accepts; }
        public void initConsole(Frame f, Context c, String server, String title) {}
        public boolean allowSetContext(int id) { return id == accepts; }
        public void setContext(Context c) {
            calls.add("setContext " + c.getContextID() + " state " + frame.getExtendedState());
        }
        public Frame getFrame() { return frame; }
    }

    private final JFrame parent = new JFrame();

    @After
    public void tearDown() {
        ConsoleLauncher.deInit();
        LaunchConfiguration.setLaunchConfiguration(null);
        // Putting null removes the TableUI default, which init sets so that tables use VTableUI,
        // as tablesIgnoreDragsAfterInit shows.
        UIManager.put("TableUI", null);
        parent.dispose();
        calls.clear();
    }

    @Test
    public void launchesThroughCallbackOrFocusesRegisteredConsole() throws Exception {
        LaunchConfiguration.setLaunchConfiguration(new LaunchConfiguration() {
            public LaunchConfigurationEntry getLaunchConfigurationEntry() {
                return new LaunchConfigurationEntry(Callback.class.getName(), null);
            }
        });
        ConsoleLauncher.init();
        // No console is registered for server "none", so the request goes to the callback, which
        // records "create none". The cursor check then requires the parent's cursor to be back to
        // the default.
        ConsoleLauncher.administerServer(parent, "none", "t", 0, new Context(0));
        assertEquals(Cursor.DEFAULT_CURSOR, parent.getCursor().getType());
        TestConsole refuses = new TestConsole(Context.JOBS_CONTEXT);
        TestConsole accepts = new TestConsole(Context.MEDIA_CONTEXT);
        // Both consoles serve "srv": refuses allows only JOBS_CONTEXT and accepts only
        // MEDIA_CONTEXT, so a media request must pass over the first console and reach the second.
        ConsoleLauncher.registerAsLaunchTarget("srv", refuses);
        ConsoleLauncher.registerAsLaunchTarget("srv", accepts);
        accepts.frame.setVisible(true);
        // Iconifying the frame lets the expected "state 0" show that the launcher restored it
        // before calling setContext.
        accepts.frame.setExtendedState(Frame.ICONIFIED);
        try {
            ConsoleLauncher.administerServer(parent, "srv", "t", 0,
                                             new Context(Context.MEDIA_CONTEXT));
        } finally {
            ConsoleLauncher.unregisterAsLaunchTarget("srv", refuses);
            ConsoleLauncher.unregisterAsLaunchTarget("srv", accepts);
            accepts.frame.dispose();
        }
        ConsoleLauncher.deInit();
        // The list fixes the order: startup from init, the callback's create for "none", a single
        // setContext on the accepting console and none on the refusing one, then exit from deInit.
        assertEquals(List.of("startup", "create none", "setContext 2 state 0", "exit"), calls);
    }

    @Test
    public void uiNotInstalledWithoutCallback() {
        ConsoleLauncher.init();
        boolean[] shown = {false};
        // The dialog is modal, so administerServer blocks until DialogDriver's thread presses OK.
        // The assertions inside run on the event thread, and check rethrows any failure
        // afterwards.
        DialogDriver.whenShown(d -> {
            shown[0] = true;
            assertEquals(LocalizedConstants.TTL_UI_Not_Installed, d.getTitle());
            assertSame(parent, d.getOwner());
            assertTrue(d.isModal());
            DialogDriver.press(d, "OK");
        });
        ConsoleLauncher.administerServer(parent, "srv", "t", 0, new Context(0));
        DialogDriver.check();
        assertTrue(shown[0]);
        assertEquals(Cursor.DEFAULT_CURSOR, parent.getCursor().getType());
        // With no launch configuration no Callback method runs, so the calls list stays empty.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void tablesIgnoreDragsAfterInit() {
        ConsoleLauncher.init();
        JTable table = new JTable(10, 2);
        // Because init installs VTableUI as the table UI default, a table created after init gets
        // it.
        assertTrue(table.getUI() instanceof VTableUI);
        table.setSize(table.getPreferredSize());
        int h = table.getRowHeight();
        // The press lands in row 0 and the drag and release in row 3, each half a row height in so
        // the point falls inside its row. Only row 0 may stay selected, showing the drag did not
        // extend the selection.
        mouse(table, MouseEvent.MOUSE_PRESSED, h / 2);
        mouse(table, MouseEvent.MOUSE_DRAGGED, h * 3 + h / 2);
        mouse(table, MouseEvent.MOUSE_RELEASED, h * 3 + h / 2);
        assertArrayEquals(new int[] {0}, table.getSelectedRows());
    }

    /**
     * Dispatches a button-1 mouse event at x 5 and the given y straight to the table, without a
     * real mouse or a showing window.
     */
    private static void mouse(JTable table, int id, int y) {
        table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(),
            InputEvent.BUTTON1_DOWN_MASK, 5, y, 1, false, MouseEvent.BUTTON1));
    }
}
