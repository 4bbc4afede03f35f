package vrts.common.swing.table;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableColumn;

import vrts.common.swing.LocalizedConstants;

/**
 * The option pane of the Column Layout dialog: it lists every column of the
 * mediator's table with a mark telling whether it is shown. OK applies the
 * marks through the mediator; Cancel or closing leaves the table as it was.
 */
class TableColumnLayoutOptionChooser extends JOptionPane {


//------------------------------------------------------------------------------
// Package Constructor
//------------------------------------------------------------------------------
    TableColumnLayoutOptionChooser(TableColumnMediator columnMediator) {
	// The message is set once the list exists. The options are the button texts, so pressing OK
	// sets the pane's value to the OK text, which setValue checks.
	super(null, PLAIN_MESSAGE, DEFAULT_OPTION, null,
	      new Object[] { LocalizedConstants.BT_OK, LocalizedConstants.BT_Cancel },
	      LocalizedConstants.BT_OK);
	// The mediator stays the owner of the columns; this pane only keeps marks and hands them back
	// on OK.
	this.columnMediator = columnMediator;

	columnList.setCellRenderer(new ColumnCellRenderer());
	// A click on a column flips its mark, and so does the space key on the selected columns.
	columnList.addMouseListener(new MouseAdapter() {
	    public void mouseClicked(MouseEvent evt) {
		int index = columnList.locationToIndex(evt.getPoint());
		// locationToIndex gives the nearest cell even for a click in empty space below the last
		// row; the bounds check keeps such clicks from flipping the last column.
		if (index >= 0 && columnList.getCellBounds(index, index).contains(evt.getPoint())) {
		    // shown is indexed like the list data, and reset fills both from the same columns
		    // array.
		    shown[index] = !shown[index];
		    columnList.repaint();
		}
	    }
	});
	// Bound in the focused input map, so space toggles only while the list has focus.
	columnList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
				     "toggleVisibleSelection");
	columnList.getActionMap().put("toggleVisibleSelection",
				      new ToggleVisibleSelectionAction(this));

	JLabel label = new JLabel(LocalizedConstants.LBc_Columns_shown);
	label.setLabelFor(columnList);
	setMessage(new Object[] { label, new JScrollPane(columnList) });
	// Fills the columns and marks before the dialog first paints the list.
	reset();
    }


//------------------------------------------------------------------------------
// Package Methods
//------------------------------------------------------------------------------
    /**
     * Reads the columns and their shown state from the mediator again.
     */
    void reset() {
	columns = columnMediator.getColumns();
	// One mark per column, in the same order as columns.
	shown = new boolean[columns.length];
	for (int i = 0; i < columns.length; i++) {
	    shown[i] = columnMediator.isColumnShown(columns[i]);
	}
	// Set after shown is rebuilt, so the renderer, which reads shown[index], never sees a list
	// longer than the array.
	columnList.setListData(columns);
    }

    /**
     * Flips the shown mark of the selected columns.
     */
    void toggleVisibleSelection() {
	// With nothing selected the loop does nothing and only the repaint happens.
	int selected[] = columnList.getSelectedIndices();
	for (int i = 0; i < selected.length; i++) {
	    shown[selected[i]] = !shown[selected[i]];
	}
	columnList.repaint();
    }


//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    /**
     * The OK button sets the value to its text; the marks are applied then.
     */
    public void setValue(Object newValue) {
	super.setValue(newValue);
	// Only the OK text applies the marks; Cancel, closing the window or any other value leaves the
	// table as it was.
	if (LocalizedConstants.BT_OK.equals(newValue)) {
	    for (int i = 0; i < columns.length; i++) {
		columnMediator.setColumnShown(columns[i], shown[i]);
	    }
	}
    }


//------------------------------------------------------------------------------
// Private Classes
//------------------------------------------------------------------------------
    /**
     * Draws a column as a check box with its header, checked when marked shown.
     */
    private class ColumnCellRenderer extends JCheckBox implements ListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index,
						      boolean isSelected, boolean cellHasFocus) {
	    // The list data are TableColumns; a header that is not a String is shown through
	    // String.valueOf, and a null header shows as "null".
	    setText(String.valueOf(((TableColumn) value).getHeaderValue()));
	    // Checked from this pane's marks, not from the table, so unapplied changes show.
	    setSelected(shown[index]);
	    setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
	    setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
	    return this;
	}
    }


//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableColumnMediator columnMediator;
    private JList columnList = new JList();
    private TableColumn[] columns;
    private boolean[] shown;

}
