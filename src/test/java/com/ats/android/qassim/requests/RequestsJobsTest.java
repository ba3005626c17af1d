/*
 * Runs each student request from login to the listed result against the StandInServer db: ATM
 * cards, loans and aids, major change, petitions, course withdrawal, final exam reminders and
 * expected marks. A test opens a service from category 'a', walks its forms, then reopens the list
 * or reads the db to check what was saved or deleted. The static helpers find rows by the
 * adapter's views, answer alert dialogs and wait for exact toasts, and toast clears the toast log
 * after each match so successive checks need new toasts.
 */
package com.ats.android.qassim.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ListView;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.activity.academic.atmrequest.*;
import com.ats.android.qassim.student.app.activity.academic.finalexamschadule.FinalExamSchadualActivity;
import com.ats.android.qassim.student.app.activity.academic.loans.*;
import com.ats.android.qassim.student.app.activity.academic.major.*;
import com.ats.android.qassim.student.app.activity.academic.studentmarkexpected.StudentMarkExpectedActivity;
import com.ats.android.qassim.student.app.activity.academic.studentpetition.*;
import com.ats.android.qassim.student.app.activity.academic.withdrawal.*;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.List;
import android.provider.CalendarContract;
import org.robolectric.shadows.ShadowContentResolver;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The student's requests, each job from the app's start: major change, loans and aids,
 * ATM card, petitions, course withdrawal, final exam schedule and expected marks. Its static steps
 * are shared with RequestsRulesTest.
 */
public class RequestsJobsTest extends AppTestCase {

    @Test
    public void atmCardRequestIsAddedListedAndDeleted() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        AtmRequestMainActivity atm = open(main, 'a', ServiceValuesConstant.ATM_REQUEST, AtmRequestMainActivity.class);
        // The progress bar going away marks the end of the eligibility checks; an empty error text
        // means the request is allowed.
        waitFor("the checks", () -> atm.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals("", text(atm, R.id.textViewErrorMessge));
        click(atm, R.id.buttonAddAtmRequest);
        AddAtmRequestActivity add = next(atm, AddAtmRequestActivity.class);
        Spinner types = (Spinner) add.findViewById(R.id.spinnerRequestType);
        waitFor("the request types", () -> types.getAdapter() != null);
        // Item 0 of the types spinner is a prompt, not a type.
        assertEquals(add.getString(R.string.request_type), types.getAdapter().getItem(0));
        types.setSelection(3);
        click(add, R.id.buttonSave);
        ShowAtmRequestsActivity list = next(add, ShowAtmRequestsActivity.class);
        toast(add.getString(R.string.msg_request_saved_successfully));
        // Deleting asks for confirmation first; after success the list screen closes itself.
        row(list, R.id.listViewAbsences, "بدل تالف").findViewById(R.id.buttonDelete).performClick();
        yes(dialog(list.getString(R.string.msg_confirm_delete)));
        toast(list.getString(R.string.msg_operation_success));
        assertTrue(list.isFinishing());
        click(atm, R.id.buttonViewAtmRequests);
        ShowAtmRequestsActivity again = next(atm, ShowAtmRequestsActivity.class);
        // Reopening the list shows the other request and not the deleted one.
        waitForText(again, "بدل فاقد");
        assertFalse(screenText(again).contains("بدل تالف"));
    }

