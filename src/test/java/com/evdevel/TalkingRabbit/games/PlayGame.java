package com.evdevel.TalkingRabbit.games;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's start here: runs MainActivity for some seconds of game time (-Dseconds=N, 10 by
 * default), printing the log and, each second, the animation frame the rabbit shows.
 */
public class PlayGame extends GameTestBase {
	@Test
	public void play() {
		// Prints what startup logged, then streams later entries as they come.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		// 10 when the property is unset or not a number.
		int seconds = Integer.getInteger("seconds", 10);
		for (int s = 1; s <= seconds; s++) {
			idle(1000);
			// The frame tick is padded to three digits: 7 prints as 007.
			System.out.println("[" + s + " s] rabbit shows " + anim() + String.format("%03d",
					com.evdevel.TalkingRabbit.games.animation.AnimationPlayer.getInstance().getFrameTick())
					+ ", ad banner " + (activity.findViewById(R.id.ad_banner).isShown() ? "shown" : "hidden"));
		}
	}
}
