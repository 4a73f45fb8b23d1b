/*
 * Shows six puzzle pictures side by side, lets the player swipe one picture at a time, and starts
 * a puzzle when one is tapped. Setup waits for onEnterTransitionDidFinish, which runs initState,
 * then loadPictures, then createThumbnails. Touch begin records a start point, and touch end
 * decides between a swipe and a tap. A tap leads to enterGame, which after a pause calls
 * ccsgameStart, so AdManager opens the level for selectedPath.
 */
package com.evdevel.TalkingRabbit.games.scene;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.a.c.e;
import org.cocos2d.f.i;
import org.cocos2d.j.d;

import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;

/**
 * 
 * 拼图场景
 *
 */
public class LevelSelectLayer extends org.cocos2d.d.a {

	private final String pathPic02="pintu/02.jpg";
	private final String pathPic03="pintu/03.jpg";
	private final String pathPic04="pintu/04.jpg";
	private final String pathPic05="pintu/05.jpg";
	private final String pathPic06="pintu/06.jpg";
	private final String pathPic07="pintu/07.jpg";
	
	private boolean moving;
	private String selectedPath;
	private float pageSpacing;
	
	private int pictureCount;
	private ArrayList thumbnails;
	private ArrayList picturePaths;
	private org.cocos2d.a.c.c slideAction;
	/**
	 * -1 means there is no usable touch start. moveNext and movePrevious refuse to act while it is
	 * negative and reset it after stepping, so one swipe moves at most one picture.
	 */
	private float touchStartX;
	private final float thumbScale=0.75f;
	private int currentIndex;
	private org.cocos2d.j.c touchStart;

	public LevelSelectLayer() {
	}
	
	private void initState(){
		pageSpacing=408.0f;
		selectedPath="";
		touchStartX=-1;
		currentIndex=0;
		moving=false;

		float moveSpeed=0.3f;
		slideAction=org.cocos2d.a.c.c.a( moveSpeed*(ScreenScale.scale), org.cocos2d.j.c.c(pageSpacing, 0));
		
	}

	private void loadPictures() {
		picturePaths=new ArrayList();
		picturePaths.add(pathPic02);
		picturePaths.add(pathPic03);
		picturePaths.add(pathPic04);
		picturePaths.add(pathPic05);
		picturePaths.add(pathPic06);
		picturePaths.add(pathPic07);
		pictureCount=picturePaths.size();
	}

	private void createThumbnails() {
		thumbnails= new ArrayList();
		for(int index=0;index<pictureCount;index++){
			i sp=i.a((String)picturePaths.get(index));
			sp.setScale(thumbScale);
			// Thumbnail n is centred at x = 240 + 408n, y = 400; for example, index 2 sits at x
			// 1056.
			sp.setPosition(240+(pageSpacing*index), 400);
			thumbnails.add(sp);
			addChild(sp);
		}
		
	}
	
	private void enterGame(){
		a(false);
		stopAllActions();
		i sp=i.a(selectedPath);
		// Subtracting the layer's x offset puts the picture at screen x 240 however far the strip
		// has moved. With an offset of -816 it is added at x 1056.
		sp.setPosition(240-this.getPosition().a,400);
		addChild(sp);
		runAction(e.a(org.cocos2d.a.c.a.d(2f), org.cocos2d.a.b.a.a(this, "ccsgameStart")));
	}
	
	@Override
	public void onEnter() {		
		super.onEnter();		
		a(true);
	}		
		
	@Override
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		initState();
		loadPictures();
		createThumbnails();
	}

	private void moveNext() {
		if (currentIndex < pictureCount - 1) {
			if (!(touchStartX < 0)) {
				touchStartX=-1;
				currentIndex++;
				moving=true; 
				runAction(org.cocos2d.a.c.e.a(slideAction.f(), org.cocos2d.a.b.a.a(this, "ccsMoveDone")));
			}
		}		
	}

	private void movePrevious() {
		if (currentIndex > 0) {
			if (!(touchStartX < 0)) {
				touchStartX=-1;
				currentIndex--;
				moving=true;
				runAction(org.cocos2d.a.c.e.a(slideAction, org.cocos2d.a.b.a.a(this, "ccsMoveDone")));
			}
		}
	}	
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// While a slide runs, the start is left alone, so touchStartX stays -1 from the last step
		// and the swipe that ends now is ignored.
		if (!moving) {
			touchStartX =event.getX();
			touchStart=org.cocos2d.j.c.c(event.getX(),event.getY());
		}
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) { 
		org.cocos2d.j.c point= org.cocos2d.j.c.c(event.getX(),event.getY());
    	float dx=point.a-touchStartX;
    	// A move of more than 80 px to the right is a swipe back, and more than 80 px to the left
    	// is a swipe forward. Starting at 300 and ending at 200 gives dx = -100 and calls
    	// moveNext.
    	if (dx >  80) {
    		movePrevious();
        } else if (dx < -80) {
        	moveNext();
        }
    	else if (Math.abs(point.a-touchStart.a)<10 &&Math.abs(point.b-touchStart.b)<10){
			point = org.cocos2d.f.b.e().a(point);
			point= convertToNodeSpace(point.a, point.b);
    		for (int index=0;index<pictureCount;index++){
    			i sp=(i) thumbnails.get(index);
    			if (d.a(sp.getBoundingBox(), point)){
    				selectedPath=(String) picturePaths.get(index);
    				enterGame();
    				break;
    			}
    		}

    	}
		return true;
	}
	

	public void ccsMoveDone(){
		moving=false;
	}
	
	public void ccsgameStart(){
		//go to the game
		AdManager.getInstance().playLevel(selectedPath);
	}

}
