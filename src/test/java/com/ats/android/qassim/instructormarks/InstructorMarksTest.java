/*
 * Drives the instructor screens for entering absences and marks, and for reading section lists,
 * under Robolectric against the test server's JSON data. The helpers reach list rows through the
 * shared listViewAbsences id, chain taps into next, and wait for a new dialog, a toast or the
 * progress bar to hide. absencesOf and marksOf walk the menu path from section to date and slot,
 * or from section to assessment, so that tests can reopen those screens after changing
 * server.db(). The tests save changes, confirm the dialog that follows, and check either the
 * reloaded rows or the toast that reports a refusal or an outside-the-period state.
 */
package com.ats.android.qassim.instructormarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.activity.academic.insertabsences.SectionAbsenceActivity;
import com.ats.android.qassim.instructor.app.activity.academic.insertabsences.SectionTimesActivity;
import com.ats.android.qassim.instructor.app.activity.academic.insertabsences.StudentAbsencesActivity;
import com.ats.android.qassim.instructor.app.activity.academic.insertabsences.ValidateDateActivity;
import com.ats.android.qassim.instructor.app.activity.academic.insertmarks.AssessmetListActivity;
import com.ats.android.qassim.instructor.app.activity.academic.studentlist.SectionsListActivity;
import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.stub.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The instructor enters absences and marks and reads the section lists. */
public class InstructorMarksTest extends AppTestCase {

    /**
     * Names as the server data spells them; tests wait for them as a sign that a student list has
     * loaded.
     */
    private static final String AHMAD = "Ahmad Saleh Al-Harbi", SARA = "Sara Ali Al-Qahtani";

    /** The row view the list shows at this position. */
    private static View row(Activity activity, int position) {
        // Every list screen in these tests, section lists included, uses the listViewAbsences id.
        ListView list = (ListView) activity.findViewById(R.id.listViewAbsences);
        // Each call builds a new row with a null convertView, so a change such as setChecked is
        // seen by later calls only if the row's listeners record it in the adapter's data, which
        // these tests rely on.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static CompoundButton box(Activity activity, int position, int id) {
        return (CompoundButton) row(activity, position).findViewById(id);
    }

