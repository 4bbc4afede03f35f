package vrts.common.swing.table;

import vrts.common.swing.SearchEditor;

/**
 * Base for text criteria, which take the search text from an editor that
 * several criteria may share.
 */
public abstract class AbstractTableStringSearchCriteria
    implements TableSearchCriteria {
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public AbstractTableStringSearchCriteria(SearchEditor searchEditor) {
	// The editor is kept as given, null included. Subclasses cast it to the editor type they read,
	// so criteria that share one editor keep the entered text when the user switches between them.
	this.searchEditor = searchEditor;
    }
    
//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
    public SearchEditor getSearchEditor() { return searchEditor; }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private SearchEditor searchEditor;
}
