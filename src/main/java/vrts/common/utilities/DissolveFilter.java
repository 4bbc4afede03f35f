package vrts.common.utilities;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

/**
 * An image filter that dissolves every pixel half way to transparent, used to
 * draw the disabled version of an icon.
 */
public class DissolveFilter extends RGBImageFilter {

    public DissolveFilter() {
	// filterRGB ignores x and y, so filtering an indexed image's palette gives the same pixels.
	canFilterIndexColorModel = true;
    }

    public int filterRGB(int x, int y, int rgb) {
	// The unsigned shift keeps alpha in 0..255, and halving rounds down, so an opaque 0xff becomes
	// 0x7f while the colour bits are kept.
	int alpha = (rgb >>> 24) / 2;
	return (alpha << 24) | (rgb & 0x00ffffff);
    }

    /**
     * Returns a faded copy of the image.
     */
    public static Image createDisabledImage(Image image) {
	return Toolkit.getDefaultToolkit().createImage(
	    new FilteredImageSource(image.getSource(), new DissolveFilter()));
    }
}
