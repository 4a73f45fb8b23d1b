/*
 * Posted by PhotoLayer.ccsSave to show a long save-confirmation toast on the UI thread, using the
 * layer's activity.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.widget.Toast;

class ToastRunnable implements Runnable
{
	final PhotoLayer photoLayer;
	
	ToastRunnable(PhotoLayer layer)
	{
		photoLayer = layer;
	}
	
    public void run()
    {
    	Toast.makeText(photoLayer.activity, "Already saved to the photo album", Toast.LENGTH_LONG).show();
    }
}
