/*
 * Tests what the default cell renderers show. The first column gets the row icon from an icon
 * provider value, a multi-view icon model or a table icon model, and numbers are right-aligned.
 * Disabled rows get the disabled foreground and a faded or given icon, a decorator can wrap a
 * renderer, and text is painted under two look and feels. Cells are read through prepareRenderer,
 * so the labels checked are those the table would paint.
 */
package vrts.common.swing.table;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import org.junit.Test;
import vrts.common.swing.IconProvider;
import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;

public class DefaultVTableCellRendererTest {
    /**
     * Opaque 8 by 8 icons, one red and one gray, that the assertions compare by identity.
     */
    static final ImageIcon RED = icon(0xffff0000), GRAY = icon(0xff808080);

    static ImageIcon icon(int argb) {
        BufferedImage i = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        // Fills all 64 pixels, with p % 8 as the column and p / 8 as the row.
        for (int p = 0; p < 64; p++) i.setRGB(p % 8, p / 8, argb);
        return new ImageIcon(i);
    }

    /** Rows "a" 1 and "b" 2 with the red icon; row 1 is disabled. */
    static class Model extends DefaultTableModel implements VTableIconModel, VTableRowEnabledModel {
        final Icon disabled;
        Model(Icon disabled) {
            super(new Object[][] {{"a", 1}, {"b", 2}}, new Object[] {"Name", "Size"});
            this.disabled = disabled;
        }
        public Icon getIcon(int row) { return RED; }
        public boolean isEnabled(int row) { return row == 0; }
        /**
         * When this is null, the renderer makes a faded icon itself, as the alpha check shows; a
         * given icon is shown unchanged.
         */
        public Icon getDisabledIcon(int row) { return disabled; }
        public Class getColumnClass(int c) { return c == 1 ? Integer.class : String.class; }
    }

    static class MultiView extends DefaultTableModel implements VMultiViewIconModel {
        MultiView() { super(new Object[][] {{"a"}}, new Object[] {"Name"}); }
        public Icon getSmallIcon(int row) { return GRAY; }
    }

    static JVTable table(TableModel m) {
        JVTable t = new JVTable(m);
        // Integer cells get the number renderer because Model reports Integer.class for column 1.
        t.setDefaultRenderer(Object.class, new DefaultVTableCellRenderer());
        t.setDefaultRenderer(Integer.class, new DefaultVTableNumberRenderer());
        return t;
    }

    static JLabel cell(JTable t, int row, int column) {
        // Builds the component the cell's renderer returns, with the table's selection and focus
        // state for that cell applied.
        return (JLabel) t.prepareRenderer(t.getCellRenderer(row, column), row, column);
    }

    @Test
    public void firstColumnShowsTheRowIconAndDisabledRowsDrawDisabled() {
        IconProvider provider = new IconProvider() {
            public Icon getSmallIcon() { return GRAY; }
            public Icon getLargeIcon() { return null; }
        };
        assertSame(GRAY, cell(table(new DefaultTableModel(new Object[][] {{provider}}, new Object[] {"N"})), 0, 0).getIcon());
        assertSame(GRAY, cell(table(new MultiView()), 0, 0).getIcon());
        // Even behind a CheckBoxTableMap, the model's icon reaches the first column. Column 1
        // holds a number, so it shows no icon and is right-aligned.
        JVTable t = table(new CheckBoxTableMap(new Model(null)));
        assertSame(RED, cell(t, 1, 0).getIcon());
        assertNull(cell(t, 0, 1).getIcon());
        assertEquals(SwingConstants.RIGHT, cell(t, 0, 1).getHorizontalAlignment());

        // Model disables row 1, so with row-enabled rendering that row gets the disabled
        // foreground and, with no disabled icon given, a faded copy of RED. Row 0 keeps the
        // table's foreground.
        t.setRowEnabledRendering(true);
        JLabel disabled = cell(t, 1, 0);
        assertEquals(UIManager.getColor("Label.disabledForeground"), disabled.getForeground());
        BufferedImage faded = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        disabled.getIcon().paintIcon(null, faded.getGraphics(), 0, 0);
        // Full alpha 255 halved by integer division is 127, 0x7f, which matches DissolveFilter's
        // halving of alpha.
        assertEquals(0x7f, faded.getRGB(4, 4) >>> 24);
        assertEquals(t.getForeground(), cell(t, 0, 0).getForeground());
        // Given a disabled icon, the renderer shows it unchanged for the disabled row.
        JVTable given = table(new Model(GRAY));
        given.setRowEnabledRendering(true);
        assertSame(GRAY, cell(given, 1, 0).getIcon());
    }

    @Test
    public void decoratorDecoratesAndTextProviderGivesTheTextShown() {
        JVTable t = table(new Model(null));
        DefaultVTableCellRenderer real = new DefaultVTableCellRenderer();
        // The decorator edits the label the real renderer made, so the icon stays and the text
        // gains angle brackets.
        t.getColumnModel().getColumn(0).setCellRenderer(new AbstractTableCellRendererDecorator(real) {
            protected void decorateComponent(Component c, JTable tb, Object v,
                                             boolean s, boolean f, int row, int column) {
                ((JLabel) c).setText("<" + ((JLabel) c).getText() + ">");
            }
        });
        assertEquals("<b>", cell(t, 1, 0).getText());
        assertSame(RED, cell(t, 1, 0).getIcon());
        // The data column 1 renderer gives, for the value 2 at row and column 1, the same text the
        // label shows.
        TableCellTextProvider text = (TableCellTextProvider) t.getCellRendererForDataModel(1);
        assertEquals(cell(t, 1, 1).getText(), text.getTableCellTextForView(t, 2, 1, 1));
    }

    @Test
    public void cellsPaintTheirTextUnderMetalAndMotif() throws Exception {
        // Restored in finally so later tests keep the look and feel that was set before.
        LookAndFeel old = UIManager.getLookAndFeel();
        try {
            for (String laf : new String[] {"javax.swing.plaf.metal.MetalLookAndFeel",
                                            "com.sun.java.swing.plaf.motif.MotifLookAndFeel"}) {
                UIManager.setLookAndFeel(laf);
                JVTable t = table(new Model(null));
                t.setSize(t.getPreferredSize());
                // Paints the table offscreen and counts pixels in cell (1, 1) whose red, green and
                // blue sum below 200. More than five such dark pixels are taken as drawn text.
                BufferedImage img = new BufferedImage(t.getWidth(), t.getHeight(), BufferedImage.TYPE_INT_RGB);
                t.paint(img.getGraphics());
                Rectangle r = t.getCellRect(1, 1, false);
                int dark = 0;
                for (int x = r.x; x < r.x + r.width; x++)
                    for (int y = r.y; y < r.y + r.height; y++) {
                        int p = img.getRGB(x, y);
                        if ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255) < 200) dark++;
                    }
                assertTrue(laf, dark > 5);
            }
        } finally {
            UIManager.setLookAndFeel(old);
        }
    }
}
