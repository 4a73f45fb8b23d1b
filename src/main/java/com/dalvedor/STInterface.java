package com.dalvedor;

/**
 * Java binding to the SoundTouch library (src/main/cpp/soundtouch_jni.cpp): one SoundTouch
 * instance per object, 16-bit samples.
 */
public class STInterface {
	static {
		// Runs once when the class loads, before any native method can bind; a missing library
		// fails here with UnsatisfiedLinkError.
		System.loadLibrary("soundtouch-jni");
	}

	/** The native SoundTouch instance. */
	private long handle;

	/**
	 * Java code never writes handle; it is left to the native methods.
	 */
	public native void createSoundTouch();

	public native String getVersion();

	public native void setChannels(int channels);

	public native void setSampleRate(int rate);

	public native void setRateChange(float percent);

	public native void setTempoChange(float percent);

	public native void setPitchSemiTones(float semiTones);

	public native void setSettingAAFILTER(int value);

	public native void setSettingQUICKSEEK(int value);

	public native void setSettingSpeech(int value);

	/**
	 * Puts n samples of buf in and takes up to n processed samples back into buf; the rest of
	 * those n is silence. Returns how many were taken.
	 */
	public native int process(short[] buf, int n);
}
