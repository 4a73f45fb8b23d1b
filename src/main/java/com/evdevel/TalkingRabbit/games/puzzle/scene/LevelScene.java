/*
 * Builds a scene around one PuzzleLayer for the given image path; the tests reach it from the
 * picture list and from a photo.
 */
package com.evdevel.TalkingRabbit.games.puzzle.scene;

import com.evdevel.TalkingRabbit.games.scene.PuzzleLayer;

/**
 * The puzzle of one picture.
 */
public class LevelScene extends org.cocos2d.d.b {
	public static LevelScene scene(String imagePath) {
		LevelScene scene = new LevelScene();
		scene.addChild(new PuzzleLayer(imagePath));
		return scene;
	}
}
