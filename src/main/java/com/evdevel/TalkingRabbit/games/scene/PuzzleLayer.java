/*
 * Runs a 3x3 picture puzzle in which the player drags one tile onto another to swap them until
 * every slot holds its own tile. The constructor sets initial state and an identity tileOrder.
 * onEnterTransitionDidFinish adds the controls, cuts the image into nine tiles and shuffles them.
 * onEnter schedules the per-tick a(float) and a one-second timer. Touch handlers only record the
 * selection and drag offsets; a(float) moves the dragged tile, performs the drop through swapTiles
 * after release, and shows the full picture and win text once solved.
 */
package com.evdevel.TalkingRabbit.games.scene;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.a.h;
import org.cocos2d.f.i;
import org.cocos2d.f.m;
import org.cocos2d.j.d;
import org.cocos2d.opengl.CCTexture2D;

import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;

public class PuzzleLayer extends org.cocos2d.d.a implements h {

    public PuzzleLayer(String basePath) {
		
		initImage(basePath);
		resetSelection();
		addFrame();
        resetTileOrder();
    }

    private void initImage(String basePath) {
        random = new Random();
		solved= false;
		imagePath=basePath;
	}
	
	
	/**
	 * Slot n covers one tile-sized rectangle starting at (n%3 * tileWidth, n/3 * tileHeight), so
	 * the grid begins at the layer origin. A point at (1.5w, 2.2h) falls in column 1, row 2, which
	 * is slot 7. A point outside all nine slots leaves selectedIndex at -1, so nothing is dragged.
	 */
	private void selectTile(org.cocos2d.j.c point) {
		for (int n = 0; n < tileCount; ++n) {
			if (!d.a(d.a(n % 3 * tileWidth, n / 3 * tileHeight, tileWidth, tileHeight), point)) {
				continue;
			}
			selectedIndex=n;
			dragStart=point;
			tileCenter=org.cocos2d.j.c.c(selectedIndex % 3 * tileWidth + tileWidth / 2.0f,
						   selectedIndex / 3 * tileHeight + tileHeight / 2.0f);
			dragging=true;	
			return;
		}
	}

	/**
	 * The three buttons reach ccsview, ccslevelrestart and ccsclose by name. Every control sits at
	 * y 777 with x scaled by ScreenScale.scale and z 3, which puts it above the tiles and the top
	 * bar.
	 */
	private void addControls() {
		org.cocos2d.e.c viewItem= org.cocos2d.e.d.a(i.a("viewpic.png"),i.a("viewpic.png"), this,"ccsview");
		viewItem.setPosition(60.0f*ScreenScale.scale, 777.0f);
		
		org.cocos2d.e.c levelrestartItem= org.cocos2d.e.d.a(i.a("levelrestart.png"),i.a("levelrestart.png"), this,"ccslevelrestart");
		levelrestartItem.setPosition(120.0f*ScreenScale.scale, 777.0f);
		
		org.cocos2d.e.c closeItem= org.cocos2d.e.d.a(i.a("close.png"),i.a("close_press.png"), this,"ccsclose");
		closeItem.setPosition(440.0f*ScreenScale.scale, 777.0f);

		org.cocos2d.e.a menu = org.cocos2d.e.a.a(viewItem,levelrestartItem,closeItem);
		menu.setAnchorPoint(0, 0);
		menu.setPosition(0, 0);
		addChild(menu,3);
		
		stepTitleLabel= org.cocos2d.f.c.a("step:", "Arial", 12);
		stepTitleLabel.setColor(org.cocos2d.j.h.a);
		stepTitleLabel.setPosition(220.0f*ScreenScale.scale, 777.0f);
		addChild(stepTitleLabel,3);
		stepCountLabel= org.cocos2d.f.c.a(String.format("%d",moveCount), "Arial", 12);
		stepCountLabel.setColor(org.cocos2d.j.h.e);
		stepCountLabel.setPosition(255.0f*ScreenScale.scale, 777.0f);
		addChild(stepCountLabel,3);
		
		timeTitleLabel= org.cocos2d.f.c.a("time:", "Arial", 12);
		timeTitleLabel.setColor(org.cocos2d.j.h.a);
		timeTitleLabel.setPosition(300.0f*ScreenScale.scale, 777.0f);
		addChild(timeTitleLabel,3);
		// This runs before the first timer tick, so the label starts at 00:00.
		int minutes = elapsedSeconds / 60; 
		int second = elapsedSeconds % 60;
		timeLabel=org.cocos2d.f.c.a(String.format("%02d:%02d", minutes,second), "Arial", 12);
		timeLabel.setColor(org.cocos2d.j.h.e);
		timeLabel.setPosition(350.0f*ScreenScale.scale, 777.0f);	
		addChild(timeLabel,3);
	}
	
