/*
 * Records mono 16-bit audio from the microphone at 44100 Hz and passes it to a background
 * RecordThread. That thread either replays each detected stretch of speech through STInterface,
 * set to rate 1.35 and pitch up 9.37 semitones, or collects the take for a WAV file. Callers
 * switch three volatile flags that the thread polls: isReadyRecord keeps its loop alive,
 * canRecording enables listen-and-replay, and canToSave enables collection.
 */
package com.dalvedor;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.util.ArrayList;

public class RecordAndPlay {

	/**
	 * Told when speech starts and ends and when its pitched-up copy plays.
	 */
	public interface RPListener {
		void RP_OnError();
		void RP_OnStartPlay();
		void RP_OnStartRecord();
		void RP_OnStopPlay();
		void RP_OnStopRecord();
	}

	static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
	static final int channelConfiguration_Track=AudioFormat.CHANNEL_OUT_MONO;
	static final int channelConfiguration_Record = AudioFormat.CHANNEL_IN_MONO;
	static final int frequency = 44100;

	private static final int[] SAMPLE_RATES = { 44100, 22050, 11025, 8000 };
	RPListener mListener = null;
	/**
	 * A buffer counts as speech when its peak sample exceeds this value: a peak of 3500 is silence
	 * and 4100 is speech.
	 */
	int SpeakTag=4000;
	int maxSampleValue=0;
	volatile boolean canRecording; 
	volatile boolean canplayVedio;
	volatile boolean canToSave;
	/**
	 * Number of 16-bit samples held in arrayPCMDataToSave, which SaveAudioFile doubles to a byte
	 * count.
	 */
	int PCMSize=0;
	ArrayList arrayPCMDataToSave;
	ArrayList mReadData =  new ArrayList();
	volatile boolean isReadyRecord;
	RPState curState;
	AudioRecord audioRecord;
	AudioTrack audioTrack;
	private final Object obj = new Object();
	public STInterface soundtouch;
	int recBufSize;
	int playBufSize;
	/**
	 * Latest microphone buffer, which RecordThread replaces with a new array on every read.
	 */
	short[] bufferRead; 

	public RecordAndPlay(RPListener rplistener) {
		this.mListener = rplistener;
		recBufSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration_Record, audioEncoding);
		playBufSize = AudioTrack.getMinBufferSize(frequency, channelConfiguration_Track, audioEncoding);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration_Record, audioEncoding,recBufSize);
		// The rest is set up only when the recorder reports STATE_INITIALIZED; otherwise
		// audioTrack, soundtouch and arrayPCMDataToSave stay null.
		if (AudioRecord.STATE_INITIALIZED == audioRecord.getState()) {
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequency, channelConfiguration_Track, audioEncoding, playBufSize, AudioTrack.MODE_STREAM);

			soundtouch = new STInterface();
			soundtouch.createSoundTouch();
			soundtouch.getVersion();

			soundtouch.setChannels(1);
			soundtouch.setSampleRate(frequency);
			soundtouch.setRateChange(1.35f);
			soundtouch.setTempoChange(0f);
			soundtouch.setPitchSemiTones(9.37f);

			soundtouch.setSettingAAFILTER(0);
			soundtouch.setSettingQUICKSEEK(0);
			soundtouch.setSettingSpeech(1);
			arrayPCMDataToSave = new ArrayList();				 
			initStatus();
			
			initPlayThread();
		}
	}
	
	private void initPlayThread(){
		// Sends ten all-zero buffers of recBufSize samples through the processor before any
		// recorded audio reaches it.
		for(int i=0;i<10;i++){
			bufferRead = new short[recBufSize]; 
			soundtouch.process(bufferRead, recBufSize);
		}
	}

	private void initStatus(){
		isReadyRecord = false;		
		canRecording = false;
		canToSave = false;
		canplayVedio = false;
	}

	/**
	 * Every call starts another RecordThread, so callers check isRunning first, as startRecord and
	 * starVedio do.
	 */
	public void ReadyRecordAndPlay() {		 
		isReadyRecord = true;
		new RecordThread(this).start();
	}

	public void SaveAudioFile(String filePath,float timeLen ){
	    // PCMSize counts 16-bit samples, so doubling gives bytes: 22050 samples become 44100
	    // bytes.
	    PCMSize = PCMSize*2;
		WavIO wav = new WavIO(filePath);
		wav.save(filePath, arrayPCMDataToSave, PCMSize,timeLen );
		// Clearing the list and the count lets the next take start empty.
		arrayPCMDataToSave.clear();
		PCMSize=0;
	}

	/**
	 * Ends the thread only if saving is off, so a video take keeps being collected after listening
	 * stops.
	 */
	public void StopRecord(){
		if(!this.isCanToSave()){
			StopRecordOrPlay();
		}	
		this.setCanRecording(false);
	}

	public void StopRecordOrPlay(){
		this.isReadyRecord = false;
	}	 
	
	public void canListen(){
		this.canRecording = true;
	}
	
	public void canSave(){
		this.canToSave = true;
	}

	public RPState getCurState() {
		return curState;
	}

	public boolean isCanRecording() {
		return canRecording;
	}

	public boolean isCanToSave() {
		return canToSave;
	}

	public boolean isRunning(){
		return this.isReadyRecord;
	}

	public void playVedioSound(){
		canplayVedio = true;
		new VideoSoundThread(this).start();
	}	


	public void setCanRecording(boolean canRecording) {
		this.canRecording = canRecording;
	}

	public void setCanToSave(boolean canToSave) {
		this.canToSave = canToSave;
	}

	public void setCanplayVedio(boolean canplayVedio) {
		this.canplayVedio = canplayVedio;
	}

	/**
	 * A new list and a zero count give each video take its own buffers; collection begins on the
	 * thread's next pass.
	 */
	public void starVedio(){
		if(!this.isRunning()){
			this.ReadyRecordAndPlay();
		}	
		arrayPCMDataToSave = new ArrayList();
		PCMSize=0;
		this.setCanToSave(true);
	}

	public void startRecord(){
		if(!this.isRunning()){
			this.ReadyRecordAndPlay();
		}	
		this.setCanRecording(true);
	}

	public void stopRecordAnVedio(){
		// Clearing both modes together with the loop flag means the thread finishes its current
		// pass, then stops the track and the recorder.
		this.isReadyRecord = false;
		this.canRecording=false;
		this.canToSave = false;
	}

	/**
	 * Ends the thread only if listening is off, so listen-and-replay keeps running after a video
	 * take stops.
	 */
	public void stopVedio(){		
		if(!this.isCanRecording()){
			this.StopRecordOrPlay();
		}	
		this.setCanToSave(false);
	}
}
