/*
 * Handles item clicks in the dialog built by ShowDialogRunnable. Item 0 finishes the animation
 * recording, notifies the running GameScene and closes the dialog; item 3 only closes it.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.content.DialogInterface;

import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;
import com.evdevel.TalkingRabbit.games.main.GameScene;

class DialogClickListener implements DialogInterface.OnClickListener
{
	final ShowDialogRunnable dialogRunner;
	
	DialogClickListener(ShowDialogRunnable dRunner)
	{
		dialogRunner = dRunner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			case 0:
			{
				AnimationPlayer.getInstance().finishRecording();
				((GameScene) org.cocos2d.f.b.e().d()).onRecordingFinished();
				dialog.dismiss();
			}
			break;
			
			case 3:
			{
				dialog.dismiss();
			}
			break;
			
			// Any other item index does nothing and leaves the dialog open.
			default:
				break;
		}
	}
	
}
