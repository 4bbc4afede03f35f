package vrts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helper that works a modal dialog from another thread, so a test never
 * waits on one: whenShown runs an action on the event thread with the next
 * dialog that shows, and the dialog is disposed if the action left it open.
 */
public final class DialogDriver {

    private static volatile Throwable failure;

    public static void whenShown(final Consumer<Dialog> action) {
        // Cleared so that check reports only what this call's action threw.
        failure = null;
        Thread thread = new Thread(() -> {
            // Gives up after 10000 ms; if no dialog shows, the action never runs and check finds
            // nothing.
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                for (Window w : Window.getWindows()) {
                    // Takes the first showing dialog that Window.getWindows lists, which can be
                    // one that was already open.
                    if (w instanceof Dialog && w.isShowing()) {
                        run((Dialog) w, action);
                        return;
                    }
                }
                // Polls every 50 ms; an interrupt ends the wait.
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        // A daemon thread that is still waiting does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /** Rethrows what the last action threw, once the dialog has closed. */
    public static void check() {
        // Errors such as AssertionError are rethrown as they are; anything else is wrapped.
        if (failure instanceof Error) throw (Error) failure;
        if (failure != null) throw new RuntimeException(failure);
    }

    /** Returns the first component under c, depth first, that the test accepts. */
    public static Component find(Container c, Predicate<Component> test) {
        // Returns null when nothing matches, so press on a missing button throws
        // NullPointerException.
        for (Component child : c.getComponents()) {
            if (test.test(child)) return child;
            if (child instanceof Container) {
                Component found = find((Container) child, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static AbstractButton button(Container c, String text) {
        return (AbstractButton) find(c, k -> k instanceof AbstractButton
            && text.equals(((AbstractButton) k).getText()));
    }

    public static void press(Container c, String text) {
        button(c, text).doClick();
    }

    private static void run(final Dialog dialog, final Consumer<Dialog> action) {
        try {
            // Lets the dialog handle its shown event first (an option pane resets its value there).
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> { });
            SwingUtilities.invokeAndWait(() -> {
                try {
                    action.accept(dialog);
                } catch (Throwable t) {
                    // Throwable also catches assertion errors, and check rethrows them unchanged.
                    failure = t;
                } finally {
                    // Disposing ends the modal show, so the blocked test thread can go on.
                    if (dialog.isShowing()) dialog.dispose();
                }
            });
        } catch (Exception e) {
            failure = e;
        }
    }
}
