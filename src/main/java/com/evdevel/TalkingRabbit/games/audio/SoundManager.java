/*
 * Maps the game's numeric sound codes to raw audio resources and passes those resources to
 * org.cocos2d.h.a.a(). preload hands over every mapped resource, play and stop turn a code into
 * its resource before calling in, and stopAll and release call straight through. soundIds is a
 * static field filled by the private constructor, so getInstance must have run before anything
 * reads it.
 */
package com.evdevel.TalkingRabbit.games.audio;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.evdevel.TalkingRabbit.games.R;

import java.util.Random;

public class SoundManager {
	
	/**
	 * Keys are the codes callers pass to play and stop. Several keys can share one resource, as
	 * 32, 33 and 34 do.
	 */
	public static SparseIntArray soundIds;
	private static SoundManager instance =null;
	public static Random random =new Random();  
	private SoundManager(){
		soundIds=new SparseIntArray();
		soundIds.put(41, R.raw.z_eat1);
		soundIds.put(42, R.raw.z_eat2);
		soundIds.put(43, R.raw.z_eat3);
		soundIds.put(44, R.raw.z_eat4);
		soundIds.put(47, R.raw.z_slap1_2);
		soundIds.put(48, R.raw.z_slap2_4);
		soundIds.put(49, R.raw.z_slap3_4);
		soundIds.put(50, R.raw.z_slap4_4);
		soundIds.put(51, R.raw.z_slap5_2);
		soundIds.put(52, R.raw.z_soccer_loop);
		soundIds.put(53, R.raw.z_soccer_shot);
		soundIds.put(54, R.raw.z_soccer_start);
		soundIds.put(1, R.raw.action1);
		soundIds.put(5, R.raw.action2);
		soundIds.put(17, R.raw.action3);
		soundIds.put(22, R.raw.action4);
		soundIds.put(31, R.raw.action5); 
		soundIds.put(32, R.raw.action5_1);
		soundIds.put(33, R.raw.action5_1);
		soundIds.put(34, R.raw.action5_1);
		soundIds.put(6, R.raw.prologue);
		soundIds.put(7, R.raw.z_fightback_8_1);
		soundIds.put(8, R.raw.touchfeet1);
		soundIds.put(9, R.raw.touchfeet2);
		soundIds.put(10, R.raw.z_hitdown_7_2);
		soundIds.put(11, R.raw.turnleft);
		soundIds.put(12, R.raw.turnright);
		
		soundIds.put(1101, R.raw.piano_1);
		soundIds.put(1102, R.raw.piano_2);
		soundIds.put(1103, R.raw.piano_3);
		soundIds.put(1104, R.raw.piano_4);
		soundIds.put(1105, R.raw.piano_5);
		soundIds.put(1106, R.raw.piano_6);
		soundIds.put(1107, R.raw.piano_7);
		soundIds.put(1108, R.raw.piano_8);
		soundIds.put(1109, R.raw.piano_9);
		soundIds.put(1110, R.raw.piano_10);
		soundIds.put(1111, R.raw.piano_11);
		soundIds.put(1112, R.raw.piano_12);
		soundIds.put(1113, R.raw.piano_13);
	}
	
	public static SoundManager getInstance(){
		if(instance==null){
			instance=new SoundManager();
		}
			return instance;
	}
    /**
     * desc : set sound engine volumes
     */
    private void initVolumes() {
        org.cocos2d.h.a se = org.cocos2d.h.a.a();
        se.b(1f);
        se.a(1f);
    }
    public void play(int soundId){
    	 
    	 
    	 try {
    		 // Code 44 is replaced by a random code from 41 to 44. nextInt(4) yields 0 to 3, so a
    		 // draw of 2 gives 43.
    		 if(soundId==44){
    			 soundId=random.nextInt(4)+41; // pick one of the four eat sounds
    		 }
    		// SparseIntArray.get returns 0 for a missing key, so an unmapped code takes the log
    		// branch and never reaches the engine.
    		if (soundIds.get(soundId)>0) {
    			int resId =soundIds.get(soundId);
    			// Only code 1 goes through the three-argument a(...) call with false; every other
    			// code uses b(...).
    			if(soundId==1){
    				org.cocos2d.h.a.a().a(org.cocos2d.f.b.e().b(), resId,  false);
    			}
    			else{
    			org.cocos2d.h.a.a().b( org.cocos2d.f.b.e().b(), resId); 
    			}
    		} else {
     			Log.e("game", "sound source null");
     		}
    		 
    	 } catch (Exception e) {
 			// Exceptions are logged rather than rethrown, so a sound failure does not propagate
 			// into the calling game code.
 			Log.e("game", e.toString());
 		} 
     }
    
     public void preload(Context context){
    	 initVolumes();
    	 // The loop walks values, not keys, so a resource mapped under several codes is passed in
    	 // once per code.
    	 for(int i=0;i<soundIds.size();i++){
    		 org.cocos2d.h.a.a().a(context, soundIds.valueAt(i));  
    	 }
     }
     public void stopAll(){
    	  org.cocos2d.h.a.a().b();
    	  
     }
     public void stop(int soundId){
    	 try {
    		   // Same zero check as play, but code 44 is not remapped and any exception is
    		   // discarded without logging.
    		   if (soundIds.get(soundId)>0) {
    			   int resId =soundIds.get(soundId);
    			   org.cocos2d.h.a.a().c(org.cocos2d.f.b.e().b(),resId);
    		 }
    	 } catch (Exception e) {
  		} 
      }
     public void release(){
   	  org.cocos2d.h.a.a().c();
   	  
     }
}
