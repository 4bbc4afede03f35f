package vrts.common.swing;

import javax.swing.Icon;

/**
 * A model that supplies a small icon for each of its rows, whatever view
 * shows it.
 */
public interface VMultiViewIconModel {
    /**
     * There is one icon per row index, and it is the same in every view.
     */
    public Icon getSmallIcon(int row);
}
