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
	@Test
	public void speechIsRepeatedPitchedUpThenTheRabbitListensAgain() throws Exception {
		final RecordAndPlay recorder = AnimationPlayer.getInstance().recorder;
		assertTrue(anim().startsWith("idle"));
		assertTrue(recorder.isRunning());
		// Notes the animation the game chose at each of the recorder's calls.
		final RecordAndPlay.RPListener game = recorder.mListener;
		final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
		recorder.mListener = new RecordAndPlay.RPListener() {
			public void RP_OnError() {
				game.RP_OnError();
			}

			public void RP_OnStartPlay() {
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
		microphone.loudReads = 2;
		for (int n = 0; n < 100 && seen.size() < 3; n++) {
			Thread.sleep(100);
		}
		assertEquals(Arrays.asList("listen/01_00", "speak/01_00", "belly01/01_00"), seen);

		assertEquals(2, microphone.loudBuffers.size());
		short[] voice = new short[recorder.recBufSize];
		Microphone.voice(voice, 0, voice.length);
		for (short[] written : microphone.loudBuffers) {
			assertFalse(Arrays.equals(voice, written));
		}

		Thread.sleep(200);
		idle(300);
		assertTrue(anim().startsWith("idle"));
		assertTrue(recorder.isRunning());
	}
}
