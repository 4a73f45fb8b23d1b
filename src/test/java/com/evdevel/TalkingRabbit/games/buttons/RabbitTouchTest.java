/*
 * Taps areas of the rabbit at design coordinates and checks the animation each one starts and the
 * sounds asked of SoundEngine.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevel.TalkingRabbit.games.GameTestBase;

import java.util.List;

import org.junit.Test;

public class RabbitTouchTest extends GameTestBase {
	@Test
	public void headPlaysBellyWithItsSound() {
		tap(240, 635);
		assertEquals("belly/01_00", anim());
		idle(500);
		assertTrue(sounds().contains("play z_fightback_8_1"));
	}

	@Test
	public void feetPlayWithASlapAndTheFifthToNinthTapPlaysHead() {
		tap(181, 440);
		assertEquals("feet/01_00", anim());
		// A second feet tap at another x gives feet2.
		tap(291, 440);
		assertEquals("feet2/01_00", anim());
		idle(200);
		List<String> asked = sounds();
		// The slap sound is picked at random, so its name is matched by pattern.
		assertTrue(asked.get(asked.size() - 1), asked.get(asked.size() - 1).matches("play z_slap\\d_\\d"));

		// Two taps are done; further feet taps, up to nine in all, must switch to head no earlier
		// than the fifth.
		int taps = 2;
		while (!anim().equals("head/01_00") && taps < 9) {
			tap(181, 440);
			taps++;
		}
		assertEquals("head/01_00", anim());
		assertTrue(taps >= 5);
		// Taps are ignored until the head animation ends.
		tap(240, 635);
		assertEquals("head/01_00", anim());
		idle(500);
		assertTrue(sounds().contains("play z_hitdown_7_2"));
		// Six more seconds let head end, after which the head area plays belly again.
		idle(6000);
		tap(240, 635);
		assertEquals("belly/01_00", anim());
	}
}
