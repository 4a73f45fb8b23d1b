/*
 * Walks through each scene the back key can leave and checks where it lands. A level goes back to
 * the picture list and then to the main scene, while a photo puzzle goes straight to the main
 * scene. The photo and more-games scenes also return to the main scene, and back from the main
 * scene finishes the activity.
 */
package com.evdevel.TalkingRabbit.games.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.puzzle.scene.LevelScene;
import com.evdevel.TalkingRabbit.games.puzzle.scene.ThemeScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BackTest extends GameTestBase {
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Each press is followed by 50 ms of game time so the scene switch has happened before it
		// is checked.
		idle(50);
	}

	@Test
	public void backStepsBackBetweenScenesAndLeavesFromTheMainScene() {
		tap(410, 705);
		idle(50);
		tap(240, 400);
		// 2100 ms of game time pass before the level scene is current.
		idle(2100);
		assertTrue(scene() instanceof LevelScene);
		back();
		assertTrue(scene() instanceof ThemeScene);
		back();
		assertTrue(scene() instanceof GameScene);

		// A puzzle made from a photo goes back to the main scene.
		tap(70, 705);
		idle(50);
		// From the photo, the tap at 180,45 makes a puzzle of it.
		tap(180, 45);
		idle(50);
		assertTrue(scene() instanceof LevelScene);
		back();
		assertTrue(scene() instanceof GameScene);

		tap(70, 705);
		idle(50);
		assertTrue(scene() instanceof TalkScene);
		back();
		assertTrue(scene() instanceof GameScene);

		tap(410, 405);
		// The menu's neutral button opens the more-games scene.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(50);
		assertTrue(scene() instanceof GameScene2);
		back();
		assertTrue(scene() instanceof GameScene);
		// Every earlier press was consumed without finishing; only the press on the main scene
		// finishes.
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}
}
