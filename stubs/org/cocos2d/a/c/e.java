package org.cocos2d.a.c;

/**
 * Stand-in for the cocos2d engine's sequence action; not the engine itself. Runs its actions one
 * after another; an action that ends starts the next one on the same tick.
 */
public class e extends org.cocos2d.a.a.a {
	private org.cocos2d.a.a.a[] actions;
	private int index;

	public static e a(org.cocos2d.a.a.a... actions) {
		e s = new e();
		s.actions = actions;
		return s;
	}

	@Override
	public void start(org.cocos2d.f.g node) {
		super.start(node);
		index = 0;
		actions[0].start(node);
	}

	@Override
	public boolean step(float dt) {
		while (actions[index].step(dt)) {
			if (++index == actions.length) {
				return true;
			}
			actions[index].start(target);
			// Time left over from the ended action is dropped here; cocos2d's sequence splits the
			// total time, so it carries over.
			dt = 0;
		}
		return false;
	}
}
