/*
 * Turns a buffered image into the [x][y] array of gray levels that the gray image wraps.
 */
package mmtext.images.utils;

import java.awt.image.BufferedImage;

public class ImageBuilder {
	//niveis de cinza indexados [x][y]
	public static int[][] convertToArray(BufferedImage img) {
		int[][] gray = new int[img.getWidth()][img.getHeight()];
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++) {
				int c = img.getRGB(x, y);
				// Weights of 299, 587 and 114 per thousand on red, green and blue, so white gives
				// 255000 / 1000 = 255.
				gray[x][y] = ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
			}
		return gray;
	}
}
