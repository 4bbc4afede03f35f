package vrts.common.swing;

import javax.swing.Icon;

/**
 * A value that supplies its own icons, in a small and a large size.
 */
public interface IconProvider {
    /**
     * The value supplies both sizes of its icon itself.
     */
    public Icon getSmallIcon();
    public Icon getLargeIcon();
}