    @Test
    public void loanIsAppliedForListedAndDeletedAndLoansAndAidsShow() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        LoansAndAidsMainActivity loans = open(main, 'a', ServiceValuesConstant.LOANS, LoansAndAidsMainActivity.class);
        click(loans, R.id.buttonEnterLoans);
        EnterLoansAidsActivity enter = next(loans, EnterLoansAidsActivity.class);
        assertEquals(enter.getString(R.string.loans_h), text(enter, R.id.textViewServiceName));
        // The type button stays disabled until a loan or aid has been chosen.
        assertFalse(enter.findViewById(R.id.buttonChooseType).isEnabled());
        click(enter, R.id.buttonChooseLoanrAid);
        choose("قرض دراسي");
        assertEquals("قرض دراسي", text(enter, R.id.buttonChooseLoanrAid));
        click(enter, R.id.buttonChooseType);
        choose("قرض دراسي");
        // Choosing the type brings a terms dialog that must be accepted before the amount and
        // reason are filled in.
        yes(dialog("يسدد القرض على أقساط شهرية"));
        ((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("2500");
        ((EditText) enter.findViewById(R.id.EditTextReason)).setText("Lab fees");
        click(enter, R.id.buttonSave);
        toast("تم حفظ طلبك");

        click(loans, R.id.buttonAidsLoans);
        EnteredLoansAidsActivity entered = next(loans, EnteredLoansAidsActivity.class);
        assertTrue(viewText(row(entered, R.id.listViewAbsences, "Lab fees")).contains("2500"));
        // Deleting here has no confirmation dialog, unlike the ATM and petition lists.
        row(entered, R.id.listViewAbsences, "Lab fees").findViewById(R.id.buttonDelete).performClick();
        toast(entered.getString(R.string.msg_operation_success));
        waitFor("the list without the request", () -> !screenText(entered).contains("Lab fees"));
        assertTrue(screenText(entered).contains("Tuition of a course"));

        click(loans, R.id.buttonShowLoans);
        StudentLoansActivity mine = next(loans, StudentLoansActivity.class);
        waitForText(mine, "Housing");
        // The loans list holds only loans; the aids list checked below holds only aids.
        assertFalse(screenText(mine).contains("Medical treatment"));
        row(mine, R.id.listViewAbsences, "Books and a laptop").findViewById(R.id.buttonDetails).performClick();
        LoanDetailsActivity details = next(mine, LoanDetailsActivity.class);
        waitForText(details, "خصم من المكافأة");
        // Two adjacent lines of the details screen read 500 and 11.
        assertTrue(screenText(details).contains("500\n11\n"));
        assertFalse(screenText(details).contains("400"));

        click(loans, R.id.buttonShowAids);
        StudentAidsActivity aids = next(loans, StudentAidsActivity.class);
        waitForText(aids, "Medical treatment");
        assertTrue(screenText(aids).contains("Family circumstances"));
        assertFalse(screenText(aids).contains("Housing"));
    }

    @Test
    public void majorChangeIsRequestedListedAndDeleted() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        RequestMajorMainActivity major = open(main, 'a', ServiceValuesConstant.REQUEST_MAJOR_CHANGE, RequestMajorMainActivity.class);
        waitFor("the checks", () -> major.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals("", text(major, R.id.textViewErrorMessge));
        click(major, R.id.buttonEnterChangeMajor);
        ChangeMajorsActivity change = next(major, ChangeMajorsActivity.class);
        // Next stays hidden until all four choices are made and the policies have loaded.
        assertEquals(View.GONE, change.findViewById(R.id.buttonNext).getVisibility());
        chooseMajor(change, "انتظام", "فرع عنيزة", "كلية الحاسب", "هندسة الحاسب");
        waitFor("the policies", () -> change.findViewById(R.id.buttonNext).getVisibility() == View.VISIBLE);
        click(change, R.id.buttonNext);
        SaveMajorActivity save = next(change, SaveMajorActivity.class);
        assertEquals("Computer Science", text(save, R.id.textViewMajor));
        assertEquals("Regular", text(save, R.id.textViewStudyType));
        // The save screen shows the current major and study type from the student's record next to
        // the chosen major and campus.
        assertEquals("هندسة الحاسب", text(save, R.id.textViewMajorTo));
        assertEquals("فرع عنيزة", text(save, R.id.textViewCampusTo));
        click(save, R.id.buttonSave);
        toast("تم حفظ طلب تغيير التخصص");
        assertTrue(save.isFinishing());

        click(major, R.id.buttonShowMajorChangeRequest);
        DeleteMajorActivity list = next(major, DeleteMajorActivity.class);
        waitForText(list, "الهندسة الكهربائية");
        // A request the server has already taken up shows no delete button.
        assertEquals(View.GONE, row(list, R.id.listViewAbsences, "الهندسة الكهربائية").findViewById(R.id.buttonDelete).getVisibility());
        row(list, R.id.listViewAbsences, "هندسة الحاسب").findViewById(R.id.buttonDelete).performClick();
        toast(list.getString(R.string.msg_operation_success));
        waitFor("the list without the request", () -> !screenText(list).contains("هندسة الحاسب"));
        assertTrue(screenText(list).contains("تقنية المعلومات"));
    }

    @Test
    public void petitionIsFiledListedAndDeletedAndANoteShows() {
        StudentPetitionMainActivity petitions = openAsStudent('a', ServiceValuesConstant.STUDENT_PETITION, StudentPetitionMainActivity.class);
        AddStudentPetitionRequest add = petitionForm(petitions);
        Spinner sections = (Spinner) add.findViewById(R.id.spinnerPetitionSection);
        // Item 2 of the sections spinner is the expected section.
        assertEquals("عمادة شؤون الطلاب", sections.getAdapter().getItem(2));
        sections.setSelection(2);
        ((EditText) add.findViewById(R.id.EditTextReason)).setText("I ask for a reward");
        click(add, R.id.buttonSave);
        ShowPetetionRequests list = next(add, ShowPetetionRequests.class);
        row(list, R.id.listViewAbsences, "I ask for a reward").findViewById(R.id.buttonDelete).performClick();
        yes(dialog(list.getString(R.string.msg_confirm_delete)));
        toast(list.getString(R.string.msg_operation_success));
        waitFor("the list without the petition", () -> !screenText(list).contains("I ask for a reward"));
        // A petition's note from the section concerned opens on its own screen.
        row(list, R.id.listViewAbsences, "makeup exam of MATH 101").findViewById(R.id.buttonSectionConcernedNote).performClick();
        SectionConcernedNoteActivity note = next(list, SectionConcernedNoteActivity.class);
        assertEquals("Accepted: the makeup exam is on 20/11/2017 in room 12.", text(note, R.id.textViewNotes));
    }

    @Test
    public void courseWithdrawalIsConfirmedWithTheSmsCodeListedAndDeleted() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        MainWithdrawalActivity withdrawal = open(main, 'a', ServiceValuesConstant.COURSE_WITHDRAWAL, MainWithdrawalActivity.class);
        click(withdrawal, R.id.buttonWithdrawalRequest);
        RequestWithdrawalActivity request = next(withdrawal, RequestWithdrawalActivity.class);
        waitForText(request, "الثقافة الإسلامية");
        // Courses already withdrawn are not offered again.
        assertFalse(screenText(request).contains("الجبر الخطي"));
        row(request, R.id.listViewTakenRemain, "هياكل البيانات").performClick();
        // Tapping a course asks for confirmation and then sends a code by SMS, whose prompt
        // replaces the confirmation dialog.
        yes(dialog("هياكل البيانات"));
        waitFor("the code prompt", () -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editTextDialogUserInput) != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The code is read from the smsSent record for this student, along with the mobile it was
        // sent to.
        JSONObject sms = record(server.db(), "smsSent", "uniNo", STUDENT);
        assertEquals("0500000001", sms.getString("mobile"));
        EditText code = (EditText) prompt.findViewById(R.id.editTextDialogUserInput);
        // Prefixing x makes the code wrong; the prompt stays usable, so the right code can be
        // typed into the same field.
        code.setText("x" + sms.getString("code"));
        yes(prompt);
        toast(request.getString(R.string.wrong_activiation_code));
        code.setText(sms.getString("code"));
        yes(prompt);
        toast("تم حفظ طلب الاعتذار");

        click(withdrawal, R.id.buttonShowWithdrawalRequest);
        ShowWithdrawalCourseActivity list = next(withdrawal, ShowWithdrawalCourseActivity.class);
        waitForText(list, "الجبر الخطي");
        row(list, R.id.listViewAbsences, "هياكل البيانات").findViewById(R.id.buttonDelete).performClick();
        yes(dialog(list.getString(R.string.msg_confirm_delete)));
        toast(list.getString(R.string.msg_operation_success));
        waitFor("the list without the request", () -> !screenText(list).contains("هياكل البيانات"));
        assertTrue(screenText(list).contains("الجبر الخطي"));
    }

