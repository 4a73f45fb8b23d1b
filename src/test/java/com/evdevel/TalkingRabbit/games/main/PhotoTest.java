/*
 * Tests the photo scene opened by the tap at 70,705, which hides the ad banner. A ContentProvider
 * registered under the MediaStore authority answers the share step with row 1 and a temporary
 * file. Saving must write a picture and broadcast a media scan, and sharing must offer it through
 * a chooser. When either fails, the photo stays open, and the game button makes a puzzle of the
 * photo.
 */
package com.evdevel.TalkingRabbit.games.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.evdevel.TalkingRabbit.games.GameTestBase;
import com.evdevel.TalkingRabbit.games.R;
import com.evdevel.TalkingRabbit.games.puzzle.scene.LevelScene;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PhotoTest extends GameTestBase {
	/** The device's media store, where shared pictures go. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Keeps the last file opened so the test can check that the shared picture was written.
		 */
		private File file;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Every insert gets row 1, so the shared stream is the insert uri plus /1.
			return Uri.withAppendedPath(uri, "1");
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			try {
				// A new temporary file is made for each open; an IOException is rethrown as
				// FileNotFoundException, the only checked exception openFile may throw.
				file = File.createTempFile("media", ".jpg");
			} catch (IOException e) {
				throw new FileNotFoundException(e.toString());
			}
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			// Reports one row changed whatever is asked.
			return 1;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}
	}

	private View banner() {
		return activity.findViewById(R.id.ad_banner);
	}

	private void openPhoto() {
		tap(70, 705);
		idle(50);
		assertTrue(scene() instanceof TalkScene);
		// The banner is GONE whenever the photo scene is open.
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void saveWritesThePictureAndShareOffersIt() {
		// The device's external storage, which the game names by a relative path.
		new File("mnt/sdcard").mkdirs();
		openPhoto();
		tap(300, 45);
		// Saving shows this toast and broadcasts a media-scan intent for the written file.
		assertEquals("Already saved to the photo album", ShadowToast.getTextOfLatestToast());
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().stream()
				.filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
		// The scan uri's path starts with a slash; dropping it gives the relative path under the
		// working directory, and that file must not be empty.
		assertTrue(new File(scan.getData().getPath().substring(1)).length() > 0);

		// Registered before the share tap, so the share's insert and openFile reach this provider.
		MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		tap(60, 45);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Row 1 under external images, as insert returns.
		assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		assertTrue(media.file.length() > 0);

		// The tap at 420,45 returns to the main scene, and the banner shows again.
		tap(420, 45);
		idle(50);
		assertTrue(scene() instanceof GameScene);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	/** A media store that cannot take the picture, as without storage rights. */
	public static class FullMediaStoreProvider extends MediaStoreProvider {
		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Fails every open, so sharing can never write the picture.
			throw new FileNotFoundException(uri.toString());
		}
	}

	@Test
	public void saveAndShareThatFailLeaveThePhotoOpen() {
		// Without the device's external storage the picture's file cannot be opened.
		File storage = new File("mnt/sdcard");
		// Files are deleted first because File.delete leaves a non-empty directory in place;
		// listFiles is null when the directory is already gone.
		File[] saved = storage.listFiles();
		for (int i = 0; saved != null && i < saved.length; i++) {
			saved[i].delete();
		}
		storage.delete();
		openPhoto();
		tap(300, 45);
		// Neither failure shows a toast or starts an activity, and the photo scene stays current.
		assertNull(ShadowToast.getTextOfLatestToast());
		Robolectric.setupContentProvider(FullMediaStoreProvider.class, MediaStore.AUTHORITY);
		tap(60, 45);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(scene() instanceof TalkScene);
	}

	@Test
	public void gameTurnsThePhotoIntoAPuzzle() {
		openPhoto();
		// The tap at 180,45 makes a puzzle of the photo.
		tap(180, 45);
		idle(50);
		assertTrue(scene() instanceof LevelScene);
	}
}
