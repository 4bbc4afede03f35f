/*
 * Tests the six string criteria the default selector offers: their names, identifiers, and which
 * columns of one row each matches with and without match case. Cell text comes from four sources:
 * a String, a CollatableString, a renderer that sets its own text, and a renderer returning a
 * JLabel. The expected digits show that text from each source is compared.
 */
package vrts.common.swing.table;

import static org.junit.Assert.*;

import java.util.regex.PatternSyntaxException;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import org.junit.Test;
import vrts.DialogDriver;
import vrts.common.swing.JVTable;
import vrts.common.swing.LocalizedConstants;
import vrts.common.utilities.CollatableString;

public class DefaultTableSearchCriteriaSelectorTest {

    /** The columns of row 0 the comparator matches, as digits. */
    static String matches(JVTable table, TableSearchComparator comp) {
        // Builds the digit string, for example "013" when columns 0, 1 and 3 match.
        String s = "";
        for (int i = 0; i < table.getColumnCount(); i++)
            if (comp.cellMatches(table, 0, i)) s += i;
        return s;
    }

    /** Sets the shared editor and returns the columns the criterion's comparator matches. */
    static String search(TableSearchCriteria c, JVTable t, String text, boolean matchCase) {
        // The editor's first component is the text field and its "Match case" button sets case;
        // both are set before getComparator so the comparator gets them.
        JPanel editor = (JPanel) ((AbstractTableStringSearchCriteria) c).getSearchEditor();
        ((JTextField) editor.getComponent(0)).setText(text);
        DialogDriver.button(editor, "Match case").setSelected(matchCase);
        return matches(t, c.getComparator(t, 1));
    }

    @Test
    public void criteriaMatchCellTextFromEachSource() {
        // Texts: "ab" (String), "xAB" (CollatableString), "AB7" (text provider), "Lab" (JLabel).
        JVTable t = new JVTable(new DefaultTableModel(new Object[][] {
            { "ab", new CollatableString("xAB"), 7, 8 } }, new Object[] { "s", "c", "p", "l" }));
        // Renders the int 7 as "AB7", so column 2's text comes from the renderer and not from the
        // value.
        t.getColumnModel().getColumn(2).setCellRenderer(new DefaultVTableCellRenderer() {
            protected void setValue(Object v) { setText("AB" + v); }
        });
        t.getColumnModel().getColumn(3).setCellRenderer((tb, v, s, f, r, c) -> new JLabel("Lab"));
        DefaultTableSearchCriteriaSelector selector = new DefaultTableSearchCriteriaSelector();
        // Tracing contains "ab": all four texts match without case, while with case only "ab" and
        // "Lab" match, giving "03". The regular expression ".ab" needs a character before ab, so
        // it matches xAB and Lab without case and only Lab with it.
        Object[][] expected = {
            // name, identifier, text, columns matched without and with match case
            { LocalizedConstants.ST_equals, "STRING EQUALS", "AB", "0", "" },
            { LocalizedConstants.ST_not_equal, "STRING NOT EQUAL", "AB", "123", "0123" },
            { LocalizedConstants.ST_contains, "STRING CONTAINS", "ab", "0123", "03" },
            { LocalizedConstants.ST_starts_with, "STRING STARTS WITH", "ab", "02", "0" },
            { LocalizedConstants.ST_ends_with, "STRING ENDS WITH", "ab", "013", "03" },
            { LocalizedConstants.ST_regular_expression, "REGULAR EXPRESSION", ".ab", "13", "3" } };
        assertEquals(6, selector.getCriteriaCount(t, 1));
        for (int i = 0; i < 6; i++) {
            TableSearchCriteria c = selector.getCriteria(i, t, 1);
            String[] e = new String[5];
            System.arraycopy(expected[i], 0, e, 0, 5);
            assertEquals(e[0], c.getCriteriaName(t, 1));
            assertEquals(e[1], c.getCriteriaIdentifier(t, 1));
            // The identifier serves as the assertion message, naming the criterion that failed.
            assertEquals(e[1], e[3], search(c, t, e[2], false));
            assertEquals(e[1], e[4], search(c, t, e[2], true));
        }
        // Without match case a lower-case class escape keeps its meaning.
        assertEquals("2", search(selector.getCriteria(5, t, 1), t, "\\w+\\d", false));
    }

    @Test(expected = PatternSyntaxException.class)
    public void invalidRegularExpressionThrows() {
        JVTable t = new JVTable(new DefaultTableModel(1, 1));
        // The unbalanced parenthesis comes out of the comparator as a PatternSyntaxException.
        search(new DefaultTableSearchCriteriaSelector().getCriteria(5, t, 0), t, "(", true);
    }
}
