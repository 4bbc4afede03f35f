/*
 * Gives graph components an id, a tag, a selection flag and an owner link. The owner chain is used
 * to tell enclosing VGraph objects about bound changes and to find the Transform of the nearest
 * VGraphWindow.
 */
package vrts.common.utilities.topology;

import javax.swing.JComponent;

public abstract class GraphObject extends JComponent
{
    int id = -1;
    GraphObject owner = null;
    Object tag = null;
    boolean isSelected = false;

    GraphObject(  )
    {

    }

    public int getID(  )
    {
	return id;
    }

    public void setID( int id )
    {
	this.id = id;
    }

    public Object getTag(  )
    {
	return tag;
    }

    public void setTag( Object tag )
    {
	this.tag = tag;
    }

    public void setSelected( boolean selected )
    {
	isSelected = selected;
    }

    public boolean isSelected(  )
    {
	return isSelected;
    }

    public void setOwner( GraphObject owner )
    {
	this.owner = owner;
    }

    public GraphObject getOwner(  )
    {
	return owner;
    }

    public void setBounds( int x, int y, int width, int height )
    {
	super.setBounds( x, y, width, height );
	// The new bounds are stored before any owner is told.
	updateBounds(  );
    }

    // notify owning graphs that the bounds have changed
    public void updateBounds(  )
    {
	GraphObject currentOwner = getOwner(  );

	// Every VGraph on the chain is notified, not only the nearest one; other owner types are
	// skipped.
	while( currentOwner != null )
	{
	    if( currentOwner instanceof VGraph )
		currentOwner.updateBounds(  );

	    currentOwner = currentOwner.getOwner(  );
	}
    }

    public Transform getTransform(  )
    {
	GraphObject currentOwner = getOwner(  );

	// Only the first VGraphWindow up the chain counts; if there is none, null is returned.
	while( currentOwner != null )
	{
	    if( currentOwner instanceof VGraphWindow )
		return currentOwner.getTransform(  );

	    currentOwner = currentOwner.getOwner(  );
	}

	return null;
    }
}
