/*
 * Fills a CCTexture2D from an app asset when the texture calls its loader. It opens the path
 * through getAssets(), decodes a Bitmap in the texture's own pixel format and passes it to
 * initWithImage.
 */
package com.evdevel.TalkingRabbit.games.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.opengl.GLResourceHelper;

class AssetTextureLoader implements GLResourceHelper.GLResourceLoader {
	final AnimatedSprite owner;
	private final String assetPath;

	AssetTextureLoader(AnimatedSprite owner, String assetPath) {
		this.owner = owner;
		this.assetPath = assetPath;
	}

	@Override
	public void load(GLResourceHelper.Resource r) {
		try {
			InputStream i = org.cocos2d.f.b.e().b().getAssets().open(assetPath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = ((CCTexture2D) r).pixelFormat();

			Bitmap bmp = BitmapFactory.decodeStream(i, null, options);
			i.close();

			((CCTexture2D) r).initWithImage(bmp);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
