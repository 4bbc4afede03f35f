package vrts.common.swing.table;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

// A custom UI that ignores mouse drags on the table
public class VTableUI extends BasicTableUI {

  /**
   * Each table gets its own UI instance because the drag-suppressing handler holds a reference
   * back to the UI that created it.
   */
  public static ComponentUI createUI(JComponent c) {
    return new VTableUI();
  }


    // Change the mouse input listener to suppress the default drag
    // behavior
    protected MouseInputListener createMouseInputListener() {
        return new VTableMouseInputHandler();
    }

    protected class VTableMouseInputHandler extends MouseInputHandler {
    
      /**
       * Empty on purpose, so a drag changes neither the selection nor the lead row.
       */
      public void mouseDragged(MouseEvent e) {
        // Don't handle dragging.
      }
      
    }
}
