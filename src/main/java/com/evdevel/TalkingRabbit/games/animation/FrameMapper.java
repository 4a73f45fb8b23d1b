/*
 * Chooses the sound id that AnimationPlayer plays when a clip reaches the tick of a given sound
 * step. Any id or step not listed gives 6.
 */
package com.evdevel.TalkingRabbit.games.animation;

import java.util.Random;

public class FrameMapper {

	/**
	 * nextInt(5) returns 0 to 4, so the result is 47 to 51, drawn anew on each call.
	 */
	public static int randomSlapSound() {
		return new Random().nextInt(5) + 47;

	}

	/**
	 * Most clips define only step 0. Ids 6–8, 13, 14, 18 and 32 have no case and get 6.
	 */
	public static int soundForStep(int animId, int step) {
		int soundId = 6;

		switch (animId) {
		case 1: // prologue
			if (step == 0)
				soundId = 6;
			break;

		case 2: // action1
			if (step == 0)
				soundId = 1;
			break;

		case 3: // action2
			if (step == 0)
				soundId = 5;
			break;

		case 4: // action3
			if (step == 0)
				soundId = 17;
			break;

		case 5: // action4
			if (step == 0)
				soundId = 44;
			break;

		case 9: // belly
			if (step == 0)
				soundId = 7;
			break;

		case 10: // feet
			if (step == 0)
				soundId = randomSlapSound();
			break;

		case 11: // feet2
			if (step == 0)
				soundId = randomSlapSound();
			break;

		case 12: // head
			if (step == 0)
				soundId = 10;
			break;

		case 15: // turnl
			if (step == 0)
				soundId = 11;
			break;

		case 16: // turnr
			if (step == 0)
				soundId = 12;
			break;

		// Steps 0 to 6 give 52 and step 7 gives 53, matching action5's eight sound ticks.
		case 17: // action5
			if (step == 0)
				soundId = 52;
			if (step == 1)
				soundId = 52;
			if (step == 2)
				soundId = 52;
			if (step == 3)
				soundId = 52;
			if (step == 4)
				soundId = 52;
			if (step == 5)
				soundId = 52;
			if (step == 6)
				soundId = 52;
			if (step == 7)
				soundId = 53;
			break;
		// Piano clips 19 to 31 map in order to 1101 to 1113.
		case 19: // piano1
			if (step == 0)
				soundId = 1101;
			break;
		case 20: // piano2
			if (step == 0)
				soundId = 1102;
			break;
		case 21: // piano3
			if (step == 0)
				soundId = 1103;
			break;
		case 22: // piano4
			if (step == 0)
				soundId = 1104;
			break;
		case 23: // piano5
			if (step == 0)
				soundId = 1105;
			break;
		case 24: // piano6
			if (step == 0)
				soundId = 1106;
			break;
		case 25: // piano7
			if (step == 0)
				soundId = 1107;
			break;
		case 26: // piano8
			if (step == 0)
				soundId = 1108;
			break;
		case 27: // piano9
			if (step == 0)
				soundId = 1109;
			break;
		case 28:
			if (step == 0)
				soundId = 1110;
			break;
		case 29:
			if (step == 0)
				soundId = 1111;
			break;
		case 30:
			if (step == 0)
				soundId = 1112;
			break;
		case 31:
			if (step == 0)
				soundId = 1113;
			break;
		}

		return soundId;
	}

}
