/*
 * Posted to the UI thread by GameLayer.toggleVideo; it builds and shows a titled item list whose
 * clicks go to DialogClickListener.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.app.AlertDialog;

import com.evdevel.TalkingRabbit.games.R;

class ShowDialogRunnable implements Runnable
{
	final GameLayer gameLayer; 
	ShowDialogRunnable(GameLayer gLayer)
	{
		gameLayer = gLayer;
	}
	
	@Override
	public void run()
	{
		new AlertDialog.Builder(org.cocos2d.f.b.e().b())
		.setTitle(R.string.select_dialog)
		.setItems(R.array.select_dialog_items,
		new DialogClickListener(this))
		.create().show();
	}
}
