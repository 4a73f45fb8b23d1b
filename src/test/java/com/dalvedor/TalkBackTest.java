/*
 * Tests the talk-back loop. The recorder's listener is wrapped so that each callback also logs the
 * animation the game picked, then the microphone is made loud for two reads. speak waits for three
 * logged animations in a fixed order, and each test then checks how the replay changed the sound
 * and what the recorder does next.
 */
package com.dalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TalkBackTest extends GameTestBase {
	/** The animation the game chose at each of the recorder's calls. */
	private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
	/** Whether the speech was still as heard when its replay began. */
	private volatile boolean heardAsSpoken;
	private short[] voice;

	/** Says something loud to the rabbit and waits until it has repeated it. */
	private RecordAndPlay speak() throws Exception {
		final RecordAndPlay recorder = AnimationPlayer.getInstance().recorder;
		voice = new short[recorder.recBufSize];
		Microphone.voice(voice, 0, voice.length);
		// The game's listener is kept and called inside each wrapper, so the game still reacts
		// normally and the animation read afterwards is the one it chose.
		final RecordAndPlay.RPListener game = recorder.mListener;
		recorder.mListener = new RecordAndPlay.RPListener() {
			public void RP_OnError() {
				game.RP_OnError();
			}

			public void RP_OnStartPlay() {
				// Compares the first loud buffer with the raw tone when replay begins; true means
				// the recorder's buffer was not yet changed in place.
				heardAsSpoken = Arrays.equals(voice, microphone.loudBuffers.get(0));
				game.RP_OnStartPlay();
				seen.add(anim());
			}

			public void RP_OnStartRecord() {
				game.RP_OnStartRecord();
				seen.add(anim());
			}

			public void RP_OnStopPlay() {
				game.RP_OnStopPlay();
				seen.add(anim());
			}

			public void RP_OnStopRecord() {
				game.RP_OnStopRecord();
			}
		};
		// Set only after the listener swap, so neither loud read can reach the unwrapped listener;
		// the next two microphone reads fill with the tone.
		microphone.loudReads = 2;
		// Polls in 100 ms steps, up to 100 times, that is ten seconds, until three callbacks have
		// logged.
		for (int n = 0; n < 100 && seen.size() < 3; n++) {
			Thread.sleep(100);
		}
		// Stop record logs nothing, so these three come from start record, start play and stop
		// play, in that order.
		assertEquals(Arrays.asList("listen/01_00", "speak/01_00", "belly01/01_00"), seen);
		return recorder;
	}

	@Test
	public void speechIsRepeatedPitchedUpThenTheRabbitListensAgain() throws Exception {
		assertTrue(anim().startsWith("idle"));
		assertTrue(AnimationPlayer.getInstance().recorder.isRunning());
		RecordAndPlay recorder = speak();

		// Exactly two reads were loud, and neither buffer still equals the raw tone, so the replay
		// changed each of them in place.
		assertEquals(2, microphone.loudBuffers.size());
		for (short[] written : microphone.loudBuffers) {
			assertFalse(Arrays.equals(voice, written));
		}

		// Lets the playback thread finish, then runs the game loop 300 ms so the idle animation
		// returns and the recorder is running again.
		Thread.sleep(200);
		idle(300);
		assertTrue(anim().startsWith("idle"));
		assertTrue(recorder.isRunning());
	}

	@Test
	public void duringAVideoTheReplayIsPitchedOnceAndTheTakeGoesOn() throws Exception {
		// Starts a video take first, with the same tap VideoTest uses to start and stop one.
		tap(70, 615);
		RecordAndPlay recorder = speak();
		assertTrue(heardAsSpoken);

		// The game stays in belly01 here, so no idle starts the recorder again.
		int saved = recorder.arrayPCMDataToSave.size();
		// Waits up to three seconds for the take's saved sound to grow past its size at replay
		// time, which shows recording went on.
		for (int n = 0; n < 30 && recorder.arrayPCMDataToSave.size() == saved; n++) {
			Thread.sleep(100);
		}
		assertTrue(recorder.arrayPCMDataToSave.size() > saved);
	}
}
