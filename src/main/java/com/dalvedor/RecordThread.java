/*
 * Runs the capture loop for one RecordAndPlay session. While isReadyRecord holds, it reads
 * microphone buffers, finds each buffer's peak and, depending on the flags, collects the take,
 * replays speech, or both. Listening queues loud buffers in mReadData and keeps queueing quiet
 * ones for 500 ms after the last loud one. It then stops recording, plays the queue through the
 * processor and audioTrack, and resumes recording. Listener callbacks run on this thread.
 */
package com.dalvedor;

class RecordThread extends Thread
{
  final RecordAndPlay recordAndPlay;
	
  RecordThread (RecordAndPlay recordAndPlay)
  {
	super ();
    this.recordAndPlay = recordAndPlay;
  }	
	
	
  /**
   * Time of the last loud buffer, or -1 when no speech has been heard since the last replay.
   */
  private long lastSpeechTime;
  
	@Override
	public void run()
	{
		try {
			// Resets the speech timer and the read queue; the saved take is emptied when a
			// video starts (RecordAndPlay.starVedio), not here.
			lastSpeechTime = -1;
			recordAndPlay.mReadData.clear();
			recordAndPlay.audioRecord.startRecording();
			while (recordAndPlay.isReadyRecord)
			{
				// With both flags off, the loop keeps spinning without reading.
				if(recordAndPlay.canToSave || recordAndPlay.canRecording)
				{
					// A fresh array on each pass matters because mReadData keeps references to the
					// earlier buffers.
					recordAndPlay.bufferRead = new short[recordAndPlay.recBufSize]; 
					int readSize = 0;
					try{
						readSize = recordAndPlay.audioRecord.read(recordAndPlay.bufferRead, 0,  recordAndPlay.recBufSize);
						if(readSize<=0  ){
						   // A failed or empty read ends the loop and the whole thread, so the
						   // next start makes a new one.
						   recordAndPlay.isReadyRecord = false;
						   break;
						}
					}catch(Exception ex){ }
	                    
					recordAndPlay.maxSampleValue=0;
					// Only even-indexed samples are checked, and negative samples never raise the
					// peak above its starting zero.
					for(int i=0; i< recordAndPlay.bufferRead.length/2;i++){
						short v= recordAndPlay.bufferRead[2*i];
						if(v>recordAndPlay.maxSampleValue){
							recordAndPlay.maxSampleValue=v;
						}				 
					}
                    
					if(recordAndPlay.canToSave)
					{

						if(recordAndPlay.maxSampleValue>recordAndPlay.SpeakTag){
							// The copy keeps the saved buffer separate from the one queued in
							// mReadData.
							short[] savedBuf = new short[readSize];
							System.arraycopy(recordAndPlay.bufferRead, 0, savedBuf, 0, readSize);
							if(recordAndPlay.canRecording){
                               recordAndPlay.soundtouch.process(savedBuf, readSize);
							}
							recordAndPlay.arrayPCMDataToSave.add(savedBuf);
							recordAndPlay.PCMSize+=readSize;
						}else{
							// Quiet buffers are saved as zeros of the same length, so the take
							// keeps its timing: a 1024-sample quiet read adds 1024 zero samples.
							short savedBuf[] = new short[readSize];
							recordAndPlay.arrayPCMDataToSave.add(savedBuf);
							recordAndPlay.PCMSize+=readSize;
						}	
					}

					if(recordAndPlay.canRecording)
					{
						if(recordAndPlay.maxSampleValue>recordAndPlay.SpeakTag)
						{
							// Only the first loud buffer of an utterance fires RP_OnStartRecord.
							if(recordAndPlay.mReadData.size() == 0)
							{
								if(null!= recordAndPlay.mListener){
								   recordAndPlay.mListener.RP_OnStartRecord();
								}		
								recordAndPlay.mReadData.add(recordAndPlay.bufferRead);	
							}else{
								recordAndPlay.mReadData.add(recordAndPlay.bufferRead);	
							}			
                              lastSpeechTime =  System.currentTimeMillis();
						}else{
							if(lastSpeechTime!=-1){
								// Example: if the last loud buffer came at 10000 ms, a quiet one
								// at 10300 ms is queued, and one at 10600 ms triggers replay.
								if(System.currentTimeMillis() -lastSpeechTime<500){
      								recordAndPlay.mReadData.add(recordAndPlay.bufferRead);
								}else{
									if(null!=recordAndPlay.mListener)
									{	
									  recordAndPlay.mListener.RP_OnStopRecord();
									}
									// Recording is stopped during playback and started again once
									// it ends.
									recordAndPlay.audioRecord.stop();
 										
									if(null!=recordAndPlay.mListener)
									{	
									  recordAndPlay.mListener.RP_OnStartPlay();
									}
									
									recordAndPlay.audioTrack.play();								 
									for(int i=0;i<recordAndPlay.mReadData.size();i++)
									{
										short[]speechBuf = (short[])recordAndPlay.mReadData.get(i);
										recordAndPlay.soundtouch.process(speechBuf, readSize);
										try{
										   recordAndPlay.audioTrack.write(speechBuf, 0,readSize);
										}catch(Exception ex){
										   ex.printStackTrace();
										}	
										
									}
									// Resetting to -1 stops quiet buffers from being queued until
									// the next loud one arrives.
									lastSpeechTime =-1;
									recordAndPlay.audioTrack.flush();
									recordAndPlay.audioTrack.stop();
									recordAndPlay.audioRecord.startRecording();
									recordAndPlay.mReadData.clear();
									if(null!=recordAndPlay.mListener)
									{	
									  recordAndPlay.mListener.RP_OnStopPlay();
									}									 
									
								} 
							}							
						}
					}
				}
			} 
			// Reached once the flag is cleared or a read returns zero or less.
			recordAndPlay.audioTrack.stop();
			recordAndPlay.audioRecord.stop(); 
		
		}
		catch(Throwable ex){
			// Clearing the flag makes isRunning report false, so a later start creates a new
			// thread.
			recordAndPlay.isReadyRecord = false;
		}
	}
}
