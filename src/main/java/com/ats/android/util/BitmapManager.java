/*
 * Loads and saves PNG bitmaps in two places: a folder under external storage (storage root plus
 * the constructor's imagePath) and the app's private internal files. getThumbnail reads the
 * external folder first, only when isSdReadable reports a mounted or read-only card, and falls
 * back to the internal file of the same name if that yields no bitmap. Each save method writes to
 * one place; the external save also registers the file with the media store. Errors are caught and
 * returned as null or false.
 */
package com.ats.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapManager {

	private Context context;
	private String imagePath;

	public BitmapManager(Context context, String imagePath) {
		this.context = context;
		// imagePath is appended directly to the absolute storage root, so it needs its own leading
		// slash, e.g. "/pics" gives "<root>/pics".
		this.imagePath = imagePath;
	}

	public Bitmap getThumbnail(String filename) {
		String finalPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + imagePath;

		Bitmap mBitmap = null;
		try {
			if (isSdReadable()) {
				BitmapFactory.Options bfO = new BitmapFactory.Options();
				// A sample size of 1 decodes at full resolution with no downscaling.
				bfO.inSampleSize = 1;
				mBitmap = BitmapFactory.decodeFile(finalPath + "/" + filename,
						bfO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Fall back to the app's internal storage
		if (mBitmap == null) {
			FileInputStream fis = null;
			try {
				// The internal lookup uses the bare filename, resolved inside the app's private
				// files directory.
				File file = context.getFileStreamPath(filename);
				fis = new FileInputStream(file);
				mBitmap = BitmapFactory.decodeStream(fis);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		return mBitmap;
	}

	public boolean isSdReadable() {

		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();

		// Both mounted states count as readable; any other state, such as removed or unmounted,
		// returns false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
			Log.i("isSdReadable", "External storage card is readable.");
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			Log.i("isSdReadable", "External storage card is readable.");
			mExternalStorageAvailable = true;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need to know is we can neither read nor write
			mExternalStorageAvailable = false;
		}

		return mExternalStorageAvailable;
	}

	public boolean saveImageToExternalStorage(Bitmap b, String imgName) {

		String finalPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + imagePath;
		boolean result = false;

		try {
			File dir = new File(finalPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(finalPath, imgName);
			if (file.createNewFile()) {
				file.createNewFile();
			} else {
				file.createNewFile();
			}

			OutputStream fOut = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();

			// The file name is used as both the title and the description of the media store
			// entry.
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					file.getAbsolutePath(), file.getName(), file.getName());

			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public boolean saveImageToInternalStorage(final Bitmap bitmap,
			final String fileName) {
		boolean result = false;

		FileOutputStream fos;
		try {
			// MODE_PRIVATE replaces any existing file of that name, which is the same file
			// getThumbnail falls back to.
			fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();

			result = true;

		} catch (Exception e) {
			Log.e("saveToInternalStorage()", e.getMessage());
		}

		return result;
	}

}
