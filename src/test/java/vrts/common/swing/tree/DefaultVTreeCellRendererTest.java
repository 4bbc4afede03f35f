/*
 * Checks how DefaultVTreeCellRenderer picks icons when installed on a JVTree. A value that
 * provides icons gets its small or large icon depending on the tree's large-icon setting, whether
 * it is the node or a node's user object. A disabled value draws as a disabled label, using its
 * own disabled icon or a faded copy. A value without a provider gets no icon unless default icons
 * are turned on. Every render goes through the tree, so tree settings take effect.
 */
package vrts.common.swing.tree;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

import vrts.common.swing.JVTree;

public class DefaultVTreeCellRendererTest {

    /**
     * The image is transparent except for one opaque blue pixel at (0, 0), which the faded-copy
     * check samples later.
     */
    static ImageIcon icon(int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0xff0000ff);
        return new ImageIcon(image);
    }

    /**
     * Small and large icons are separate objects, so assertSame shows which of them the renderer
     * used; the disabled icons start as null.
     */
    static class Node extends DefaultMutableTreeNode implements EnabledStateTreeValue {
        Icon small = icon(16), large = icon(32), smallOff, largeOff;
        boolean enabled = true;
        public Icon getSmallIcon() { return small; }
        public Icon getLargeIcon() { return large; }
        public Icon getSmallDisabledIcon() { return smallOff; }
        public Icon getLargeDisabledIcon() { return largeOff; }
        public boolean isEnabled() { return enabled; }
    }

    /**
     * The renderer is installed in an instance initializer, so every test renders through the tree
     * and sees changes made by setShowLargeIcons.
     */
    JVTree tree = new JVTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
    DefaultVTreeCellRenderer renderer = new DefaultVTreeCellRenderer();
    { tree.setCellRenderer(renderer); }

    JLabel render(Object value) {
        // Renders as an unselected, collapsed leaf in row 0 without focus.
        return (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, value, false, false, true, 0, false);
    }

    @Test
    public void drawsTheProvidersSmallOrLargeIcon() {
        Node node = new Node();
        DefaultMutableTreeNode holder = new DefaultMutableTreeNode(node);
        assertSame(node.small, render(node).getIcon());
        assertSame(node.small, render(holder).getIcon());
        tree.setShowLargeIcons(true);
        assertSame(node.large, render(node).getIcon());
        assertSame(node.large, render(holder).getIcon());
    }

    @Test
    public void drawsADisabledValueWithItsDisabledIconOrAFadedCopy() {
        Node node = new Node();
        node.enabled = false;
        node.smallOff = icon(16);
        node.largeOff = icon(32);
        JLabel label = render(node);
        assertFalse(label.isEnabled());
        // The label is disabled but still holds the enabled small icon; the disabled icon goes
        // into its separate disabled slot.
        assertSame(node.small, label.getIcon());
        assertSame(node.smallOff, label.getDisabledIcon());
        assertEquals(UIManager.getColor("Label.disabledForeground"), label.getForeground());
        tree.setShowLargeIcons(true);
        assertSame(node.largeOff, render(node).getDisabledIcon());

        // With no large disabled icon, the renderer makes its own copy. The test draws that copy
        // onto a 32 by 32 image and finds the blue pixel at about half alpha, 0x7f instead of
        // 0xff.
        node.largeOff = null;
        ImageIcon faded = (ImageIcon) render(node).getDisabledIcon();
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        image.createGraphics().drawImage(faded.getImage(), 0, 0, null);
        assertEquals(0x7f0000ff, image.getRGB(0, 0));

        // A fresh, enabled Node renders as an enabled label after the disabled renders above.
        assertTrue(render(new Node()).isEnabled());
    }

    @Test
    public void givesNoIconWithoutAProviderUnlessDefaultIconsAreOn() {
        DefaultMutableTreeNode plain = new DefaultMutableTreeNode("plain");
        assertNull(render(plain).getIcon());
        renderer.setUseDefaultIcons(true);
        // The renderer is given leaf true, so the default icon it picks is the leaf icon.
        assertSame(renderer.getLeafIcon(), render(plain).getIcon());
    }
}
