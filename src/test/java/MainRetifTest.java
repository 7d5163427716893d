/*
 * Checks MainRetif.retif on a drawn, tilted line of bars and tests the helpers: line intersection
 * and its parallel case, bounds of an empty image, and rotatePixel agreeing with rotationBinary.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import mmtext.images.*;
import mmtext.images.utils.*;

public class MainRetifTest {
	//linha inclinada, com letras mais altas a direita, volta nivelada
	@Test
	public void retifLevelsTiltedText() throws Exception {
		BufferedImage bi = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 400, 200);
		g.setColor(Color.BLACK);
		g.rotate(Math.toRadians(8), 200, 100);
		for (int x = 60; x < 340; x += 14)
			g.fillRect(x, 100 - x / 20, 8, 14 + x / 10);
		IGrayScaleImage img = new GrayScaleImage(ImageBuilder.convertToArray(bi));
		// Levels 128 to 255 become background, so the dark bars are object.
		IBinaryImage res = MainRetif.retif(img, img.convertBinaryImage(128, 255));
		assertTrue(res.getHeight() < 40);
		assertTrue(res.getWidth() > 250);
	}

	@Test
	public void rules() {
		// The 45-degree line from (0, 0) and the 135-degree line from (10, 0) meet at (5, 5).
		Pixel p = VanishingPoint.calcVanishingPoint(0, 0, 45, 10, 0, 135);
		assertEquals(5, p.getX());
		assertEquals(5, p.getY());
		// Parallel lines make the divisor 0; t is clamped to 1e6, giving x = 1000000 and y = 0.
		p = VanishingPoint.calcVanishingPoint(0, 0, 0, 0, 10, 0);
		assertTrue(p.getX() > 10000 && p.getY() == 0);

		IBinaryImage img = new BinaryImage(30, 20);
		assertTrue(ImageUtils.imageBounds(img)[2] < ImageUtils.imageBounds(img)[0]);
		// rotationBinary with 340 reads output (10, 17) from rotatePixel((10, 17), 340, 15, 10),
		// which is the pixel q set here.
		Pixel q = p.rotatePixel(new Pixel(10, 17), -20, 15, 10);
		img.setPixel(q.getX(), q.getY(), true);
		assertFalse(Resampling.rotationBinary(img, 340).isPixelBackground(10, 17));
	}
}
