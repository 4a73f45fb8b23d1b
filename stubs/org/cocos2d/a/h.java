package org.cocos2d.a;

/**
 * Stand-in for the cocos2d engine's update callback; not the engine itself. The director calls
 * a(dt) on every tick while it is scheduled.
 */
public interface h {
	void a(float dt);
}
