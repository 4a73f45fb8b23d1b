package org.cocos2d.e;

import android.view.MotionEvent;

/**
 * Stand-in for the cocos2d engine's menu (CCMenu); not the engine itself. A touch that lands on
 * one of its visible items selects it; a release inside that item runs the item's selector.
 */
public class a extends org.cocos2d.d.a {
	private c selected;

	public static a a(c... items) {
		a menu = new a();
		for (c item : items) {
			menu.addChild(item);
		}
		return menu;
	}

	/** Handles a touch at p (world space); on a press, whether it landed on an item. */
	public boolean touch(int action, org.cocos2d.j.c p) {
		c item = itemAt(p);
		if (action == MotionEvent.ACTION_DOWN) {
			selected = item;
		}
		if (selected == null) {
			return false;
		}
		selected.select(item == selected && action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL);
		if (action == MotionEvent.ACTION_UP && item == selected) {
			selected.activate();
		}
		return true;
	}

	private c itemAt(org.cocos2d.j.c p) {
		org.cocos2d.j.c local = convertToNodeSpace(p.a, p.b);
		for (int n = children.size() - 1; n >= 0; n--) {
			c item = (c) children.get(n);
			// Only visibility counts here; cocos2d also skips disabled items.
			if (item.getVisible() && org.cocos2d.j.d.a(item.getBoundingBox(), local)) {
				return item;
			}
		}
		return null;
	}
}
