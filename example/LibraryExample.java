/*
 * Builds the whole demo window on the event thread from main, after naming ExampleCallback as the
 * launch target and registering a shutdown listener that deinitializes ConsoleLauncher. Each
 * builder returns a component that createFrame places in a grid. The main frame and every console
 * go through show, which registers the window with WindowRegistry and unregisters it once the
 * window is disposed. The table's Find keeps its last options in its client and scans the data
 * model directly. The tree moves nodes inside its DefaultTreeModel on drop, and the Administer
 * button asks ConsoleLauncher for a console, which ExampleCallback builds as an ExampleConsole.
 */
import java.awt.*;
import java.awt.event.*;
import java.util.BitSet;

import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.*;

import vrts.common.launch.*;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTree;
import vrts.common.swing.table.*;
import vrts.common.swing.tree.*;
import vrts.common.utilities.resettable.ResettableTextField;
import vrts.common.utilities.topology.*;

/**
 * One window that wires the library as a caller does: a table with a checkbox
 * column, Find and Column Layout; a tree with drag and drop; a resettable text
 * field; a graph with zoom and overview; and a console launched through
 * ConsoleLauncher. Closing the last window ends the program.
 */
public class LibraryExample {

    /**
     * The launch configuration and the shutdown listener are set before ConsoleLauncher.init runs.
     * Init and the frame build share one invokeAndWait, so main returns only after the frame has
     * been made visible. A failure while building reaches the caller of main as an exception.
     */
    public static void main(String[] args) throws Exception {
	LaunchConfiguration.setLaunchConfiguration(new LaunchConfiguration() {
	    public LaunchConfigurationEntry getLaunchConfigurationEntry() {
		return new LaunchConfigurationEntry(ExampleCallback.class.getName(), null);
	    }
	});
	ShutdownHandler.addShutdownListener(new ShutdownListener() {
	    // An empty shutdownRequested means this listener never vetoes ShutdownHandler.exit; its
	    // shutdown step calls deInit, the counterpart of the init in main.
	    public void shutdownRequested() { }
	    public boolean shutdown() { ConsoleLauncher.deInit(); return true; }
	});
	SwingUtilities.invokeAndWait(new Runnable() {
	    public void run() { ConsoleLauncher.init(); createFrame(); }
	});
    }

    /** Shows a window and hands it to the WindowRegistry until it is closed. */
    static void show(final JFrame frame) {
	// DISPOSE_ON_CLOSE is what makes windowClosed fire on close. With HIDE_ON_CLOSE the frame
	// would only be hidden, no windowClosed event would arrive, and the frame would stay
	// registered.
	frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	frame.addWindowListener(new WindowAdapter() {
	    public void windowClosed(WindowEvent e) { WindowRegistry.unregister(frame); }
	});
	// Registered before it becomes visible; the listener above removes it again once the window is
	// disposed.
	WindowRegistry.register(frame);
	frame.setVisible(true);
    }

