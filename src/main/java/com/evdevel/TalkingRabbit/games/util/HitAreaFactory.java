package com.evdevel.TalkingRabbit.games.util;

/**
 * Builds touch areas.
 */
public class HitAreaFactory {
	/**
	 * The rectangle between two corner points.
	 */
	public static org.cocos2d.j.d createRect(org.cocos2d.j.c from, org.cocos2d.j.c to) {
		// Corners may come in either order; width and height are never negative.
		return org.cocos2d.j.d.a(Math.min(from.a, to.a), Math.min(from.b, to.b),
				Math.abs(to.a - from.a), Math.abs(to.b - from.b));
	}
}
