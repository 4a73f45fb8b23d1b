/*
 * Builds a new AnimationInfo on each call from a fixed table keyed by animation id: frame name
 * prefix, frame count, eight sound ticks, mask, flags and play mode. A fresh array matters because
 * AnimationPlayer keeps and later overwrites the array it receives. When GameLayer.isSceneOut is
 * set, id 1 and unknown ids return the piano loop (id 32) instead of the prologue. Masks group the
 * clips: 1 for the idles, action4 and the piano loop; 2 listen; 4 speak; 8 for actions, body
 * parts, turns and piano keys; 16 the prologue.
 */
package com.evdevel.TalkingRabbit.games.animation;

import com.evdevel.TalkingRabbit.games.buttons.GameLayer;

public class AnimationTable {
	public static AnimationInfo getAnimation(int animId) {
		AnimationInfo a;
		switch (animId) {
		case 1:
			if (GameLayer.isSceneOut) {
				a = new AnimationInfo(32, "piano/01_00", 0, new int[] { -1, 0,
						0, 0, 0, 0, 0, 0 }, 1, 0, PlayMode.loop);
			} else {

				// Only this prologue carries flags 8, so while it is current any clip with mask
				// bit 8 is blocked; the default prologue below has flags 0. Its frameCount of 0 in
				// normal mode ends it on the first tick, because 1 > 0.
				a = new AnimationInfo(1, "prologue/01_00", 0, new int[] { 3, 0,
						0, 0, 0, 0, 0, 0 }, 16, 8, PlayMode.normal);
			}
			break;
		case 2:
			a = new AnimationInfo(2, "action1/01_00", 147, new int[] { 1, 0,
					0, 0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 3:
			a = new AnimationInfo(3, "action2/01_00", 22, new int[] { 3, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 4:
			a = new AnimationInfo(4, "action3/1_00", 36, new int[] { 1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 5:
			// Looping with sound tick 7 and frameCount 39: tick 40 wraps to 0, so the sound recurs
			// every 40 ticks.
			a = new AnimationInfo(5, "action4/01_00", 39, new int[] { 7, 0, 0,
					0, 0, 0, 0, 0 }, 1, 0, PlayMode.loop);
			break;
		case 6:
			// Sound tick -1 never equals a tick, so the idle clips fire no sound through
			// advanceSound.
			a = new AnimationInfo(6, "idle1/01_00", 48, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 1, 0, PlayMode.normal);
			break;
		case 7:
			a = new AnimationInfo(7, "idle2/01_00", 24, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 1, 0, PlayMode.normal);
			break;
		case 8:
			a = new AnimationInfo(8, "idle3/01_00", 0, new int[] { -1, 0, 0, 0,
					0, 0, 0, 0 }, 1, 0, PlayMode.normal);
			break;
		case 9:
			a = new AnimationInfo(9, "belly/01_00", 22, new int[] { 3, 0, 0, 0,
					0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 10:
			a = new AnimationInfo(10, "feet/01_00", 8, new int[] { 1, 0, 0, 0,
					0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 11:
			a = new AnimationInfo(11, "feet2/01_00", 8, new int[] { 1, 0, 0, 0,
					0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 12:
			a = new AnimationInfo(12, "head/01_00", 47, new int[] { 3, 0, 0, 0,
					0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 13:
			a = new AnimationInfo(13, "listen/01_00", 15, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 2, 0, PlayMode.loop);
			break;
		case 14:
			a = new AnimationInfo(14, "speak/01_00", 20, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 4, 0, PlayMode.loop);
			break;
		case 15:
			a = new AnimationInfo(15, "turnl/1_00", 16, new int[] { 3, 0, 0, 0,
					0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 16:
			a = new AnimationInfo(16, "turnr/1_00", 16, new int[] { 3, 0, 0, 0,
					0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 17:
			// Eight sound ticks, one for each FrameMapper step from 0 to 7, all within the 63
			// frames.
			a = new AnimationInfo(17, "action5/01_00", 63, new int[] { 2, 8,
					14, 22, 33, 42, 48, 53 }, 8, 0, PlayMode.normal);
			break;
		case 18:
			a = new AnimationInfo(18, "belly01/01_00", 0, new int[] { 3, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 19:
			a = new AnimationInfo(19, "piano1/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 20:
			a = new AnimationInfo(20, "piano2/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 21:
			a = new AnimationInfo(21, "piano3/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 22:
			a = new AnimationInfo(22, "piano4/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 23:
			a = new AnimationInfo(23, "piano5/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 24:
			a = new AnimationInfo(24, "piano6/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 25:
			a = new AnimationInfo(25, "piano7/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 26:
			a = new AnimationInfo(26, "piano8/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 27:
			a = new AnimationInfo(27, "piano9/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		// Ids 28 to 31 reuse the piano1, 3, 5 and 7 frames under their own ids, which FrameMapper
		// maps to separate sound ids.
		case 28:
			a = new AnimationInfo(28, "piano1/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 29:
			a = new AnimationInfo(29, "piano3/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 30:
			a = new AnimationInfo(30, "piano5/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		case 31:
			a = new AnimationInfo(31, "piano7/01_00", 2, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 8, 0, PlayMode.normal);
			break;
		// A loop with frameCount 0 wraps on every tick, so it keeps showing frame 000:
		// "piano/01_00000.png".
		case 32:
			a = new AnimationInfo(32, "piano/01_00", 0, new int[] { -1, 0, 0,
					0, 0, 0, 0, 0 }, 1, 0, PlayMode.loop);
			break;
		default:
			if (GameLayer.isSceneOut) {
				a = new AnimationInfo(32, "piano/01_00", 0, new int[] { -1, 0,
						0, 0, 0, 0, 0, 0 }, 1, 0, PlayMode.loop);
			} else {

				a = new AnimationInfo(1, "prologue/01_00", 0, new int[] { 3, 0,
						0, 0, 0, 0, 0, 0 }, 16, 0, PlayMode.normal);
			}

		}
		return a;
	}

	/**
	 * random.nextInt(3) in AnimationPlayer gives 0 to 2, mapping to idles 6 to 8. Any other index
	 * also gives 8.
	 */
	public static AnimationInfo getIdleAnimation(int i) {
		AnimationInfo a;
		switch (i) {
		case 0:
			a = getAnimation(6);
			break;
		case 1:
			a = getAnimation(7);
			break;
		case 2:
			a = getAnimation(8);
			break;
		default:
			a = getAnimation(8);
		}

		return a;
	}
}
