package org.cocos2d.a.c;

/**
 * Stand-in for the cocos2d engine's delay action; not the engine itself.
 */
public class a extends org.cocos2d.a.a.a {
	public static a d(float duration) {
		a w = new a();
		w.d = duration;
		return w;
	}
}
