/*
 * Tests that a table search action shows its options dialog, hands the chosen options to the
 * client's search, and shows those options again in the next dialog. The client records each
 * search as its findAll flag and the row 0 columns that the first comparator matches. It keeps the
 * options so that getSearchOptions returns them to the next dialog.
 */
package vrts.common.swing.table;

import static org.junit.Assert.*;
import static vrts.DialogDriver.*;

import java.awt.*;
import java.util.*;
import java.util.List;
import java.util.function.Consumer;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import org.junit.Test;
import vrts.common.swing.JVTable;

public class AbstractTableSearchActionTest {

    /**
     * Row 0 holds capitalised, embedded, exact and empty text plus a null cell, so each search
     * mode yields a different set of column digits.
     */
    JVTable table = new JVTable(new DefaultTableModel(
        new Object[][] { { "Apple", "pineapple", "apple", "", null } }, new Object[5]));
    List<String> searches = new ArrayList<>();
    TableSearchOptions last;

    TableSearchClient client = new TableSearchClient() {
        public JVTable getTable() { return table; }
        public TableSearchOptions getSearchOptions() { return last; }
        public void search(TableSearchOptions o, boolean findAll) {
            last = o;
            searches.add(findAll + ":" + DefaultTableSearchCriteriaSelectorTest.matches(
                table, o.getComparator(0)));
        }
    };

    static JTextField field(Container c) {
        return (JTextField) find(c, JTextField.class::isInstance);
    }

    /** Runs the action with the dialog worked by the step, after checking what it shows. */
    void run(AbstractTableSearchAction action, String text, String choice, boolean matchCase,
             Consumer<Dialog> step) throws Exception {
        // Before the step works the dialog, checks that it starts with the text, mode and
        // match-case choice from the previous search.
        whenShown(d -> {
            assertEquals(text, field(d).getText());
            assertTrue(button(d, choice).isSelected());
            assertEquals(matchCase, button(d, "Match case").isSelected());
            step.accept(d);
        });
        // actionPerformed runs on the event thread, where the modal dialog blocks until
        // DialogDriver's thread finishes the step.
        SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
        check();
    }

    @Test
    public void dialogOptionsRunTheClientsSearches() throws Exception {
        AbstractTableSearchAction find = new AbstractTableSearchAction(
            TableSearchOptionChooser.V_FIND_NEXT_FIND_ALL_CANCEL_OPTION, "Find", null, "Find",
            client) {};
        run(find, "", "Contains", false, d -> {
            field(d).setText("apple");
            press(d, "Starts with");
            // Starts with "apple", ignoring case, matches "Apple" and "apple" in columns 0 and 2;
            // Find All passes true, giving "true:02".
            press(d, "Find All");
        });
        run(find, "apple", "Starts with", false, d -> {
            press(d, "Match case");
            press(d, "Contains");
            // Case-sensitive Contains matches "pineapple" and "apple" in columns 1 and 2, and Find
            // Next passes false, giving "false:12".
            press(d, "Find Next");
        });
        // Cancel records no search, and the next dialog still shows the options of the second
        // search.
        run(find, "apple", "Contains", true, d -> press(d, "Cancel"));
        AbstractTableSearchAction ok = new AbstractTableSearchAction(
            TableSearchOptionChooser.V_OK_CANCEL_OPTION, "Find", null, "Find", client) {};
        run(ok, "apple", "Contains", true, d -> {
            assertNull(button(d, "Find All"));
            press(d, "Match case");
            press(d, "Is exactly");
            // The OK dialog has no Find All button, yet its search is recorded with findAll true.
            // Is exactly without match case matches columns 0 and 2.
            press(d, "OK");
        });
        assertEquals(List.of("true:02", "false:12", "true:02"), searches);
    }

    @Test
    public void emptyTextIsExactlyMatchesOnlyEmptyCells() throws Exception {
        AbstractTableSearchAction ok = new AbstractTableSearchAction(
            TableSearchOptionChooser.V_OK_CANCEL_OPTION, "Find", null, "Find", client) {};
        // An empty Contains text matches all five cells, the null one included. An empty Is
        // exactly text matches only the empty and null cells, columns 3 and 4.
        run(ok, "", "Contains", false, d -> press(d, "OK"));
        run(ok, "", "Contains", false, d -> {
            press(d, "Is exactly");
            press(d, "OK");
        });
        assertEquals(List.of("true:01234", "true:34"), searches);
    }
}
