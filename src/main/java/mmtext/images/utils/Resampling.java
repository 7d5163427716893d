/*
 * Resamples binary and gray images through a 3x3 matrix of nine doubles in row order, by inverse
 * mapping with nearest-neighbour rounding. Rotation and shear build their matrix and call map with
 * a single image. map fills outputs of the same size and returns a two-slot array, binary first
 * and gray second, with null in the slot of an image not given.
 */
package mmtext.images.utils;

import mmtext.images.BinaryImage;
import mmtext.images.GrayScaleImage;
import mmtext.images.IBinaryImage;
import mmtext.images.IGrayScaleImage;
import mmtext.images.IImage;

public class Resampling {
	public static IBinaryImage rotationBinary(IBinaryImage img, float angle) {
		// Only the binary slot is filled, so index 0 is read.
		return (IBinaryImage) map(img, null, rotationMatrix(img, angle))[0];
	}

	public static IGrayScaleImage rotation(IGrayScaleImage img, float angle) {
		return (IGrayScaleImage) map(null, img, rotationMatrix(img, angle))[1];
	}

	public static IBinaryImage shearBinary(IBinaryImage img, int angle) {
		double t = Math.tan(Math.toRadians(angle));
		// Source x is x + t*y - t*(h/2), so the row at h/2 stays put; with angle 45 and height 20,
		// row 0 reads from x - 10.
		return (IBinaryImage) map(img, null, new double[]{1, t, -t * (img.getHeight() / 2), 0, 1, 0, 0, 0, 1})[0];
	}

	//o pixel (x, y) vem de rotatePixel((x, y), angle, largura/2, altura/2)
	private static double[] rotationMatrix(IImage img, float angle) {
		double c = Math.cos(Math.toRadians(angle)), s = Math.sin(Math.toRadians(angle));
		int cx = img.getWidth() / 2, cy = img.getHeight() / 2;
		// With angle 90 and centre (10, 10), output (10, 0) reads source (20, 10), which is
		// rotatePixel((10, 0), 90, 10, 10).
		return new double[]{c, -s, cx - c * cx + s * cy, s, c, cy - s * cx - c * cy, 0, 0, 1};
	}

	//o pixel (x, y) de cada saida vem da origem em m*(x, y, 1); fora dela fica fundo (branco no cinza)
	public static IImage[] map(IBinaryImage bin, IGrayScaleImage gray, double[] m) {
		// At least one image must be given; when both are, the binary one sets the output size.
		IImage src = bin != null ? bin : gray;
		int w = src.getWidth(), h = src.getHeight();
		IBinaryImage resB = bin != null ? new BinaryImage(w, h) : null;
		IGrayScaleImage resG = gray != null ? new GrayScaleImage(w, h) : null;
		if (bin != null)
			resB.setBackground(bin.getBackground());
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++) {
				// For the affine matrices, whose last row is 0 0 1, z is 1.
				double z = m[6] * x + m[7] * y + m[8];
				double sx = (m[0] * x + m[1] * y + m[2]) / z, sy = (m[3] * x + m[4] * y + m[5]) / z;
				// Bounds are tested before rounding, so a kept index lies in 0..w-1: sx of -0.4
				// rounds to 0 and is kept, -0.5 is outside. A z of 0 gives infinite or NaN
				// coordinates, which fail these tests.
				boolean in = sx > -.5 && sy > -.5 && sx < w - .5 && sy < h - .5;
				int ix = (int) Math.round(sx), iy = (int) Math.round(sy);
				if (bin != null)
					resB.setPixel(x, y, in ? bin.getPixel(ix, iy) : bin.getBackground());
				if (gray != null)
					resG.setPixel(x, y, in ? gray.getPixel(ix, iy) : 255);
			}
		return new IImage[]{resB, resG};
	}
}
