package org.cocos2d.j;

/**
 * Stand-in for the cocos2d engine's colour (ccColor3B); not the engine itself.
 */
public class h {
	public static final h a = new h(255, 255, 255);
	public static final h e = new h(255, 255, 0);
	public static final h g = new h(0, 0, 0);

	public final int r;
	public final int gr;
	public final int bl;

	public h(int r, int g, int b) {
		this.r = r;
		this.gr = g;
		this.bl = b;
	}
}
