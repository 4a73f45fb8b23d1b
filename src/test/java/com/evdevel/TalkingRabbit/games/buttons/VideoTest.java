/*
 * Drives a video take. The button at 70,615 starts recording, game and record thread run together
 * for 1.2 s, then the same tap stops the take and opens a dialog. The recorder's saved sound and
 * AnimationPlayer's pendingFrames are read by reflection. The tests check what the dialog's first
 * and fourth items do, and that a take stopped during action5 keeps its sound.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class VideoTest extends GameTestBase {
	private AlertDialog record() throws Exception {
		tap(70, 615);
		run(12);
		tap(70, 615);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Lets the game and the record thread run for n tenths of a second. */
	private static void run(int tenths) throws Exception {
		// Both clocks must move: idle advances only the main looper, while the record thread reads
		// the paced microphone in wall-clock time.
		for (int n = 0; n < tenths; n++) {
			idle(100);
			Thread.sleep(100);
		}
	}

	private static List pendingFrames() throws Exception {
		return (List) field(AnimationPlayer.getInstance(), "pendingFrames");
	}

	/** The sound saved for the video, which VideoSoundThread plays back. */
	private static List savedTake() throws Exception {
		return (List) field(AnimationPlayer.getInstance().recorder, "arrayPCMDataToSave");
	}

	@Test
	public void item0PlaysTheRecordingBackWithTheControlsHidden() throws Exception {
		AlertDialog dialog = record();
		Object recorder = AnimationPlayer.getInstance().recorder;
		assertFalse(savedTake().isEmpty());
		int frames = pendingFrames().size();
		// A 1.2 s take holds at least nine frames.
		assertTrue(frames >= 9);

		// Item 0 closes the dialog and hides the game layer while the take plays.
		shadowOf(dialog).clickOnItem(0);
		assertFalse(dialog.isShowing());
		GameLayer layer = (GameLayer) field(scene(), "gameLayer");
		assertFalse(layer.getVisible());
		// At 100 ms a frame, half the frame time leaves frames pending and the controls hidden;
		// with 12 frames that is 600 ms, then 1200 ms more ends playback.
		idle(frames * 100 / 2);
		assertFalse(layer.getVisible());
		assertFalse(pendingFrames().isEmpty());
		idle(frames * 100);
		assertTrue(layer.getVisible());
		assertEquals(false, field(recorder, "canplayVedio"));
	}

	@Test
	public void item3OnlyClosesTheDialog() throws Exception {
		AlertDialog dialog = record();
		// Item 3 closes the dialog, and the controls stay visible while the rabbit returns to
		// idle.
		shadowOf(dialog).clickOnItem(3);
		assertFalse(dialog.isShowing());
		idle(300);
		GameLayer layer = (GameLayer) field(scene(), "gameLayer");
		assertTrue(layer.getVisible());
		assertTrue(anim(), anim().startsWith("idle"));

		// The cancelled take is in neither the frames nor the sound of the next one.
		List cancelled = new ArrayList(savedTake());
		tap(70, 615);
		// Starting a new take empties the frames at once.
		assertTrue(pendingFrames().isEmpty());
		run(12);
		tap(70, 615);
		List saved = savedTake();
		assertFalse(saved.isEmpty());
		// short[] equality is reference identity, so disjoint means no buffer object of the
		// cancelled take reappears.
		assertTrue(Collections.disjoint(cancelled, saved));
	}

	@Test
	public void aTakeStoppedDuringAction5KeepsItsSoundPastTheNextIdle() throws Exception {
		// The take starts, action5 begins half a second in, and the take is stopped while action5
		// plays.
		tap(70, 615);
		run(5);
		tap(70, 495);
		run(5);
		assertEquals("action5/01_00", anim());
		tap(70, 615);
		untilIdle();
		// The next idle starts a new record thread.
		run(3);
		// The saved sound must survive the idle's new record thread running for 0.3 s.
		assertFalse(savedTake().isEmpty());
	}
}
