package com.evdevel.TalkingRabbit.games.main;

import com.evdevel.TalkingRabbit.games.buttons.GameLayer;
import com.evdevel.TalkingRabbit.games.buttons.PrologueLayer;

/**
 * The main scene: the rabbit (PrologueLayer) under the controls and the piano (GameLayer).
 */
public class GameScene extends org.cocos2d.d.b {
	private GameLayer gameLayer;

	/**
	 * Only scenes built here have gameLayer set, and both callbacks below need it.
	 */
	public static GameScene scene() {
		GameScene scene = new GameScene();
		scene.addChild(new PrologueLayer());
		// The side buttons are frames of button.plist; ButtonLayer unloads it when the scene leaves.
		org.cocos2d.f.k.a().a("button.plist");
		scene.gameLayer = new GameLayer();
		// z 1 draws the controls over the rabbit layer added first.
		scene.addChild(scene.gameLayer, 1);
		return scene;
	}

	/**
	 * Hides the controls and stops their touches while the recording plays back.
	 */
	public void onRecordingFinished() {
		gameLayer.setVisible(false);
		gameLayer.a(false);
	}

	/**
	 * Undoes onRecordingFinished.
	 */
	public void onPlaybackFinished() {
		gameLayer.setVisible(true);
		gameLayer.a(true);
	}
}
