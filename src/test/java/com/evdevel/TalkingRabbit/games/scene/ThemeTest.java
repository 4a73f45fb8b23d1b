/*
 * Checks the theme picker. A horizontal swipe scrolls the level list by exactly one page. A tap
 * then starts that page's puzzle about two seconds later.
 */
package com.evdevel.TalkingRabbit.games.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.puzzle.scene.LevelScene;
import com.evdevel.TalkingRabbit.games.puzzle.scene.ThemeScene;

import java.util.ArrayList;

import org.junit.Test;

public class ThemeTest extends GameTestBase {
	@Test
	public void aSwipeMovesOnePageAndATapStartsThatPuzzleTwoSecondsLater() throws Exception {
		tap(410, 705);
		idle(50);
		assertTrue(scene() instanceof ThemeScene);
		LevelSelectLayer list = (LevelSelectLayer) ((ArrayList) field(scene(), "children")).get(1);

		// A 200-pixel swipe to the left should move the list one page, which puts it at x = -408.
		touch(MotionEvent.ACTION_DOWN, 300, 400);
		touch(MotionEvent.ACTION_UP, 100, 400);
		idle(400);
		assertEquals(-408f, list.getPosition().a, 0.01f);

		tap(240, 400);
		// The scene is still the theme scene after 1900 ms but has become a LevelScene 200 ms
		// later, so the switch comes close to two seconds after the tap.
		idle(1900);
		assertTrue(scene() instanceof ThemeScene);
		idle(200);
		assertTrue(scene() instanceof LevelScene);
		Object puzzle = ((ArrayList) field(scene(), "children")).get(0);
		assertEquals("pintu/03.jpg", field(puzzle, "imagePath"));
	}
}