    /**
     * Wraps a Runnable as the button's action, so the job runs on the event thread each time the
     * button is pressed.
     */
    static JButton button(String text, final Runnable job) {
	JButton b = new JButton(text);
	b.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) { job.run(); }
	});
	return b;
    }

    static void createFrame() {
	// Final so the Administer runnable can hand it to administerServer.
	final JFrame frame = new JFrame("Library example");
	// GridLayout fills row by row, so the table sits top left, the tree top right, the graph
	// bottom left and the field with its two buttons bottom right; all four cells are the same
	// size, with 5-pixel gaps.
	JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
	panel.add(createTable());
	panel.add(createTree());
	panel.add(createGraph(frame));
	JPanel other = new JPanel();
	final ResettableTextField field = new ResettableTextField("default text");
	field.setColumns(15);
	other.add(field);
	other.add(button("Reset", new Runnable() { public void run() { field.resetControl(); } }));
	other.add(button("Administer", new Runnable() {
	    public void run() {
		// Each press asks ConsoleLauncher for a console on server "master" in the jobs context;
		// the launch configuration set in main names ExampleCallback as the target.
		ConsoleLauncher.administerServer(frame, "master", "Console", 0,
		    new Context(ContextConstants.JOBS_CONTEXT));
	    }
	}));
	panel.add(other);
	frame.getContentPane().add(panel);
	frame.setSize(900, 600);
	show(frame);
    }

    static JPanel createTable() {
	// Four rows of Policy, Files, Type and Active, where Active holds Booleans and is made the
	// checkbox column below.
	final DefaultTableModel data = new DefaultTableModel(new Object[][] {
	    { "alpha", Integer.valueOf(12), "full", Boolean.FALSE },
	    { "beta", Integer.valueOf(7), "incremental", Boolean.TRUE },
	    { "gamma", Integer.valueOf(30), "full", Boolean.FALSE },
	    { "delta", Integer.valueOf(3), "archive", Boolean.FALSE } },
	    new Object[] { "Policy", "Files", "Type", "Active" }) {
	    // Each column class is taken from row 0, giving String, Integer, String and Boolean, so
	    // this needs row 0 to exist with no null cell.
	    public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }
	};
	// The map wraps data and becomes the table's model; it gets the table only after the table
	// exists, and column 3 (Active) is its checkbox column.
	CheckBoxTableMap map = new CheckBoxTableMap(data);
	map.setCheckBoxColumnIndex(3);
	final JVTable table = new JVTable(map);
	map.setTable(table);
	table.setAutoCreateRowSorter(true);
	// Default renderers are looked up by column class and then by its superclasses, so the Object
	// renderer covers any column with no closer match.
	table.setDefaultRenderer(Object.class, new DefaultVTableCellRenderer());
	table.setDefaultRenderer(Integer.class, new DefaultVTableNumberRenderer());

	// The client remembers the options of the last search and searches the data model, not the
	// view.
	TableSearchClient client = new TableSearchClient() {
	    // Null until the first search runs.
	    TableSearchOptions last;
	    public JVTable getTable() { return table; }
	    public TableSearchOptions getSearchOptions() { return last; }
	    public void search(TableSearchOptions options, boolean findAll) {
		last = options;
		int selected[] = table.getSelectedDataModelRows();
		// Find All, or a search with nothing selected, starts at model row 0; otherwise the scan
		// starts after the first selected row. For example, with beta (model row 1) selected, it
		// begins at gamma, row 2.
		int from = (findAll || selected.length == 0) ? 0 : selected[0] + 1;
		BitSet rows = new BitSet();
		// Rows are scanned in model order. A Find Next stops after the first row with any matching
		// cell, while Find All checks every row. Every model column is tested, shown or not, using
		// only the comparator at index 0 of the options.
		for (int row = from; row < data.getRowCount() && (findAll || rows.isEmpty()); row++)
		    for (int column = 0; column < data.getColumnCount(); column++)
			if (options.getComparator(0).cellMatches(table, row, column)) rows.set(row);
		// The BitSet keeps matches sorted and unique, and they are copied out in ascending row
		// order; when nothing matches, the array is empty and the selection is simply cleared.
		int found[] = new int[rows.cardinality()];
		for (int i = 0, row = rows.nextSetBit(0); row >= 0; row = rows.nextSetBit(row + 1))
		    found[i++] = row;
		// Rows with no view index are left out here, because setSelectedDataModelRows skips them.
		table.setSelectedDataModelRows(found);
	    }
	};
	JPanel buttons = new JPanel();
	// The empty body makes the abstract action concrete, and the client above does the actual
	// searching.
	buttons.add(new JButton(new AbstractTableSearchAction(
	    TableSearchOptionChooser.V_FIND_NEXT_FIND_ALL_CANCEL_OPTION, "Find...", null,
	    "Find", client) { }));
	buttons.add(new JButton(new TableColumnLayoutAction(new TableColumnMediator(table))));
	JPanel panel = new JPanel(new BorderLayout());
	panel.add(new JScrollPane(table), BorderLayout.CENTER);
	panel.add(buttons, BorderLayout.SOUTH);
	return panel;
    }

    static JScrollPane createTree() {
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("Servers");
	String names[] = { "master", "media1", "media2", "client1" };
	for (int i = 0; i < names.length; i++) root.add(new DefaultMutableTreeNode(names[i]));
	final DefaultTreeModel model = new DefaultTreeModel(root);
	JVTree tree = new JVTree(model);
	DefaultVTreeCellRenderer renderer = new DefaultVTreeCellRenderer();
	renderer.setUseDefaultIcons(true);
	tree.setCellRenderer(renderer);
	// Dropping a node onto another moves it under that node.
	new TreeSimpleDragDropController(tree, new TreeSimpleDragDropClient() {
	    // Any node, the root included, may start a drag; isDropOK decides whether it can land.
	    public boolean isStartDragOK(TreePath drag, int action) { return true; }
	    public boolean isDropOK(TreePath drag, TreePath drop, int action) {
		// TreePath.isDescendant is also true for the same path, so a node cannot be dropped on
		// itself or into its own subtree. Because every path descends from the root, the root can
		// never be dropped at all.
		return !drag.isDescendant(drop);
	    }
	    public boolean drop(TreePath drag, TreePath drop, int action) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) drag.getLastPathComponent();
		DefaultMutableTreeNode target = (DefaultMutableTreeNode) drop.getLastPathComponent();
		// The node is removed before it is reinserted, so model listeners see a remove and then an
		// insert. It goes after the target's existing children, so dropping a node on its current
		// parent moves it to the end.
		model.removeNodeFromParent(node);
		model.insertNodeInto(node, target, target.getChildCount());
		return true;
	    }
	    public void dragDropEnd(boolean drop, int action) { }
	});
	return new JScrollPane(tree);
    }

    /**
     * The frame is used only as the parent of the overview dialogs.
     */
    static JPanel createGraph(final JFrame frame) {
	VGraph graph = new VGraph();
	final VGraphWindow window = new VGraphWindow(graph);
	VNode master = graph.addNode(150, 20, 80, 40);
	VNode media = graph.addNode(30, 150, 80, 40);
	VNode client = graph.addNode(270, 150, 80, 40);
	master.setToolTipText("master");
	media.setToolTipText("media1");
	client.setToolTipText("client1");
	graph.addRect(10, 120, 360, 90);
	graph.addEdge(master, media);
	graph.addEdge(master, client).addPathNode(VEdge.LAST_PATH_NODE, 310, 40);
	graph.updateBounds();
	JPanel buttons = new JPanel();
	buttons.add(button("Zoom In", new Runnable() { public void run() { window.zoom(20, true); } }));
	buttons.add(button("Zoom Out", new Runnable() { public void run() { window.zoom(-20, true); } }));
	buttons.add(button("Overview", new Runnable() {
	    public void run() {
		// Each press opens a new overview of the same graph window with the main frame as its
		// parent; this code does not close earlier ones.
		VOverviewWindow overview = new VOverviewWindow(frame, "Overview", window);
		overview.setSize(250, 200);
		overview.setVisible(true);
	    }
	}));
	JPanel panel = new JPanel(new BorderLayout());
	panel.add(window, BorderLayout.CENTER);
	panel.add(buttons, BorderLayout.SOUTH);
	return panel;
    }

    /** The launch target: makes a console frame for a server. */
    public static class ExampleCallback implements LaunchTargetCallback {
	/**
	 * A new console is built for each call and initialized before it is returned, so the caller
	 * receives one that is already shown and registered.
	 */
	public Console createConsole(Frame parent, Context context, String server, String title) {
	    ExampleConsole console = new ExampleConsole();
	    console.initConsole(parent, context, server, title);
	    return console;
	}
	/**
	 * Both hooks only print to standard output.
	 */
	public void atStartup() { System.out.println("launcher started"); }
	public void atExit() { System.out.println("launcher ended"); }
    }

    /** A console window that registers with ConsoleLauncher and WindowRegistry. */
    static class ExampleConsole implements Console {
	/**
	 * Null until initConsole runs; getFrame returns it.
	 */
	JFrame frame;
	JLabel label = new JLabel();
	/**
	 * The label gets its text before the frame is shown, then the console registers for its
	 * server. The close listener undoes that registration with the same server and instance. show
	 * adds its own listener as well, so closing the window runs both.
	 */
	public void initConsole(Frame parent, Context context, final String server, String title) {
	    frame = new JFrame(title + ": " + server);
	    frame.getContentPane().add(label);
	    frame.setSize(300, 100);
	    setContext(context);
	    ConsoleLauncher.registerAsLaunchTarget(server, this);
	    frame.addWindowListener(new WindowAdapter() {
		public void windowClosed(WindowEvent e) {
		    ConsoleLauncher.unregisterAsLaunchTarget(server, ExampleConsole.this);
		}
	    });
	    show(frame);
	}
	/**
	 * Every context change is accepted.
	 */
	public boolean allowSetContext(int contextID) { return true; }
	public void setContext(Context context) {
	    // The label shows the context id and the time of the call, so each later setContext
	    // replaces the text.
	    label.setText("context " + context.getContextID() + " at " + new java.util.Date());
	}
	public Frame getFrame() { return frame; }
    }
}
