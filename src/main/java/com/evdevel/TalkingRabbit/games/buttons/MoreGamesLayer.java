/*
 * Builds a popup layer with a framed title, a close control and eleven image icons in a grid of
 * three columns, each icon tagged with a number from 1 to 11. The constructor sets up the menu
 * first and then the icons, which fills the items list that touch handling later scans. A touch
 * point is converted and tested against each icon's bounding box. The first icon hit picks a
 * Google Play market URI by its tag and opens it as an ACTION_VIEW intent. The close handler runs
 * cleanup and sets AdManager back to MODE_MAIN.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;

import java.util.ArrayList;

/**
 * 
 * The layer that popup when clicking on "More games".
 * Includes a menu + items.
 *
 */
public class MoreGamesLayer extends org.cocos2d.d.a
{
	/**
	 * The spacing is added unscaled, while marginX, topY, iconWidth and iconHeight are multiplied
	 * by the ScreenScale factors.
	 */
	private final float	iconSpacing			= 72f;
	/**
	 * This bounds both the build loop and the touch scan, and tags run from 12 - iconCount up to
	 * 11, so changing it shifts which images and store pages are used.
	 */
	private final int	iconCount			= 11;
	private final float	iconWidth			= 38;
	private final float	iconHeight			= 25;
	private final float	marginX				= 40;
	private final float	topY				= 680;

	private ArrayList	items;

	public MoreGamesLayer()
	{
		initMenu();
		initIcons();
	}
	// open Google play to a certain game's page, index 0 opens nothing
	private void openStorePage(int index)
	{
		// With the current count, icon tags are 1 to 11, so a touch never reaches this guard.
		if(index == 0)
			return;

		String uri = "";

		switch(index)
		{
		case 1:
			uri = "market://details?id=" + "com.examplestudio.alicerunner";
			break;
		case 2:
			uri = "market://details?id=" + "com.examplestudio.clansrunner";
			break;
		case 3:
			uri = "market://details?id=" + "com.examplestudio.FarmHeroesJell.games";
			break;
		case 4:
			uri = "market://details?id=" + "com.examplestudio.games.HappyFarmFrenzy";
			break;
		case 5:
			uri = "market://details?id=" + "com.examplestudio.games.AlienHeroesSaga";
			break;
		case 6:
			uri = "market://details?id=" + "com.examplestudio.games.HelloFarmHero";
			break;
		case 7:
			uri = "market://details?id=" + "com.examplestudio.game.bubbleShooter";
			break;
		case 8:
			uri = "market://details?id=" + "com.examplestudio.games.PopFarmFrenzy";
			break;
		case 9:
			uri = "market://details?id=" + "com.examplestudio.games.CandySecret";
			break;
		case 10:
			uri = "market://details?id=" + "com.examplestudio.CandyBubbleShooter.game";
			break;
		// Covers tag 11 and any other unlisted value.
		default:
			uri = "market://details?id=" + "com.examplestudio.games.BubbleSpaceShooter";
			break;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

		// The intent starts only when this lookup is non-null; otherwise the tap does nothing.
		if(org.cocos2d.f.b.e().b() != null)
		{
			org.cocos2d.f.b.e().b().startActivity(intent);
		}

	}
	// scan for touched icons, if touched find correct store page
	private void handleTouchAt(org.cocos2d.j.c pt)
	{

			for(int i = 0; i < iconCount; i++)
			{
				// Position i in the list holds the icon tagged 11 - i, and the break means only
				// the first icon hit opens a page.
				org.cocos2d.f.i item = (org.cocos2d.f.i) items.get(i);

				if(org.cocos2d.j.d.a(item.getBoundingBox(), pt))
				{
					openStorePage(item.getTag());
					break;
				}
			}

	}
	// initialize icons layer
	private void initIcons()
	{
		items = new ArrayList();

		for(int i = 1; i <= iconCount; i++)
		{
			org.cocos2d.f.i item = org.cocos2d.f.i.a(String.format("a%d.png", 12 - i));

			// Column is (i - 1) % 3 and row is (i - 1) / 3, so 11 icons fill four rows with two in
			// the last. For example, at scale 1, i = 5 gives x = 40 + 36 + 1 * 110 = 186 and y =
			// 680 - 36 - 1 * 97 = 547.
			item.setPosition(marginX * ScreenScale.scaleX + iconSpacing / 2 + ((i - 1) % 3) * (iconWidth * ScreenScale.scaleX + iconSpacing), topY * ScreenScale.scaleY - iconSpacing / 2
					- ((i - 1) / 3) * (iconHeight * ScreenScale.scaleY + iconSpacing));

			// Icon i loads image a(12 - i) and gets the same number as its tag, so image name and
			// store page stay paired.
			item.setTag(12 - i);
			items.add(item);
			addChild(item);
		}

	}
	// initialize menu layer (top of "More games" page)
	private void initMenu()
	{
		org.cocos2d.f.i frame = org.cocos2d.f.i.a("more_frame.png");
		frame.setPosition(240, 400);

		addChild(frame);

		org.cocos2d.f.c label = org.cocos2d.f.c.a("Talking Family", "Arial", 24f);
		label.setColor(org.cocos2d.j.h.g);
		label.setPosition(240 * ScreenScale.scaleX, 740 * ScreenScale.scaleY);

		addChild(label);

		// Close button
		org.cocos2d.e.d closeBt = org.cocos2d.e.d.a(org.cocos2d.f.i.a("close.png"), org.cocos2d.f.i.a("close_press.png"), this, "ccsMoreClose");
		closeBt.setPosition(ScreenScale.scaleX * 440, ScreenScale.scaleY * 740);
		org.cocos2d.e.a menu = org.cocos2d.e.a.a(closeBt);

		menu.setAnchorPoint(0, 0);
		menu.setPosition(0, 0);

		addChild(menu);
	}
	/**
	 * On touch, open the store page of the touched icon
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		org.cocos2d.j.c pt = org.cocos2d.j.c.c(event.getX(), event.getY());
		// The point is replaced by the converted one before hit testing.
		pt = org.cocos2d.f.b.e().a(pt);

		handleTouchAt(pt);

		// Returns true for every touch, even one that hits no icon.
		return true;
	}
	// close button clicked, clean up the running scene and switch mode
	public void ccsMoreClose(Object sender)
	{
		// The close button is built with this object and the string "ccsMoreClose", which must
		// keep matching this method's name.
		org.cocos2d.f.b.e().d().cleanup();
		AdManager.getInstance().setMode(AdManager.MODE_MAIN);
	}
       // enable touch input
	@Override
	public void onEnter()
	{
	    super.onEnter();
	    a(true);
	}
	@Override
	public void onExit()
	{
		super.onExit();
	}

}
