/*
 * Tests the piano brought in by the button at 410,495. pianoIn taps it and waits 400 ms for the
 * slide, after which GameLayer.isSceneOut is set and the piano animation shows. Keys then start a
 * piano animation and a note named by list index plus one, and an action button first slides the
 * piano away.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdevel.TalkingRabbit.games.GameTestBase;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PianoTest extends GameTestBase {
	private void pianoIn() {
		tap(410, 495);
		idle(400);
		assertTrue(GameLayer.isSceneOut);
		assertEquals("piano/01_00", anim());
	}

	@Test
	public void keysPlayTheirNotesAndAction3SlidesThePianoOut() {
		pianoIn();
		// The first white key, list index 5, and the first black key, list index 0.
		tap(30, 20);
		// List index 5 shows as piano6 and plays piano_6, so the names count from one.
		assertEquals("piano6/01_00", anim());
		assertTrue(sounds().contains("play piano_6"));
		tap(60, 120);
		assertEquals("piano1/01_00", anim());
		assertTrue(sounds().contains("play piano_1"));
		// After 600 ms the key's animation has ended and the plain piano animation is back.
		idle(600);
		assertEquals("piano/01_00", anim());

		// The same button slides the piano out; after that a tap where a key was starts no piano
		// animation.
		tap(410, 495);
		idle(400);
		assertFalse(GameLayer.isSceneOut);
		assertFalse(anim().startsWith("piano"));
		tap(30, 20);
		assertFalse(anim().startsWith("piano"));
	}

	@Test
	public void anActionButtonSlidesThePianoOutThenPlaysItsAction() {
		pianoIn();
		tap(70, 495);
		idle(400);
		assertFalse(GameLayer.isSceneOut);
		assertEquals("action5/01_00", anim());

		// action1 is played once, after the slide.
		untilIdle();
		pianoIn();
		// Clearing the log limits the count below to this tap, which must ask for action1's sound
		// once even though the slide comes first.
		ShadowLog.clear();
		tap(70, 405);
		idle(400);
		assertEquals("action1/01_00", anim());
		assertEquals(1, Collections.frequency(sounds(), "sound action1"));
	}
}
