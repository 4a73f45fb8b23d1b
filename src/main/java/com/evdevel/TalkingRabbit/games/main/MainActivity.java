/*
 * Hosts the game. onCreate loads the layout, sets the ScreenScale factors against the 480x800
 * design size and hands the GL view to org.cocos2d.f.b.e(). It then preloads the sounds, registers
 * for banner broadcasts and puts AdManager in main mode. Back presses are routed through
 * AdManager, and pause, resume and destroy each end in a call on that same org.cocos2d.f.b.e()
 * object.
 */
package com.evdevel.TalkingRabbit.games.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.evdevel.TalkingRabbit.games.R;
import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.audio.SoundManager;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;

import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Starts the engine on the game view, preloads the sounds and enters the main scene. The ad
 * banner over the top edge shows or hides as AdManager broadcasts.
 */
public class MainActivity extends Activity {
	private View adView;

	private final BroadcastReceiver adReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any extra other than "1", including a missing one, hides the banner with GONE, so it
			// also gives up its layout space.
			adView.setVisibility("1".equals(intent.getStringExtra("isShow")) ? View.VISIBLE : View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		adView = findViewById(R.id.ad_banner);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// For example a 720x1280 screen gives scaleX 1.5 and scaleY 1.6, so scale is 1.5; the
		// smaller factor keeps scaled art inside both edges.
		ScreenScale.scaleX = metrics.widthPixels / 480.0f;
		ScreenScale.scaleY = metrics.heightPixels / 800.0f;
		ScreenScale.scale = Math.min(ScreenScale.scaleX, ScreenScale.scaleY);

		org.cocos2d.f.b.e().a((CCGLSurfaceView) findViewById(R.id.game_view));
		SoundManager.getInstance().preload(this);
		// Registered only after adView is found, because onReceive dereferences it; onDestroy
		// removes this same receiver.
		registerReceiver(adReceiver, new IntentFilter("com.timel.game.PandaTalking.ads"));
		AdManager.getInstance().setMode(AdManager.MODE_MAIN);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, so the system never finishes the activity on its own; only a
		// true result from handleBack does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// handleBack is true where no scene was switched, that is on the main scene.
			if (AdManager.getInstance().handleBack()) {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		org.cocos2d.f.b.e().f();
	}

	@Override
	protected void onResume() {
		super.onResume();
		org.cocos2d.f.b.e().g();
	}

	@Override
	protected void onDestroy() {
		org.cocos2d.f.b.e().h();
		SoundManager.getInstance().release();
		// Unregistering matches the registration in onCreate; leaving the receiver registered
		// would leak it with the destroyed activity.
		unregisterReceiver(adReceiver);
		super.onDestroy();
	}
}
