package org.cocos2d.a.a;

import org.cocos2d.f.g;

/**
 * Stand-in for the cocos2d engine's action base; not the engine itself. An action lasts d
 * seconds; start() resets it, so one action object may be run again.
 */
public abstract class a {
	protected float d;
	protected float elapsed;
	protected g target;

	public void start(g node) {
		target = node;
		elapsed = 0;
	}

	/** Advances the action by dt seconds; true once it has ended. */
	public boolean step(float dt) {
		elapsed += dt;
		update(d <= 0 ? 1 : Math.min(1, elapsed / d));
		return elapsed >= d;
	}

	/** Applies progress p, from 0 to 1. */
	protected void update(float p) {
	}
}
