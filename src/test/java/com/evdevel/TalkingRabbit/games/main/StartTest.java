/*
 * Checks the state right after the game starts: a GameScene runs, the prologue sound is preloaded,
 * the ad banner is visible and an idle animation plays.
 */
package com.evdevel.TalkingRabbit.games.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.R;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startRunsTheMainSceneWithThePrologueThenIdles() {
		assertTrue(scene() instanceof GameScene);
		assertTrue(sounds().contains("preload prologue"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_banner).getVisibility());
		// The current animation name is the failure message, so a failing run shows which
		// animation was playing.
		assertTrue(anim(), anim().startsWith("idle"));
	}
}
