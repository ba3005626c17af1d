/*
 * Walks the instructor's personal and academic services from the main menu under native graphics:
 * the profile and its photo, the schedule and exam reminders in the calendar, staff messages, the
 * password change and student identity checks. Screens are found by the text they show. find
 * searches the view tree depth-first for an exact text. row climbs from that view to the
 * ListView's direct child. tapRow clicks that child at its list position and takes the opened
 * screen from next(). Calendar checks read the content resolver's recorded inserts through
 * lastInsert, newest first. ShadowToast is reset before a tap so only the toast that tap brings is
 * read.
 */
package com.ats.android.qassim.instructorprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.activity.academic.finalexam.MainFinalExamActivity;
import com.ats.android.qassim.instructor.app.activity.academic.searchstudent.VerifyStudentIdentity;
import com.ats.android.qassim.instructor.app.activity.personal.changepassword.ChangePasswordActivity;
import com.ats.android.qassim.instructor.app.activity.personal.instructorinfo.InstructorInformation;
import com.ats.android.qassim.instructor.app.activity.personal.instructorschedule.InstructorSchedule;
import com.ats.android.qassim.instructor.app.activity.personal.instructorschedule.TimeDetailsActivity;
import com.ats.android.qassim.instructor.app.activity.personal.showmessages.StaffShowMessagesActivity;
import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.activity.personal.settings.SettingsActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.stub.StandInServer;
import com.ats.android.util.BitmapManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The instructor's profile, schedule, messages, password, exams and identity checks, from the main menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstructorProfileTest extends AppTestCase {

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and answers the toast it brings. */
    private static String tapForToast(Activity activity, int id) {
        // Clearing earlier toasts ensures the waited toast is the one this tap brings, even when
        // an earlier tap showed the same text.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        return waitForToast();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one; it returns
     * null if there is none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return (TextView) view;
        // The loop condition tests for a ViewGroup on every pass, so a leaf view skips the loop
        // and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The row of a list on the screen that shows the text (once the list has laid it out). */
    private static View row(Activity activity, String text) {
        // Lists lay out their rows after loading, so the search is retried until the text appears.
        waitFor("a row showing " + text, () -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs until the parent is a ListView, so the view returned is the row itself. The text
        // must sit inside a ListView.
        while (!(view.getParent() instanceof ListView))
            view = (View) view.getParent();
        return view;
    }

    /** Taps the row that shows the text and answers the screen it opens. */
    private static <T extends Activity> T tapRow(Activity activity, String text, Class<T> type) {
        View view = row(activity, text);
        ListView list = (ListView) view.getParent();
        // The position comes from the list itself, so it matches the row that is shown; it is
        // passed as both position and id.
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, position);
        return next(activity, type);
    }

    /** The values last put in the calendar at the address (events or reminders), or none. */
    private static ContentValues lastInsert(Activity activity, Uri uri) {
        // Robolectric records each insert made through this resolver together with its URI and
        // values.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Walking backwards returns the newest insert at that URI.
        for (int i = inserts.size() - 1; i >= 0; i--)
            if (inserts.get(i).getUri().equals(uri))
                return inserts.get(i).getContentValues();
        // An empty ContentValues stands for no insert, so the getAs calls on it return null
        // instead of failing.
        return new ContentValues();
    }

    private static String titleOfLastEvent(Activity activity) {
        // Used with waitFor, since the event is inserted after the checkbox's click.
        return lastInsert(activity, CalendarContract.Events.CONTENT_URI).getAsString(CalendarContract.Events.TITLE);
    }

    /**
     * Shows the details, saves a changed e-mail and mobile, and keeps a camera photo and a large
     * gallery photo.
     */
    @Test
    public void profileShowsTheDetailsSavesAnUpdateAndKeepsAPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        MainActivity main = login(INSTRUCTOR, INSTRUCTOR_PASSWORD);
        InstructorInformation info = open(main, 'p', ServiceValuesConstant.INSTRUCTOR_INFORMATION, InstructorInformation.class);
        waitForText(info, "kotaibi@qu.edu.sa");
        String screen = screenText(info);
        // Each detail, including the Arabic name, is looked for anywhere in the screen's text.
        for (String shown : new String[]{"د. خالد العتيبي", "Associate Professor", "College of Computer", "Computer Science", "0550000001", "E5001"})
            assertTrue(shown, screen.contains(shown));

        type(info, R.id.textViewEmail, "k.otaibi@qu.edu.sa");
        type(info, R.id.textViewMobile, "0559876543");
        // The update sends the typed e-mail and mobile, and its success toast is read.
        assertEquals(info.getString(R.string.msg_operation_success), tapForToast(info, R.id.buttonUpdate));
        // A fresh screen loads from the server again, so showing the new values proves they were
        // stored.
        InstructorInformation again = open(main, 'p', ServiceValuesConstant.INSTRUCTOR_INFORMATION, InstructorInformation.class);
        waitForText(again, "k.otaibi@qu.edu.sa");
        assertTrue(screenText(again).contains("0559876543"));

        // the photo: tap it, choose the camera, and the picture taken shows here and at the next visit
        ImageView photo = (ImageView) again.findViewById(R.id.imageViewPerson);
        // No photo is kept yet, so the image starts empty.
        assertNull(photo.getDrawable());
        photo.performClick();
        // Tapping the photo offers a list, and item 0 of it starts the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera is started for a result, so its intent is taken from the shadow and answered
        // below.
        Intent camera = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.RED);
        // The answer is a 40x30 red bitmap in the 'data' extra, the small picture a capture intent
        // returns.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        // Pixel (15, 15) lies inside 40x30, so red there means the taken picture is shown.
        assertEquals(Color.RED, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(15, 15));
        InstructorInformation last = open(main, 'p', ServiceValuesConstant.INSTRUCTOR_INFORMATION, InstructorInformation.class);
        ImageView later = (ImageView) last.findViewById(R.id.imageViewPerson);
        // A new screen shows red too, so the photo was kept, not just displayed.
        assertEquals(Color.RED, ((BitmapDrawable) later.getDrawable()).getBitmap().getPixel(15, 15));

        // a photo of several megapixels from the gallery shows, and is kept no larger than the screen
        Bitmap big = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.BLUE);
        // The 3000x2000 blue picture is written as PNG into the cache dir, so the gallery answer
        // can point at it by file URI.
        File file = new File(last.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        later.performClick();
        // Item 1 of the same list opens the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(last).getNextStartedActivityForResult().intent;
        shadowOf(last).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Color.BLUE, ((BitmapDrawable) later.getDrawable()).getBitmap().getPixel(15, 15));
        // Reads the kept photo back with BitmapManager under the app name's images folder, by the
        // file name the session stores.
        Bitmap kept = new BitmapManager(last, "/" + last.getString(R.string.app_name) + "/images").getThumbnail(new UserSession(last).retrievePersonalPhotoName());
        DisplayMetrics display = last.getResources().getDisplayMetrics();
        // The longer side of the kept image must not exceed the screen's longer side, so a
        // 3000-pixel side on a smaller screen means it was scaled down before saving.
        assertTrue(kept.getWidth() + "x" + kept.getHeight(), Math.max(kept.getWidth(), kept.getHeight()) <= Math.max(display.widthPixels, display.heightPixels));
    }

    /**
     * The mobile limit is checked on the screen, before any request.
     */
    @Test
    public void aMobileOfMoreThanTwelveCharactersIsNotSent() throws Exception {
        InstructorInformation info = openAsInstructor('p', ServiceValuesConstant.INSTRUCTOR_INFORMATION, InstructorInformation.class);
        waitForText(info, "0550000001");
        // Thirteen characters, one over the twelve allowed.
        type(info, R.id.textViewMobile, "0550000001234");
        assertEquals(info.getString(R.string.msg_mobile_shouldnt_increase_12_character), tapForToast(info, R.id.buttonUpdate));
        // The server's record still holds the original mobile, so nothing was sent.
        assertEquals("0550000001", StandInServer.find(server.db(), "staffInfo", "userId", "5001").getString("mobile"));
    }

    /**
     * The current semester's sections, their times, and adding, changing and removing a calendar
     * reminder for one time.
     */
    @Test
    public void theScheduleListsASemestersSectionsAndATimeTakesACalendarReminder() {
        InstructorSchedule schedule = openAsInstructor('p', ServiceValuesConstant.INSTRUCTOR_SCHEDULE, InstructorSchedule.class);
        waitForText(schedule, "Data Structures");
        assertTrue(screenText(schedule).contains("Operating Systems"));
        // Only the selected semester's courses are listed.
        assertFalse(screenText(schedule).contains("Programming 1"));

        TimeDetailsActivity times = tapRow(schedule, "Data Structures", TimeDetailsActivity.class);
        waitForText(times, "08:00 - 09:50");
        assertTrue(screenText(times).contains("Building 5 - Hall 12"));
        // The checkbox belongs to the row of the 08:00 - 09:50 time.
        CheckBox remind = (CheckBox) row(times, "08:00 - 09:50").findViewById(R.id.cbRemindMe);
        assertFalse(remind.isChecked());
        remind.performClick();
        // Ticking inserts a calendar event titled with the course name.
        waitFor("a calendar event", () -> "Data Structures".equals(titleOfLastEvent(times)));

        // the next visit shows the reminder; another interval replaces it; unticking takes it out of the calendar
        TimeDetailsActivity again = tapRow(schedule, "Data Structures", TimeDetailsActivity.class);
        View first = row(again, "08:00 - 09:50");
        // The tick is restored on a fresh screen, and its reminder-time spinner is enabled.
        assertTrue(((CheckBox) first.findViewById(R.id.cbRemindMe)).isChecked());
        assertTrue(first.findViewById(R.id.spRemindertime).isEnabled());
        // Another time of the same course keeps its own, unticked box.
        assertFalse(((CheckBox) row(again, "08:00 - 08:50").findViewById(R.id.cbRemindMe)).isChecked());
        ((Spinner) first.findViewById(R.id.spRemindertime)).setSelection(2);
        // Position 2 of the spinner gives a reminder 24 * 60 = 1440 minutes before, written as a
        // new reminder row.
        waitFor("a reminder a day before", () -> Integer.valueOf(24 * 60).equals(lastInsert(again, CalendarContract.Reminders.CONTENT_URI).getAsInteger(CalendarContract.Reminders.MINUTES)));
        TimeDetailsActivity third = tapRow(schedule, "Data Structures", TimeDetailsActivity.class);
        // The chosen reminder time is restored on the next visit.
        assertEquals(2, ((Spinner) row(third, "08:00 - 09:50").findViewById(R.id.spRemindertime)).getSelectedItemPosition());
        // Deletes are counted before the untick, so exactly one new delete can be checked.
        int deletes = shadowOf(third.getContentResolver()).getDeleteStatements().size();
        row(third, "08:00 - 09:50").findViewById(R.id.cbRemindMe).performClick();
        // Unticking removes the event with a single delete.
        assertEquals(deletes + 1, shadowOf(third.getContentResolver()).getDeleteStatements().size());
        TimeDetailsActivity fourth = tapRow(schedule, "Data Structures", TimeDetailsActivity.class);
        // After the delete, a fresh screen shows the time unticked.
        assertFalse(((CheckBox) row(fourth, "08:00 - 09:50").findViewById(R.id.cbRemindMe)).isChecked());
    }

    /**
     * Rows without a time, and every row of a finished semester, have no reminder box.
     */
    @Test
    public void aFinishedSemesterAndATimelessRowOfferNoReminder() {
        InstructorSchedule schedule = openAsInstructor('p', ServiceValuesConstant.INSTRUCTOR_SCHEDULE, InstructorSchedule.class);
        waitForText(schedule, "Operating Systems");
        TimeDetailsActivity lab = tapRow(schedule, "Operating Systems", TimeDetailsActivity.class);
        // A row with a time range offers a reminder.
        assertEquals(View.VISIBLE, row(lab, "10:00 - 11:50").findViewById(R.id.cbRemindMe).getVisibility());
        // A row that shows only a day has no time for an event, so its box is gone.
        assertEquals(View.GONE, row(lab, "Wednesday").findViewById(R.id.cbRemindMe).getVisibility());

        ((Spinner) schedule.findViewById(R.id.spinnerSemester)).setSelection(1);
        // Choosing semester 1 reloads the list with another term's courses.
        waitForText(schedule, "Programming 1");
        assertFalse(screenText(schedule).contains("Data Structures"));
        TimeDetailsActivity summer = tapRow(schedule, "Programming 1", TimeDetailsActivity.class);
        // That term is over, so even a row with a time has no reminder.
        assertEquals(View.GONE, row(summer, "09:00 - 10:50").findViewById(R.id.cbRemindMe).getVisibility());
    }

    /**
     * Only messages addressed to all staff, the instructor's faculty or department show; the
     * clinical training message is for another audience and stays hidden.
     */
    @Test
    public void staffMessagesShowThoseForAllStaffTheFacultyAndTheDepartment() {
        StaffShowMessagesActivity messages = openAsInstructor('p', ServiceValuesConstant.STAFF_SHOW_MESSAGES, StaffShowMessagesActivity.class);
        waitForText(messages, "Final exams schedule");
        String screen = screenText(messages);
        assertTrue(screen.contains("The Computer Science department meets on Sunday at 12:00 in room 5-101."));
        assertTrue(screen.contains("Marks entry"));
        assertFalse(screen.contains("Clinical training"));
    }

    /**
     * Each password refusal in order, two changes in one session, then a login with each password.
     */
    @Test
    public void changingThePasswordRefusesAWrongOldOneOrAnOtherConfirmationAndTheNewOneLogsIn() {
        SettingsActivity settings = openAsInstructor('p', ServiceValuesConstant.INSTRUCTOR_SETTINGS, SettingsActivity.class);
        // The change button shows on the instructor's settings.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.buttonChangePassword).getVisibility());
        settings.findViewById(R.id.buttonChangePassword).performClick();
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);

        // With every field empty the save is refused first.
        assertEquals(change.getString(R.string.msg_fill_all_fields), tapForToast(change, R.id.buttonSave));
        type(change, R.id.EditTextOldPassword, "staff999");
        type(change, R.id.EditTextNewPassword, "newpass1");
        type(change, R.id.EditTextConfirmNewPassword, "newpass1");
        // A wrong old password is refused even though new and confirmation match.
        assertEquals(change.getString(R.string.old_password_not_correct), tapForToast(change, R.id.buttonSave));
        type(change, R.id.EditTextOldPassword, INSTRUCTOR_PASSWORD);
        type(change, R.id.EditTextConfirmNewPassword, "newpass2");
        // With the right old password, a confirmation that differs is refused.
        assertEquals(change.getString(R.string.new_password_not_correct), tapForToast(change, R.id.buttonSave));
        type(change, R.id.EditTextConfirmNewPassword, "newpass1");
        // Matching fields with the right old password change it.
        assertEquals(change.getString(R.string.change_password_done_successfuly), tapForToast(change, R.id.buttonSave));
        // a second change in the same session starts from the new password
        type(change, R.id.EditTextOldPassword, "newpass1");
        // The old password is now the one just set, so this second change has to start from it.
        type(change, R.id.EditTextNewPassword, "newpass3");
        type(change, R.id.EditTextConfirmNewPassword, "newpass3");
        assertEquals(change.getString(R.string.change_password_done_successfuly), tapForToast(change, R.id.buttonSave));

        // Clearing toasts ensures the refusal read below comes from this login.
        ShadowToast.reset();
        // Logging in with the first password must now fail.
        typeAndLogin(startApp(), INSTRUCTOR, INSTRUCTOR_PASSWORD);
        // The refusal is compared against the server's exact text.
        waitFor("the refusal of the old password", () -> "اسم المستخدم أو كلمة المرور غير صحيحة".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The newest password logs in, and the main screen shows the instructor's name.
        assertEquals("Dr. Khalid Al-Otaibi", ((TextView) login(INSTRUCTOR, "newpass3").findViewById(R.id.studentName)).getText().toString());
    }

    /**
     * Final and moderator exams list with dates and places, and their calendar reminders are kept
     * across visits.
     */
    @Test
    public void finalAndModeratorExamsShowWithCalendarReminders() {
        MainActivity main = login(INSTRUCTOR, INSTRUCTOR_PASSWORD);
        MainFinalExamActivity exams = open(main, 'a', ServiceValuesConstant.INSTRUCTOR_FINAL_EXAMS, MainFinalExamActivity.class);
        waitForText(exams, "Data Structures");
        String screen = screenText(exams);
        // An exam shows with its date and place; a past course's exam is absent.
        assertTrue(screen.contains("Operating Systems") && screen.contains("17/01/2027") && screen.contains("Building 5 - Hall 12"));
        assertFalse(screen.contains("Programming 1"));

        // The final-exam tab is chosen before ticking its row.
        exams.findViewById(R.id.btnFinalExam).performClick();
        CheckBox remind = (CheckBox) row(exams, "Data Structures").findViewById(R.id.cbRemindMe);
        remind.performClick();
        // Ticking inserts an event titled with the course name.
        waitFor("the exam in the calendar", () -> "Data Structures".equals(titleOfLastEvent(exams)));

        // The moderator tab loads other exams into the screen.
        exams.findViewById(R.id.btnModeratorExam).performClick();
        waitForText(exams, "Introduction to Computing");
        assertTrue(screenText(exams).contains("Computer Organization"));
        row(exams, "Computer Organization").findViewById(R.id.cbRemindMe).performClick();
        // The moderator exam is also added to the calendar under its course name.
        waitFor("the moderated exam in the calendar", () -> "Computer Organization".equals(titleOfLastEvent(exams)));

        // the next visit shows both reminders; unticking one takes it out
        MainFinalExamActivity again = open(main, 'a', ServiceValuesConstant.INSTRUCTOR_FINAL_EXAMS, MainFinalExamActivity.class);
        // A fresh screen restores each ticked exam, from either tab, while an unticked one stays
        // clear.
        assertTrue(((CheckBox) row(again, "Data Structures").findViewById(R.id.cbRemindMe)).isChecked());
        assertFalse(((CheckBox) row(again, "Operating Systems").findViewById(R.id.cbRemindMe)).isChecked());
        assertTrue(((CheckBox) row(again, "Computer Organization").findViewById(R.id.cbRemindMe)).isChecked());
        // Unticking removes that exam's reminder.
        row(again, "Data Structures").findViewById(R.id.cbRemindMe).performClick();
        MainFinalExamActivity third = open(main, 'a', ServiceValuesConstant.INSTRUCTOR_FINAL_EXAMS, MainFinalExamActivity.class);
        // A third screen shows it removed, while the other exam's reminder stays.
        assertFalse(((CheckBox) row(third, "Data Structures").findViewById(R.id.cbRemindMe)).isChecked());
        assertTrue(((CheckBox) row(third, "Computer Organization").findViewById(R.id.cbRemindMe)).isChecked());
    }

    /**
     * An empty search, a found student with photo, and two refusals the server gives.
     */
    @Test
    public void verifyingAStudentShowsTheDetailsAndPhotoOrTheServersRefusal() {
        VerifyStudentIdentity verify = openAsInstructor('a', ServiceValuesConstant.VERIFY_STUDENT_IDENTITY, VerifyStudentIdentity.class);
        // Searching with an empty field is refused.
        assertEquals(verify.getString(R.string.msg_fill_all_fields), tapForToast(verify, R.id.buttonSearch));

        shadowOf(verify).setCurrentFocus(verify.findViewById(R.id.EditTextUserName)); // the user taps the field
        type(verify, R.id.EditTextUserName, STUDENT);
        verify.findViewById(R.id.buttonSearch).performClick();
        // The lookup answers with the student's name and college.
        waitForText(verify, "Ahmad Saleh Al-Harbi");
        assertTrue(screenText(verify).contains("College of Computer"));
        ImageView photo = (ImageView) verify.findViewById(R.id.ivPerson);
        // The photo loads apart from the details, so the test waits for a bitmap.
        waitFor("the student's photo", () -> photo.getDrawable() != null && ((BitmapDrawable) photo.getDrawable()).getBitmap() != null);

        type(verify, R.id.EditTextUserName, "431100002");
        // The current bitmap is kept, so the later wait can tell when a new photo has arrived.
        Bitmap first = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The server's refusal text is shown as given.
        assertEquals("لا يمكنك الاطلاع على بيانات هذا الطالب", tapForToast(verify, R.id.buttonSearch));
        // the photo loads beside the lookup: the next search starts once this one's photo is in
        waitFor("this search's photo", () -> ((BitmapDrawable) photo.getDrawable()).getBitmap() != first);
        // A refused lookup clears the earlier student's details.
        assertFalse(screenText(verify).contains("Ahmad Saleh Al-Harbi"));
        type(verify, R.id.EditTextUserName, "439999999");
        // An unknown number brings a different refusal text from the server.
        assertEquals("لا يوجد طالب بهذا الرقم", tapForToast(verify, R.id.buttonSearch));
        // For the unknown number the drawable stays, but its bitmap becomes null.
        waitFor("the photo cleared", () -> ((BitmapDrawable) photo.getDrawable()).getBitmap() == null);
    }
}
