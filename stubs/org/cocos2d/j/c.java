package org.cocos2d.j;

/**
 * Stand-in for the cocos2d engine's point (CGPoint); not the engine itself. a is x, b is y.
 */
public class c {
	public float a;
	public float b;

	public c(float x, float y) {
		a = x;
		b = y;
	}

	public static c c(float x, float y) {
		return new c(x, y);
	}

	public static c b() {
		return new c(0, 0);
	}

	/** p - q */
	public static c c(c p, c q) {
		return new c(p.a - q.a, p.b - q.b);
	}

	/** p + q */
	public static c b(c p, c q) {
		return new c(p.a + q.a, p.b + q.b);
	}

	public void b(float x, float y) {
		a = x;
		b = y;
	}
}
