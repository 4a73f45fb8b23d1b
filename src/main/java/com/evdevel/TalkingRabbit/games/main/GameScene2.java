/*
 * Builds a scene holding only MoreGamesLayer, which the tests reach through MenuDialog's neutral
 * button.
 */
package com.evdevel.TalkingRabbit.games.main;

import com.evdevel.TalkingRabbit.games.buttons.MoreGamesLayer;

/**
 * The more games scene.
 */
public class GameScene2 extends org.cocos2d.d.b {
	public static GameScene2 scene() {
		GameScene2 scene = new GameScene2();
		scene.addChild(new MoreGamesLayer());
		return scene;
	}
}
