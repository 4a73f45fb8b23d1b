/*
 * Taps the side action buttons at design coordinates. It checks, through the animation name and
 * the SoundEngine log, what each one starts: a long sound, an eating loop with its own close
 * button, and a sound on every tick.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdevel.TalkingRabbit.games.GameTestBase;

import org.junit.Test;

public class ActionButtonsTest extends GameTestBase {
	@Test
	public void action1PlaysItsLongSound() {
		tap(70, 405);
		assertEquals("action1/01_00", anim());
		// The game runs 200 ms before the log is read.
		idle(200);
		assertTrue(sounds().contains("sound action1"));
	}

	@Test
	public void action4LoopsWithEatingAndItsCloseButtonBringsTheButtonsBack() throws Exception {
		// The layer comes from the scene's gameLayer field by reflection, because its menus are
		// private.
		GameLayer layer = (GameLayer) field(scene(), "gameLayer");
		tap(410, 615);
		assertEquals("action4/01_00", anim());
		assertTrue(((org.cocos2d.e.a) field(layer, "closeMenu")).getVisible());
		assertFalse(((org.cocos2d.e.a) field(layer, "actionMenu")).getVisible());
		// 800 ms lets the loop reach an eating sound, matched as any of four.
		idle(800);
		assertTrue(sounds().toString(), sounds().toString().matches(".*play z_eat[1-4].*"));

		// The close button sits above the action button at the same x; tapping it restores the
		// prologue and swaps the two menus back.
		tap(410, 700);
		assertEquals("prologue/01_00", anim());
		assertFalse(((org.cocos2d.e.a) field(layer, "closeMenu")).getVisible());
		assertTrue(((org.cocos2d.e.a) field(layer, "actionMenu")).getVisible());
	}

	@Test
	public void action5PlaysASoundAtEachOfItsTicks() {
		tap(70, 495);
		assertEquals("action5/01_00", anim());
		// Seven seconds of game time give seven loop sounds, one per tick, and the shot sound at
		// some point.
		idle(7000);
		assertEquals(7, java.util.Collections.frequency(sounds(), "play z_soccer_loop"));
		assertTrue(sounds().contains("play z_soccer_shot"));
	}
}
