/*
 * Wraps another table cell renderer. Each cell is first rendered by the wrapped renderer, and the
 * component it returns is passed, with the same cell arguments, to the subclass hook
 * decorateComponent for changes before it is returned. The wrapped renderer is fixed at
 * construction and exposed through getRealRenderer.
 */
package vrts.common.swing.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class AbstractTableCellRendererDecorator
    implements TableCellRendererDecorator {
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public AbstractTableCellRendererDecorator(
	TableCellRenderer realRenderer) {
	this.realRenderer = realRenderer;
    }
    
    public TableCellRenderer getRealRenderer() { return realRenderer; }
    
//------------------------------------------------------------------------------
// TableCellRenderer Implementation
//------------------------------------------------------------------------------
    public Component getTableCellRendererComponent(
	JTable table,
	Object value,
	boolean isSelected,
	boolean hasFocus,
	int row,
	int column) {
	// The real renderer may hand back one shared component for every cell, so a change made for
	// one cell stays on it unless decorateComponent sets that property again on each call.
	Component comp = realRenderer.getTableCellRendererComponent(
	    table, value, isSelected, hasFocus, row, column);
	decorateComponent(comp, table, value, isSelected, hasFocus, row, column);
	return comp;
    }
    
//------------------------------------------------------------------------------
// Protected Method(s)
//------------------------------------------------------------------------------
    protected abstract void decorateComponent(
	Component comp,
	JTable table,
	Object value,
	boolean isSelected,
	boolean hasFocus,
	int row,
	int column);
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableCellRenderer realRenderer;
}
