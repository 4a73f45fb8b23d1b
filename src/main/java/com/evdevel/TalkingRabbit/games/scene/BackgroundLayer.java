/*
 * Builds a layer whose only child is the background sprite, set up once in the constructor.
 */
package com.evdevel.TalkingRabbit.games.scene;

import org.cocos2d.f.i;

public class BackgroundLayer extends org.cocos2d.d.a {
	public BackgroundLayer() {
		setupBackground();
	}

	// stretches the background over the 480x800 design screen
	private void setupBackground() {
		i sp = i.a("default_background.png");
		float w=sp.getBoundingBox().b.a;
		float   h=sp.getBoundingBox().b.b;
		// Each scale factor is target size over the sprite's bounding size, so a 240-wide image
		// gets scaleX 2. The two axes scale independently, so the aspect ratio is not kept.
		sp.setScaleX( 480f/w);
		sp.setScaleY(800f/h);
		sp.setPosition(480f/2, 800f/2);

		addChild(sp);
		
	}
	
}
