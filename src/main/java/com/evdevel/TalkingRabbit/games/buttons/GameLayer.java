/*
 * Main play layer that turns touches and button presses into numbered animations on the
 * AnimationPlayer singleton. A touch is hit-tested against the video sprite's box and three
 * hand-placed rectangles, and each match starts an animation or toggles video. A menu of seven
 * image buttons calls the public ccs methods below by name. The public static flags isDone,
 * isSceneOut and actionLocked outlive any one instance and gate both touches and buttons, while
 * menuOpen blocks touches while the close menu is shown. When isSceneOut is set, the ButtonLayer
 * child receives move requests instead.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.view.MotionEvent;

import com.evdevel.TalkingRabbit.games.animation.AnimationInfo;
import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;
import com.evdevel.TalkingRabbit.games.animation.AnimationTable;
import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.util.HitAreaFactory;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;

import java.util.Random;

public class GameLayer extends BaseLayer
{	
	/**
	 * Set on each touch start; resetTouch clears it to null when the touch ends.
	 */
	private org.cocos2d.j.c touchPoint;
	private org.cocos2d.e.a actionMenu;
	private org.cocos2d.e.a closeMenu;
	/**
	 * True while the close menu is visible and the action menu and video button are hidden;
	 * handleTouch ignores all touches then.
	 */
	private boolean menuOpen = false;
	/**
	 * Vertical step in unscaled units for the button rows. For example, action1 sits at 270 + 3*50
	 * - 15 = 405 before it is multiplied by ScreenScale.scaleY.
	 */
	float buttonSpacing = 50.0f;
	private org.cocos2d.f.i videoButton;
	/**
	 * The video sprite is not a menu item, so it gets no callback; handleTouch tests this box
	 * itself to toggle video.
	 */
	private org.cocos2d.j.d videoArea;
	/**
	 * Starts at vediostop in createButtons and is flipped only by toggleVideo.
	 */
	private VideoState videoState;
	private org.cocos2d.j.d feet2Area;
	private org.cocos2d.j.d feetArea;
	private org.cocos2d.j.d bellyArea;
	/**
	 * Subtracted from each action button's Y before scaling, which shifts both columns down by 15
	 * units; the close button does not use it.
	 */
	private float buttonOffset = 15.0f;
	/**
	 * Counts taps on either feet area since the last payoff and goes back to 0 once the random
	 * threshold is passed.
	 */
	private int tapCount = 0;
	
	/**
	 * Static, so every GameLayer sees the same value; setSceneOut writes it.
	 */
	public static boolean isSceneOut = false;
	/**
	 * Once ccsactionthird sets this, further presses of that button do nothing until something
	 * sets it back to false.
	 */
	public static boolean actionLocked = false;
	/**
	 * Set when the feet tap threshold is passed; while true, handleTouch ignores every touch.
	 */
	public static boolean isDone = false;
	
	private Random random = new Random();
	private ButtonLayer movingLayer;
	
	/**
	 * Builds the menus and video sprite first, then the touch rectangles, then adds ButtonLayer
	 * with 5, higher than the 3 used for the menus.
	 */
	public GameLayer()
	{
		createButtons();

		createHitAreas();

		resetTouch();
		
		movingLayer = new ButtonLayer();
		addChild(movingLayer, 5);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		// Builds a value from the raw event x and y, then passes it through org.cocos2d.f.b.e().a
		// before hit testing.
		org.cocos2d.j.c location = org.cocos2d.j.c.c(event.getX(), event.getY());
		touchPoint = org.cocos2d.f.b.e().a(location);
		
		handleTouch(touchPoint);
		// Returns true on every touch start, whether or not an area was hit.
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		resetTouch();
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		return true;
	}
	
	private void handleTouch(org.cocos2d.j.c location)
	{
		// Any of the three flags blocks all hit testing, including the video toggle.
		if (isDone || isSceneOut || menuOpen)
		{
			return;
		}
		// Areas are tested in the order video, belly, feet2, feet, and only the first match acts,
		// so an overlap goes to the earlier area.
		if (org.cocos2d.j.d.a(videoArea, location))
		{
			toggleVideo();
		}
		else if (org.cocos2d.j.d.a(bellyArea, location))
		{
			org.cocos2d.h.a.a().d();
			// The belly always plays animation 9 and leaves tapCount alone.
			AnimationPlayer.getInstance().play(AnimationTable.getAnimation(9));
		}
		else if (org.cocos2d.j.d.a(feet2Area, location))
		{
			org.cocos2d.h.a.a().d();
			AnimationInfo animInfo;
			tapCount++;
			// The threshold is drawn again on each tap as a float in [4, 9), so the payoff comes
			// between the 5th and 9th tap. For example, nextFloat 0.5 gives 6.5, so the 7th tap
			// triggers it.
			if (tapCount > 4.0f + (random.nextFloat() * 5.0f))
			{
				// Setting isDone stops further touch handling while animation 12 plays; tapCount
				// restarts at 0.
				isDone = true;
				tapCount = 0;
				org.cocos2d.h.a.a().d();
				animInfo = AnimationTable.getAnimation(12);
			}
			else
			{
				// Below the threshold feet2Area plays 11, where feetArea plays 10.
				animInfo = AnimationTable.getAnimation(11);
			}
			AnimationPlayer.getInstance().play(animInfo);
		}
		else if (org.cocos2d.j.d.a(feetArea, location))
		{
			AnimationInfo animInfo;
			// The feet area shares tapCount with the feet2 area, so taps on either count toward one
			// limit.
			tapCount++;
			org.cocos2d.h.a.a().d();
			if (tapCount > 4.0f + (random.nextFloat() * 5.0f))
			{
				isDone = true;
				tapCount = 0;
				org.cocos2d.h.a.a().d();
				animInfo = AnimationTable.getAnimation(12);
			}
			else
			{
				animInfo = AnimationTable.getAnimation(10);
			}
			AnimationPlayer.getInstance().play(animInfo);
		}
	}
	
	private void resetTouch()
	{
		touchPoint = null;
	}
	/**
	 * Each rectangle is given by two points scaled by ScreenScale. Before scaling, belly spans x
	 * 170 to 310 and y 570 to 700. The two feet areas share y 350 to 530 and sit side by side at x
	 * 140 to 222 and 250 to 332.
	 */
	private void createHitAreas()
	{
		bellyArea = HitAreaFactory.createRect(org.cocos2d.j.c.c(170*ScreenScale.scaleX, 570.0f*ScreenScale.scaleY), org.cocos2d.j.c.c(310*ScreenScale.scaleX, 700.0f*ScreenScale.scaleY));

		feet2Area = HitAreaFactory.createRect(org.cocos2d.j.c.c(250*ScreenScale.scaleX, 350.0f*ScreenScale.scaleY), org.cocos2d.j.c.c(332*ScreenScale.scaleX, 530.0f*ScreenScale.scaleY));
		
		feetArea = HitAreaFactory.createRect(org.cocos2d.j.c.c(140*ScreenScale.scaleX, 350.0f*ScreenScale.scaleY), org.cocos2d.j.c.c(222*ScreenScale.scaleX, 530.0f*ScreenScale.scaleY));

	}
	
	/**
	 * Each item is passed this and a method name string such as ccsactionfirst. The strings must
	 * match the public methods of this class, so keep them in step when renaming.
	 */
	private void createButtons()
	{	
		org.cocos2d.e.d action1Button = org.cocos2d.e.d.a(org.cocos2d.f.i.a("action1btn.png", true),
				org.cocos2d.f.i.a("action1btn_1.png", true),
				this, "ccsactionfirst");
		// Left column at x 70, before scaleY: action1 at 270+150-15=405, action5 at
		// 410+100-15=495, video at 580+50-15=615 and camera at 720-15=705.
		action1Button.setPosition(70.0f*ScreenScale.scaleX, (270.0f + 3 * buttonSpacing - buttonOffset)*ScreenScale.scaleY);
		
		org.cocos2d.e.d action5Button = org.cocos2d.e.d.a(org.cocos2d.f.i.a("action5btn.png", true),
				org.cocos2d.f.i.a("action5btn_1.png", true),
				this, "ccsactionfive");
		action5Button.setPosition(70.0f*ScreenScale.scaleX, (410 + 2 * buttonSpacing - buttonOffset)*ScreenScale.scaleY);
		
		org.cocos2d.e.d cameraButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("camerabtn.png", true),
				org.cocos2d.f.i.a("camerabtn_1.png", true),
				this, "ccscamrea");
		cameraButton.setPosition(70.0f*ScreenScale.scaleX, (720.0f - buttonOffset)*ScreenScale.scaleY);

		org.cocos2d.e.d likeButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("likebtn.png", true),
				org.cocos2d.f.i.a("likebtn_1.png", true),
				this, "ccslike");
		// The right column at x 410 uses the same rows: like 405, action3 495, action4 615 and
		// game 705.
		likeButton.setPosition(410*ScreenScale.scaleX, (270.0f + 3 * buttonSpacing - buttonOffset)*ScreenScale.scaleY);
		
		org.cocos2d.e.d action3Button = org.cocos2d.e.d.a(org.cocos2d.f.i.a("action3btn.png", true),
				org.cocos2d.f.i.a("action3btn_1.png", true),
				this, "ccsactionthird");
		action3Button.setPosition(410*ScreenScale.scaleX, (410 + 2 * buttonSpacing - buttonOffset)*ScreenScale.scaleY);
		
		org.cocos2d.e.d action4Button = org.cocos2d.e.d.a(org.cocos2d.f.i.a("action4btn.png", true),
				org.cocos2d.f.i.a("action4btn_1.png", true),
				this, "ccsactionfour");
		action4Button.setPosition(410*ScreenScale.scaleX, (580.0f + buttonSpacing - buttonOffset)*ScreenScale.scaleY);
		
		org.cocos2d.e.d gameButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("gamebtn.png", true),
				org.cocos2d.f.i.a("gamebtn_1.png", true),
				this, "ccsgame");
		gameButton.setPosition(410*ScreenScale.scaleX, (720.0f - buttonOffset)*ScreenScale.scaleY);
		
		actionMenu = org.cocos2d.e.a.a(action1Button,
				action3Button,
				action4Button,
				action5Button,
				likeButton,
				cameraButton,
				gameButton);
		actionMenu.setAnchorPoint(0.0f, 0.0f);
		actionMenu.setPosition(0.0f, 0.0f);
		addChild(actionMenu, 3);
		
		// Video is a plain image rather than a menu item, so its box is captured here for
		// handleTouch.
		videoState = VideoState.vediostop;
		videoButton = org.cocos2d.f.i.a("videobtn.png", true);
		videoButton.setPosition(70.0f*ScreenScale.scaleX, (580.0f + buttonSpacing - buttonOffset)*ScreenScale.scaleY);
		addChild(videoButton, 3);
		videoArea = videoButton.getBoundingBox();
		
		
		// The close button uses the same image for both states and starts hidden; it calls
		// ccsDisableEatMenu.
		org.cocos2d.e.d closeButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("closeN.png"), 
				org.cocos2d.f.i.a("closeN.png"), 
				this, "ccsDisableEatMenu");
		closeButton.setPosition(410*ScreenScale.scaleX, 700.0f*ScreenScale.scaleY);

		closeMenu = org.cocos2d.e.a.a(closeButton);
		closeMenu.setPosition(0.0f, 0.0f);
		closeMenu.setAnchorPoint(0.0f, 0.0f);
		addChild(closeMenu, 3);
		closeMenu.setVisible(false);
		
		menuOpen = false;
	}
	
	/**
	 * Flips videoState and swaps the sprite image through helper.d to the file for the new state.
	 * Stopping also posts ShowDialogRunnable to the activity's UI thread so the choice dialog can
	 * be shown.
	 */
	private void toggleVideo()
	{
		if (videoState == VideoState.vediostop)
		{
			videoState = VideoState.vedioing;
			videoButton.b(helper.d("videobtn_1.png"));
			AnimationPlayer.getInstance().startVideo();
		}
		else
		{
			videoState = VideoState.vediostop;
			videoButton.b(helper.d("videobtn.png"));
			AnimationPlayer.getInstance().stopVideo();
			// When no activity is returned, the dialog is skipped, but video has already stopped.
			if(org.cocos2d.f.b.e().b() != null)
			org.cocos2d.f.b.e().b().runOnUiThread(new ShowDialogRunnable(this));
		}
	}
	
	/**
	 * Flips the visibility of the close menu, the action menu and the video button, and toggles
	 * menuOpen. When the menu closes, animation 1 plays. Called by the close button and by
	 * ccsactionfour.
	 */
	public void ccsDisableEatMenu(Object sender)
	{
		closeMenu.setVisible(!closeMenu.getVisible());
		actionMenu.setVisible(!actionMenu.getVisible());
		videoButton.setVisible(!videoButton.getVisible());
		menuOpen = !menuOpen;
		if (!menuOpen)
		{
			org.cocos2d.h.a.a().d();
			AnimationPlayer.getInstance().play(AnimationTable.getAnimation(1));
		}
	}
	
	/**
	 * When the scene is out, the animation number goes to ButtonLayer instead of playing here;
	 * ccsactionsecond, four and five follow the same pattern with 3, 5 and 17.
	 */
	public void ccsactionfirst(Object sender)
	{
		if (isSceneOut)
		{
			movingLayer.ccsChengeActionMoveOutLayer(this, 2);
		}
		else
		{
			org.cocos2d.h.a.a().d();
			AnimationPlayer.getInstance().play(AnimationTable.getAnimation(2));
		}
	}
	
	public void ccsactionsecond(Object sender)
	{
		if (isSceneOut)
		{
			movingLayer.ccsChengeActionMoveOutLayer(this, 3);
		}
		else
		{
			org.cocos2d.h.a.a().d();
			AnimationPlayer.getInstance().play(AnimationTable.getAnimation(3));
		}
	}
	
	public void ccsactionfour(Object sender)
	{
		if (isSceneOut)
		{
			movingLayer.ccsChengeActionMoveOutLayer(this, 5);
		}
		else
		{
			org.cocos2d.h.a.a().d();
			AnimationPlayer.getInstance().play(AnimationTable.getAnimation(5));
		}
		// Unlike the other action buttons, action four also toggles the menus afterwards, so
		// pressing it from the action menu opens the close menu.
		ccsDisableEatMenu(sender);
	}

	public void ccsactionfive(Object sender)
	{
		if (isSceneOut)
		{
			movingLayer.ccsChengeActionMoveOutLayer(this, 17);
		}
		else
		{
			org.cocos2d.h.a.a().d();
			AnimationPlayer.getInstance().play(AnimationTable.getAnimation(17));
		}
	}
	
	/**
	 * Moves ButtonLayer out when isSceneOut is set and in otherwise, locking actionLocked first.
	 */
	public void ccsactionthird(Object sender)
	{
		if (!actionLocked)
		{
			actionLocked = true;
			org.cocos2d.h.a.a().d();
			if (isSceneOut)
			{
				movingLayer.ccsMoveOutLayer(this);
			}
			else
			{
				movingLayer.ccsMoveInLayer(this);
			}
		}
	}
	
	/**
	 * Builds the current frame's file name from the animation name plus the frame tick padded to
	 * three digits, then passes it to AdManager.playStory. For example, name eat at tick 7 gives
	 * eat007.png.
	 */
	public void ccscamrea(Object sender)
	{
		// There is no else here, so both the move-out request and the capture run.
		if (isSceneOut)
		{
			movingLayer.ccsChengeSceneMoveOutLayer(this);
		}
		org.cocos2d.h.a.a().d();
		String imageName = AnimationPlayer.getInstance().getAnimName() + String.format("%03d.png", AnimationPlayer.getInstance().getFrameTick());
		AdManager.getInstance().playStory(imageName);
	}
	
	public void ccsmore(Object sender)
	{
		if (isSceneOut)
		{
			movingLayer.ccsChengeSceneMoveOutLayer(this);
		}
		org.cocos2d.h.a.a().d();
		AdManager.getInstance().setMode(AdManager.MODE_SCENE2);
	}

	public void ccsgame(Object sender)
	{
		if (isSceneOut)
		{
			movingLayer.ccsChengeSceneMoveOutLayer(this);
		}
		org.cocos2d.h.a.a().d();
		AdManager.getInstance().setMode(AdManager.MODE_THEME);
	}
	  
	/**
	 * Writes the static flag, so the change applies to every GameLayer, not only this one.
	 */
	public void setSceneOut(boolean sceneOut)
	{
		isSceneOut = sceneOut;
	}

	/**
	 * Shows the menu dialog on the UI thread, and only when an activity is available.
	 */
	public void ccslike(Object sender)
	{
		if(org.cocos2d.f.b.e().b() != null)
		org.cocos2d.f.b.e().b().runOnUiThread(new ShowMenuRunnable(this));
	}
	
	@Override
	public void onEnterTransitionDidFinish()
	{
		super.onEnterTransitionDidFinish();

	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		a(true);
	}
}
