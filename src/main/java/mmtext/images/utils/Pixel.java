/*
 * Integer point with no setters, plus a rotation about a centre that rounds back to whole
 * coordinates.
 */
package mmtext.images.utils;

public class Pixel {
	private int x;
	private int y;

	public Pixel(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	//p rotacionado em torno de (cx, cy)
	public Pixel rotatePixel(Pixel p, float angle, int cx, int cy) {
		// The receiver's own coordinates are not used, only p: p = (10, 0), angle 90, centre (0,
		// 0) gives (0, 10).
		double a = Math.toRadians(angle), dx = p.x - cx, dy = p.y - cy;
		return new Pixel((int) Math.round(cx + dx * Math.cos(a) - dy * Math.sin(a)),
				(int) Math.round(cy + dx * Math.sin(a) + dy * Math.cos(a)));
	}
}
