/*
 * Holds gray levels indexed [x][y] and thresholds them into a binary image in which values inside
 * a closed range become background.
 */
package mmtext.images;

public class GrayScaleImage implements IGrayScaleImage {
	private int[][] pixels; //[x][y], 0 preto .. 255 branco

	public GrayScaleImage(int[][] pixels) {
		// The given array is stored as is, so later writes through either reference show in both.
		this.pixels = pixels;
	}

	public GrayScaleImage(int width, int height) {
		this(new int[width][height]);
	}

	public int getWidth() {
		return pixels.length;
	}

	public int getHeight() {
		return pixels[0].length;
	}

	public int getPixel(int x, int y) {
		return pixels[x][y];
	}

	public void setPixel(int x, int y, int value) {
		pixels[x][y] = value;
	}

	//valores de min a max sao fundo, o resto e objeto
	public IBinaryImage convertBinaryImage(int min, int max) {
		IBinaryImage img = new BinaryImage(getWidth(), getHeight());
		for (int x = 0; x < getWidth(); x++)
			for (int y = 0; y < getHeight(); y++)
				img.setPixel(x, y, pixels[x][y] < min || pixels[x][y] > max);
		return img;
	}
}
