package mmtext.images.operators;

import mmtext.images.IBinaryImage;
import mmtext.images.IGrayScaleImage;
import mmtext.images.IImage;
import mmtext.images.utils.Resampling;

public class Transformation {
	//cisalha como Resampling.shearBinary e depois torna horizontais as retas pelo ponto de fuga,
	//mantendo as verticais e a coluna central; retorna {binaria, cinza}
	public static IImage[] homography(IBinaryImage bin, IGrayScaleImage gray, int vx, int vy, int shear) {
		double cx = bin.getWidth() / 2, cy = bin.getHeight() / 2, t = Math.tan(Math.toRadians(shear));
		double k = t * (vy - cy) - vx + cx; //centro menos o x do ponto de fuga cisalhado
		return Resampling.map(bin, gray, new double[]{
				-vx, t * k, cx * cx + t * (vy * cx - cy * (k + cx)),
				-vy, k, vy * cx,
				-1, 0, k + cx});
	}
}
