/*
 * Drives the sliding-tile puzzle through touch events on a 3 by 3 grid. It swaps two tiles, drops
 * a tile outside the grid, and checks the timer label and the preview. It then solves the grid by
 * swaps and waits for the win label. Last, it taps back to the theme scene. Progress is read from
 * the layer's private fields.
 */
package com.evdevel.TalkingRabbit.games.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.puzzle.scene.ThemeScene;

import java.util.ArrayList;

import org.junit.Test;

public class PuzzleTest extends GameTestBase {
	private PuzzleLayer puzzle;

	/**
	 * Cloned so that later drags cannot change a snapshot that has already been taken.
	 */
	private int[] order() throws Exception {
		return ((int[]) field(puzzle, "tileOrder")).clone();
	}

	private int moves() throws Exception {
		return (Integer) field(puzzle, "moveCount");
	}

	/**
	 * Presses at the centre of a cell in view pixels, with cells 160 wide and 200 tall in three
	 * columns; cell 4 gives (240, 300).
	 */
	private void drag(int cell, float x, float y) {
		touch(MotionEvent.ACTION_DOWN, 80 + 160 * (cell % 3), 100 + 200 * (cell / 3));
		touch(MotionEvent.ACTION_MOVE, x, y);
		idle(20);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(20);
	}

	private void drag(int from, int to) {
		drag(from, 80 + 160 * (to % 3), 100 + 200 * (to / 3));
	}

	private void open() throws Exception {
		AdManager.getInstance().playLevel("pintu/02.jpg");
		idle(50);
		// The puzzle layer is taken as the first child of the scene that runs once the level has
		// been opened.
		puzzle = (PuzzleLayer) ((ArrayList) field(scene(), "children")).get(0);
	}

	@Test
	public void dragsSwapTilesAndCountStepsUntilSolved() throws Exception {
		open();
		int[] before = order();
		drag(0, 4);
		int[] after = order();
		assertEquals(before[0], after[4]);
		assertEquals(before[4], after[0]);
		assertEquals(1, moves());
		assertEquals("1", field(field(puzzle, "stepCountLabel"), "text").toString());

		// A tile dropped outside the grid goes back and counts no step.
		drag(0, 240, 700);
		// The point (240, 700) lies below the last row of cells, whose centres stop at y = 500.
		assertArrayEquals(after, order());
		assertEquals(1, moves());

		idle(2100);
		assertEquals("00:02", field(field(puzzle, "timeLabel"), "text").toString());

		// Tapping (60, 777) shows the preview sprite, and a tap inside the grid hides it again.
		tap(60, 777);
		assertTrue(((org.cocos2d.f.i) field(puzzle, "previewSprite")).getVisible());
		tap(240, 300);
		assertFalse(((org.cocos2d.f.i) field(puzzle, "previewSprite")).getVisible());

		// Selection-style solve: each pass swaps tile n into cell n. Earlier cells are already
		// correct, so at most one drag per pass is needed.
		for (int n = 0; n < 9; n++) {
			int[] now = order();
			for (int m = 0; m < 9; m++) {
				if (m != n && now[m] == n) {
					drag(m, n);
				}
			}
		}
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, order());
		idle(50);
		assertTrue(((org.cocos2d.f.c) field(puzzle, "winLabel")).getVisible());

		// The button at (440, 777) leads back to the theme scene once the puzzle is solved.
		tap(440, 777);
		idle(50);
		assertTrue(scene() instanceof ThemeScene);
	}
}
