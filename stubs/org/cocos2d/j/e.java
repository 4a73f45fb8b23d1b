package org.cocos2d.j;

/**
 * Stand-in for the cocos2d engine's size (CGSize); not the engine itself. a is width, b is height.
 */
public class e {
	public float a;
	public float b;

	public e(float w, float h) {
		a = w;
		b = h;
	}
}
