package vrts.common.swing.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/** The Transferable of a tree path dragged within this VM.
 */
public class TreePathTransferable implements Transferable {

  /** The flavor of a TreePath object passed within this VM. */
  public static final DataFlavor TREEPATH_FLAVOR =
    new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" +
                   TreePath.class.getName(), "TreePath");

  //----------------------------------------------------------------------------
  // Constructor
  //----------------------------------------------------------------------------

  /**
   * Constructs the Transferable of a dragged path.
   *
   * @param path   The dragged path.
   * @param tree   The tree the path is dragged from.
   */
  public TreePathTransferable(TreePath path, JTree tree) {
    // Only the path is kept; the tree argument is not stored.
    this.path = path;
  }

  //----------------------------------------------------------------------------
  // Public Methods
  //----------------------------------------------------------------------------

  /** Transferable
   */
  public DataFlavor[] getTransferDataFlavors() {
    // The only flavor offered; a new array on each call, so changing it does not affect this
    // object.
    return new DataFlavor[] { TREEPATH_FLAVOR };
  }

  /** Transferable
   */
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    // DataFlavor equality compares the MIME type and representation class, so only the flavor for
    // a TreePath local to this VM matches.
    return TREEPATH_FLAVOR.equals(flavor);
  }

  /** Returns the dragged path; any flavor but TREEPATH_FLAVOR throws
   * UnsupportedFlavorException.
   * Transferable
   */
  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor)) {
      throw new UnsupportedFlavorException(flavor);
    }
    // With the VM-local object MIME type the path object itself is handed over, not a serialized
    // copy, so the drop only works inside this VM.
    return path;
  }

  //----------------------------------------------------------------------------
  // Private Data
  //----------------------------------------------------------------------------

  private TreePath path;
}
