/*
 * Opens the column layout dialog of TableColumnLayoutAction on a one-row JVTable with columns A, B
 * and C, and checks which columns stay in the column model afterwards. Each step goes through use:
 * a handler given to DialogDriver reads the check marks in the dialog's list, makes one edit by
 * key or mouse, and presses a button. The action then runs on the event thread. shown reads the
 * header values in view order, so a result compares as a short string such as "AC".
 */
package vrts.common.swing.table;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.junit.Test;

import vrts.DialogDriver;
import vrts.common.swing.JVTable;

public class TableColumnLayoutActionTest {

    /**
     * The mediator wraps this same table, so the action's edits show up directly in
     * table.getColumnModel().
     */
    private final JVTable table = new JVTable(new DefaultTableModel(new Object[] {"A", "B", "C"}, 1));
    private final TableColumnLayoutAction action =
        new TableColumnLayoutAction(new TableColumnMediator(table));

    @Test
    public void marksHideAndShowColumnsInPlaceOnOkOnly() throws Exception {
        // The space key unmarks the selected B; OK takes it out of the table.
        use("111", list -> space(list, 1), "OK");
        assertEquals("AC", shown());
        // The next use shows B unmarked; a click marks it; OK puts it back at its place.
        use("101", list -> click(list, 1), "OK");
        assertEquals("ABC", shown());
        // Unmarking A and then pressing Cancel leaves all three columns in place.
        use("111", list -> space(list, 0), "Cancel");
        assertEquals("ABC", shown());

        // After the user drags C to the front, the dialog lists and puts back columns in that order.
        table.getColumnModel().moveColumn(2, 0);
        use("111", list -> space(list, 1), "OK");
        // After the move the view order is C, A, B, so list row 1 is A and unmarking it leaves
        // "CB".
        assertEquals("CB", shown());
        use("101", list -> click(list, 1), "OK");
        // Marking A again puts it back between C and B, the place it had in the dragged order.
        assertEquals("CAB", shown());
    }

    /**
     * marks holds one character per list row in row order, '1' for a checked box, and must match
     * before the edit is made. The handler is registered before actionPerformed runs, because the
     * dialog only appears on that call; DialogDriver.check afterwards reports what went wrong
     * inside the handler.
     */
    private void use(String marks, Consumer<JList<?>> edit, String button) throws Exception {
        DialogDriver.whenShown(dialog -> {
            JList<?> list = (JList<?>) DialogDriver.find(dialog, JList.class::isInstance);
            String seen = "";
            for (int i = 0; i < list.getModel().getSize(); i++) {
                // Each row is drawn through the list's own renderer, unselected and unfocused, so
                // the mark read is the one the user sees. The raw JList cast lets the renderer
                // take the wildcard-typed list and element.
                Component box = ((JList) list).getCellRenderer().getListCellRendererComponent(
                    list, list.getModel().getElementAt(i), i, false, false);
                seen += ((JCheckBox) box).isSelected() ? "1" : "0";
            }
            assertEquals(marks, seen);
            edit.accept(list);
            DialogDriver.press(dialog, button);
        });
        // The action gets a null event and runs through invokeAndWait, so the dialog is handled
        // before check is called.
        SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
        DialogDriver.check();
    }

    private static void space(JList<?> list, int index) {
        // The space key acts on the selected row, so that row is selected before the key press is
        // sent to the list.
        list.setSelectedIndex(index);
        list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
    }

    private static void click(JList<?> list, int index) {
        Rectangle r = list.getCellBounds(index, index);
        // The click lands 5 pixels inside the top-left corner of the row's cell bounds.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
    }

    private String shown() {
        TableColumnModel columns = table.getColumnModel();
        String names = "";
        for (int i = 0; i < columns.getColumnCount(); i++) {
            names += columns.getColumn(i).getHeaderValue();
        }
        return names;
    }
}