	/**
	 * A selectedIndex of -1 is the "no tile" marker that a(float) checks, so no drop happens until
	 * selectTile picks a slot again.
	 */
	private void resetSelection() {
		dragging=false;
        selectedIndex=-1;
		tileCenter = org.cocos2d.j.c.b();
		dragStart=org.cocos2d.j.c.b();
		dragPos= org.cocos2d.j.c.b();
		
	}
	
	private void buildTiles() {
		previewSprite = i.a(imagePath);
		previewSprite.setPosition(240, 400);
		addChild(previewSprite,4);
		previewSprite.setVisible(false);
		winLabel=org.cocos2d.f.c.a("You have successfully pass", "DroidSans", 24);
		addChild(winLabel,5);

		winLabel.setPosition(240,400);
		winLabel.setVisible(false);
		// Each tile is a third of the image's width and a third of its height minus 45; a 480x765
		// image gives 160x240 tiles.
		this.tileWidth = previewSprite.getBoundingBox().b.a / 3;
		this.tileHeight = (previewSprite.getBoundingBox().b.b-45) / 3;
		
		
		CCTexture2D texture= m.a().a(imagePath);		
		this.tiles = new ArrayList();
		for (int n = 0; n < tileCount; ++n) {
			float u = n % 3 * this.tileWidth;
			// Rows are flipped because slot row 0 is laid out at the lowest y, so tile n takes
			// texture row 2 - n/3. For example, tile 1 uses u = tileWidth and v = 2*tileHeight.
			float v = (2 - n / 3) * this.tileHeight;
			i tile = i.a(texture,d.a(u,v,
					this.tileWidth, this.tileHeight));
			this.tiles.add(tile);
			addChild(tile);
		}
	}
	
	/**
	 * Swaps each slot with a random slot, then centres tile tileOrder[n] on slot n. The result can
	 * be the solved order, which the next a(float) tick reports as a win.
	 */
	private void shuffleTiles() {
		for (int n = 0; n < tileCount; ++n) {
			int index = this.random.nextInt(tileCount);
			int tmp = this.tileOrder[n];
			this.tileOrder[n] = this.tileOrder[index];
			this.tileOrder[index] = tmp;
		}

		for (int n = 0; n < tileCount; ++n) {
			int tileID  = this.tileOrder[n];
			i tile = (i) this.tiles.get(tileID);
			tile.setPosition(n % 3 * this.tileWidth + 
			                 this.tileWidth / 2.0f,
			                 n / 3 * this.tileHeight +
							 this.tileHeight / 2.0f);
		}		 
	}
	
	
	/**
	 * tileOrder[n] is the id of the tile in slot n, and the identity order means solved.
	 * shuffleTiles and isSolved both depend on this array existing.
	 */
	private void resetTileOrder() {
		this.tileOrder = new int[tileCount];
		for (int n = 0; n < tileCount; ++n) {
			this.tileOrder[n] = n;
		}		
	}
	
	/**
	 * z -1 keeps the frame behind the tiles. The top bar, anchored by its top-left corner at y 800
	 * and stretched 80 times across, sits at z 2: above the tiles (0, or 1 while dragged) and
	 * below the controls (3), preview (4) and win text (5).
	 */
	private void addFrame(){
		i sp = i.a("more_frame.png");
		sp.setPosition(240, 400);
		addChild(sp,-1);
		
		sp = i.a("top_bj.png");
		sp.setAnchorPoint(0, 1);
		sp.setPosition(0,800);
		sp.setScaleX(80);
		addChild(sp,2);
		
		}
	private void goBack(){
		AdManager.getInstance().setMode(AdManager.MODE_THEME);
	}
	
