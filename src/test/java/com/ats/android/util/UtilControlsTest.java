/*
 * Exercises the com.ats.android.util controls on bare Activities under Robolectric's native
 * graphics mode, which draws real pixels, so the slideout's picture of the screen can be checked
 * by colour. Each test builds its own host, drives one control, then runs the main looper, either
 * idle or forward by clock time. This lets posted animations, dialog clicks and background results
 * land before the asserts.
 */
package com.ats.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.util.ui.dataslider.TimeObject;
import com.ats.android.util.ui.dataslider.timeview.DayTimeLayoutView;
import com.ats.android.util.ui.dataslider.timeview.TimeTextView;
import com.ats.android.util.ui.dialog.AlertDialogBuilder;
import com.ats.android.util.ui.image.Image;
import com.ats.android.util.ui.progress.IProgressUtil;
import com.ats.android.util.ui.progress.ProgressUtil;
import com.ats.android.util.ui.slider.SlideoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The com.ats.android.util controls that no screen of the app uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilControlsTest {

    /**
     * A plain Activity with no layout of its own, set up through its lifecycle; each test takes a
     * fresh one as its Context and window.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void slideoutOpensOverAPictureOfTheScreenAndBackClosesIt() {
        Activity host = host();
        TextView screen = new TextView(host);
        screen.setText("screen");
        screen.setBackgroundColor(Color.RED);
        host.setContentView(screen);
        // Lays out and draws the red TextView first; the red pixel checked later depends on the
        // screen being drawn when prepare is called.
        shadowOf(Looper.getMainLooper()).idle();
        // simple_list_item_1 is the layout the slideout shows beside the cover, which is why text1
        // is found in it.
        SlideoutActivity.prepare(host, android.R.id.content, android.R.layout.simple_list_item_1);

        SlideoutActivity slideout = Robolectric.buildActivity(SlideoutActivity.class).setup().get();
        // Moves the main looper's clock two seconds ahead so the opening slide ends; a positive
        // translationX means the cover was pushed to the right.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ImageView cover = slideout.findViewById(R.id.slidedout_cover);
        assertNotNull(slideout.findViewById(android.R.id.text1));
        // Red at (5, 5) shows that the cover holds a bitmap of the host's screen, which only
        // native graphics would draw.
        assertEquals(Color.RED, ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(5, 5));
        assertTrue(cover.getTranslationX() > 0);

        // Back slides the cover home to 0 and finishes the activity; the second two-second run
        // lets that animation end before the checks.
        slideout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0f, cover.getTranslationX(), 0.01);
        assertTrue(slideout.isFinishing());
    }

    @Test
    public void timeViewsShowATimeObjectAndMarkSundays() {
        Activity host = host();
        Calendar sunday = Calendar.getInstance();
        // A Sunday at noon; the TimeObject covers the second that ends there.
        sunday.set(2024, Calendar.JANUARY, 7, 12, 0);
        TimeObject time = new TimeObject("Sun 7", sunday.getTimeInMillis() - 1000, sunday.getTimeInMillis());

        // TimeTextView shows the TimeObject's text whole.
        TimeTextView text = new TimeTextView(host, true, 14);
        text.setVals(time);
        assertEquals("Sun 7", text.getText().toString());

        // DayTimeLayoutView splits the same text into a top and a second child TextView, and the
        // top one takes the Sunday colour checked below.
        DayTimeLayoutView day = new DayTimeLayoutView(host, true, 14, 20, 3f);
        day.setVals(time);
        TextView top = (TextView) day.getChildAt(0);
        assertEquals("Sun", top.getText().toString());
        assertEquals("7", ((TextView) day.getChildAt(1)).getText().toString());
        assertEquals(0xFF553333, top.getCurrentTextColor());

        // Fills this view from another DayTimeLayoutView instead of a TimeObject; the text and end
        // time carry over.
        DayTimeLayoutView copy = new DayTimeLayoutView(host, false, 14, 20, 3f);
        copy.setVals(day);
        assertEquals("Sun 7", copy.getTimeText());
        assertEquals(time.endTime, copy.getEndTime());
    }

    @Test
    public void dialogsShowTheUtilTextsAndIcons() {
        Activity host = host();
        AtomicReference<String> clicked = new AtomicReference<>();
        // Yes, No and Cancel map to the positive, negative and neutral buttons; after the neutral
        // click and an idle looper, only the cancel callback has run.
        new AlertDialogBuilder(host, "Title", "Msg").showYesNoCancelDialog(Image.WARNING, new AlertDialogBuilder.IShowYesNoCancelDialog() {
            public void onYesClickListener(DialogInterface dialog, int which) { clicked.set("yes"); }
            public void onNoClickListener(DialogInterface dialog, int which) { clicked.set("no"); }
            public void onCancelClickListener(DialogInterface dialog, int which) { clicked.set("cancel"); }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", clicked.get());
        // getDrawable throws for an unknown resource id, so these show that each Image constant
        // names an existing drawable.
        assertNotNull(host.getDrawable(Image.INFO));
        assertNotNull(host.getDrawable(Image.SUCCESS));
        assertNotNull(host.getDrawable(Image.ERROR));

        // A null message is accepted, and the info dialog has a single positive OK button.
        new AlertDialogBuilder(host, "T", null).showInfoDialog(Image.INFO, (d, which) -> clicked.set("ok"));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void progressShowsWhileTheWorkRunsAndClosesAfter() {
        Activity host = host();
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<Integer> message = new AtomicReference<>();
        // The progress dialog is up as soon as performRequest returns; the test then waits for
        // doInHandler's message, by which time onPostExecute has the upper-cased "abc" and the
        // dialog is closed.
        new ProgressUtil().performRequest(host, "abc", new IProgressUtil() {
            public String setMessage() { return "Loading"; }
            public String doInBackgroundProcess(String... params) { return params[0].toUpperCase(); }
            public void onPostExecute(String answer) { result.set(answer); }
            public boolean doInHandler(Message msg) { message.set(msg.what); return true; }
        });
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AppTestCase.waitFor("the progress to end", () -> message.get() != null);
        assertEquals("ABC", result.get());
        assertEquals(Integer.valueOf(1), message.get());
        assertFalse(progress.isShowing());
    }
}
