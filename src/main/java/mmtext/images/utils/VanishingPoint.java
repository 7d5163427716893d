package mmtext.images.utils;

public class VanishingPoint {
	//encontro da reta por (x1, y1) no angulo rot1 com a reta por (x2, y2) no angulo rot2;
	//retas paralelas dao um ponto distante na primeira
	public static Pixel calcVanishingPoint(int x1, int y1, float rot1, int x2, int y2, float rot2) {
		double c1 = Math.cos(Math.toRadians(rot1)), s1 = Math.sin(Math.toRadians(rot1));
		double c2 = Math.cos(Math.toRadians(rot2)), s2 = Math.sin(Math.toRadians(rot2));
		double t = ((x2 - x1) * s2 - (y2 - y1) * c2) / (c1 * s2 - s1 * c2);
		if (!(Math.abs(t) < 1e6))
			t = 1e6;
		return new Pixel((int) Math.round(x1 + t * c1), (int) Math.round(y1 + t * s1));
	}
}
