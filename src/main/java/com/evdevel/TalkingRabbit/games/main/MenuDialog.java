/*
 * A two-button alert dialog that is its own click listener. The positive button opens this app's
 * store page, built from its package name, and any other button puts AdManager into its
 * second-scene mode.
 */
package com.evdevel.TalkingRabbit.games.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evdevel.TalkingRabbit.games.R;
import com.evdevel.TalkingRabbit.games.audio.AdManager;

/**
 * Opened by the like button: rate this game on its store page, or see more games.
 */
public class MenuDialog extends AlertDialog implements DialogInterface.OnClickListener {
	public MenuDialog(Context context) {
		super(context);
		setTitle(R.string.menu_title);
		setButton(BUTTON_POSITIVE, context.getString(R.string.menu_like), this);
		setButton(BUTTON_NEUTRAL, context.getString(R.string.menu_more), this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE) {
			// The link is a market details link ending in this app's package name, so the page
			// always follows the installed app's id.
			getContext().startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getContext().getPackageName())));
		} else {
			// Only the positive and neutral buttons are set, so this branch is the neutral one;
			// the dialog dismisses itself after either click.
			AdManager.getInstance().setMode(AdManager.MODE_SCENE2);
		}
	}
}
