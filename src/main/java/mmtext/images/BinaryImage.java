package mmtext.images;

public class BinaryImage implements IBinaryImage {
	private boolean[][] pixels; //[x][y]
	private boolean background;

	public BinaryImage(int width, int height) {
		pixels = new boolean[width][height];
	}

	public int getWidth() {
		return pixels.length;
	}

	public int getHeight() {
		return pixels[0].length;
	}

	public boolean getPixel(int x, int y) {
		return pixels[x][y];
	}

	public void setPixel(int x, int y, boolean value) {
		pixels[x][y] = value;
	}

	public boolean getBackground() {
		return background;
	}

	public void setBackground(boolean background) {
		this.background = background;
	}

	public boolean isPixelBackground(int x, int y) {
		return pixels[x][y] == background;
	}

	//cada coluna soma um na linha do seu pixel de objeto mais alto
	public int[] getTopYProjection() {
		return yProjection(true);
	}

	//o mesmo com o pixel de objeto mais baixo
	public int[] getBaseYProjection() {
		return yProjection(false);
	}

	private int[] yProjection(boolean top) {
		int[] hist = new int[getHeight()];
		for (int x = 0; x < getWidth(); x++) {
			int row = -1;
			for (int y = 0; y < getHeight() && (row < 0 || !top); y++)
				if (!isPixelBackground(x, y))
					row = y;
			if (row >= 0)
				hist[row]++;
		}
		return hist;
	}

	//pixels de objeto de cada coluna
	public int[] getHistogramXprojection() {
		int[] hist = new int[getWidth()];
		for (int x = 0; x < getWidth(); x++)
			for (int y = 0; y < getHeight(); y++)
				if (!isPixelBackground(x, y))
					hist[x]++;
		return hist;
	}
}
