package vrts.common.utilities.framework;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

import javax.swing.JComponent;

/**
 * Prints a component on a single page: the title at the top of the page's
 * imageable area and the whole component below it, scaled to fit the rest of
 * that area.
 */
public class PrintJComponent implements Pageable, Printable {

//------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------
    public PrintJComponent(JComponent component, PageFormat pageFormat,
			   String title) {
	this.component = component;
	this.pageFormat = pageFormat;
	this.title = title;
    }

//------------------------------------------------------------------------------
// Pageable Implementation
//------------------------------------------------------------------------------
    public int getNumberOfPages() {
	return 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
	checkPage(pageIndex);
	return pageFormat;
    }

    public Printable getPrintable(int pageIndex) {
	checkPage(pageIndex);
	return this;
    }

//------------------------------------------------------------------------------
// Printable Implementation
//------------------------------------------------------------------------------
    /**
     * Draws the title centred on the first line and the component scaled
     * into the space under it, keeping its proportions.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
	// Printable callers get NO_SUCH_PAGE here, while Pageable callers get an exception from
	// checkPage.
	if (pageIndex > 0) {
	    return NO_SUCH_PAGE;
	}
	// Works on a copy so the translate and scale calls leave the caller's graphics unchanged; the
	// copy is disposed below.
	Graphics2D g2 = (Graphics2D)g.create();
	g2.translate(pf.getImageableX(), pf.getImageableY());

	FontMetrics metrics = g2.getFontMetrics();
	double width = pf.getImageableWidth();
	// The x value centres the title; using the ascent as the baseline puts the top of the text at
	// the top of the area.
	g2.drawString(title,
		      (int)((width - metrics.stringWidth(title)) / 2),
		      metrics.getAscent());

	// The band is two lines tall, which leaves one blank line under the title.
	int titleHeight = 2 * metrics.getHeight();
	// Taking the smaller ratio keeps the proportions. For example, a 500-wide area and a 1000-wide
	// component give 0.5 even when the height ratio is 0.8.
	double scale = Math.min(
	    width / component.getWidth(),
	    (pf.getImageableHeight() - titleHeight) / component.getHeight());
	g2.translate(0, titleHeight);
	g2.scale(scale, scale);
	component.print(g2);
	g2.dispose();
	return PAGE_EXISTS;
    }

//------------------------------------------------------------------------------
// Private Methods
//------------------------------------------------------------------------------
    private void checkPage(int pageIndex) {
	// Every index other than 0 is rejected, because there is only one page.
	if (pageIndex != 0) {
	    throw new IndexOutOfBoundsException("No page " + pageIndex);
	}
    }

//------------------------------------------------------------------------------
// Private Data
//------------------------------------------------------------------------------
    private JComponent component;
    private PageFormat pageFormat;
    private String title;
}
