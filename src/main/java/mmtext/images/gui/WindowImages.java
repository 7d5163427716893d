/*
 * Paints a binary image pixel by pixel into an RGB buffer and opens it in its own window.
 */
package mmtext.images.gui;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import mmtext.images.IBinaryImage;

public class WindowImages {
	//objeto preto sobre branco; fechar a janela encerra o programa
	public static void show(IBinaryImage img, String title) {
		BufferedImage bi = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				bi.setRGB(x, y, img.isPixelBackground(x, y) ? 0xffffff : 0);
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new JLabel(new ImageIcon(bi)));
		frame.pack();
		frame.setVisible(true);
	}
}
