/*
 * Checks that CheckBoxTreeMap, wrapped around a DefaultTreeModel, sets the check state of values
 * when a path is given Boolean.TRUE, and passes the model's own events on to its listeners. A
 * value can be the node itself (CheckNode) or a node's user object (Check). The listener writes
 * each event as its kind, the length of its tree path and its first child index, so one string
 * holds the whole event log.
 */
package vrts.common.swing.tree;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class CheckBoxTreeMapTest {

    static class Check implements CheckBoxTreeValue {
        boolean selected;
        public boolean isSelected() { return selected; }
        public void setSelected(boolean s) { selected = s; }
    }

    static class CheckNode extends DefaultMutableTreeNode implements CheckBoxTreeValue {
        boolean selected;
        public boolean isSelected() { return selected; }
        public void setSelected(boolean s) { selected = s; }
    }

    /**
     * Each event is appended here in the order the map delivers it.
     */
    List<String> events = new ArrayList<>();

    TreeModelListener listener = new TreeModelListener() {
        public void treeNodesChanged(TreeModelEvent e) { add("changed", e); }
        public void treeNodesInserted(TreeModelEvent e) { add("inserted", e); }
        public void treeNodesRemoved(TreeModelEvent e) { add("removed", e); }
        public void treeStructureChanged(TreeModelEvent e) { add("structure", e); }
    };

    void add(String kind, TreeModelEvent e) {
        int[] i = e.getChildIndices();
        // Example: a change to the root's child at index 1 is logged as "changed 1 1". A structure
        // event has no child indices, so only the path length follows its kind.
        events.add(kind + " " + e.getTreePath().getPathCount() + (i == null ? "" : " " + i[0]));
    }

    @Test
    public void checksValuesAndRelaysTheModelsEvents() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        CheckNode node = new CheckNode();
        Check held = new Check();
        // The plain child at index 0 holds no check value, so the checked children sit at indices
        // 1 and 2.
        root.add(new DefaultMutableTreeNode("plain"));
        root.add(node);
        root.add(new DefaultMutableTreeNode(held));
        DefaultTreeModel model = new DefaultTreeModel(root);
        CheckBoxTreeMap map = new CheckBoxTreeMap(model);
        map.addTreeModelListener(listener);
        TreePath rootPath = new TreePath(root);

        // The CheckNode is checked directly, while index 2 is checked through the Check held as
        // its user object; each edit logs one change event.
        map.valueForPathChanged(rootPath.pathByAddingChild(node), Boolean.TRUE);
        map.valueForPathChanged(rootPath.pathByAddingChild(root.getChildAt(2)), Boolean.TRUE);
        assertTrue(node.isSelected() && held.isSelected());
        assertEquals("[changed 1 1, changed 1 2]", events.toString());

        // A String value, even "false", leaves the node checked and fires no event, so the log
        // still has two entries.
        map.valueForPathChanged(rootPath.pathByAddingChild(node), "false");
        assertTrue(node.isSelected());
        assertEquals(2, events.size());

        // Inserting at index 0 shifts the CheckNode from index 1 to index 2, so its removal is
        // logged as "removed 1 2"; reload then logs a structure event on the root.
        model.insertNodeInto(new DefaultMutableTreeNode(), root, 0);
        model.removeNodeFromParent(node);
        model.reload();
        assertEquals("[inserted 1 0, removed 1 2, structure 1]", events.subList(2, 5).toString());
    }
}
