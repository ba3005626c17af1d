package com.ats.android.util.ui.slider;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class SlideoutActivity extends Activity {

    private SlideoutHelper mSlideoutHelper;

    /**
     * Prepare this activity for slideout mode
     *
     * @param activity   on which to activate Slideout mode
     * @param contentId  id of the content layout
     * @param menuId     id of the menu layout
     */
    public static void prepare(Activity activity, int contentId, int menuId) {
        SlideoutHelper.prepare(activity, contentId, menuId);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlideoutHelper = new SlideoutHelper(this);
        // The helper is activated and opened right as the activity is created.
        mSlideoutHelper.activate();
        mSlideoutHelper.open();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the slideout and is consumed, so the default finish does not run here.
            mSlideoutHelper.close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
