package org.cocos2d.d;

/**
 * Stand-in for the cocos2d engine's scene (CCScene), the root that the director runs; not the
 * engine itself.
 */
public class b extends org.cocos2d.f.g {
	public b() {
		relativeAnchor = false;
	}
}