    @Test
    public void finalExamsShowAndTheirCalendarReminderIsAddedChangedAndRemoved() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        FinalExamSchadualActivity exams = open(main, 'a', ServiceValuesConstant.FINAL_EXAM_SCHEDULE, FinalExamSchadualActivity.class);
        waitForText(exams, "07/01/2018 08:00 - 10:00");
        assertTrue(screenText(exams).contains("الثقافة الإسلامية"));
        // The first exam row; its interval spinner is disabled until the reminder is ticked.
        View first = shownRow(exams, R.id.listViewAbsences, 0);
        Spinner interval = (Spinner) first.findViewById(R.id.spRemindertime);
        assertFalse(interval.isEnabled());
        ShadowContentResolver calendar = shadowOf(exams.getContentResolver());
        UserSession session = new UserSession(exams);
        first.findViewById(R.id.cbRemindMe).performClick();
        // The reminder is saved in the session under a key made from the exam's values, once the
        // calendar insert is done.
        waitFor("the reminder", () -> session.retrieveCalendarUriMap() != null && session.retrieveCalendarUriMap().containsKey("exam_4001_171"));
        assertEquals(1, session.retrieveCalendarUriMap().get("exam_4001_171").reminderType);
        assertEquals("هياكل البيانات", calendar.getInsertStatements().get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
        // Reminder type 1 gives 15 minutes before the exam.
        assertEquals(15, minutesOfLastReminder(calendar));
        interval.setSelection(2);
        // Interval index 2 gives reminder type 3, that is 24 × 60 = 1440 minutes.
        waitFor("the changed reminder", () -> session.retrieveCalendarUriMap().get("exam_4001_171").reminderType == 3);
        assertEquals(24 * 60, minutesOfLastReminder(calendar));
        // Changing the interval removes the old event and adds a new one, so events added less
        // deletes is still 1.
        assertEquals(1, events(calendar) - calendar.getDeleteStatements().size());

        FinalExamSchadualActivity again = open(main, 'a', ServiceValuesConstant.FINAL_EXAM_SCHEDULE, FinalExamSchadualActivity.class);
        View shown = shownRow(again, R.id.listViewAbsences, 0);
        // A reopened screen restores the tick and the interval from the session.
        assertTrue(((CheckBox) shown.findViewById(R.id.cbRemindMe)).isChecked());
        assertEquals(again.getResources().getStringArray(R.array.calendar_reminder_intervals)[2],
                ((Spinner) shown.findViewById(R.id.spRemindertime)).getSelectedItem());
        assertFalse(((CheckBox) shownRow(again, R.id.listViewAbsences, 1).findViewById(R.id.cbRemindMe)).isChecked());
        shown.findViewById(R.id.cbRemindMe).performClick();
        // Unticking deletes the event and drops the key from the session.
        assertEquals(0, events(calendar) - calendar.getDeleteStatements().size());
        assertFalse(session.retrieveCalendarUriMap().containsKey("exam_4001_171"));
    }

