package org.cocos2d.f;

import org.cocos2d.opengl.CCTexture2D;

/**
 * Stand-in for the cocos2d engine's sprite (CCSprite); not the engine itself. It shows a
 * rectangle of a texture and takes its content size from that rectangle.
 */
public class i extends g {
	private CCTexture2D texture;
	private org.cocos2d.j.d rect;

	/** A sprite of a whole image file from the assets. */
	public static i a(String file) {
		i sprite = new i();
		sprite.b(m.a().a(file));
		return sprite;
	}

	/** A sprite of a loaded sprite frame. */
	public static i a(String frameName, boolean isFrame) {
		j frame = k.a().d(frameName);
		if (frame == null) {
			throw new IllegalArgumentException("no sprite frame " + frameName);
		}
		i sprite = new i();
		sprite.b(frame);
		return sprite;
	}

	public static i a(CCTexture2D texture, org.cocos2d.j.d rect) {
		i sprite = new i();
		sprite.show(texture, rect);
		return sprite;
	}

	/** Shows the whole texture. */
	public void b(CCTexture2D texture) {
		show(texture, org.cocos2d.j.d.a(org.cocos2d.j.c.b(), texture.getContentSize()));
	}

	/** Shows a sprite frame. */
	public void b(j frame) {
		show(frame.texture, frame.rect);
	}

	private void show(CCTexture2D texture, org.cocos2d.j.d rect) {
		this.texture = texture;
		this.rect = rect;
		contentSize = new org.cocos2d.j.e(rect.b.a, rect.b.b);
	}
}
