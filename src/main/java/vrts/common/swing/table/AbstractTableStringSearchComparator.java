/*
 * Base for text comparators used by table search. It turns a table cell into the text the user
 * would see, and a subclass's textMatches tests that text with one of the textEquals,
 * textContains, textStartsWith, textEndsWith or textRegExp helpers. The search text is stored as
 * typed. When case is ignored it is also upper-cased once in the constructor, so each helper only
 * needs to upper-case the cell text.
 */
package vrts.common.swing.table;

import java.awt.Component;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.LocalizedConstants;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;

public abstract class AbstractTableStringSearchComparator
    implements TableSearchComparator {
//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public AbstractTableStringSearchComparator(
        TableSearchCriteria searchCriteria, 
	int columnModelIndex,
	String thisText,
	boolean matchCase) {
	this.searchCriteria = searchCriteria;
	this.columnModelIndex = columnModelIndex;
	this.matchCase = matchCase;
	
	this.thisText = thisText;
	// Example: search text "abc" without match case is stored as "ABC" for comparison, while
	// getTextToMatch still returns "abc".
	if (!this.matchCase) {
	    this.textToCompare = thisText.toUpperCase();
	} else {
	    this.textToCompare = thisText;
	}
    }
    
//------------------------------------------------------------------------------
// TableSearchComparator Implementation
//------------------------------------------------------------------------------
    public int getColumnModelIndex() { return columnModelIndex; }
    public TableSearchCriteria getSearchCriteria() { return searchCriteria; }

    /**
     * The text that describes this search is wrapped in the localized match-case format only when
     * case matters; otherwise it is the raw search text.
     */
    public String getValueDisplayText() {
	if (matchCase) {
	    return Util.format(LocalizedConstants.FMT__Match_Case_,
			       thisText);
	} else {
	    return thisText;
	}
    }

    /**
     * Finds the displayed text of a data-model cell, then delegates to textMatches. With no data
     * model the result is false, and a null cell passes null text on.
     */
    public boolean cellMatches(JVTable table, int row, int column) {
	boolean matches = false;
	
	TableModel m = table.getDataModel();
	if (m != null) {
	    String valueText = null;
	    Object cell = m.getValueAt(row, column);
	    if (cell != null) {
		if (cell instanceof CollatableString) {
		    valueText = cell.toString();
		} else if (cell instanceof String) {
		    valueText = (String) cell;
		} else {
		    // Values that are not strings go through the column's renderer. A
		    // TableCellTextProvider supplies the text directly; otherwise the renderer is run as
		    // an unselected, unfocused cell and a JLabel's text is taken, with toString as the
		    // fallback.
		    TableCellRenderer renderer =
		    table.getCellRendererForDataModel(column);
		    if (renderer instanceof TableCellTextProvider) {
			TableCellTextProvider provider =
			    (TableCellTextProvider) renderer;
			valueText = provider.getTableCellTextForDataModel(
			    table, cell, row, column);
		    } else {
			
			valueText = null;
			int viewColumn = table.convertColumnIndexToView(column);
			// Running the renderer needs a view column. A column hidden from the view converts to
			// a negative index, and then toString is used instead.
			if (viewColumn >= 0) {
			    Component comp = renderer.getTableCellRendererComponent(
				table, cell, false, false, row, viewColumn);
			    if (comp instanceof JLabel) {
				valueText = ((JLabel) comp).getText();
			    } else {
				valueText = cell.toString();
			    }
			}  else {
			    valueText = cell.toString();
			}
		    }
		}
	    }
	    
	    matches = textMatches(valueText);
	}
	return matches;
    }

    public abstract boolean textMatches(String text);
    
//------------------------------------------------------------------------------
// Public Methods for Subclasses
//------------------------------------------------------------------------------
    public boolean textEquals(String cellText) {
	boolean eq = false;
	// A null cell text matches only when the search text is empty or only whitespace, and the same
	// rule holds in each of the other helpers.
	if (cellText != null) {
	    if (!matchCase) {	
		cellText = cellText.toUpperCase();
	    }
	    eq = textToCompare.equals(cellText);
	} else {
	    eq = (textToCompare == null || textToCompare.trim().length() == 0);
	}
	return eq;
    }
    
    public boolean textContains(String cellText) {
	boolean cont = false;
	if (cellText != null) {
	    if (!matchCase) {	
		cellText = cellText.toUpperCase();
	    }
	    cont = (cellText.indexOf(textToCompare) >= 0);
	} else {
	    cont = (textToCompare == null || textToCompare.trim().length() == 0);
	}
	return cont;
    }

    public boolean textStartsWith(String cellText) {
	boolean  startsWith = false;
	if (cellText != null) {
	    if (!matchCase) {	
		cellText = cellText.toUpperCase();
	    }
	    startsWith = cellText.startsWith(textToCompare);
	} else {
	    startsWith =
		(textToCompare == null || textToCompare.trim().length() == 0);
	}
	return startsWith;
    }
    
    public boolean textEndsWith(String cellText) {
	boolean endsWith = false;
	if (cellText != null) {
	    if (!matchCase) {	
		cellText = cellText.toUpperCase();
	    }
	    endsWith = cellText.endsWith(textToCompare);
	} else {
	    endsWith = (textToCompare == null || textToCompare.trim().length() == 0);
	}
	return endsWith;
    }
    
    /**
     * Must run before textRegExp, or pattern is null. Without match case the pattern is compiled
     * from the text as typed and ignores case, so escapes such as \d keep their meaning.
     */
    public void compilePattern() {
	if (!matchCase) {
	    pattern = Pattern.compile(thisText,
				      Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	} else {
	    pattern = Pattern.compile(textToCompare);
	}
    }
    
    public boolean textRegExp(String cellText) {
	boolean matches = false;
	if (cellText != null) {
	    // Upper-casing here does not change the result, since without match case the pattern was
	    // compiled case-insensitive. The whole text must match, so "b" does not match "abc" but
	    // ".*b.*" does.
	    if (!matchCase) {	
		cellText = cellText.toUpperCase();
	    }
	    matches = pattern.matcher(cellText).matches();
	} else {
	    matches = (textToCompare == null || textToCompare.trim().length() == 0);
	}
	return matches;
    }

    public String getTextToMatch() { return thisText; }
    public boolean isMatchCase() { return matchCase; }
    
//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private TableSearchCriteria searchCriteria;
    private int columnModelIndex;
    private String thisText;
    private String textToCompare;
    private boolean matchCase;
    private Pattern pattern;

}
