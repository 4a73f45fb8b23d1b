package org.cocos2d.e;

/**
 * Stand-in for the cocos2d engine's menu item (CCMenuItem); not the engine itself. Activating it
 * calls its target's selector with the item as the one argument.
 */
public class c extends org.cocos2d.f.g {
	protected Object target;
	protected String selector;

	public void activate() {
		// Always calls; cocos2d's item calls only while enabled.
		org.cocos2d.f.b.invoke(target, selector, new Class[] { Object.class }, this);
	}

	public void select(boolean pressed) {
	}
}
