/*
 * Builds the picture-list scene with BackgroundLayer at the default z-order and LevelSelectLayer
 * added at z 1, so the list draws over the background.
 */
package com.evdevel.TalkingRabbit.games.puzzle.scene;

import com.evdevel.TalkingRabbit.games.scene.BackgroundLayer;
import com.evdevel.TalkingRabbit.games.scene.LevelSelectLayer;

/**
 * The picture list over its background.
 */
public class ThemeScene extends org.cocos2d.d.b {
	public static ThemeScene scene() {
		ThemeScene scene = new ThemeScene();
		scene.addChild(new BackgroundLayer());
		scene.addChild(new LevelSelectLayer(), 1);
		return scene;
	}
}
