package org.cocos2d.f;

/**
 * Stand-in for the cocos2d engine's label; not the engine itself. It keeps its text and colour and
 * sizes itself roughly from them; it draws nothing and loads no font.
 */
public class c extends g {
	private CharSequence text;
	private float fontSize;
	private org.cocos2d.j.h color = org.cocos2d.j.h.a;

	public static c a(String text, String fontName, float size) {
		c label = new c();
		label.fontSize = size;
		label.a(text);
		return label;
	}

	public void setColor(org.cocos2d.j.h color) {
		this.color = color;
	}

	/** Sets the text. */
	public void a(CharSequence text) {
		this.text = text;
		contentSize = new org.cocos2d.j.e(text.length() * fontSize * 0.6f, fontSize);
	}
}
