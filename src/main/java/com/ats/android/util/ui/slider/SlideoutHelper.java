package com.ats.android.util.ui.slider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ats.android.util.R;

/**
 * Shows a menu behind a picture of the previous screen: prepare takes the picture in that screen,
 * the slide-out activity activates the helper, open slides the picture aside to show the menu and
 * close slides it back and finishes the activity.
 */
public class SlideoutHelper {

	/** Part of the screen width the picture moves aside by. */
	private static final float OPEN_PART = 0.8f;

	private static Bitmap sCoverBitmap;
	private static int sMenuId;

	private final Activity mActivity;
	private ImageView mCover;

	/**
	 * Takes the picture of view contentId of activity and remembers the menu layout menuId.
	 */
	public static void prepare(Activity activity, int contentId, int menuId) {
		View content = activity.findViewById(contentId);
		sCoverBitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		content.draw(new Canvas(sCoverBitmap));
		sMenuId = menuId;
	}

	public SlideoutHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Sets the slideout layout: the menu in the placeholder, the picture over it; a click on the
	 * picture closes.
	 */
	public void activate() {
		mActivity.setContentView(R.layout.slideout);
		mActivity.getLayoutInflater().inflate(sMenuId, (ViewGroup) mActivity.findViewById(R.id.slideout_placeholder));
		mCover = (ImageView) mActivity.findViewById(R.id.slidedout_cover);
		mCover.setImageBitmap(sCoverBitmap);
		mCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
	}

	public void open() {
		mCover.animate().translationX(mActivity.getResources().getDisplayMetrics().widthPixels * OPEN_PART);
	}

	public void close() {
		mCover.animate().translationX(0).withEndAction(new Runnable() {
			@Override
			public void run() {
				mActivity.finish();
				mActivity.overridePendingTransition(0, 0);
			}
		});
	}
}
