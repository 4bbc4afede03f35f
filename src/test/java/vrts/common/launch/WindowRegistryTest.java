/*
 * Tests that unregistering the last registered window asks every shutdown listener, and that a
 * veto leaves the program running. It also tests that, without a veto, the listeners are shut down
 * and the VM exits. That case runs in a child JVM so the test's own JVM survives; the child prints
 * the calls, and the parent compares that output and the exit code.
 */
package vrts.common.launch;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import org.junit.Test;

public class WindowRegistryTest {

    /**
     * Records each question and shutdown under its name. A vetoing listener throws from
     * shutdownRequested with its name as the message.
     */
    static class Listener implements ShutdownListener {
        final List<String> calls;
        final String name;
        final boolean veto;
        Listener(List<String> calls, String name, boolean veto) {
            this.calls = calls; this.name = name; this.veto = veto;
        }
        public void shutdownRequested() throws ShutdownVetoException {
            calls.add(name + " asked");
            if (veto) throw new ShutdownVetoException(name);
        }
        public boolean shutdown() { calls.add(name + " shutdown"); return true; }
    }

    @Test
    public void lastWindowAsksListenersAndVetoKeepsRunning() throws Exception {
        List<String> calls = new ArrayList<>();
        Listener allows = new Listener(calls, "a", false), vetoes = new Listener(calls, "v", true);
        ShutdownHandler.addShutdownListener(allows);
        ShutdownHandler.addShutdownListener(vetoes);
        JFrame first = new JFrame() {
            public void requestFocus() { calls.add("focus first"); }
        };
        JFrame second = new JFrame();
        try {
            // Registering first twice and unregistering it once still makes it the last window.
            // Unregistering second gives focus to the remaining first; unregistering first then
            // asks both listeners, and v's veto stops the exit.
            WindowRegistry.register(first);
            WindowRegistry.register(first);
            WindowRegistry.register(second);
            WindowRegistry.unregister(second);
            WindowRegistry.unregister(first);
            assertEquals(List.of("focus first", "a asked", "v asked"), calls);
            calls.clear();
            // Calling exit directly asks both listeners again and rethrows the veto, whose message
            // is the vetoing listener's name.
            assertEquals("v", assertThrows(ShutdownVetoException.class, ShutdownHandler::exit)
                .getMessage());
            assertEquals(List.of("a asked", "v asked"), calls);
        } finally {
            ShutdownHandler.removeShutdownListener(allows);
            ShutdownHandler.removeShutdownListener(vetoes);
        }
    }

    @Test
    public void lastWindowExitsVmAfterListenersShutDown() throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
            + File.separator + "java", "-cp", System.getProperty("java.class.path"),
            Child.class.getName()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // Exit code 0, not the 3 that main passes, shows the VM exited inside unregister before
        // main's own System.exit; the output serves as the failure message.
        assertEquals(out, 0, p.waitFor());
        assertEquals("[a asked, b asked, a shutdown, b shutdown]", out.trim());
    }

    public static class Child {
        public static void main(String[] args) {
            List<String> calls = new ArrayList<>();
            ShutdownHandler.addShutdownListener(new Listener(calls, "a", false));
            // b prints the shared list after recording its own shutdown, so the output holds every
            // call up to and including b's shutdown.
            ShutdownHandler.addShutdownListener(new Listener(calls, "b", false) {
                public boolean shutdown() {
                    super.shutdown();
                    System.out.print(calls);
                    return true;
                }
            });
            JFrame window = new JFrame();
            WindowRegistry.register(window);
            WindowRegistry.unregister(window);
            System.exit(3);
        }
    }
}
