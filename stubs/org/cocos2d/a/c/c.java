package org.cocos2d.a.c;

/**
 * Stand-in for the cocos2d engine's move-by action; not the engine itself.
 */
public class c extends org.cocos2d.a.a.a {
	private org.cocos2d.j.c delta;
	private org.cocos2d.j.c from;

	public static c a(float duration, org.cocos2d.j.c delta) {
		c m = new c();
		m.d = duration;
		m.delta = delta;
		return m;
	}

	/** The reverse move. */
	public c f() {
		return a(d, org.cocos2d.j.c.c(-delta.a, -delta.b));
	}

	@Override
	public void start(org.cocos2d.f.g node) {
		super.start(node);
		from = node.getPosition();
	}

	@Override
	protected void update(float p) {
		target.setPosition(from.a + delta.a * p, from.b + delta.b * p);
	}
}
