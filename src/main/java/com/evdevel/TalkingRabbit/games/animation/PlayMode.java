/*
 * Chooses how AnimationPlayer.tick advances: normal ends, loop wraps, stay holds.
 */
package com.evdevel.TalkingRabbit.games.animation;

public enum PlayMode {
	normal,
	stay,
	loop
}
