/*
 * Walks the add/drop job end to end: confirming the CRF form, adding sections with their labs,
 * changing a section, dropping, undoing and confirming with the password. Each step drives real
 * views, and the checks read three places: the five-number hours header, the static
 * Constant.LIST_OF_PENDING_COURSES, and the student's regStudentCourses rows for semester 14381 in
 * the StandInServer db. Confirming reopens AddDropMainTabActivity, so tests fetch the new instance
 * with next and wait for it to load before reading it. The refusal tests check the exact toast
 * text after confirm, which clears the toast log first.
 */
package com.ats.android.qassim.registration;

import static com.ats.android.qassim.registration.RegistrationViewsTest.ok;
import static com.ats.android.qassim.registration.RegistrationViewsTest.position;
import static com.ats.android.qassim.registration.RegistrationViewsTest.tapRow;
import static com.ats.android.qassim.registration.RegistrationViewsTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.registration.adddrop.AddDropMainTabActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.CourseActivitiesActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.CourseSectionsActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.OfferedCoursesActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.OverLapActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.OverlapTimeDetailsActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.TimeDetailsActivity;
import com.ats.android.qassim.student.app.activity.registration.attempted.AttemptedActivity;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.stub.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add/drop, opened from the main menu's registration category (104). */
public class AddDropTest extends AppTestCase {

    /** Opens add/drop as the student, confirms the CRF form and waits for the courses and hours. */
    private AddDropMainTabActivity openAddDrop() {
        // Category 'r', service 104; the CRF dialog must be answered with OK before the screen
        // goes on to load the courses.
        AddDropMainTabActivity tab = openAsStudent('r', 104, AddDropMainTabActivity.class);
        ok(waitForDialog("يرجى تأكيد نموذج تسجيل المقررات"));
        // The loaded helper stays separate so screens reopened after an add or a confirm can wait
        // the same way.
        return loaded(tab);
    }

    private static AddDropMainTabActivity loaded(AddDropMainTabActivity tab) {
        // The max-hours text comes from the student's limits and the list view from the courses
        // answer; a screen counts as loaded only when it has both.
        waitFor("the hours and courses", () -> text(tab, R.id.textViewMaxHours).length() > 0 && tab.findViewById(R.id.listView) != null);
        return tab;
    }


    /** added, dropped, total, min, max as the header shows them. */
    private static String hours(Activity tab) {
        // Space-joined in header order, for example "4 0 17 10 19" after adding the four hours of
        // CS 310 to 13 registered hours, with min 10 and max 19.
        return text(tab, R.id.textViewAddedHours) + " " + text(tab, R.id.textViewDeletedHours) + " " + text(tab, R.id.textViewLoadedHourse)
                + " " + text(tab, R.id.textViewMinHours) + " " + text(tab, R.id.textViewMaxHours);
    }

    private static void pendingTab(Activity tab) {
        tab.findViewById(R.id.buttonPending).performClick();
        waitFor("the pending tab", () -> tab.findViewById(R.id.buttonConfirm) != null && tab.findViewById(R.id.buttonConfirm).getVisibility() == View.VISIBLE);
    }

