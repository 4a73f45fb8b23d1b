package org.cocos2d.b;

import android.util.Log;

/**
 * Stand-in for the cocos2d engine's log macros; not the engine itself.
 */
public class a {
	public static void c(String tag, String message) {
		Log.e(tag, message);
	}
}
