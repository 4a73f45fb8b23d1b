package org.cocos2d.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Stand-in for the cocos2d engine's float buffer; not the engine itself. bytes is the direct
 * buffer handed to GL; the floats are written through it.
 */
public class FastFloatBuffer {
	public ByteBuffer bytes;
	private final FloatBuffer floats;

	public FastFloatBuffer(int capacity) {
		bytes = ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder());
		floats = bytes.asFloatBuffer();
	}

	public FastFloatBuffer put(float f) {
		floats.put(f);
		return this;
	}

	public void put(int index, float f) {
		floats.put(index, f);
	}

	public void position(int p) {
		floats.position(p);
		bytes.position(p * 4);
	}
}
