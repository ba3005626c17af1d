package com.ats.android.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.ats.android.util.ui.dataslider.TimeObject;
import com.ats.android.util.ui.dataslider.timeview.*;
import com.ats.android.util.ui.dialog.AlertDialogBuilder;
import com.ats.android.util.ui.image.Image;
import com.ats.android.util.ui.progress.*;
import com.ats.android.util.ui.slider.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/** Issue 10: the com.ats.android.util controls that no screen of the app uses. */
public class UtilControlsTest {
	@Test public void slideout() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		TextView tv = new TextView(host); tv.setText("screen"); tv.setBackgroundColor(Color.RED);
		host.setContentView(tv);
		shadowOf(Looper.getMainLooper()).idle();
		SlideoutActivity.prepare(host, android.R.id.content, android.R.layout.simple_list_item_1);
		SlideoutActivity a = Robolectric.buildActivity(SlideoutActivity.class).setup().get();
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		ImageView cover = a.findViewById(com.ats.android.util.R.id.slidedout_cover);
		assertNotNull(a.findViewById(android.R.id.text1));
		assertEquals(Color.RED, ((android.graphics.drawable.BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(5, 5));
		assertTrue(cover.getTranslationX() > 0);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(0f, cover.getTranslationX(), 0.01);
		assertTrue(a.isFinishing());
	}
	@Test public void timeViews() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Calendar sun = Calendar.getInstance(); sun.set(2024, 0, 7, 12, 0);
		TimeObject to = new TimeObject("Sun 7", sun.getTimeInMillis() - 1000, sun.getTimeInMillis());
		TimeTextView t = new TimeTextView(host, true, 14);
		t.setVals(to);
		assertEquals("Sun 7", t.getText().toString());
		DayTimeLayoutView d = new DayTimeLayoutView(host, true, 14, 20, 3f);
		d.setVals(to);
		TextView top = (TextView) d.getChildAt(0), bottom = (TextView) d.getChildAt(1);
		assertEquals("Sun", top.getText().toString()); assertEquals("7", bottom.getText().toString());
		assertEquals(0xFF553333, top.getCurrentTextColor());
		DayTimeLayoutView d2 = new DayTimeLayoutView(host, false, 14, 20, 3f);
		d2.setVals(d);
		assertEquals("Sun 7", d2.getTimeText()); assertEquals(to.endTime, d2.getEndTime());
	}
	@Test public void dialog() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AtomicReference<String> clicked = new AtomicReference<>();
		new AlertDialogBuilder(host, "Title", "Msg").showYesNoCancelDialog(Image.WARNING, new AlertDialogBuilder.IShowYesNoCancelDialog() {
			public void onYesClickListener(DialogInterface d, int w) { clicked.set("yes"); }
			public void onNoClickListener(DialogInterface d, int w) { clicked.set("no"); }
			public void onCancelClickListener(DialogInterface d, int w) { clicked.set("cancel"); }
		});
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Yes", dlg.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dlg.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Cancel", dlg.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		dlg.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cancel", clicked.get());
		assertNotNull(host.getDrawable(Image.INFO)); assertNotNull(host.getDrawable(Image.SUCCESS)); assertNotNull(host.getDrawable(Image.ERROR));
		new AlertDialogBuilder(host, "T", null).showInfoDialog(Image.INFO, (d, w) -> clicked.set("ok"));
		dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("OK", dlg.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
	@Test public void progress() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AtomicReference<String> post = new AtomicReference<>();
		AtomicReference<Integer> what = new AtomicReference<>();
		new ProgressUtil().performRequest(host, "abc", new IProgressUtil() {
			public String setMessage() { return "Loading"; }
			public String doInBackgroundProcess(String... p) { return p[0].toUpperCase(); }
			public void onPostExecute(String r) { post.set(r); }
			public boolean doInHandler(Message m) { what.set(m.what); return true; }
		});
		android.app.Dialog pd = ShadowDialog.getLatestDialog();
		assertTrue(pd.isShowing());
		for (int i = 0; i < 100 && what.get() == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
		assertEquals("ABC", post.get()); assertEquals(Integer.valueOf(1), what.get());
		assertFalse(pd.isShowing());
	}
}
