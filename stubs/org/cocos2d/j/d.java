package org.cocos2d.j;

/**
 * Stand-in for the cocos2d engine's rectangle (CGRect); not the engine itself. a is the origin,
 * b the size.
 */
public class d {
	public c a;
	public e b;

	public static d a(c origin, e size) {
		d r = new d();
		r.a = new c(origin.a, origin.b);
		r.b = new e(size.a, size.b);
		return r;
	}

	public static d a(float x, float y, float w, float h) {
		return a(new c(x, y), new e(w, h));
	}

	/** Whether the point lies inside the rectangle. */
	public static boolean a(d r, c p) {
		return p.a >= r.a.a && p.a < r.a.a + r.b.a && p.b >= r.a.b && p.b < r.a.b + r.b.b;
	}
}
