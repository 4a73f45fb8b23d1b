/*
 * Draws one texture, loaded from an asset path, as a textured quad of four corners. The
 * constructor runs load, which creates the texture with an AssetTextureLoader. When a texture
 * object exists, load runs init before updateTexCoords, because init allocates the buffers that
 * updateTexCoords writes into. draw binds the texture and hands the three buffers to GL as one
 * triangle strip.
 */
package com.evdevel.TalkingRabbit.games.animation;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.utils.FastFloatBuffer;

public class AnimatedSprite extends org.cocos2d.f.g {

	private CCTexture2D texture;
	private FastFloatBuffer texCoords;
	private FastFloatBuffer vertices;
	private FastFloatBuffer colors;

	private org.cocos2d.j.c offset;
	private org.cocos2d.j.d rect;

	private String fileName;

	private AnimatedSprite(String file) {
		load(file);

	}

	public static AnimatedSprite create(String file) {
		return new AnimatedSprite(file);
	}

	/**
	 * Maps the pixel region into 0..1 texture space with a half-texel inset on each edge: left is
	 * (rect.a.a + 0.5) / width, and right adds (rect.b.a − 1) / width. For example, with rect.a.a
	 * = 0 and rect.b.a = 256 on a 256-wide texture, left is 1/512 and right is 511/512. Corners
	 * are written top-left, bottom-left, top-right, bottom-right, the same order as
	 * updateVertices. With no texture, both sizes fall back to 1.
	 */
	private void updateTexCoords(org.cocos2d.j.d rect) {
		float atlasWidth = texture != null ? texture.pixelsWide() : 1.0f;
		float atlasHeight = texture != null ? texture.pixelsHigh() : 1.0f;

		float left;
		float right;
		float top;
		float bottom;

		left = ((rect.a.a * 2 + 1) / (2 * atlasWidth));
		right = left + ((rect.b.a * 2 - 2) / (2 * atlasWidth));
		top = ((rect.a.b * 2 + 1) / (2 * atlasHeight));
		bottom = top + ((rect.b.b * 2 - 2) / (2 * atlasHeight));

		texCoords.put(0, left);
		texCoords.put(1, top);

		texCoords.put(2, left);
		texCoords.put(3, bottom);

		texCoords.put(4, right);
		texCoords.put(5, top);

		texCoords.put(6, right);
		texCoords.put(7, bottom);

		texCoords.position(0);
	}

	private void load(String file) {
		this.texture = loadTexture(file);
		this.fileName = file;

		if (texture != null) {
			org.cocos2d.j.e textureSize = texture.getContentSize();
			rect = org.cocos2d.j.d.a(org.cocos2d.j.c.b(), textureSize);
			init();
			updateTexCoords(rect);
		} else {
			org.cocos2d.b.a.c("AniCCNode", "Unable to load texture from file: " + file);
		}
	}

	private CCTexture2D loadTexture(String file) {
		CCTexture2D t = new CCTexture2D();
		t.setLoader(new AssetTextureLoader(this, file));
		return t;
	}

	/**
	 * Puts the lower-left corner at offset and extends it by rect.b.a across and rect.b.b up, in
	 * the same corner order as the texture coordinates. Position is reset at the end so GL reads
	 * from the first float.
	 */
	public void updateVertices() {
		float left = offset.a;
		float right = left + rect.b.a;
		float bottom = offset.b;
		float top = bottom + rect.b.b;

		final float z = 0.0f;

		vertices.position(0);
		vertices.put(left); // Top Left
		vertices.put(top);
		vertices.put(z);

		vertices.put(left); // Bottom Left
		vertices.put(bottom);
		vertices.put(z);

		vertices.put(right); // Top Right
		vertices.put(top);
		vertices.put(z);

		vertices.put(right); // Bottom Right
		vertices.put(bottom);
		vertices.put(z);

		vertices.position(0);

	}

	/**
	 * Buffer sizes follow the quad: 4 corners × 2 texture floats, × 3 position floats and × 4
	 * color floats. Every color component is 1.
	 */
	protected void init() {
		texCoords = new FastFloatBuffer(8);
		vertices = new FastFloatBuffer(12);
		colors = new FastFloatBuffer(16);

		offset = org.cocos2d.j.c.b();
		updateVertices();
		anchorPoint_.b(0.5f, 0.5f);

		colors.put(1f).put(1f).put(1f).put(1f); // Top Left
		colors.put(1f).put(1f).put(1f).put(1f); // Bottom Left
		colors.put(1f).put(1f).put(1f).put(1f); // Top Right
		colors.put(1f).put(1f).put(1f).put(1f); // Bottom Right
		colors.position(0);
	}

	/**
	 * Reloads only when the name differs, ignoring case, and releases the old texture first. rect,
	 * the vertices and the texture coordinates keep the values computed in load.
	 */
	public void setTexture(String file) {
		if (!this.fileName.equalsIgnoreCase(file)) {
			this.fileName = file;
			if (this.texture != null) {
				this.texture.releaseTexture(org.cocos2d.f.b.d_2);
			}
			this.texture = loadTexture(file);
		}
	}

	/**
	 * The component counts 3, 4 and 2 must match the buffer layouts from init. The four-vertex
	 * strip forms two triangles: top-left, bottom-left, top-right and then bottom-left, top-right,
	 * bottom-right.
	 */
	@Override
	public void draw(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.name());

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices.bytes);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors.bytes);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords.bytes);

		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

	}

}
