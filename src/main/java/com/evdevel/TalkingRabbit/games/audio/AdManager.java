/*
 * Keeps one shared record of the active screen (mode) and the screen before it (previousMode), and
 * broadcasts whether the ad banner should show. When switching, it hands the matching scene to
 * org.cocos2d.f.b.e().b. setMode, playStory and playLevel each move mode into previousMode before
 * storing the new value. handleBack reads both fields to decide where the back key leads.
 */
package com.evdevel.TalkingRabbit.games.audio;

import android.content.Intent;

import com.evdevel.TalkingRabbit.games.main.GameScene;
import com.evdevel.TalkingRabbit.games.main.GameScene2;
import com.evdevel.TalkingRabbit.games.main.TalkScene;
import com.evdevel.TalkingRabbit.games.puzzle.scene.LevelScene;
import com.evdevel.TalkingRabbit.games.puzzle.scene.ThemeScene;

/**
 * Switches between the game's scenes and tells the activity whether to show the ad banner.
 */
public class AdManager {
	private static AdManager instance;
	private AdManager(){}			
	/**
	 * Created on the first call, so every caller reads and writes the same mode fields.
	 */
	public static AdManager getInstance(){
		if(instance == null){
			instance = new AdManager();
		}		
		return instance;
	}
	public static final int MODE_MAIN =1;
	public static final int MODE_SCENE2 =2;
	public static final int MODE_STORY =3;
	public static final int MODE_THEME =4;
	public static final int MODE_PUZZLE =5;
	
	
	public int mode = MODE_MAIN;
	public int previousMode = MODE_MAIN;
	private int hideDelay =700;

	/**
	 * Only MAIN, SCENE2 and THEME switch scenes here. MODE_STORY, MODE_PUZZLE or any other value
	 * only updates mode and previousMode, because those screens need a label or file name and are
	 * opened through playStory and playLevel.
	 */
	public void setMode(int _mode){
		switch(_mode){
		case MODE_MAIN:
			org.cocos2d.f.b.e().b(GameScene.scene());
			setAdVisible(true);
			break;
		case MODE_SCENE2:
			org.cocos2d.f.b.e().b(GameScene2.scene());
			setAdVisible(true);
			break;
		case MODE_THEME:
			org.cocos2d.f.b.e().b(ThemeScene.scene());
			setAdVisible(true);
			break;
		default:
			break;
		}
		previousMode = mode;
		mode = _mode;
	}

	public void playStory(String storyLabel){
		org.cocos2d.f.b.e().b(TalkScene.scene(storyLabel));
		setAdVisible(false);
		previousMode = mode;
		mode= MODE_STORY;
	}

	// broadcasts to the activity whether the ad banner should be shown
	public void setAdVisible(boolean isShow){
		Intent intent=new Intent("com.timel.game.PandaTalking.ads");
		if(isShow){
			intent.putExtra("isShow", "1");
		}
		else{
			intent.putExtra("isShow", "0");
		}
		org.cocos2d.f.b.e().b().sendBroadcast(intent);
	}
	public void playLevel(String fileName){
		org.cocos2d.f.b.e().b(LevelScene.scene(fileName));
		setAdVisible(true);
		previousMode = mode;
		mode= MODE_PUZZLE;

	}

	// returns true when the back key was not consumed by a scene change
	public boolean handleBack(){
		boolean unhandled = true;
		switch(mode){
		case MODE_MAIN:
			break;
		case MODE_SCENE2:
			setMode(MODE_MAIN);
			unhandled =false;
			break;
		case MODE_STORY:
			setMode(MODE_MAIN);
			unhandled =false;
			break;
		case MODE_THEME:
			setMode(MODE_MAIN);
			unhandled =false;
			break;
		case MODE_PUZZLE:
			// previousMode holds what was active before the puzzle opened. A puzzle reached from a
			// story returns to the main scene, and any other puzzle returns to the theme list.
			if(previousMode== MODE_STORY){
				setMode(MODE_MAIN);
			}
			else{
				setMode(MODE_THEME);
			}
			unhandled =false;
			break;
		default:
			break;
		}
		return unhandled;
	}
	
}
