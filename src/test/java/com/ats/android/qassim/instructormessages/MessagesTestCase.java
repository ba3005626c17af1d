package com.ats.android.qassim.instructormessages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;

import org.robolectric.shadows.ShadowToast;

/** The steps the instructor's message and petition screens share. */
public abstract class MessagesTestCase extends AppTestCase {


    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void toast(String expected) {
        waitFor("the toast '" + expected + "'", () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Row i of the activity's list, as its adapter draws it. */
    static View row(Activity activity, int i) {
        ListView list = (ListView) activity.findViewById(R.id.listViewAbsences);
        return list.getAdapter().getView(i, null, list);
    }

    /** Taps the picker's add button and hands what it returns to the screen that asked for it. */
    static void pick(Activity caller, Activity picker) {
        picker.findViewById(R.id.buttonAdd).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
