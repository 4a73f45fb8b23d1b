/*
 * Replays the saved take through the recorder's audio track on its own thread, one buffer at a
 * time. It stops early once canplayVedio is cleared from elsewhere.
 */
package com.dalvedor;

/**
 * Plays the take saved while the video recorded, while canplayVedio holds.
 */
class VideoSoundThread extends Thread {
	final RecordAndPlay recordAndPlay;

	VideoSoundThread(RecordAndPlay recordAndPlay) {
		this.recordAndPlay = recordAndPlay;
	}

	@Override
	public void run() {
		recordAndPlay.audioTrack.play();
		// canplayVedio is read again before each buffer, so clearing it ends playback after the
		// buffer being written.
		for (int i = 0; recordAndPlay.canplayVedio && i < recordAndPlay.arrayPCMDataToSave.size(); i++) {
			short[] buffer = (short[]) recordAndPlay.arrayPCMDataToSave.get(i);
			recordAndPlay.audioTrack.write(buffer, 0, buffer.length);
		}
		recordAndPlay.audioTrack.stop();
		// It is also cleared on a natural end, so callers see one flag for both ways playback can
		// stop.
		recordAndPlay.canplayVedio = false;
	}
}
