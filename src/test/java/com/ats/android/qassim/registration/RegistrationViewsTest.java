/*
 * Checks the read-only registration screens opened from category 'r': offered courses (103), the
 * schedule (102) and results (106). The static helpers here find list rows by the lines they show
 * and answer alert dialogs; AddDropTest imports tapRow, position, waitForDialog and ok. Rows are
 * found by polling the adapter until a row matches, so a test can call them right after opening a
 * screen that is still loading.
 */
package com.ats.android.qassim.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.registration.attempted.AttemptedActivity;
import com.ats.android.qassim.student.app.activity.registration.offered.OfferedCoursesActivity;
import com.ats.android.qassim.student.app.activity.registration.result.ActivityResult;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Offered courses, my schedule and results, each opened from the main menu's registration category. */
public class RegistrationViewsTest extends AppTestCase {

    /** Taps the first row of the list that shows all the given lines. */
    static void tapRow(Activity activity, int listId, String... lines) {
        ListView list = (ListView) activity.findViewById(listId);
        // position waits for the row, so this tap never runs against an empty list.
        int i = position(list, lines);
        // Passes the view the adapter builds together with its position as both position and id,
        // which fires the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** The first row of the list that shows all the given lines (waiting for it). */
    static int position(ListView list, String... lines) {
        // A one-element array lets the lambda hand the row index back out.
        int[] found = {-1};
        waitFor("a row with " + Arrays.toString(lines), () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                if (Arrays.asList(viewText(list.getAdapter().getView(i, null, list)).split("\n")).containsAll(Arrays.asList(lines)))
                    return (found[0] = i) >= 0;
            return false;
        });
        return found[0];
    }

    /** The texts a view shows, one a line. */
    /** Waits for an alert dialog showing the message, and answers it. */
    static AlertDialog waitForDialog(String message) {
        // The message must contain the text rather than equal it, and the dialog must still be
        // showing, so an older dismissed dialog does not match.
        waitFor("a dialog saying " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's OK. */
    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close keeps the next step from seeing it as the latest dialog
        // still on screen.
        waitFor("the dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void offeredCoursesListAndOneCoursesTimes() {
        OfferedCoursesActivity offered = openAsStudent('r', 103, OfferedCoursesActivity.class);
        waitForText(offered, "CS 310");
        String text = screenText(offered);
        // The offered list shows closed sections as well as open ones.
        assertTrue(text, text.contains("MATH 244") && text.contains("مغلقة") && text.contains("Dr. Yousef Al-Anazi"));
        // CS 111 belongs to the student's past schedule, not to the offered list.
        assertFalse(text, text.contains("CS 111"));
        tapRow(offered, R.id.listViewOffered, "CS 320");
        Activity times = next(offered, com.ats.android.qassim.student.app.activity.registration.offered.TimeDetailsActivity.class);
        String details = screenText(times);
        assertTrue(details, details.contains("الخميس") && details.contains("12:00-14:50") && details.contains("Room 210"));
    }

    @Test
    public void scheduleConfirmsTheCrfThenShowsTheChosenSemesterAndATimeTable() {
        AttemptedActivity schedule = openAsStudent('r', 102, AttemptedActivity.class);
        ok(waitForDialog("يرجى تأكيد نموذج تسجيل المقررات"));
        waitForText(schedule, "CS 111");
        // Confirming the CRF dialog on the schedule screen stores the semester under crfSchedule.
        assertTrue(server.db().toString().contains("\"crfSchedule\":[\"14381\"]"));
        Spinner spinner = (Spinner) schedule.findViewById(R.id.spinnerSemester);
        // Three semesters are offered; index 1 is the summer semester.
        assertEquals(3, spinner.getAdapter().getCount());
        int summer = 1;
        assertEquals("الفصل الصيفي 1437", spinner.getAdapter().getItem(summer));
        spinner.setSelection(summer);
        waitForText(schedule, "ENG 101");
        // Choosing another semester replaces the list rather than adding to it.
        assertFalse(screenText(schedule).contains("CS 111"));
        tapRow(schedule, R.id.listViewAttempted, "ENG 101");
        Activity times = next(schedule, com.ats.android.qassim.student.app.activity.registration.attempted.TimeDetailsActivity.class);
        String details = screenText(times);
        assertTrue(details, details.contains("الاثنين") && details.contains("10:00-11:50") && details.contains("Room 310"));
    }

    @Test
    public void haltedStudentSeesTheHaltMessageInsteadOfTheSchedule() {
        AttemptedActivity schedule = open(login("431100002", "pass456"), 'r', 102, AttemptedActivity.class);
        // The halt dialog replaces the schedule, so no rows are loaded.
        waitForDialog("تسجيلك موقوف حتى تعيد إعارات المكتبة");
        assertEquals(0, ((ListView) schedule.findViewById(R.id.listViewAttempted)).getCount());
    }

    @Test
    public void resultsShowTheSemestersGradesAndGpa() {
        ActivityResult results = openAsStudent('r', 106, ActivityResult.class);
        // The semester shown first has no results, which is reported by a toast.
        assertEquals(results.getString(R.string.msg_there_is_no_data), waitForToast());
        Spinner spinner = (Spinner) results.findViewById(R.id.spinnerSemester);
        spinner.setSelection(1);
        // Waits for the cumulative value before reading the screen; the semester's grades and its
        // own GPA then show.
        waitForText(results, "4.63");
        String text = screenText(results);
        assertTrue(text, text.contains("ENG 101") && text.contains("A+") && text.contains("IC 101") && text.contains("4.60"));
    }
}
