package org.cocos2d.opengl;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the cocos2d engine's texture; not the engine itself. It keeps the size of the
 * image it was made from; there is no GL texture behind it.
 */
public class CCTexture2D implements GLResourceHelper.Resource {
	private int width;
	private int height;

	/** Loads the texture at once through the loader. */
	public void setLoader(GLResourceHelper.GLResourceLoader loader) {
		loader.load(this);
	}

	public void initWithImage(Bitmap image) {
		width = image.getWidth();
		height = image.getHeight();
	}

	public Bitmap.Config pixelFormat() {
		return Bitmap.Config.ARGB_8888;
	}

	public int pixelsWide() {
		return width;
	}

	public int pixelsHigh() {
		return height;
	}

	public org.cocos2d.j.e getContentSize() {
		return new org.cocos2d.j.e(width, height);
	}

	/**
	 * Always 0 here; cocos2d gives the GL texture name.
	 */
	public int name() {
		return 0;
	}

	public void releaseTexture(GL10 gl) {
	}
}
