package org.cocos2d.a.b;

/**
 * Stand-in for the cocos2d engine's call-by-name action; not the engine itself. Calls the named
 * public method, which takes no argument, on its target.
 */
public class a extends org.cocos2d.a.a.a {
	private Object callee;
	private String selector;

	public static a a(Object target, String selector) {
		a call = new a();
		call.callee = target;
		call.selector = selector;
		return call;
	}

	@Override
	protected void update(float p) {
		// The call happens on the first step, so run alone it waits a tick; cocos2d's call-func
		// calls on start.
		org.cocos2d.f.b.invoke(callee, selector, new Class[0]);
	}
}
