/*
 * Gray image of int levels that thresholds into a binary image.
 */
package mmtext.images;

public interface IGrayScaleImage extends IImage {
	int getPixel(int x, int y);
	void setPixel(int x, int y, int value);
	IBinaryImage convertBinaryImage(int min, int max);
}
