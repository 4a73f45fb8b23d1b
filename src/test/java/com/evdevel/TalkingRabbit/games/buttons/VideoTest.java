package com.evdevel.TalkingRabbit.games.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class VideoTest extends GameTestBase {
	private AlertDialog record() throws Exception {
		tap(70, 615);
		for (int n = 0; n < 12; n++) {
			idle(100);
			Thread.sleep(100);
		}
		tap(70, 615);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void item0PlaysTheRecordingBackWithTheControlsHidden() throws Exception {
		AlertDialog dialog = record();
		Object recorder = AnimationPlayer.getInstance().recorder;
		assertFalse(((List) field(recorder, "arrayPCMDataToSave")).isEmpty());
		int frames = ((List) field(AnimationPlayer.getInstance(), "pendingFrames")).size();
		assertTrue(frames >= 9);

		shadowOf(dialog).clickOnItem(0);
		assertFalse(dialog.isShowing());
		GameLayer layer = (GameLayer) field(scene(), "gameLayer");
		assertFalse(layer.getVisible());
		idle(frames * 100 / 2);
		assertFalse(layer.getVisible());
		assertFalse(((List) field(AnimationPlayer.getInstance(), "pendingFrames")).isEmpty());
		idle(frames * 100);
		assertTrue(layer.getVisible());
		assertEquals(false, field(recorder, "canplayVedio"));
	}

	@Test
	public void item3OnlyClosesTheDialog() throws Exception {
		AlertDialog dialog = record();
		shadowOf(dialog).clickOnItem(3);
		assertFalse(dialog.isShowing());
		idle(300);
		GameLayer layer = (GameLayer) field(scene(), "gameLayer");
		assertTrue(layer.getVisible());
		assertTrue(anim(), anim().startsWith("idle"));
	}
}
