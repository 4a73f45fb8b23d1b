/*
 * Opens MenuDialog with the tap at 410,405 and checks both of its buttons. Rate starts a view
 * intent for this package's store page. More games switches to GameScene2, whose icons open store
 * pages and whose button at 440,740 returns to the main scene.
 */
package com.evdevel.TalkingRabbit.games.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.evdevel.TalkingRabbit.games.GameTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends GameTestBase {
	private AlertDialog openMenu() {
		tap(410, 405);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog instanceof MenuDialog);
		return dialog;
	}

	@Test
	public void rateOpensThisGamesStorePage() {
		AlertDialog dialog = openMenu();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(50);
		Intent page = shadowOf(activity).getNextStartedActivity();
		// The id is the app's package name, which MenuDialog appends to the link.
		assertEquals("market://details?id=com.evdevel.TalkingRabbit.games", page.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreGamesShowsIconsThatOpenStorePages() {
		AlertDialog dialog = openMenu();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(50);
		assertFalse(dialog.isShowing());
		assertTrue(scene() instanceof GameScene2);

		// The icon at 76,644 starts a view intent for another game's store page.
		tap(76, 644);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details?id=com.examplestudio.games.BubbleSpaceShooter", page.getDataString());

		// The tap at 440,740 returns to the main scene.
		tap(440, 740);
		idle(50);
		assertTrue(scene() instanceof GameScene);
	}
}
