package org.cocos2d.f;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

/**
 * Stand-in for the cocos2d engine's texture cache; not the engine itself. Textures are images
 * from the assets, at their real size; a missing file is an error that names it.
 */
public class m {
	private static m shared;
	private final HashMap textures = new HashMap();

	public static m a() {
		if (shared == null) {
			shared = new m();
		}
		return shared;
	}

	public CCTexture2D a(String file) {
		CCTexture2D texture = (CCTexture2D) textures.get(file);
		if (texture == null) {
			try {
				InputStream in = b.e().b().getAssets().open(file);
				texture = new CCTexture2D();
				texture.initWithImage(BitmapFactory.decodeStream(in));
				in.close();
			} catch (IOException ex) {
				throw new IllegalArgumentException("missing image " + file, ex);
			}
			textures.put(file, texture);
		}
		return texture;
	}

	public void b(String file) {
		textures.remove(file);
	}
}
