/*
 * Covers two rules. The flags of the animation now playing block any request its mask excludes.
 * Each animation step maps to a sound id, and some steps pick that id at random from a range.
 */
package com.evdevel.TalkingRabbit.games.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.audio.SoundManager;

import org.junit.Test;

public class AnimationRulesTest extends GameTestBase {
	@Test
	public void theRunningAnimationsFlagsBlockTheNextOnesMask() {
		AnimationPlayer player = AnimationPlayer.getInstance();
		player.play(AnimationTable.getAnimation(1));
		// Animation 2 is refused while animation 1 runs, so the prologue stays.
		player.play(AnimationTable.getAnimation(2));
		assertEquals("prologue/01_00", anim());
		// Once animation 6 has replaced it, the same request for animation 2 is let through.
		player.play(AnimationTable.getAnimation(6));
		assertEquals("idle1/01_00", anim());
		player.play(AnimationTable.getAnimation(2));
		assertEquals("action1/01_00", anim());
	}

	@Test
	public void eachStepChoosesItsSound() {
		for (int n = 0; n < 20; n++) {
			// Drawn 20 times because step 0 of animation 10 picks at random from 47 to 51; a
			// single draw could not show the range holds.
			int slap = FrameMapper.soundForStep(10, 0);
			assertTrue(slap >= 47 && slap <= 51);
		}
		assertEquals(52, FrameMapper.soundForStep(17, 6));
		assertEquals(53, FrameMapper.soundForStep(17, 7));
		assertEquals(1113, FrameMapper.soundForStep(31, 0));
		assertEquals(6, FrameMapper.soundForStep(10, 1));

		// Sound 44 is random too, one of four eating sounds, so the logged request is matched by
		// pattern.
		SoundManager.getInstance().play(44);
		String asked = sounds().get(sounds().size() - 1);
		assertTrue(asked, asked.matches("play z_eat[1-4]"));
	}
}
