/*
 * Drives the student app's academic screens under Robolectric against the test server's JSON data
 * held in server.db(). Each test opens a screen as a student, waits for expected text, then taps
 * rows or buttons to reach the next activity and checks what that one shows. Several tests change
 * server.db() before opening a screen, such as emptying a list, setting a flag or removing an
 * entry, and then assert the toast, dialog or missing adapter that follows. The private helpers
 * find a list row by its text and wait for a given toast or a showing dialog, because the screens
 * fill in only after a wait.
 */
package com.ats.android.qassim.academic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.academic.disclaimer.DisclaimerActivity;
import com.ats.android.qassim.student.app.activity.academic.entertransactions.ApologyActivity;
import com.ats.android.qassim.student.app.activity.academic.entertransactions.ItemsActivity;
import com.ats.android.qassim.student.app.activity.academic.entertransactions.MainTransactionActivity;
import com.ats.android.qassim.student.app.activity.academic.entertransactions.ShowAcademicTransactionActivity;
import com.ats.android.qassim.student.app.activity.academic.remain.RemainCatsActivity;
import com.ats.android.qassim.student.app.activity.academic.remain.RemainDetailsActivity;
import com.ats.android.qassim.student.app.activity.academic.taken.TakenCatsActivity;
import com.ats.android.qassim.student.app.activity.academic.taken.TakenDetailsActivity;
import com.ats.android.qassim.student.app.activity.academic.transaction.AcademicActivity;
import com.ats.android.qassim.student.app.activity.academic.transcript.EquevelentCoursesActivity;
import com.ats.android.qassim.student.app.activity.academic.transcript.TabActivity;
import com.ats.android.qassim.student.app.activity.academic.transcript.TranscriptActivity;
import com.ats.android.qassim.stub.StandInServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Taken and remaining courses, disclaimer, academic transactions, transcript, entered transactions (the stand-in answers in Arabic: the app's language defaults to 1). */
public class AcademicRecordsTest extends AppTestCase {

    /** Taps the list's row that shows the text. */
    private static void tapRow(Activity activity, int listId, String text) {
        // Waits for a non-null adapter before reading rows, since calling getCount on a list whose
        // adapter is not set yet would throw a NullPointerException.
        ListView list = (ListView) activity.findViewById(listId);
        waitFor("a list", () -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row fresh from the adapter with a null convertView, so its text can be
            // read even when the row is not laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (viewText(row).contains(text)) {
                // performItemClick gets the row view, its position and that same position as the
                // id, which fires the list's item click listener as a tap would.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Fails the test, naming the text, when no row's text contains it.
        throw new AssertionError("no row shows " + text);
    }

    private static void waitForToast(String expected) {
        // String.valueOf turns a missing toast's null into "null", so equals needs no null check;
        // only the latest toast is compared, so an earlier match followed by another toast does
        // not pass.
        waitFor("toast " + expected, () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static AlertDialog waitForDialog() {
        // Requires that the latest dialog is also showing, so a dialog left from an earlier step
        // and already dismissed does not end the wait.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void takenCoursesAndACategorysOwnCourses() {
        TakenDetailsActivity all = openAsStudent('a', 110, TakenDetailsActivity.class);
        waitForText(all, "Programming Fundamentals");
        String text = screenText(all);
        // These three appear together in the full taken list.
        assertTrue(text.contains("ARAB 101") && text.contains("Calculus I") && text.contains("University requirements"));
        // PHYS 101 shows up on the remaining-courses screen, so its absence here shows that the
        // taken list leaves remaining courses out.
        assertFalse(text.contains("PHYS 101"));
        // Tapping a course row leads on to the categories screen rather than to course details.
        tapRow(all, R.id.listViewTakenRemain, "ARAB 101");
        TakenCatsActivity cats = next(all, TakenCatsActivity.class);
        waitForText(cats, "Major requirements");
        assertTrue(screenText(cats).contains("College requirements"));
        tapRow(cats, R.id.listViewTakenRemain, "Major requirements");
        TakenDetailsActivity major = next(cats, TakenDetailsActivity.class);
        waitForText(major, "CS 140");
        // The Major requirements list drops ARAB 101, which the full list had, so it shows only
        // that category's courses.
        assertFalse(screenText(major).contains("ARAB 101"));
    }

    @Test
    public void aStudentWhoHasTakenNothingIsToldSo() throws Exception {
        // Replaces this student's entry under planTaken with an empty JSONArray, so the screen
        // receives no courses.
        server.db().getJSONObject("planTaken").put(STUDENT, new JSONArray());
        TakenDetailsActivity all = openAsStudent('a', 110, TakenDetailsActivity.class);
        waitForToast(all.getString(R.string.msg_there_is_no_data));
        // With no data, the list is left without any adapter at all, not with an empty one.
        assertNull(((ListView) all.findViewById(R.id.listViewTakenRemain)).getAdapter());
    }

    @Test
    public void remainingCoursesAndACategorysOwnCourses() {
        RemainDetailsActivity all = openAsStudent('a', 111, RemainDetailsActivity.class);
        waitForText(all, "Graduation Project");
        String text = screenText(all);
        assertTrue(text.contains("PHYS 101") && text.contains("CS 212"));
        // ARAB 101 is a taken course, so the remaining list must not hold it.
        assertFalse(text.contains("ARAB 101"));
        tapRow(all, R.id.listViewTakenRemain, "CS 212");
        RemainCatsActivity cats = next(all, RemainCatsActivity.class);
        waitForText(cats, "Major requirements");
        // Only checks that the text 7 appears somewhere on the categories screen.
        assertTrue(screenText(cats).contains("7"));
        tapRow(cats, R.id.listViewTakenRemain, "College requirements");
        RemainDetailsActivity college = next(cats, RemainDetailsActivity.class);
        waitForText(college, "PHYS 101");
        // CS 212 was in the full remaining list, but it does not belong to College requirements.
        assertFalse(screenText(college).contains("CS 212"));
    }

    @Test
    public void disclaimerShowsItsMessageAndTheClearanceItems() throws Exception {
        DisclaimerActivity screen = openAsStudent('a', 147, DisclaimerActivity.class);
        // The expected toast is compared exactly, Arabic text included, because the server answers
        // in the app's default language.
        waitForToast("لديك 1 من بنود إخلاء الطرف لم تكتمل بعد.");
        waitForText(screen, "Student housing");
        assertTrue(screenText(screen).contains("Central library"));
        ListView list = (ListView) screen.findViewById(R.id.listViewDisclaimer);
        // Row 0 is cleared and row 1 is not; the test depends on the adapter keeping the server's
        // order.
        assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.checkBoxChecked)).isChecked());
        assertFalse(((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.checkBoxChecked)).isChecked());

        // once every item is cleared, the message is blank and no toast shows
        StandInServer.find(server.db(), "disclaimerItems", "disclaimerDesc", "Student housing").put("checked", true);
        // Clears the recorded toasts, so the later assertNull sees only toasts raised by reopening
        // the screen.
        ShadowToast.reset();
        // Reopening fetches the items again, now with Student housing marked as checked.
        DisclaimerActivity again = openAsStudent('a', 147, DisclaimerActivity.class);
        waitForText(again, "Student housing");
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void academicTransactionsAsAnExpandableList() throws Exception {
        // Deactivates the second transaction, so its Activate : No label should come after the
        // Re-enrolment text.
        server.db().getJSONArray("academicTransactions").getJSONObject(1).put("activated", false);
        AcademicActivity screen = openAsStudent('a', 105, AcademicActivity.class);
        waitForText(screen, "Apology - Second Semester 1436");
        assertTrue(screenText(screen).contains("Re-enrolment - First Semester 1437"));
        // Postponement is in the server data but is not shown on this screen.
        assertFalse(screenText(screen).contains("Postponement"));
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.lvExp);
        // The groups start collapsed; expanding both puts their child rows into the screen text.
        list.expandGroup(0);
        list.expandGroup(1);
        String text = screenText(screen);
        assertTrue(text.contains("Health reasons") && text.contains("Approved by the college") && text.contains("End of apology"));
        // Builds the labels from string resources, so the check follows whatever language the app
        // shows.
        String yes = screen.getString(R.string.activate) + " : " + screen.getString(R.string.yes);
        String no = screen.getString(R.string.activate) + " : " + screen.getString(R.string.no);
        // indexOf finds the first occurrence: the yes label must come before Re-enrolment and the
        // no label after it.
        assertTrue(text.indexOf(yes) < text.indexOf("Re-enrolment") && text.indexOf(no) > text.indexOf("Re-enrolment"));
    }

    @Test
    public void transcriptSemestersTabsAndEquivalentCourses() {
        TranscriptActivity screen = openAsStudent('a', 116, TranscriptActivity.class);
        waitForText(screen, "Second Semester 1435");
        assertTrue(screenText(screen).contains("First Semester 1435") && screenText(screen).contains("Regular plan"));
        tapRow(screen, R.id.listViewAbsences, "Second Semester 1435");
        TabActivity tabs = next(screen, TabActivity.class);
        waitForText(tabs, "Programming Fundamentals");
        assertTrue(screenText(tabs).contains("Computer Science") && screenText(tabs).contains("ISLM 102"));
        // The semester-details button swaps the tab's content: the totals appear and ISLM 102 goes
        // away.
        tabs.findViewById(R.id.buttonSemesterDetails).performClick();
        waitForText(tabs, "67.5");
        assertTrue(screenText(tabs).contains("Cumulative") && screenText(tabs).contains("30"));
        assertFalse(screenText(tabs).contains("ISLM 102"));

        // The equivalent-courses button sits on the transcript screen itself, not on the tabs
        // screen.
        screen.findViewById(R.id.buttonEquevelent).performClick();
        EquevelentCoursesActivity equivalent = next(screen, EquevelentCoursesActivity.class);
        waitForText(equivalent, "English Language");
        assertTrue(screenText(equivalent).contains("Islamic Culture"));
    }

    @Test
    public void transcriptStopsWhenHaltedAndAsksToConfirmOnce() throws Exception {
        // Marks this student as halted in the students records before the transcript is opened.
        StandInServer.find(server.db(), "students", "uniNo", STUDENT).put("halted", true);
        TranscriptActivity halted = openAsStudent('a', 116, TranscriptActivity.class);
        AlertDialog halt = waitForDialog();
        assertEquals("سجلك موقوف؛ لا يمكن عرض السجل الأكاديمي.", shadowOf(halt).getMessage().toString());
        halt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the dialog to close", () -> !halt.isShowing());
        // After the halt message is acknowledged, the transcript list never gets an adapter.
        assertNull(((ListView) halted.findViewById(R.id.listViewAbsences)).getAdapter());

        // not halted, but this semester's review is not confirmed yet: OK confirms it and shows the transcript
        StandInServer.find(server.db(), "students", "uniNo", STUDENT).put("halted", false);
        // Keeps a reference to the live array, so the later check can read the entry the app
        // appends to it.
        JSONArray confirmed = server.db().getJSONObject("transcriptCrf").getJSONArray("confirmed");
        // Removes entry 0 in place; the test expects this to leave the current semester
        // unconfirmed.
        confirmed.remove(0);
        TranscriptActivity screen = openAsStudent('a', 116, TranscriptActivity.class);
        AlertDialog dialog = waitForDialog();
        assertEquals("يرجى تأكيد اطلاعك على سجلك الأكاديمي لهذا الفصل.", shadowOf(dialog).getMessage().toString());
        // The transcript stays empty until the dialog is answered.
        assertNull(((ListView) screen.findViewById(R.id.listViewAbsences)).getAdapter());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForText(screen, "First Semester 1435");
        // OK should have appended a confirmation whose semester is 14381 as the last entry of the
        // same array.
        assertEquals("14381", confirmed.getJSONObject(confirmed.length() - 1).getString("semester"));
        // Dismisses the answered dialog, so the last assertion can tell "no new dialog" from a
        // dialog still showing.
        dialog.dismiss();
        TranscriptActivity again = openAsStudent('a', 116, TranscriptActivity.class);
        waitForText(again, "First Semester 1435");
        // If reopening had raised a new confirmation, it would be the latest dialog and would be
        // showing; a dismissed one proves none came.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Opens the entered transactions from the menu, picks the item and answers its form. */
    private static ApologyActivity openForm(String item) {
        MainTransactionActivity main = openAsStudent('a', 127, MainTransactionActivity.class);
        main.findViewById(R.id.buttonEnterAcademicTransaction).performClick();
        ItemsActivity items = next(main, ItemsActivity.class);
        waitForText(items, item);
        assertTrue(screenText(items).contains("Postponement of study"));
        // The item buttons sit as children of dynamicLayout; the loop casts each child to Button,
        // which would fail if the layout held any other kind of view.
        LinearLayout buttons = (LinearLayout) items.findViewById(R.id.dynamicLayout);
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (((Button) buttons.getChildAt(i)).getText().toString().equals(item))
                buttons.getChildAt(i).performClick();
        ApologyActivity form = next(items, ApologyActivity.class);
        Spinner reason = (Spinner) form.findViewById(R.id.spinnerReason);
        // The reasons spinner is filled after a wait, so the form is returned only once its
        // adapter is set.
        waitFor("the reasons", () -> reason.getAdapter() != null);
        return form;
    }

    private static ShowAcademicTransactionActivity openList() {
        MainTransactionActivity main = openAsStudent('a', 127, MainTransactionActivity.class);
        main.findViewById(R.id.buttonShowAcademicTransaction).performClick();
        ShowAcademicTransactionActivity list = next(main, ShowAcademicTransactionActivity.class);
        // Work commitments is an existing entry in the server data, so seeing it shows that the
        // list has loaded.
        waitForText(list, "Work commitments");
        return list;
    }

    @Test
    public void enterATransactionThenListAndDeleteIt() throws Exception {
        ApologyActivity form = openForm("Apology for a semester");
        Spinner reason = (Spinner) form.findViewById(R.id.spinnerReason);
        assertEquals(3, reason.getAdapter().getCount());
        // Index 2 of the three reasons is Family circumstances, and it is selected next.
        assertEquals("Family circumstances", reason.getAdapter().getItem(2));
        reason.setSelection(2);
        form.findViewById(R.id.buttonSave).performClick();
        waitForToast("تم حفظ الحركة بنجاح.");

        ShowAcademicTransactionActivity list = openList();
        waitForText(list, "Family circumstances");
        assertTrue(screenText(list).contains("Under review") && screenText(list).contains("14381"));
        ListView rows = (ListView) list.findViewById(R.id.listViewAbsences);
        // Row 2 is taken as the transaction just entered; row 0 is an older one.
        View row = rows.getAdapter().getView(2, null, rows);
        // The buttonLogin view is hidden on row 0 but visible on the new row, so only that row
        // offers the action confirmed below.
        assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.buttonLogin).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.buttonLogin).getVisibility());
        row.findViewById(R.id.buttonLogin).performClick();
        waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast(list.getString(R.string.msg_operation_success));
        // After the success toast, the list activity finishes itself; a fresh list no longer shows
        // the deleted entry.
        assertTrue(list.isFinishing());
        assertFalse(screenText(openList()).contains("Family circumstances"));
    }

    @Test
    public void theFormRefusesNoReasonAndATransactionEnteredTwice() throws Exception {
        ApologyActivity form = openForm("Postponement of study");
        form.findViewById(R.id.buttonSave).performClick();
        // Saving with no reason selected gives the fill-all-fields toast and stores nothing.
        waitForToast(form.getString(R.string.msg_fill_all_fields));
        ((Spinner) form.findViewById(R.id.spinnerReason)).setSelection(1);
        form.findViewById(R.id.buttonSave).performClick();
        waitForToast("تم حفظ الحركة بنجاح.");
        form.findViewById(R.id.buttonSave).performClick();
        // A second save of the same transaction in the same semester is refused with the server's
        // message.
        waitForToast("سبق أن أدخلت هذه الحركة لهذا الفصل.");
        // filter finds only one entered transaction for semester 14382, so the refused save stored
        // nothing.
        assertEquals(1, StandInServer.filter(server.db(), "enteredTransactions", "semester", "14382").length());
    }
}
