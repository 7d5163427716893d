/*
 * Binary image with a settable background value, plus per-row and per-column counts of its object
 * pixels.
 */
package mmtext.images;

public interface IBinaryImage extends IImage {
	boolean getPixel(int x, int y);
	void setPixel(int x, int y, boolean value);
	boolean getBackground();
	void setBackground(boolean background);
	boolean isPixelBackground(int x, int y);
	int[] getTopYProjection();
	int[] getBaseYProjection();
	int[] getHistogramXprojection();
}
