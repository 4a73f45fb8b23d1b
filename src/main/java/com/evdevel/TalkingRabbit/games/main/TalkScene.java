package com.evdevel.TalkingRabbit.games.main;

import com.evdevel.TalkingRabbit.games.buttons.PhotoLayer;

/**
 * The photo scene: the given frame as a photo.
 */
public class TalkScene extends org.cocos2d.d.b {
	/**
	 * A new PhotoLayer for imageName each time the scene is built.
	 */
	public static TalkScene scene(String imageName) {
		TalkScene scene = new TalkScene();
		scene.addChild(new PhotoLayer(imageName));
		return scene;
	}
}