    /** Swipes the row showing the lines open and taps its menu item with the title. */
    private static void swipe(Activity tab, String item, String... lines) {
        ListView list = (ListView) tab.findViewById(R.id.listView);
        // Waits until a row shows every given line, so a lecture and its lab can be told apart by
        // adding their type line.
        int row = position(list, lines);
        // getView builds a fresh row for that position; its second child is the swipe menu, whose
        // children are text items matched by their title.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getAdapter().getView(row, null, list)).getChildAt(1);
        for (int i = 0; i < menu.getChildCount(); i++)
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(item)) {
                menu.getChildAt(i).performClick();
                return;
            }
        // The error lists the menu's texts, so a missing item such as Update, when that service is
        // off, shows what the menu did offer.
        throw new AssertionError("no " + item + " in " + viewText(menu));
    }

    /** Taps the row (its own click) of the list showing the lines. */
    private static void click(Activity activity, int listId, String... lines) {
        ListView list = (ListView) activity.findViewById(listId);
        int row = position(list, lines);
        // Clicks the row view itself, which fires the row's own listener rather than the list's
        // item click used by tapRow.
        list.getAdapter().getView(row, null, list).performClick();
    }

    /** Ticks the sections (by their sequence) on the activities screen, then taps Add. */
    private static void pickAndAdd(CourseActivitiesActivity activities, String... seqs) {
        ListView list = (ListView) activities.findViewById(R.id.listViewAbsences);
        // The activities screen fills its list only after its own request answers.
        waitFor("the activities", () -> list.getAdapter() != null);
        for (String seq : seqs)
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ViewGroup sections = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.parentLayout);
                for (int k = 0; k < sections.getChildCount(); k++)
                    if (((TextView) sections.getChildAt(k).findViewById(R.id.textViewSection)).getText().toString().equals(seq))
                        sections.getChildAt(k).findViewById(R.id.rlHolder).performClick();
            }
        // Add is tapped even when nothing was ticked; the screen's own check then refuses with a
        // toast.
        activities.findViewById(R.id.buttonAdd).performClick();
    }

    /** Add icon, the course in the offered list, its section, then its activities' sections and Add. */
    private static CourseActivitiesActivity add(AddDropMainTabActivity tab, String courseCode, String... seqs) {
        tab.findViewById(R.id.imageViewAddNewCourse).performClick();
        // The offered list opens from the add icon; the second overload lets a test reuse one
        // offered screen for several adds.
        return add(next(tab, OfferedCoursesActivity.class), courseCode, seqs);
    }

    private static CourseActivitiesActivity add(OfferedCoursesActivity offered, String courseCode, String... seqs) {
        click(offered, R.id.listViewOffered, courseCode);
        CourseSectionsActivity sections = next(offered, CourseSectionsActivity.class);
        // The first sequence picks the section on the sections screen; all of the sequences,
        // including the first, are then ticked on the activities screen, for example "2" and "52"
        // for a lecture and its lab.
        click(sections, R.id.listViewOffered, seqs[0]);
        CourseActivitiesActivity activities = next(sections, CourseActivitiesActivity.class);
        pickAndAdd(activities, seqs);
        return activities;
    }

    /** Taps Confirm on the pending tab and types each password in turn into its dialog. */
    private static void confirm(Activity tab, String... passwords) {
        // Clearing the toasts first means the toast read after confirm can only come from this
        // confirmation.
        ShadowToast.reset();
        tab.findViewById(R.id.buttonConfirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Types the passwords in order while the dialog stays open; a wrong one leaves it showing,
        // so the next password goes into the same dialog, and the loop stops once it closes.
        for (int i = 0; dialog != null && dialog.isShowing() && i < passwords.length; i++) {
            ((TextView) dialog.findViewById(R.id.editTextConfirm)).setText(passwords[i]);
            dialog.findViewById(R.id.buttonConfirm).performClick();
        }
    }

    /** The student's sections in the registration semester, as the stand-in stores them. */
    private String stored() throws Exception {
        StringBuilder s = new StringBuilder();
        // Reads the live db each call, so it reflects whatever the last confirmation stored.
        for (int i = 0; i < server.db().getJSONArray("regStudentCourses").length(); i++) {
            JSONObject r = server.db().getJSONArray("regStudentCourses").getJSONObject(i);
            // Only this student's rows in semester 14381, the registration semester here, count.
            if (r.getString("uniNo").equals(STUDENT) && r.getString("semester").equals("14381"))
                s.append(r.getString("courseSection")).append(' ');
        }
        return s.toString();
    }

    /** The schedule of the registration semester, as a fresh login shows it. */
    private String schedule() {
        // A fresh login opens the schedule screen (service 102), so what it shows comes from the
        // server and not from add/drop's in-memory state.
        AttemptedActivity schedule = open(login(STUDENT, STUDENT_PASSWORD), 'r', 102, AttemptedActivity.class);
        ok(waitForDialog("يرجى تأكيد نموذج تسجيل المقررات"));
        waitForText(schedule, "CS 111");
        ((Spinner) schedule.findViewById(R.id.spinnerSemester)).setSelection(2);
        waitForText(schedule, "CS 212");
        return screenText(schedule);
    }

    @Test
    public void openingChecksTheStudentAndShowsTheRegisteredCoursesAndHours() throws Exception {
        AddDropMainTabActivity tab = openAddDrop();
        // Confirming the CRF dialog recorded semester 14381 under the student's crfRegistration.
        assertTrue(StandInServer.find(server.db(), "regStudents", "uniNo", STUDENT).getJSONArray("crfRegistration").toString().contains("14381"));
        waitForText(tab, "ENG 102");
        String text = screenText(tab);
        assertTrue(text, text.contains("CS 212") && text.contains("CS 213") && text.contains("CS 214"));
        // The attempted hours equal the 13 total of the header, where 0 are added, 0 dropped, min
        // is 10 and max is 19.
        assertEquals("13", text(tab, R.id.textViewAttemptedHours));
        assertEquals("0 0 13 10 19", hours(tab));
        tapRow(tab, R.id.listView, "CS 213");
        String times = screenText(next(tab, TimeDetailsActivity.class));
        // Tapping a registered course opens its times: day, hours and room.
        assertTrue(times, times.contains("الأحد") && times.contains("10:00-11:50") && times.contains("Room 204"));
    }

    @Test
    public void aHaltedStudentIsTurnedAway() {
        AddDropMainTabActivity tab = open(login("431100002", "pass456"), 'r', 104, AddDropMainTabActivity.class);
        ok(waitForDialog("تسجيلك موقوف حتى تعيد إعارات المكتبة"));
        // After the halt message is accepted the screen closes itself rather than showing the
        // courses.
        assertTrue(tab.isFinishing());
    }

    @Test
    public void addASectionWithItsLabThenConfirmAndTheScheduleShowsIt() throws Exception {
        // CS 310 section 2 with its lab 52: 4 added hours raise the total from 13 to 17.
        CourseActivitiesActivity activities = add(openAddDrop(), "CS 310", "2", "52");
        AddDropMainTabActivity tab = loaded(next(activities, AddDropMainTabActivity.class));
        // A successful add closes the activities screen and reopens the tab with the course
        // pending.
        assertTrue(activities.isFinishing());
        waitForText(tab, tab.getString(R.string.ready_to_add));
        assertEquals("4 0 17 10 19", hours(tab));
        confirm(tab, STUDENT_PASSWORD);
        // Confirming reopens the add/drop screen as a new activity.
        AddDropMainTabActivity after = next(tab, AddDropMainTabActivity.class);
        assertEquals(tab.getString(R.string.error_msg_success), ShadowToast.getTextOfLatestToast());
        // The lecture and lab sections are now stored for the student in 14381.
        assertTrue(stored(), stored().contains("130102 130152"));
        // the stand-in logs each registration request; deleteAcademicRecord clears the log after the reply
        waitFor("the request log to be cleared", () -> !server.db().optJSONArray("regAcademicRecords").toString().contains("14381"));
        // The reopened screen lists CS 310 among the registered courses once it has loaded.
        waitForText(loaded(after), "CS 310");
        assertTrue(schedule().contains("CS 310"));
    }

    @Test
    public void timeAndExamOverlapsOpenTheOverlapScreen() {
        AddDropMainTabActivity tab = openAddDrop();
        tab.findViewById(R.id.imageViewAddNewCourse).performClick();
        OfferedCoursesActivity offered = next(tab, OfferedCoursesActivity.class);
        // Section 1 with lab 51 clashes in time with a registered course, so the overlap screen
        // opens instead of the tab.
        CourseActivitiesActivity activities = add(offered, "CS 310", "1", "51");
        OverLapActivity overlap = next(activities, OverLapActivity.class);
        String text = screenText(overlap);
        // The overlap screen names both the registered course and the one ready to add.
        assertTrue(text, text.contains(tab.getString(R.string.msg_time_overlap)) && text.contains("تراكيب البيانات") && text.contains("نظم التشغيل")
                && text.contains(tab.getString(R.string.registered)) && text.contains(tab.getString(R.string.ready_to_add)));
        overlap.findViewById(R.id.buttonTimeDetails).performClick();
        String times = screenText(next(overlap, OverlapTimeDetailsActivity.class));
        assertTrue(times, times.contains("08:00-09:50") && times.contains("Room 101") && times.contains("Room 120") && times.contains("الثلاثاء"));

        // The same offered screen is reused; CS 320 section 1 clashes only in its final exam.
        OverLapActivity exam = next(add(offered, "CS 320", "1"), OverLapActivity.class);
        text = screenText(exam);
        assertTrue(text, text.contains(tab.getString(R.string.msg_final_exam_overlap)) && text.contains("قواعد البيانات") && text.contains("الرياضيات المتقطعة"));
        // An exam clash has no times to show, so the time details button is hidden.
        assertEquals(View.GONE, exam.findViewById(R.id.buttonTimeDetails).getVisibility());
        // Neither clashing add was accepted, so nothing is pending.
        assertTrue(Constant.LIST_OF_PENDING_COURSES.isEmpty());
    }

    @Test
    public void changeARegisteredCoursesSectionThenConfirm() throws Exception {
        AddDropMainTabActivity tab = openAddDrop();
        // The update item on a registered course's swipe menu leads straight to its sections.
        swipe(tab, tab.getString(R.string.update), "CS 213");
        CourseSectionsActivity sections = next(tab, CourseSectionsActivity.class);
        click(sections, R.id.listViewOffered, "2");
        CourseActivitiesActivity activities = next(sections, CourseActivitiesActivity.class);
        pickAndAdd(activities, "2");
        tab = loaded(next(activities, AddDropMainTabActivity.class));
        // The pending row shows the change as an update rather than a drop plus an add.
        waitForText(tab, tab.getString(R.string.ready_to_update));
        confirm(tab, STUDENT_PASSWORD);
        // After confirm, the reopened list shows CS 213 in section 2.
        position((ListView) loaded(next(tab, AddDropMainTabActivity.class)).findViewById(R.id.listView), "CS 213", "2");
        // Section 120201 was replaced by 120202 in the stored rows.
        assertTrue(stored(), stored().contains("120202") && !stored().contains("120201"));
    }

    @Test
    public void dropOneCourseThenConfirmWhenOnlyDropIsOffered() throws Exception {
        // service 203 (change a section) off: the swipe menu holds Drop alone, which must drop, not change
        org.json.JSONArray services = server.db().getJSONObject("studentServices").getJSONArray("1");
        // The flag is changed in the db before the screen opens, so the menu is built without the
        // update item.
        for (int i = 0; i < services.length(); i++)
            if (services.getJSONObject(i).getString("serviceId").equals("203"))
                services.getJSONObject(i).put("enabled", "0");
        AddDropMainTabActivity tab = openAddDrop();
        swipe(tab, tab.getString(R.string.delete), "ENG 102");
        waitFor("the course to leave the list", () -> !screenText(tab).contains("ENG 102"));
        // Dropping ENG 102 moves 3 hours: dropped 3, total 13 − 3 = 10, which still meets the min
        // of 10.
        assertEquals("0 3 10 10 19", hours(tab));
        pendingTab(tab);
        assertTrue(screenText(tab).contains(tab.getString(R.string.ready_to_delete)));
        confirm(tab, STUDENT_PASSWORD);
        next(tab, AddDropMainTabActivity.class);
        // Section 120401 no longer appears among the stored sections.
        assertFalse(stored(), stored().contains("120401"));
        assertFalse(schedule().contains("ENG 102"));
    }

    @Test
    public void undoAPendingDropThenDropAll() {
        AddDropMainTabActivity tab = openAddDrop();
        swipe(tab, tab.getString(R.string.delete), "ENG 102");
        pendingTab(tab);
        // Undo on the pending tab restores the course: the header returns to its opening values
        // and the pending list empties.
        swipe(tab, tab.getString(R.string.undo), "ENG 102");
        assertEquals("0 0 13 10 19", hours(tab));
        assertTrue(Constant.LIST_OF_PENDING_COURSES.isEmpty());
        tab.findViewById(R.id.buttonAttemptedCourses).performClick();
        waitForText(tab, "ENG 102");

        // The drop-all icon is shown on the registered tab.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.imageViewDeleteAll).getVisibility());
        tab.findViewById(R.id.imageViewDeleteAll).performClick();
        waitFor("an empty list", () -> !screenText(tab).contains("CS 212"));
        pendingTab(tab);
        // All 13 hours are dropped, leaving 0, and the pending tab lists 5 rows, one for each
        // registered row.
        assertEquals("0 13 0 10 19", hours(tab));
        assertEquals(5, ((ListView) tab.findViewById(R.id.listView)).getCount());
        confirm(tab, STUDENT_PASSWORD);
        // Confirm is refused because the total of 0 is below the min of 10.
        assertEquals(tab.getString(R.string.error_total_hours_become_less_min), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dropAllOnThePendingTabListsTheDropsAndConfirmKeepsALockedCourse() throws Exception {
        // A min of 0 keeps the below-min check from refusing before the locked course does.
        StandInServer.find(server.db(), "regStudents", "uniNo", STUDENT).put("minHours", 0);
        AddDropMainTabActivity tab = loaded(next(add(openAddDrop(), "CS 310", "2", "52"), AddDropMainTabActivity.class));
        waitForText(tab, tab.getString(R.string.ready_to_add));
        tab.findViewById(R.id.imageViewDeleteAll).performClick();
        // Drop-all on the pending tab after adding CS 310: 4 added, 13 dropped, total 4 + 13 − 13
        // = 4, min 0.
        assertEquals("4 13 4 0 19", hours(tab));
        // Rows in the pending list still open their time details.
        tapRow(tab, R.id.listView, "CS 214");
        next(tab, TimeDetailsActivity.class);
        // CS 214 is dropLocked: the stand-in refuses the whole request
        confirm(tab, STUDENT_PASSWORD);
        assertEquals(tab.getString(R.string.error_delete_crs), waitForToast());
        // The stored sections are exactly the opening five, so the refused request changed
        // nothing.
        assertEquals("120101 120151 120201 120301 120401 ", stored());
    }

    @Test
    public void refusalsOnTheRegisteredCourses() {
        AddDropMainTabActivity tab = openAddDrop();
        swipe(tab, tab.getString(R.string.delete), "CS 214");
        // CS 214 cannot be dropped and the refusal comes at once, before any confirm.
        assertEquals("لا يمكن حذف هذه المادة", waitForToast());
        swipe(tab, tab.getString(R.string.delete), "CS 212", "عملي");
        // A lab cannot be dropped without its lecture; the list keeps its 5 rows.
        assertEquals(tab.getString(R.string.msg_delete_main_course), waitForToast());
        assertEquals(5, ((ListView) tab.findViewById(R.id.listView)).getCount());
        swipe(tab, tab.getString(R.string.delete), "CS 212", "نظري");
        // Dropping the lecture takes its lab too: 5 rows become 3, and 4 hours move, giving a
        // total of 13 − 4 = 9.
        waitFor("the lecture and its lab to leave the list", () -> ((ListView) tab.findViewById(R.id.listView)).getCount() == 3);
        pendingTab(tab);
        assertEquals("0 4 9 10 19", hours(tab));
        swipe(tab, tab.getString(R.string.undo), "CS 212", "عملي");
        // Likewise a lab cannot be undone without its lecture, so both stay pending.
        assertEquals(tab.getString(R.string.msg_undo_main_course), waitForToast());
        assertEquals(2, Constant.LIST_OF_PENDING_COURSES.size());

        tab.findViewById(R.id.buttonAttemptedCourses).performClick();
        waitForText(tab, "CS 214");
        swipe(tab, tab.getString(R.string.update), "CS 214");
        CourseSectionsActivity sections = next(tab, CourseSectionsActivity.class);
        // A course with no other sections brings a dialog, and after OK the sections screen closes
        // itself.
        ok(waitForDialog(tab.getString(R.string.msg_there_is_no_sections)));
        assertTrue(sections.isFinishing());

        add(tab, "CS 310", "2"); // the lecture without its lab
        // Passing only "2" ticks the lecture but no lab, so Add is refused.
        assertEquals(tab.getString(R.string.msg_you_must_select_one_section_per_activity), waitForToast());
    }

    @Test
    public void confirmRefusesAWrongPasswordAMissingPrerequisiteAClosedSectionAndTooManyHours() throws Exception {
        // CS 330 section 1 lacks a prerequisite; the first confirm uses a wrong password and then
        // the right one.
        AddDropMainTabActivity tab = loaded(next(add(openAddDrop(), "CS 330", "1"), AddDropMainTabActivity.class));
        confirm(tab, "wrong", STUDENT_PASSWORD);
        assertEquals(tab.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        // Once the right password is accepted, the server names the missing prerequisite CS 213.
        waitFor("the prerequisite check", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("CS 213"));
        swipe(tab, tab.getString(R.string.undo), "CS 330");
        assertTrue(Constant.LIST_OF_PENDING_COURSES.isEmpty());

        // MATH 244 section 1 is closed; the refusal leaves it pending and unstored.
        tab = loaded(next(add(tab, "MATH 244", "1"), AddDropMainTabActivity.class));
        confirm(tab, STUDENT_PASSWORD);
        assertEquals(tab.getString(R.string.error_section_not_open), waitForToast());
        assertFalse(stored().contains("130401"));
        assertEquals(1, Constant.LIST_OF_PENDING_COURSES.size());

        AddDropMainTabActivity last = loaded(next(add(tab, "CS 310", "2", "52"), AddDropMainTabActivity.class));
        // MATH 244 already pending plus CS 310 with its lab: 7 added, total 13 + 7 = 20, over the
        // max of 19.
        assertEquals("7 0 20 10 19", hours(last));
        confirm(last, STUDENT_PASSWORD);
        assertEquals(last.getString(R.string.error_total_hours_become_great_max), ShadowToast.getTextOfLatestToast());
        // drop all from the pending tab, which this screen opened on
        last.findViewById(R.id.imageViewDeleteAll).performClick();
        last.findViewById(R.id.buttonAttemptedCourses).performClick();
        waitFor("the registered tab", () -> last.findViewById(R.id.buttonConfirm).getVisibility() == View.GONE);
        assertEquals(0, ((ListView) last.findViewById(R.id.listView)).getCount());
        // Eight pending entries: the three adds plus one drop for each of the five registered
        // rows, which leaves the registered tab empty.
        assertEquals(8, Constant.LIST_OF_PENDING_COURSES.size());
    }
}
