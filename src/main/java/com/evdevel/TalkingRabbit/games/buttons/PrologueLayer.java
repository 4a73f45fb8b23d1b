/*
 * Plays animation 1 on the AnimationPlayer singleton as an intro. Every 0.1 s while the layer is
 * on screen, ccsUpdata sets the sprite texture to the player's current frame name and then
 * advances the player. onExit removes the schedule and stops the player's recording and video.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import com.evdevel.TalkingRabbit.games.animation.AnimatedSprite;
import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;
import com.evdevel.TalkingRabbit.games.animation.AnimationTable;

public class PrologueLayer extends org.cocos2d.d.a
{
	private AnimationPlayer player;
	private AnimatedSprite prologueView;
	
	public PrologueLayer()
	{
		initGame();
		initSprites();
	}
	
	private void initGame()
	{
		player = AnimationPlayer.getInstance();
		player.play(AnimationTable.getAnimation(1));
	}
	
	private void initSprites()
	{
		prologueView = AnimatedSprite.create("prologue/01_00000.png");
		addChild(prologueView, -1);
	}
	
	public void ccsUpdata(float delta)
	{
		// The texture is set before tick, so each update shows the frame produced by the previous
		// tick.
		refreshFrame();
		player.tick();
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
		schedule("ccsUpdata", 0.1f);
	}
	
	@Override
	public void onExit()
	{
		super.onExit();
		unschedule("ccsUpdata");
		player.stopRecordAndVideo();
	}
	
	private void refreshFrame()
	{
		prologueView.setTexture(player.getFrameName());
	}
}
