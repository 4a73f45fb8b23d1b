/*
 * Shows a captured frame image inside a photo frame, with buttons to close, save to storage, open
 * it as a level and share it. The constructor loads the named asset twice: once as a Bitmap kept
 * for saving and sharing, and once through org.cocos2d.f.i.a for display. Field initializers run
 * before the constructor body, so activity and appName are ready for loading. onExit recycles the
 * Bitmap, so save and share depend on it only while the layer is active.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.evdevel.TalkingRabbit.games.R;
import com.evdevel.TalkingRabbit.games.audio.AdManager;
import com.evdevel.TalkingRabbit.games.main.MainActivity;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PhotoLayer extends org.cocos2d.d.a
{
	private String imagePath;
	/**
	 * Cast to MainActivity; this initializer runs before appName's, which reads it.
	 */
	MainActivity activity = (MainActivity) org.cocos2d.f.b.e().b();
	private String appName = activity.getResources().getString(R.string.app_name);
	/**
	 * Decoded copy of the asset used by ccsSave and ccsShare; it stays null if loading throws, and
	 * onExit sets it to null.
	 */
	private Bitmap bitmap;
	
	public PhotoLayer(String name)
	{
		buildLayers(name);
		addFrame();
		addButtons();
	}
	
	private void buildLayers(String name)
	{
		loadBitmap(name);
		org.cocos2d.f.i image = org.cocos2d.f.i.a(name);
		// Image and background share scale 0.91 by 0.85 and centre (240, 400); the background is
		// passed -5 to place it below the image.
		image.setScaleX(0.91f);
		image.setScaleY(0.85f);
		image.setPosition(240.0f, 400.0f);
		addChild(image);
		
		org.cocos2d.f.i background = org.cocos2d.f.i.a("backGround.jpg");
		background.setScaleX(0.91f);
		background.setScaleY(0.85f);
		background.setPosition(240.0f, 400.0f);
		addChild(background, -5);
	}
	
	/**
	 * Stores the name as imagePath for ccsGame, then decodes the asset. An IOException is printed
	 * and leaves bitmap unset.
	 */
	private void loadBitmap(String name)
	{
		imagePath = name;
		InputStream is = null;
		try
		{
			is = activity.getAssets().open(imagePath);
			
			this.bitmap = BitmapFactory.decodeStream(is, null, new BitmapFactory.Options());
			
			is.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * buttons
	 */
	private void addButtons()
	{
		// Four buttons sit along y 45 at x 420, 300, 180 and 60 before scaling. Their method name
		// strings must match the public ccs methods below.
		org.cocos2d.e.c closeButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("p_close.png"), 
				org.cocos2d.f.i.a("p_closep.png"), 
				this, "ccsClose");
		closeButton.setPosition(420*ScreenScale.scaleX, 45.0f*ScreenScale.scaleY);
		
		org.cocos2d.e.c saveButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("p_photosave.png"), 
				org.cocos2d.f.i.a("p_photosavep.png"), 
				this, "ccsSave");
		saveButton.setPosition(300*ScreenScale.scaleX, 45.0f*ScreenScale.scaleY);
		
		org.cocos2d.e.c gameButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("p_save.png"), 
				org.cocos2d.f.i.a("p_savep.png"), 
				this, "ccsGame");
		gameButton.setPosition(180*ScreenScale.scaleX, 45.0f*ScreenScale.scaleY);
		
		org.cocos2d.e.c shareButton = org.cocos2d.e.d.a(org.cocos2d.f.i.a("p_share.png"), 
				org.cocos2d.f.i.a("p_sharep.png"), 
				this, "ccsShare");
		shareButton.setPosition(60*ScreenScale.scaleX, 45.0f*ScreenScale.scaleY);
		
		org.cocos2d.e.a menu = org.cocos2d.e.a.a(closeButton, saveButton, gameButton, shareButton);
		menu.setAnchorPoint(0.0f, 0.0f);
		menu.setPosition(0.0f, 0.0f);
		addChild(menu);
	}
	
	private void addFrame()
	{
		org.cocos2d.f.i frame = org.cocos2d.f.i.a("photograph_frame.png");
		frame.setPosition(240.0f, 400.0f);
		addChild(frame);
	}
	
	/**
	 * Calls cleanup on the running scene returned by org.cocos2d.f.b.e().d(), then switches
	 * AdManager back to main mode.
	 */
	public void ccsClose(Object sender)
	{

		org.cocos2d.f.b.e().d().cleanup();
		AdManager.getInstance().setMode(AdManager.MODE_MAIN);
	
	}
	
	public void ccsGame(Object sender)
	{
		AdManager.getInstance().playLevel(imagePath);
	}
	
	/**
	 * Writes the bitmap as a PNG to a file named with the app name plus the current milliseconds.
	 * It then broadcasts a media scan for that file and shows a toast on the UI thread.
	 */
	public void ccsSave(Object sender)
	{
		// The time suffix gives each saved photo its own file.
		File file = new File("mnt/sdcard/" + appName + System.currentTimeMillis() + ".png");
		// A failure to create the file is ignored; only a failure to open the stream below stops
		// the save.
		try
		{
			file.createNewFile();
		}
		catch (IOException e)
		{
		}
		
		FileOutputStream outStream = null;
		try
		{
			outStream = new FileOutputStream(file);
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return;
		}
		
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		try
		{
			outStream.flush();
		} 
		catch (IOException e)
		{
			// Flush and close errors are only printed, so the scan broadcast and toast still
			// happen.
			e.printStackTrace();
		}
		
		try
		{
			outStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		Uri uri = Uri.parse("file:///" + file.toString());    
	  	activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	  	
	  	activity.runOnUiThread(new ToastRunnable(this));
	}
	
	/**
	 * Inserts the bitmap into the MediaStore image collection, which returns a content URI string
	 * or null. On null it returns without sharing; otherwise it sends ACTION_SEND with subject,
	 * text and the image stream through a chooser titled with the app name.
	 */
	public void ccsShare(Object sender)
	{
		String shareDetail = appName + "-More Talking App for android.";
		String imageUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
		if (imageUrl == null)
		{
			return;
		}
		Uri imageUri = Uri.parse(imageUrl);
		Intent intent = new Intent(Intent.ACTION_SEND); 
		intent.putExtra(Intent.EXTRA_SUBJECT, appName + "  Picture"); 
		intent.putExtra(Intent.EXTRA_TEXT, shareDetail);
		intent.setType("image/*"); 
		intent.putExtra(Intent.EXTRA_STREAM, imageUri);
		activity.startActivity(Intent.createChooser(intent, appName));
	}
	
	@Override
	public void onExit()
	{
		super.onExit();
		// Recycles only once; clearing the field afterwards releases the reference.
		if(!bitmap.isRecycled()){  
            bitmap.recycle();   
            bitmap = null;  
        }   
	}
}
