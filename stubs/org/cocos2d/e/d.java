package org.cocos2d.e;

import org.cocos2d.f.i;

/**
 * Stand-in for the cocos2d engine's sprite menu item; not the engine itself. It shows the normal
 * sprite, or the pressed one while it is held.
 */
public class d extends c {
	private i normal;
	private i pressed;

	public static d a(i normal, i pressed, Object target, String selector) {
		d item = new d();
		item.normal = normal;
		item.pressed = pressed;
		item.target = target;
		item.selector = selector;
		item.contentSize = normal.getContentSize();
		normal.setAnchorPoint(0, 0);
		pressed.setAnchorPoint(0, 0);
		item.addChild(normal);
		item.addChild(pressed);
		item.select(false);
		return item;
	}

	@Override
	public void select(boolean down) {
		normal.setVisible(!down);
		pressed.setVisible(down);
	}
}
