/*
 * Tests that a CheckBoxTableMap keeps a checked state per data row, set through column 0 and kept
 * apart from the table's row selection. It also tests that the checks survive a model change. The
 * same steps run on an unsorted table and on one sorted by name, where the rows appear in reverse,
 * so view and data row indexes differ.
 */
package vrts.common.swing.table;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;
import org.junit.Test;
import vrts.common.swing.JVTable;

public class CheckBoxTableMapTest {
    static DefaultTableModel data(int rows) {
        DefaultTableModel m = new DefaultTableModel(new Object[] {"", "Name"}, 0);
        // Names count down from c as r rises, so sorting column 1 ascending reverses the row
        // order.
        for (int r = 0; r < rows; r++) m.addRow(new Object[] {Boolean.FALSE, "" + (char) ('c' - r)});
        return m;
    }

    static int[] selected(JVTable t) {
        int[] rows = t.getSelectedDataModelRows();
        Arrays.sort(rows);
        return rows;
    }

    @Test
    public void checkboxColumnSetsChecksAndKeepsSelectionAlsoSortedAndOnSetModel() {
        for (boolean sorted : new boolean[] {false, true}) {
            DefaultTableModel data = data(3);
            CheckBoxTableMap map = new CheckBoxTableMap(data);
            JVTable t = new JVTable(map);
            map.setTable(t);
            if (sorted) {
                TableRowSorter sorter = new TableRowSorter(map);
                sorter.setSortKeys(List.of(new RowSorter.SortKey(1, SortOrder.ASCENDING)));
                t.setRowSorter(sorter);
            }
            t.setSelectedDataModelRows(new int[] {0, 1});
            assertArrayEquals(new int[] {0, 1}, selected(t));
            int view = t.convertRowIndexToView(0);
            // Setting column 0 in the view row of data row 0 checks only that row, writes TRUE
            // through to the wrapped model and leaves the selected rows as they were.
            t.setValueAt(Boolean.TRUE, view, 0);
            assertTrue(map.isSelected(0));
            assertFalse(map.isSelected(1) || map.isSelected(2));
            assertEquals(Boolean.TRUE, data.getValueAt(0, 0));
            assertArrayEquals(new int[] {0, 1}, selected(t));

            // Setting column 1 to "x" leaves the data at "c", and isSelected for row 0 and column
            // 1 stays false.
            t.setValueAt("x", view, 1);
            assertEquals("c", data.getValueAt(0, 1));
            assertFalse(map.isSelected(0, 1));

            // After a five-row model is set, the table shows all five rows, row 0 is still checked
            // and row 4 is not.
            map.setModel(data(5));
            assertEquals(5, t.getRowCount());
            assertTrue(map.isSelected(0));
            assertFalse(map.isSelected(4));
        }
    }
}
