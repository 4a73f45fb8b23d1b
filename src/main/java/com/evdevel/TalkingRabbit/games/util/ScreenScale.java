package com.evdevel.TalkingRabbit.games.util;

/**
 * The screen's size against the 480x800 design size; MainActivity sets it.
 */
public class ScreenScale {
	/**
	 * These stay 1.0, the design size, until MainActivity.onCreate sets them.
	 */
	public static float scaleX = 1.0f;
	public static float scaleY = 1.0f;
	public static float scale = 1.0f;
}
