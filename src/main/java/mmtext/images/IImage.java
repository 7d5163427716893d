/*
 * Width and height shared by the binary and gray images.
 */
package mmtext.images;

public interface IImage {
	int getWidth();
	int getHeight();
}
