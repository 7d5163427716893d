package mmtext.images.utils;

import mmtext.images.BinaryImage;
import mmtext.images.IBinaryImage;
import mmtext.images.IImage;

public class ImageUtils {
	//imagem recortada aos pixels de objeto
	public static IBinaryImage adjustImage(IBinaryImage img) {
		int[] b = imageBounds(img);
		if (b[2] < b[0])
			return img;
		IBinaryImage res = new BinaryImage(b[2] - b[0] + 1, b[3] - b[1] + 1);
		res.setBackground(img.getBackground());
		for (int x = 0; x < res.getWidth(); x++)
			for (int y = 0; y < res.getHeight(); y++)
				res.setPixel(x, y, img.getPixel(x + b[0], y + b[1]));
		return res;
	}

	//{x inicial, y inicial, x final, y final} dos pixels de objeto; sem objeto o x final fica antes do inicial
	public static int[] imageBounds(IBinaryImage img) {
		int[] b = {img.getWidth(), img.getHeight(), -1, -1};
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (!img.isPixelBackground(x, y)) {
					b[0] = Math.min(b[0], x);
					b[1] = Math.min(b[1], y);
					b[2] = x;
					b[3] = Math.max(b[3], y);
				}
		return b;
	}

	public static boolean isIndexInImage(IImage img, int x, int y) {
		return x >= 0 && y >= 0 && x < img.getWidth() && y < img.getHeight();
	}
}
