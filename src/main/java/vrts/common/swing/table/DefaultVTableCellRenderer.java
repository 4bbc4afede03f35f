/*
 * Renders a table cell as a label with the value's text and adds a small icon in the first view
 * column. When a JVTable has row-enabled rendering on, it dims disabled rows and swaps in a
 * disabled icon. It also serves as a TableCellTextProvider, so search code can get a cell's
 * display text from setValue while property change events are held back. A Motif or a Metal UI
 * delegate is picked by the current look and feel.
 */
package vrts.common.swing.table;

import java.awt.Component;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import vrts.common.swing.IconProvider;
import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;
import vrts.common.utilities.DissolveFilter;

/**
 * The default implementation of a cell renderer.
 * Draws a small icon for the first column (if available) and
 * lets the superclass set the text of the label.
 */
public class DefaultVTableCellRenderer
    extends DefaultTableCellRenderer
    implements TableCellTextProvider {
            
    static {
        // Maps each UI class ID returned by getUIClassID to the delegate class name that UIManager
        // loads for it.
        UIManager.getDefaults().put(
            "DefaultVTableCellRendererMotifUI",
            "vrts.common.swing.table.DefaultVTableCellRendererMotifUI");

        UIManager.getDefaults().put(
            "DefaultVTableCellRendererMetalUI",
            "vrts.common.swing.table.DefaultVTableCellRendererMetalUI");
    }

    public String getUIClassID() {
        Class lafClass = UIManager.getLookAndFeel().getClass();
        if (lafClass.getName().equals("com.sun.java.swing.plaf.motif.MotifLookAndFeel")) {
            return "DefaultVTableCellRendererMotifUI";
        } else {
            // any other look and feel uses the Metal UI
            return "DefaultVTableCellRendererMetalUI";
        }
    }

    /**
     * Let the superclass set the label text, then set the icon
     * and dim rows that are disabled
     */
    public Component getTableCellRendererComponent(
                                     JTable    table,
                                     Object    value,
                                     boolean   isSelected,
                                     boolean   hasFocus,
                                     int       row,
                                     int       column) {

        JVTable      vtable = null;
        boolean      rowEnabledRendering = false;

        if (table instanceof JVTable) {
            vtable = (JVTable) table;
            rowEnabledRendering = vtable.isRowEnabledRendering();
            if (rowEnabledRendering) {
                // Clears the color left from a previous disabled row, so the superclass falls back
                // to the table's normal foreground.
                setForeground(null);  
            }
        }     
                                                          
        Component superComp = 
            super.getTableCellRendererComponent(
                table, value, isSelected, 
                hasFocus, row, column);

        // Stays null outside the first column. It is set on every call, so an earlier cell's icon
        // does not linger on the reused label.
        Icon rendererIcon = null;
        // The column is a view index, so the icon follows whichever column is shown first. An icon
        // the value provides itself takes precedence; otherwise the model is asked for the view
        // row converted to a model row.
        if (column == 0) {
            if (value instanceof IconProvider) {
                rendererIcon = ((IconProvider)value).getSmallIcon();
            } else if (vtable != null){
                TableModel tMod = vtable.getDataModel();
                int modelRow = vtable.convertRowIndexToModel(row);
                if (tMod instanceof VMultiViewIconModel) {
                    rendererIcon = ((VMultiViewIconModel)tMod).getSmallIcon(modelRow);   
                } else if (tMod instanceof VTableIconModel) {
                    rendererIcon = ((VTableIconModel)tMod).getIcon(modelRow);
                }
                if (rowEnabledRendering) {
                    // With row-enabled rendering the data model must implement
                    // VTableRowEnabledModel, or this cast fails.
                    VTableRowEnabledModel eMod = (VTableRowEnabledModel)tMod;
                    if (!eMod.isEnabled(modelRow)) {
                        Icon disIcon = eMod.getDisabledIcon(modelRow);
                        // A disabled row uses the model's disabled icon. If there is none, an
                        // ImageIcon is dimmed with DissolveFilter, and any other icon type leaves
                        // the row with no icon.
                        if ((disIcon==null) && (rendererIcon instanceof ImageIcon)) {
                            Image img = ((ImageIcon)rendererIcon).getImage();
                            disIcon = new ImageIcon(
                                DissolveFilter.createDisabledImage(img));
                        }
                        rendererIcon = disIcon; 
                    }
                }
            }
        }
        // This applies to every column, so the whole row of a disabled entry is drawn in the look
        // and feel's disabled label color.
        if (rowEnabledRendering) {
            VTableRowEnabledModel eMod = (VTableRowEnabledModel)vtable.getDataModel();
            int modelRow = vtable.convertRowIndexToModel(row);
            if (!eMod.isEnabled(modelRow)) {
                ((JLabel) superComp).setForeground(
                    UIManager.getColor("Label.disabledForeground"));
            }  
        }

        ((JLabel) superComp).setIcon(rendererIcon);
        return superComp;
    }

    /*
     * Override in order to ignore the property change while
     * the cell text is being computed.
     */
    protected void firePropertyChange(String p, Object oldValue, Object newValue) {
	if (!ignorePropertyChange) {
	    super.firePropertyChange(p, oldValue, newValue);
	}
    }

    /*
     * Override in order to ignore the mnemonic setting.
     */
    public void setDisplayedMnemonicIndex(int index) {
    }

    /**
     * Both text methods ignore table, row and column and format the value the way the label would
     * show it.
     */
    public String getTableCellTextForView(JTable table,
					  Object value,
					  int row,
					  int column) {
	return getTableCellText(value);
    }

    public String getTableCellTextForDataModel(JTable table,
					       Object value,
					       int row,
					       int column) {
	return getTableCellText(value);
    }
    
    /*
     * Sets the value with property change events suppressed and
     * returns the resulting label text.
     */
    private String getTableCellText(Object value) {
	// The previous flag is saved and restored rather than cleared, so a nested call leaves an
	// outer suppression in place.
	boolean save = ignorePropertyChange;
	ignorePropertyChange = true;
	setValue(value);
	ignorePropertyChange = save;
	return getText();
    }

    private boolean ignorePropertyChange = false;
            
}
