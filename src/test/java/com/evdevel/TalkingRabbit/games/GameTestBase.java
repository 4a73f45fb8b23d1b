package com.evdevel.TalkingRabbit.games;

import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;
import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.audio.SoundManager;
import com.evdevel.TalkingRabbit.games.buttons.GameLayer;
import com.evdevel.TalkingRabbit.games.main.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity on the 480x800 screen with a quiet microphone that paces itself like a
 * real one, and touches the game view at design coordinates (y up, as the game counts them).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	/**
	 * A microphone: each read of n samples takes n/44100 s, and a stopped recorder's read fails,
	 * as on a device; loudReads chooses what it gives.
	 */
	public static class Microphone
			implements ShadowAudioRecord.AudioRecordSource, ShadowAudioRecord.AudioRecordSourceProvider {
		public final List<short[]> loudBuffers = new ArrayList<short[]>();
		public int loudReads;
		private AudioRecord record;

		@Override
		public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
			this.record = record;
			return this;
		}

		@Override
		public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
			if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
				return AudioRecord.ERROR_INVALID_OPERATION;
			}
			try {
				// Paces like a device: a read of 4410 samples takes 100 ms.
				Thread.sleep(size * 1000L / 44100);
			} catch (InterruptedException e) {
				// An interrupted read returns no samples rather than throwing.
				return 0;
			}
			if (loudReads > 0) {
				loudReads--;
				voice(data, offset, size);
				// The array itself, not a copy, so later changes by the reader show through.
				loudBuffers.add(data);
			}
			return size;
		}

		/** A loud voice: a 220 Hz tone peaking at 8000. */
		public static void voice(short[] data, int offset, int size) {
			// The phase starts at 0 on every call, so equal sizes give equal arrays; 8000 stays
			// well inside the 16-bit range.
			for (int i = 0; i < size; i++) {
				data[offset + i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 220 / 44100));
			}
		}
	}

	protected final Microphone microphone = new Microphone();

	@Before
	public void startGame() throws Exception {
		// Clears the singletons so onCreate builds fresh ones; this must come before setup below.
		reset(AnimationPlayer.class, "instance");
		reset(AdManager.class, "instance");
		reset(SoundManager.class, "instance");
		reset(org.cocos2d.f.m.class, "shared");
		reset(org.cocos2d.f.k.class, "shared");
		// These static flags outlive a test, so each test starts them at false.
		GameLayer.isSceneOut = false;
		GameLayer.actionLocked = false;
		GameLayer.isDone = false;
		// Empties the log so sounds() lists only this test's requests.
		ShadowLog.clear();
		// Set before setup so any AudioRecord the game makes reads from this microphone.
		ShadowAudioRecord.setSourceProvider(microphone);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The prologue blocks the actions until it ends.
		idle(300);
	}

	@After
	public void endGame() {
		controller.pause().stop().destroy();
		// Keeps this microphone out of the next test.
		ShadowAudioRecord.clearSource();
	}

	private static void reset(Class type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	protected static Object field(Object target, String name) throws Exception {
		Class type = target.getClass();
		// Walks up from the runtime class; a name found in none of them ends in a
		// NullPointerException once getSuperclass returns null.
		while (true) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
			}
		}
	}

	protected static void idle(long millis) {
		// Advances only the main looper; threads of their own run on real time, which is why some
		// tests also sleep.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the game until the animation playing now has ended and an idle has begun. */
	protected static void untilIdle() {
		// Never returns if no idle animation starts.
		while (!anim().startsWith("idle")) {
			idle(100);
		}
	}

	protected void touch(int action, float x, float y) {
		// Turns y-up design y into the view's y-down: 615 becomes 185 on the 800-pixel-high
		// screen.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 800 - y, 0);
		activity.findViewById(R.id.game_view).dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected static String anim() {
		return AnimationPlayer.getInstance().getAnimName();
	}

	protected static org.cocos2d.f.g scene() {
		return org.cocos2d.f.b.e().d();
	}

	/** What the sound engine was asked, e.g. "play z_slap1_2". */
	protected static List<String> sounds() {
		List<String> asked = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SoundEngine")) {
			asked.add(item.msg);
		}
		return asked;
	}
}
