package com.evdevel.TalkingRabbit.games.animation;

/**
 * Immutable record of one animation: asset name prefix, length in ticks, the ticks at which sounds
 * fire, and blocking mask and flags.
 */
public class AnimationInfo {
	private int id;
	private String name;
	private int frameCount;
	private int[] frames;
	private int mask;
	private int flags;
	private PlayMode mode;

	public AnimationInfo(int id, String name, int frameCount, int[] frames,
			int mask, int flags, PlayMode mode) {
		this.id = id;
		this.name = name;
		this.frameCount = frameCount;
		// The array is kept by reference; AnimationPlayer overwrites its slots on reset.
		this.frames = frames;
		this.mask = mask;
		this.flags = flags;
		this.mode = mode;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the frameCount
	 */
	public int getFrameCount() {
		return frameCount;
	}

	/**
	 * @return the mask
	 */
	public int getMask() {
		return mask;
	}

	/**
	 * @return the flags
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * @return the mode
	 */
	public PlayMode getMode() {
		return mode;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the frames
	 */
	public int[] getFrames() {
		return frames;
	}

}
