package org.cocos2d.f;

import org.cocos2d.opengl.CCTexture2D;

/**
 * Stand-in for the cocos2d engine's sprite frame; not the engine itself: a rectangle of a texture.
 */
public class j {
	final CCTexture2D texture;
	final org.cocos2d.j.d rect;

	j(CCTexture2D texture, org.cocos2d.j.d rect) {
		this.texture = texture;
		this.rect = rect;
	}
}