    /** Events added to the calendar (Robolectric's content resolver records them; no provider needed). */
    static int events(ShadowContentResolver calendar) {
        int count = 0;
        for (ShadowContentResolver.InsertStatement insert : calendar.getInsertStatements())
            count += insert.getUri().equals(CalendarContract.Events.CONTENT_URI) ? 1 : 0;
        return count;
    }

    static int minutesOfLastReminder(ShadowContentResolver calendar) {
        List<ShadowContentResolver.InsertStatement> inserts = calendar.getInsertStatements();
        // Reads the last insert of any kind, which is the reminder row when an event and its
        // reminder are inserted together.
        return inserts.get(inserts.size() - 1).getContentValues().getAsInteger(CalendarContract.Reminders.MINUTES);
    }

    @Test
    public void menuNamesTheRequestsAndExpectedMarksGiveThePredictedGpas() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        // Indexes into services_array_student name the services the category must offer.
        String menu = "", names[] = main.getResources().getStringArray(R.array.services_array_student);
        for (com.ats.android.qassim.student.app.entity.login.EnableServiceEntity service : services(main, 'a'))
            menu += service.getServiceDesc() + "\n";
        for (int item : new int[]{11, 18, 19, 20, 21, 22, 23})
            assertTrue(names[item], menu.contains(names[item] + "\n"));
        StudentMarkExpectedActivity marks = open(main, 'a', ServiceValuesConstant.STUDENT_MARK_EXPECTED, StudentMarkExpectedActivity.class);
        assertEquals(names[23], text(marks, R.id.textViewServiceName));
        waitForText(marks, "ISLM 101");
        String[] typed = {"100", "90", "80", "65"};
        // One mark for each of the first four courses, typed into the rows as shown.
        for (int i = 0; i < typed.length; i++)
            ((EditText) shownRow(marks, R.id.listViewAbsences, i).findViewById(R.id.EditTextMark)).setText(typed[i]);
        click(marks, R.id.buttonEnterExpectedMark);
        waitFor("the GPAs", () -> text(marks, R.id.TextViewSemesterGpa).length() > 0);
        // The semester and cumulative GPAs come back from the server for the typed marks.
        assertEquals("4.20", text(marks, R.id.TextViewSemesterGpa));
        assertEquals("3.81", text(marks, R.id.TextViewComulativeGpa));
    }

    /** The texts of a view and its children, joined by new lines. */
    /** A row, built by the list's adapter, that shows the text; fails after 60 s without one. */
    static View row(Activity activity, int listId, String text) {
        ListView list = (ListView) activity.findViewById(listId);
        View[] found = new View[1];
        waitFor("a row with '" + text + "'", () -> {
            // Rows are rebuilt by the adapter on each poll, so a row found earlier does not go
            // stale while the list reloads.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                if (viewText(found[0] = list.getAdapter().getView(i, null, list)).contains(text))
                    return true;
            return false;
        });
        return found[0];
    }

    /** The shown row (laid out in the list) at the position, once the list shows it. */
    static View shownRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // The list must lay out at least one row before the selection can move it.
        waitFor("row " + position, () -> list.getChildCount() > 0);
        list.setSelection(position);
        // Children are numbered from the first visible row, so the index is position minus
        // getFirstVisiblePosition.
        waitFor("row " + position, () -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the item with this text in the latest list dialog. */
    /** Picks the study type, campus, faculty and major, in that order, on the major change screen. */
    static void chooseMajor(Activity change, String studyType, String campus, String faculty, String major) {
        int[] buttons = {R.id.buttonChooseStudyType, R.id.buttonChooseCampus, R.id.buttonChooseFaculty, R.id.buttonChooseMajor};
        String[] items = {studyType, campus, faculty, major};
        for (int i = 0; i < buttons.length; i++) {
            // Each choice fills the next list, so the four buttons must be tapped in order.
            click(change, buttons[i]);
            choose(items[i]);
        }
    }

    /** Opens the form for a new petition and waits for its sections. */
    static AddStudentPetitionRequest petitionForm(StudentPetitionMainActivity petitions) {
        click(petitions, R.id.buttonAddRequest);
        AddStudentPetitionRequest add = next(petitions, AddStudentPetitionRequest.class);
        // The form's sections spinner is filled by a request; this returns only once it has an
        // adapter.
        waitFor("the sections", () -> ((Spinner) add.findViewById(R.id.spinnerPetitionSection)).getAdapter() != null);
        return add;
    }

    static void choose(String item) {
        waitFor("a dialog offering '" + item + "'", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Waits for a list dialog whose items contain the text anywhere; the exact match
            // follows.
            return dialog != null && dialog.isShowing() && shadowOf(dialog).getItems() != null
                    && java.util.Arrays.toString(shadowOf(dialog).getItems()).contains(item);
        });
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        for (int i = 0; i < items.length; i++)
            if (items[i].toString().equals(item)) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
                return;
            }
        // Reached when an item only contains the text without equalling it.
        fail("no item " + item);
    }

    /** The latest dialog once it shows; its title or message holds the text. */
    static AlertDialog dialog(String text) {
        waitFor("a dialog with '" + text + "'", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf makes a missing title read as "null", so the text may match either
            // the title or the message.
            return dialog != null && dialog.isShowing() && (String.valueOf(shadowOf(dialog).getTitle())
                    + shadowOf(dialog).getMessage()).contains(text);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's Yes/OK button. */
    static void yes(AlertDialog dialog) {
        // Does not wait for the dialog to close, so a dialog that stays open, as the code prompt
        // does, can be answered again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits for a toast with exactly this text (toasts shown before the last reset don't count). */
    static void toast(String expected) {
        waitFor("the toast '" + expected + "'", () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A hidden button fails here with its resource name instead of being clicked silently.
        assertTrue("shown: " + activity.getResources().getResourceEntryName(id), view.getVisibility() == View.VISIBLE);
        view.performClick();
    }


    /** The first record of the seed list whose fields have these values. */
    static JSONObject record(JSONObject db, String list, String... fieldsAndValues) throws Exception {
        JSONArray array = db.getJSONArray(list);
        for (int i = 0; i < array.length(); i++) {
            boolean match = true;
            // Pairs of field name and value; optString reads a missing field as an empty string,
            // which matches only an empty value.
            for (int f = 0; f < fieldsAndValues.length; f += 2)
                match &= array.getJSONObject(i).optString(fieldsAndValues[f]).equals(fieldsAndValues[f + 1]);
            if (match)
                return array.getJSONObject(i);
        }
        // Null when no record matches all the pairs.
        return null;
    }

    /** Closes one of the stand-in's request periods (requestPeriods.name ended last year). */
    static void closePeriod(JSONObject db, String name) throws Exception {
        // Sets the named period's end date in the db.
        db.getJSONObject("requestPeriods").getJSONObject(name).put("to", "31/12/2016");
    }
}
