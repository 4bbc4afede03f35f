package vrts.common.swing;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base class of the library's actions.
 */
public abstract class AbstractVAction extends AbstractAction {

    /**
     * The name and the icon become the action's text and its small icon.
     */
    public AbstractVAction(String name, Icon icon) {
	super(name, icon);
    }
}
