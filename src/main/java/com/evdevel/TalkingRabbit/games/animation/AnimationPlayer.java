/*
 * Runs one shared animation state. play checks the current clip's flags against the next clip's
 * mask, then loads the new clip's name, length, mode and sound ticks. tick advances the frame
 * counter, fires sounds through FrameMapper and SoundManager, and moves on to an idle or piano
 * clip when a normal clip ends. finishRecording stops ticking and makes getFrameName replay the
 * queued names. When that queue empties, animation 1 restarts and the current GameScene is
 * notified.
 */
package com.evdevel.TalkingRabbit.games.animation;

import com.evdevel.TalkingRabbit.games.buttons.GameLayer;
import com.evdevel.TalkingRabbit.games.main.GameScene;
import com.evdevel.TalkingRabbit.games.audio.SoundManager;
import com.dalvedor.RecordAndPlay;

import java.util.LinkedList;
import java.util.Random;

/**
 * Steps the current animation frame by frame, triggers its sounds and
 * records the shown frames so they can be played back with the recording.
 */
public class AnimationPlayer
implements RecordAndPlay.RPListener
{
	private boolean recording;
	private boolean playingBack;
	private boolean finished;
	private int frameStep;
	private int frameTick;
	private int frameCount;
	private String animName;
	private PlayMode mode;

	private int animId;
	/**
	 * Holds the tick numbers at which sounds fire, read in order through frameStep. A value of -1
	 * never matches a tick.
	 */
	private int[] frameSounds;
	/**
	 * Frame names queued while recording is set, replayed in order once playingBack is set.
	 */
	private LinkedList pendingFrames;
	private AnimationInfo current;
	private int currentSoundId;
	private int lastSoundId = 0;

	public RecordAndPlay recorder;
	private Random random;

	private static AnimationPlayer instance;

	private AnimationPlayer() {
		recorder = new RecordAndPlay(this);
		random = new Random();
		initLists();
		// initFrames must run before resetFrames, which reads frameSounds.length.
		initFrames();
		resetFrames();
	}

	public static AnimationPlayer getInstance() {
		if (instance == null) {
			instance = new AnimationPlayer();
		}
		return instance;
	}

	private void recordForAnimation(int animId) {
		switch (animId) {
		case 6: // idle1
		case 7: // idle2
		case 8: // idle3
			startRecording();
			break;
		case 13: // listen
		case 14: // speak
			break;
		default:
			stopRecording();
			break;
		}
	}

	/**
	 * frameSounds becomes the AnimationInfo's own array rather than a copy, so the next
	 * resetFrames writes -1 into that array.
	 */
	private void applyAnimation(AnimationInfo ani) {
		resetFrames();
		current = ani;
		animId = ani.getId();
		mode = ani.getMode();
		animName = ani.getName();
		frameCount = ani.getFrameCount();
		frameSounds = ani.getFrames();
	}

	/**
	 * Stops the current sound whether or not the switch is blocked. A switch is blocked when the
	 * current flags and the next mask share a bit: prologue flags 8 & action mask 8 gives 8 and
	 * blocks, while an idle mask of 1 gives 0 and passes.
	 */
	private boolean isBlocked(AnimationInfo nextAnim) {
		boolean blocked = false;

		if (current != null) {
			SoundManager.getInstance().stop(currentSoundId);

			if ((current.getFlags() & nextAnim.getMask()) > 0) {
				blocked = true;
			}
		}

		return blocked;
	}

	public int getFrameTick() {

		return frameTick;
	}

	public String getAnimName() {

		return animName;
	}

	private void initLists() {

		pendingFrames = new LinkedList();
		recording = false;
		playingBack = false;
	}

	private void initFrames() {

		frameSounds = new int[8];
		currentSoundId = 6;
	}

	private void resetFrames() {

		int len = frameSounds.length;

		for (int i = 0; i < len; i++) {
			frameSounds[i] = -1;
		}

		frameStep = 0;
		frameTick = 0;

		finished = false;
	}

	private void recordFrame() {
		if (recording) {
			String frameName = getFrameName();
			pendingFrames.add(frameName);
		}
	}

	/**
	 * Fires at most one sound per tick. With action5's ticks {2, 8, …, 53}, tick 2 plays step 0's
	 * sound and moves to step 1. At step 7 the index stays put, and tick 53 cannot come round
	 * again before the clip ends.
	 */
	private void advanceSound() {

		if (frameTick == frameSounds[frameStep]) {
			currentSoundId = FrameMapper.soundForStep(animId, frameStep);

			if (frameStep < frameSounds.length - 1) {

				frameStep++;
			}
			SoundManager.getInstance().play(currentSoundId);
			lastSoundId = currentSoundId;
		}
	}

	/**
	 * The next clip is played from inside tick, so the rest of that tick's advanceSound and
	 * recordFrame see its reset state.
	 */
	private void onAnimationEnd() {

		if (GameLayer.isSceneOut) {
			play(AnimationTable.getAnimation(32));
		} else {
			// After a clip whose last sound id was 1, this call runs once and lastSoundId is
			// cleared so it does not run again.
			if (lastSoundId == 1) {
				org.cocos2d.h.a.a().d();
				lastSoundId = 0;
			}

			play(AnimationTable.getIdleAnimation(random.nextInt(3)));
		}
		
		if (GameLayer.isDone) {
      GameLayer.isDone = false;
    }
		
	}

	private void markFinished() {
		finished = true;
	}

	@Override
	public void RP_OnError() {
	}

	@Override
	public void RP_OnStartPlay() {
		play(AnimationTable.getAnimation(14));
	}

	@Override
	public void RP_OnStartRecord() {
		play(AnimationTable.getAnimation(13));
	}

	@Override
	public void RP_OnStopPlay() {
		play(AnimationTable.getAnimation(18));
	}

	@Override
	public void RP_OnStopRecord() {
	}

	public void play(AnimationInfo ani) {
		if (!isBlocked(ani)) {

			recordForAnimation(ani.getId());
			applyAnimation(ani);
		}
	}

	public void tick() {
		if (finished)
			return;

		// PlayMode.stay matches neither branch, so frameTick holds and the same frame name
		// repeats.
		if (mode == PlayMode.normal) {

			frameTick++;

			// Example: idle2 has frameCount 24, so ticks 1 to 24 show frames and tick 25 ends it.
			// A frameCount of 0 ends on the first tick.
			if (frameTick > frameCount) {
				onAnimationEnd();
			}

		} else if (mode == PlayMode.loop) {
			frameTick++;

			// Wraps to tick 0 and step 0, so a looping clip's sounds fire again on each cycle.
			if (frameTick > frameCount) {
				frameStep = 0;
				frameTick = 0;
				finished = false;
			}
		}

		advanceSound();

		recordFrame();
	}

	public void startRecording() {
		if (recorder != null) {
			recorder.startRecord();
		}
	}

	public void stopRecording() {
		if (recorder != null) {
			recorder.StopRecord();
		}
	}

	public void stopRecordAndVideo() {
		SoundManager.getInstance().stop(currentSoundId);
		recorder.stopRecordAnVedio();
	}

	/**
	 * Clears any earlier queue. Frames are queued only if a recorder exists.
	 */
	public void startVideo() {

		pendingFrames.clear();
		if (recorder != null) {
			recorder.starVedio();
			recording = true;
		}

	}

	public void stopVideo() {
		if (recorder != null) {
			recording = false;
			recorder.stopVedio();
		}
	}

	public String getFrameName() {

		String frameName;

		if (playingBack) {
			String frameInfo = (String) pendingFrames.poll();

			// Empty queue: playback ends, animation 1 restarts, the scene is told, and the
			// prologue's first frame name is returned so the caller still gets a frame.
			if (frameInfo == null) {

				playingBack = false;
				resetFrames();
				play(AnimationTable.getAnimation(1));
				((GameScene) org.cocos2d.f.b.e().d()).onPlaybackFinished();
				frameInfo = "prologue/01_00000.png";
			}

			frameName = frameInfo;
		} else {

			int tick = getFrameTick();

			// Example: name "idle2/01_00" at tick 7 gives "idle2/01_00007.png".
			frameName = getAnimName() + String.format("%03d.png", tick);
		}

		return frameName;
	}

	/**
	 * Setting finished stops tick from advancing, and setting playingBack makes getFrameName read
	 * from the queue. Ticking resumes when play resets finished.
	 */
	public void finishRecording() {
		recorder.stopRecordAnVedio();
		markFinished();
		playingBack = true;
		recorder.playVedioSound();
	}

}
