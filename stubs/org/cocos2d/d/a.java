package org.cocos2d.d;

import android.view.MotionEvent;

/**
 * Stand-in for the cocos2d engine's layer (CCLayer); not the engine itself. a(true) lets the
 * director hand it the game view's touches.
 */
public class a extends org.cocos2d.f.g {
	private boolean touchEnabled;

	public a() {
		relativeAnchor = false;
	}

	public void a(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		return false;
	}
}