	private boolean isSolved() {
	
		boolean result = true;
		for (int n = 0; n < tileCount; ++n) {
			if (n != this.tileOrder[n]) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	// drops the dragged tile: swaps it with the tile under it or snaps it back
	private void swapTiles() {
		int tileID = this.tileOrder[selectedIndex];
		i tile = (i) this.tiles.get(tileID);
		// The drop slot is the one whose rectangle contains the dragged tile's centre, not the
		// finger. A tile from slot 0 dropped with its centre at (1.4w, 0.5h) lands in slot 1, and
		// the two tiles trade places. Dropping on its own slot or outside the grid (index2 -1)
		// snaps it back and does not count as a move.
		org.cocos2d.j.c targetPos = tile.getPosition();
		int index2 = -1; 
		for (int n = 0; n < tileCount; ++n) {
			if(d.a(d.a(n % 3 * tileWidth, n / 3 * tileHeight, tileWidth, tileHeight), targetPos)){
				index2 = n;
				break;
			}
		}
		if ((index2 != this.selectedIndex) && (index2 != -1)) {
			int tileID2 = this.tileOrder[index2];
			tile.setPosition(org.cocos2d.j.c.c(index2 % 3 * this.tileWidth + this.tileWidth / 2.0f, index2 / 3 * this.tileHeight + this.tileHeight / 2.0f));
			i tile2 = (i) this.tiles.get(tileID2);
			tile2.setPosition(org.cocos2d.j.c.c(this.selectedIndex % 3 * this.tileWidth + this.tileWidth / 2.0f, this.selectedIndex / 3 * this.tileHeight + this.tileHeight / 2.0f));
			// Screen positions and tileOrder change together, so isSolved sees the same
			// arrangement the player sees.
			this.tileOrder[index2] = tileID;
			this.tileOrder[this.selectedIndex] = tileID2;
			this.moveCount++;
			this.stepCountLabel.a((CharSequence) String.format("%d", this.moveCount));
		} else {
			tile.setPosition(org.cocos2d.j.c.c(this.selectedIndex % 3 * this.tileWidth + this.tileWidth / 2.0f, this.selectedIndex / 3 * this.tileHeight + this.tileHeight / 2.0f));
		}
		reorderChild(tile, 0);
		resetSelection();
	}
	
	
	
	private float tileWidth;
	private float tileHeight;
	private org.cocos2d.f.c timeLabel;
	private org.cocos2d.f.c stepCountLabel;
	private org.cocos2d.f.c winLabel;
	private org.cocos2d.f.c stepTitleLabel;
	private org.cocos2d.f.c timeTitleLabel;
	private boolean dragging;
	private i previewSprite;
	private ArrayList tiles;
	private int selectedIndex;
	private int[] tileOrder;
	private int elapsedSeconds;
	private int moveCount;
	private Random random;
	private String imagePath;
	
	private org.cocos2d.j.c tileCenter;
	private org.cocos2d.j.c dragStart;
	private org.cocos2d.j.c dragPos;
	private boolean solved;
	
	final private int tileCount=9;

	@Override
	public void a(float dt) { //update
		// The win check runs first on every tick. A win shows the preview and win text and calls
		// pauseSchedulerAndActions.
		if (isSolved()){
			solved=true;
			previewSprite.setVisible(true);
			winLabel.setVisible(true);	
			pauseSchedulerAndActions();
			}
	
		else if (dragging&&selectedIndex!=-1) {
			// While the finger is down, the tile is raised to z 1 and placed from tileCenter
			// combined with dragPos.
			int tileID = this.tileOrder[this.selectedIndex];
			i tile = (i) this.tiles.get(tileID);
			reorderChild(tile, 1);
			tile.setPosition(org.cocos2d.j.c.b(this.tileCenter, this.dragPos));
		}
		else if (selectedIndex!=-1){
			// dragging is false but a selection remains, meaning the finger was lifted since the
			// last tick, so the drop is handled here.
			swapTiles();
		}
	

	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// A touch while the preview shows either hides it and restores scale 1 (ccsview shrinks it
		// to 0.75) or, once solved, returns to the theme list. Either way, the same touch still
		// goes on to pick a tile.
		if (previewSprite.getVisible()){
		if (!solved){
			previewSprite.setVisible(false);
			previewSprite.setScale(1);
		}
		else{
			goBack();
		}
		}
		org.cocos2d.j.c selPoint=org.cocos2d.j.c.c(event.getX(),event.getY());
		selPoint = org.cocos2d.f.b.e().a(selPoint);
		selectTile(selPoint);


		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {

		// Only the flag is cleared; the selection is kept so the next a(float) tick performs the
		// drop.
		dragging=false;

		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (dragging) {
			org.cocos2d.j.c localPos=org.cocos2d.j.c.c(event.getX(),event.getY());
			localPos = org.cocos2d.f.b.e().a(localPos);
			// dragPos is built from the converted touch point and dragStart; a(float) combines it
			// with tileCenter to place the tile.
			this.dragPos =  org.cocos2d.j.c.c(localPos,dragStart);
		}
		

		return true;
	}

	@Override
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		addControls();
		buildTiles();
		shuffleTiles();
		
	}
	
	@Override
	public void onEnter() {		
		super.onEnter();		
		a(true);		
		schedule(this);	
		// onExit removes both callbacks, using the same reference and the same name.
		schedule("ccsupdatatime", 1.0f);
	}		
	@Override
	public void onExit() {		
		super.onExit();		
		unschedule(this); 
		unschedule("ccsupdatatime");
	}	
	

    //restart
	public void ccslevelrestart (Object sender){
		// Reopens the level for the same image through AdManager, which records PUZZLE as the
		// previous mode. handleBack then leads to the theme list even if the puzzle was first
		// reached from a story.
		AdManager.getInstance().playLevel(imagePath);
	}  
    //看原图
	public void ccsview (Object sender){	
		previewSprite.setScale(0.75f);
		previewSprite.setVisible(true);
	}	
	//close
	public void ccsclose(Object sender) {    
		
		AdManager.getInstance().setMode(AdManager.MODE_THEME);

		}  
	public void ccsupdatatime(float dt){
		// Called once per second; for example, 125 seconds shows as 02:05.
		elapsedSeconds++;
		int minutes = elapsedSeconds / 60;
		int second = elapsedSeconds % 60;
		timeLabel.a((CharSequence)String.format("%02d:%02d", minutes,second));
	}

	

}
