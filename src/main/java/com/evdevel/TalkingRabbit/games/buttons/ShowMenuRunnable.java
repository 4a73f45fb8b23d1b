/*
 * Posted to the UI thread by GameLayer.ccslike to show a MenuDialog built with the current
 * activity.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import com.evdevel.TalkingRabbit.games.main.MenuDialog;

class ShowMenuRunnable implements Runnable
{
	final GameLayer gameLayer;
	
	ShowMenuRunnable(GameLayer gLayer)
	{
		gameLayer = gLayer;
	}
	
	@Override
	public void run()
	{
		new MenuDialog(org.cocos2d.f.b.e().b()).show();
	}
}