    /** Taps a row of the screen's list and answers the screen (for next). */
    private static Activity tap(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listViewAbsences);
        list.performItemClick(row(activity, position), position, position);
        // Returns the same activity, so calls read as next(tap(screen, n), Next.class).
        return activity;
    }

    /** Waits for a dialog other than the one given and answers it. */
    private static AlertDialog dialogAfter(AlertDialog previous) {
        // Compares by identity with previous, since the latest dialog is kept after it closes;
        // passing null accepts any dialog.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the confirmation's yes. */
    private static void confirm(AlertDialog previous) {
        // Waits for a dialog newer than previous and presses its positive button.
        dialogAfter(previous).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void waitForToast(String text) {
        waitFor("the toast '" + text + "'", () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static void waitForIdle(Activity activity) {
        // Treats a hidden progressBar1 as the sign that the screen's answers have come in.
        waitFor("the answers", () -> activity.findViewById(R.id.progressBar1).getVisibility() != View.VISIBLE);
    }

    /** From the main menu to the absences of a section's first slot on the date at this index of the date list. */
    private static SectionAbsenceActivity absencesOf(MainActivity main, int section, int date) {
        Activity sections = open(main, 'a', ServiceValuesConstant.INSERT_ABSENCES,
                com.ats.android.qassim.instructor.app.activity.academic.insertabsences.SectionsActivity.class);
        waitForText(sections, "Data Structures");
        ValidateDateActivity dates = next(tap(sections, section), ValidateDateActivity.class);
        // Records the current latest dialog, so the wait below takes only the date list that the
        // button opens.
        AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
        dates.findViewById(R.id.buttonDate).performClick();
        // clickOnItem takes a position in the date list, not a date; the callers use 0 to 2.
        shadowOf(dialogAfter(previous)).clickOnItem(date);
        waitForIdle(dates);
        dates.findViewById(R.id.buttonNext).performClick();
        SectionTimesActivity times = next(dates, SectionTimesActivity.class);
        waitForIdle(times);
        // Always takes the first time slot of that date.
        return next(tap(times, 0), SectionAbsenceActivity.class);
    }

    @Test
    public void instructorEntersAbsencesAndALaterVisitShowsThem() {
        Activity sections = openAsInstructor('a', ServiceValuesConstant.INSERT_ABSENCES,
                com.ats.android.qassim.instructor.app.activity.academic.insertabsences.SectionsActivity.class);
        waitForText(sections, "Introduction to Programming");
        assertTrue(screenText(sections).contains("Data Structures"));
        ValidateDateActivity dates = next(tap(sections, 0), ValidateDateActivity.class);
        dates.findViewById(R.id.buttonDate).performClick();
        // Any dialog counts here; it is kept as the reference for the later save confirmation.
        AlertDialog dateList = dialogAfter(null);
        shadowOf(dateList).clickOnItem(0);
        waitForIdle(dates);
        assertEquals("18/09/2016", text(dates, R.id.buttonDate));
        // The week number, day and Hijri date fill in only after the date is chosen and the wait
        // ends.
        assertEquals("1 Sunday 16/12/1437", text(dates, R.id.textViewWeekNumber) + " " + text(dates, R.id.textViewDay) + " " + text(dates, R.id.textViewHijriDate));
        dates.findViewById(R.id.buttonNext).performClick();
        SectionTimesActivity times = next(dates, SectionTimesActivity.class);
        waitForText(times, "09:00 - 09:50");
        assertTrue(screenText(times).contains("08:00 - 08:50"));
        // The 10:00 slot is on Tuesday, as the history shows, so it is absent from Sunday's times.
        assertFalse(screenText(times).contains("10:00 - 10:50"));

        SectionAbsenceActivity absences = next(tap(times, 0), SectionAbsenceActivity.class);
        waitForText(absences, SARA);
        assertTrue(screenText(absences).contains("08:00 - 08:50"));
        // Starting data: Ahmad is absent and Sara is late.
        assertTrue(box(absences, 0, R.id.checkBoxAbsence).isChecked());
        assertTrue(box(absences, 1, R.id.checkBoxLate).isChecked());
        // Ahmad was present after all, Sara was absent rather than late
        box(absences, 0, R.id.checkBoxAbsence).setChecked(false);
        // Checking absence on Sara is meant to replace her lateness, as the reload checks.
        box(absences, 1, R.id.checkBoxAbsence).setChecked(true);
        absences.findViewById(R.id.buttonSave).performClick();
        // Waits for the confirmation that follows the date list, not for the date list itself.
        confirm(dateList);
        waitForToast(absences.getString(R.string.msg_insert_absences_done_successfully));

        // Tapping the same slot again on the times screen opens a fresh screen that reads the
        // saved state.
        SectionAbsenceActivity again = next(tap(times, 0), SectionAbsenceActivity.class);
        waitForText(again, AHMAD);
        assertFalse(box(again, 0, R.id.checkBoxAbsence).isChecked());
        assertTrue(box(again, 1, R.id.checkBoxAbsence).isChecked());
        assertFalse(box(again, 1, R.id.checkBoxLate).isChecked());

        row(again, 1).findViewById(R.id.imageViewInfo).performClick();
        StudentAbsencesActivity history = next(again, StudentAbsencesActivity.class);
        waitForText(history, "20/09/2016");
        // Date, day and slot appear as consecutive lines of the history text.
        assertTrue(screenText(history).contains("18/09/2016\nSunday\n08:00 - 08:50"));
        assertTrue(screenText(history).contains("20/09/2016\nTuesday\n10:00 - 10:50"));
        assertEquals(2, ((ListView) history.findViewById(R.id.listViewAbsences)).getAdapter().getCount());
        for (int i = 0; i < 2; i++)
            assertTrue(box(history, i, R.id.checkBoxAbsence).isChecked() && !box(history, i, R.id.checkBoxLate).isChecked());
    }

    @Test
    public void absencesFollowThePeriodTheForbiddenDatesAndTheServersAnswer() throws Exception {
        MainActivity main = login(INSTRUCTOR, INSTRUCTOR_PASSWORD);
        // Moves the absence period's end date into the past, so opening the menu gives the
        // not-time toast and no sections screen.
        server.db().getJSONObject("staffAbsencePeriod").put("endDate", "01/01/2017");
        open(main, 'a', ServiceValuesConstant.INSERT_ABSENCES,
                com.ats.android.qassim.instructor.app.activity.academic.insertabsences.SectionsActivity.class);
        waitForToast(main.getString(R.string.msg_not_time_to_insert_absence));
        // Restores a far end date, so the later walks through absencesOf are allowed.
        server.db().getJSONObject("staffAbsencePeriod").put("endDate", "31/12/2099");

        // 25/09/2016 forbids new absences: only lateness stays editable for a student not absent
        SectionAbsenceActivity forbidden = absencesOf(main, 0, 2);
        // Waits for the msgAr field of the 25/09/2016 forbidden-date record, since the app shows
        // Arabic.
        waitForText(forbidden, StandInServer.find(server.db(), "staffForbiddenAbsenceDates", "date", "25/09/2016").getString("msgAr"));
        waitForText(forbidden, AHMAD);
        assertFalse(box(forbidden, 0, R.id.checkBoxAbsence).isEnabled());
        assertFalse(box(forbidden, 0, R.id.checkBoxExcused).isEnabled());
        // Only lateness stays enabled for Ahmad on the forbidden date.
        assertTrue(box(forbidden, 0, R.id.checkBoxLate).isEnabled());

        // an excuse for an absence: counted as excused from then on
        SectionAbsenceActivity absences = absencesOf(main, 0, 1);
        waitForText(absences, SARA);
        // The pair reads excused then unexcused totals: Sara starts with 0 excused and 1
        // unexcused.
        assertEquals("0 1", text(row(absences, 1), R.id.textViewTotalExcused) + " " + text(row(absences, 1), R.id.textViewTotalUexcused));
        box(absences, 1, R.id.checkBoxExcused).setChecked(true);
        AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
        absences.findViewById(R.id.buttonSave).performClick();
        confirm(previous);
        // Reads fresh rows on each check until the totals become 1 excused and 0 unexcused after
        // the save.
        waitFor("the saved excuse", () -> "1 0".equals(text(row(absences, 1), R.id.textViewTotalExcused) + " " + text(row(absences, 1), R.id.textViewTotalUexcused)));
        assertTrue(box(absences, 1, R.id.checkBoxAbsence).isChecked() && box(absences, 1, R.id.checkBoxExcused).isChecked());

        // the absence and its excuse taken back together: no absence is left
        box(absences, 1, R.id.checkBoxAbsence).setChecked(false);
        // Both boxes are cleared before one save, so the absence goes along with its excuse.
        box(absences, 1, R.id.checkBoxExcused).setChecked(false);
        previous = ShadowAlertDialog.getLatestAlertDialog();
        absences.findViewById(R.id.buttonSave).performClick();
        confirm(previous);
        // Both totals drop to zero once the cleared absence is saved.
        waitFor("the cleared absence", () -> "0 0".equals(text(row(absences, 1), R.id.textViewTotalExcused) + " " + text(row(absences, 1), R.id.textViewTotalUexcused)));
        assertFalse(box(absences, 1, R.id.checkBoxAbsence).isChecked());

        // a student who left the section meanwhile: the server refuses the save
        StandInServer.remove(server.db(), "staffSectionStudents", "studentId", "431100002");
        // The row is edited after the student was removed from the section records, so the save
        // names a student the server no longer lists.
        box(absences, 1, R.id.checkBoxAbsence).setChecked(true);
        previous = ShadowAlertDialog.getLatestAlertDialog();
        absences.findViewById(R.id.buttonSave).performClick();
        confirm(previous);
        // The failure toast is shown instead of the success one.
        waitForToast(absences.getString(R.string.msg_insert_absences_not_done_successfully));
    }

    /** From the main menu to the students' marks of a section's assessment at these positions. */
    private static com.ats.android.qassim.instructor.app.activity.academic.insertmarks.StudentListActivity marksOf(MainActivity main, int section, int assessment) {
        Activity sections = open(main, 'a', ServiceValuesConstant.INSERT_MARKS,
                com.ats.android.qassim.instructor.app.activity.academic.insertmarks.SectionsActivity.class);
        waitForText(sections, "Data Structures");
        // Waits for the assessments to load before tapping one by position.
        AssessmetListActivity assessments = next(tap(sections, section), AssessmetListActivity.class);
        waitForText(assessments, "Midterm exam");
        return next(tap(assessments, assessment), com.ats.android.qassim.instructor.app.activity.academic.insertmarks.StudentListActivity.class);
    }

    @Test
    public void instructorEntersMarksAndALaterVisitShowsThem() {
        Activity sections = openAsInstructor('a', ServiceValuesConstant.INSERT_MARKS,
                com.ats.android.qassim.instructor.app.activity.academic.insertmarks.SectionsActivity.class);
        waitForText(sections, "Introduction to Programming");
        AssessmetListActivity assessments = next(tap(sections, 0), AssessmetListActivity.class);
        waitForText(assessments, "Final exam");
        // The assessments are expected in this order: Midterm exam, Coursework, Final exam.
        assertTrue(screenText(assessments).contains("Midterm exam\nCoursework\nFinal exam"));
        Activity marks = next(tap(assessments, 0), com.ats.android.qassim.instructor.app.activity.academic.insertmarks.StudentListActivity.class);
        waitForText(marks, SARA);
        String shown = screenText(marks);
        // Passing the screen text as the message shows what the screen held if the check fails.
        assertTrue(shown, shown.contains("Midterm exam") && shown.contains(AHMAD) && shown.contains("25") && shown.contains("18"));
        assertTrue(marks.findViewById(R.id.buttonSave).isEnabled());

        View sara = row(marks, 1);
        ((TextView) sara.findViewById(R.id.EditTextMark)).setText("27");
        // The status button opens a choice dialog; item 2 is saved as Incomplete, as the reload
        // shows.
        sara.findViewById(R.id.ButtonStudentStatuse).performClick();
        AlertDialog statuses = dialogAfter(null);
        shadowOf(statuses).clickOnItem(2);
        marks.findViewById(R.id.buttonSave).performClick();
        // Confirms the save dialog, which is the one after the status list.
        confirm(statuses);
        waitForToast(marks.getString(R.string.msg_insert_marks_successfully));

        Activity again = next(tap(assessments, 0), com.ats.android.qassim.instructor.app.activity.academic.insertmarks.StudentListActivity.class);
        waitForText(again, SARA);
        View saved = row(again, 1);
        assertEquals("27", ((TextView) saved.findViewById(R.id.EditTextMark)).getText().toString());
        // The total shows the mark as a decimal, 27.0, while the mark field shows 27.
        assertEquals("27.0", ((TextView) saved.findViewById(R.id.textViewTotalMarks)).getText().toString());
        assertEquals("Incomplete", ((TextView) saved.findViewById(R.id.ButtonStudentStatuse)).getText().toString());
        // Ahmad's row, which was not edited, keeps 25.
        assertEquals("25", ((TextView) row(again, 0).findViewById(R.id.EditTextMark)).getText().toString());
    }

    @Test
    public void marksAreRefusedOutsideThePeriodOverTheMaximumAndWhenTheServerSaysSo() throws Exception {
        MainActivity main = login(INSTRUCTOR, INSTRUCTOR_PASSWORD);
        // With the marks period ended, the sections screen still opens but the assessments screen
        // shows a toast and gets no adapter.
        server.db().getJSONObject("staffMarksPeriod").put("endDate", "01/01/2017");
        Activity sections = open(main, 'a', ServiceValuesConstant.INSERT_MARKS,
                com.ats.android.qassim.instructor.app.activity.academic.insertmarks.SectionsActivity.class);
        waitForText(sections, "Data Structures");
        AssessmetListActivity closed = next(tap(sections, 0), AssessmetListActivity.class);
        waitForToast(main.getString(R.string.msg_not_period_to_insert_marks));
        assertEquals(null, ((ListView) closed.findViewById(R.id.listViewAbsences)).getAdapter());
        server.db().getJSONObject("staffMarksPeriod").put("endDate", "31/12/2099");

        // Position 1 is Coursework in the assessment order checked above.
        Activity marks = marksOf(main, 0, 1);
        waitForText(marks, SARA);
        TextView mark = (TextView) row(marks, 0).findViewById(R.id.EditTextMark);
        mark.setText("21");
        marks.findViewById(R.id.buttonSave).performClick();
        // No dialog has been seen since login here, so any dialog counts as the confirmation.
        confirm(null);
        // 21 is over this assessment's maximum, so nothing is saved.
        waitForToast(marks.getString(R.string.msg_entered_value_must_not_large_maximum));
        // A value that is not a number gets a separate message from one that is too large.
        mark.setText("1x");
        AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
        marks.findViewById(R.id.buttonSave).performClick();
        confirm(previous);
        waitForToast(marks.getString(R.string.msg_enter_valid_mark_value));

        // the section's marks were confirmed meanwhile: the server's answer is shown, not a success
        StandInServer.find(server.db(), "staffSections", "sectionSeq", "3011").put("marksConfirmed", true);
        // 15 passes the app's own checks, so the refusal comes from the server, whose exact
        // message is compared.
        mark.setText("15");
        previous = ShadowAlertDialog.getLatestAlertDialog();
        marks.findViewById(R.id.buttonSave).performClick();
        confirm(previous);
        waitForToast("The marks of this section are confirmed and can no longer be changed");
        // find gives null when no record matches, so no mark for assessment code 2 was stored.
        assertEquals(null, StandInServer.find(server.db(), "staffMarks", "assessmentCode", "2"));
    }
    @Test
    public void aConfirmedSectionIsShownButCannotBeSaved() {
        MainActivity main = login(INSTRUCTOR, INSTRUCTOR_PASSWORD);
        Activity sections = open(main, 'a', ServiceValuesConstant.INSERT_MARKS,
                com.ats.android.qassim.instructor.app.activity.academic.insertmarks.SectionsActivity.class);
        waitForText(sections, "Data Structures");
        // The second section is confirmed, so opening its assessments first raises a warning
        // dialog.
        AssessmetListActivity assessments = next(tap(sections, 1), AssessmetListActivity.class);
        AlertDialog warning = dialogAfter(null);
        // the app starts in Arabic, so the server answers in Arabic
        assertEquals("تم اعتماد درجات هذه الشعبة ولا يمكن تعديلها", shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(assessments, "Final exam");
        Activity marks = next(tap(assessments, 0), com.ats.android.qassim.instructor.app.activity.academic.insertmarks.StudentListActivity.class);
        waitForText(marks, AHMAD);
        // For a confirmed section the save button stays disabled.
        assertFalse(marks.findViewById(R.id.buttonSave).isEnabled());
        View sara = row(marks, 0);
        assertEquals("30", ((TextView) sara.findViewById(R.id.EditTextMark)).getText().toString());
        // A student with a financial problem has the mark field disabled and the matching message
        // shown in the row.
        assertFalse(sara.findViewById(R.id.EditTextMark).isEnabled());
        assertEquals(marks.getString(R.string.msg_financial_problem), ((TextView) sara.findViewById(R.id.textViewErrorMessage)).getText().toString());
        // Statuses show as words, here Denied, not as codes.
        assertEquals("Denied", ((TextView) row(marks, 1).findViewById(R.id.ButtonStudentStatuse)).getText().toString());
    }

    @Test
    public void instructorReadsASectionsStudents() {
        Activity sections = openAsInstructor('a', ServiceValuesConstant.SECTIONS_LIST, SectionsListActivity.class);
        waitForText(sections, "Introduction to Programming");
        assertTrue(screenText(sections).contains("Data Structures"));
        Activity students = next(tap(sections, 1), com.ats.android.qassim.instructor.app.activity.academic.studentlist.StudentListActivity.class);
        waitForText(students, SARA);
        String shown = screenText(students);
        // Each student shows as number, name and status on consecutive lines, in the server's
        // order.
        assertTrue(shown, shown.contains("431100002\n" + SARA + "\nRegular") && shown.contains("431100001\n" + AHMAD + "\nDenied"));
    }
}
