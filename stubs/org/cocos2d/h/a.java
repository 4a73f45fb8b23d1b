package org.cocos2d.h;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;

/**
 * Stand-in for the cocos2d engine's sound engine; not the engine itself. It plays nothing: it
 * keeps what it is asked to preload and play, and logs every request by raw resource name (tag
 * "SoundEngine").
 */
public class a {
	private static final String TAG = "SoundEngine";
	private static a shared;
	private final HashSet preloaded = new HashSet();
	private final HashSet effects = new HashSet();
	private String sound;
	private float soundVolume;
	private float effectsVolume;

	public static a a() {
		if (shared == null) {
			shared = new a();
		}
		return shared;
	}

	private static String name(Context context, int resId) {
		return context.getResources().getResourceEntryName(resId);
	}

	/** Sets the volume of the long sound. */
	public void a(float volume) {
		soundVolume = volume;
	}

	/** Sets the volume of the effects. */
	public void b(float volume) {
		effectsVolume = volume;
	}

	/** Preloads an effect. */
	public void a(Context context, int resId) {
		preloaded.add(name(context, resId));
		Log.i(TAG, "preload " + name(context, resId));
	}

	/** Plays an effect. */
	public void b(Context context, int resId) {
		effects.add(name(context, resId));
		Log.i(TAG, "play " + name(context, resId));
	}

	/** Plays the long sound, once or looping. */
	public void a(Context context, int resId, boolean loop) {
		sound = name(context, resId);
		Log.i(TAG, (loop ? "loop " : "sound ") + sound);
	}

	/** Stops an effect. */
	public void c(Context context, int resId) {
		effects.remove(name(context, resId));
		Log.i(TAG, "stop " + name(context, resId));
	}

	/** Stops every sound. */
	public void b() {
		effects.clear();
		sound = null;
		Log.i(TAG, "stop all");
	}

	/** Releases every sound. */
	public void c() {
		b();
		preloaded.clear();
		Log.i(TAG, "release");
	}

	/** Pauses the long sound. */
	public void d() {
		// Only logs here; cocos2d's SoundEngine pauses playback.
		Log.i(TAG, "pause " + sound);
	}
}
