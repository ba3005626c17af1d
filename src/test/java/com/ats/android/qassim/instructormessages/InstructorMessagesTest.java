package com.ats.android.qassim.instructormessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ats.android.qassim.instructor.app.activity.academic.sendmails.ListOfEmailsActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendmails.SendEmailsActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendsms.GetSentMessagesActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendsms.ListOfSmsStudentsActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendsms.SendSmsActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendsms.SendSmsMainActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendsms.StaffSectionsActivity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The instructor sends SMS to a section's students and e-mail to section or advisee students. */
public class InstructorMessagesTest extends MessagesTestCase {

    /** Opens the SMS service, the sections, and the first section's compose screen, once loaded. */
    SendSmsActivity compose(SendSmsMainActivity main) {
        // The add-request button on the SMS main screen starts the sections list, and next() is
        // given the expected class to yield that started screen.
        main.findViewById(R.id.buttonAddRequest).performClick();
        StaffSectionsActivity sections = next(main, StaffSectionsActivity.class);
        // Sections load after the screen opens, so waiting for the first title ensures the list is
        // filled before its rows are read; the second section must then already be present.
        waitForText(sections, "Introduction to Programming");
        assertTrue(screenText(sections).contains("Data Structures"));
        // The list keeps the id listViewAbsences, the same id that row() reads from.
        ListView list = (ListView) sections.findViewById(R.id.listViewAbsences);
        // The row view comes from the adapter rather than from layout, so the click passes
        // position 0 and id 0 straight to the list's item listener, which opens the compose screen
        // for the first section.
        list.performItemClick(row(sections, 0), 0, 0);
        SendSmsActivity compose = next(sections, SendSmsActivity.class);
        // The compose screen fills its counters only once the limits arrive, so an empty total
        // means not loaded yet; reading earlier would make the counter checks below fail.
        waitFor("the limits", () -> text(compose, R.id.textViewTotalMessagesCount).length() > 0);
        return compose;
    }

    /**
     * A full SMS round trip: the limits, picking two students, sending, the stored records and the
     * sent list.
     */
    @Test
    public void smsGoesToThePickedStudentsOfASectionAndShowsInTheSentList() throws Exception {
        SendSmsMainActivity main = openAsInstructor('a', ServiceValuesConstant.SEND_SMS, SendSmsMainActivity.class);
        SendSmsActivity compose = compose(main);
        // 3 messages a student x 2 students, 3 already sent, 160 characters a message
        assertEquals("6", text(compose, R.id.textViewTotalMessagesCount));
        // Remaining is total minus sent: 6 - 3 = 3. The send below adds one record per picked
        // student, so the stored list grows from 3 to 5.
        assertEquals("3", text(compose, R.id.textViewSentSmsCount));
        assertEquals("3", text(compose, R.id.textViewRemainingSmsCount));
        assertEquals("160", text(compose, R.id.textViewNumberOfCharsAvailable));

        compose.findViewById(R.id.buttonChooseStudent).performClick();
        ListOfSmsStudentsActivity picker = next(compose, ListOfSmsStudentsActivity.class);
        assertTrue(screenText(picker).contains("Sara Ali Al-Qahtani"));
        // Tapping the rlHolder inside a row, not the list item itself, toggles a student in this
        // picker. Rows 0 and 1 are the section's two students.
        row(picker, 0).findViewById(R.id.rlHolder).performClick();
        row(picker, 1).findViewById(R.id.rlHolder).performClick();
        pick(compose, picker);
        String to = text(compose, R.id.EditTextTo);
        // Each picked name is followed by ';' and the order is not fixed, so each name is checked
        // by containment.
        assertTrue(to, to.contains("Ahmad Saleh Al-Harbi;") && to.contains("Sara Ali Al-Qahtani;"));

        // The '&' is checked later against the stored record, which must hold the text unchanged.
        type(compose, R.id.EditTextContent, "Quiz 2 is on Tuesday & lasts 30 min.");
        compose.findViewById(R.id.buttonSend).performClick();
        // A successful send finishes the compose screen, and the success toast is read only after
        // that.
        waitFor("the screen to close", compose::isFinishing);
        assertEquals(compose.getString(R.string.msg_operation_success), ShadowToast.getTextOfLatestToast());
        // The first three records are the server's starting ones, so the two new records sit at
        // indexes 3 and 4.
        JSONArray sent = server.db().getJSONArray("staffSentSms");
        assertEquals(5, sent.length());
        String ids = "";
        for (int i = 3; i < 5; i++) {
            JSONObject record = sent.getJSONObject(i);
            assertEquals("Quiz 2 is on Tuesday & lasts 30 min.", record.getString("message"));
            assertEquals("3011", record.getString("sectionSeq"));
            // Student id and mobile are joined with no separator, so each key is the id's digits
            // followed directly by the mobile's digits, then ';'.
            ids += record.getString("studentId") + record.getString("mobileNo") + ";";
        }
        assertTrue(ids, ids.contains("4311000010500000001;") && ids.contains("4311000020500000002;"));

        // The sent list opens from the SMS main screen, which is still alive behind the finished
        // compose screen.
        main.findViewById(R.id.buttonViewRequests).performClick();
        GetSentMessagesActivity list = next(main, GetSentMessagesActivity.class);
        waitForText(list, "Quiz 2 is on Tuesday & lasts 30 min.");
        ListView rows = (ListView) list.findViewById(R.id.listViewAbsences);
        // Five rows: the three earlier messages plus one for each picked student.
        assertEquals(5, rows.getAdapter().getCount());
        String shown = screenText(list);
        // The newlines in the expected text tie the student's name, the message and the sent
        // status to one row, in that order.
        assertTrue(shown, shown.contains("Sara Ali Al-Qahtani\nQuiz 2 is on Tuesday & lasts 30 min.\n" + list.getString(R.string.it_has_sent)));
    }

    /**
     * The message length cap, clearing all picks, a send with no recipient, and the not-sent
     * label.
     */
    @Test
    public void smsIsCutAtTheConfiguredLengthAndUndeliveredOnesShowNotSent() {
        SendSmsMainActivity main = openAsInstructor('a', ServiceValuesConstant.SEND_SMS, SendSmsMainActivity.class);
        SendSmsActivity compose = compose(main);
        // A new char array is all '\0', so replacing it gives 200 'x' characters. This is 40 more
        // than the 160 the limits allow.
        type(compose, R.id.EditTextContent, new String(new char[200]).replace('\0', 'x'));
        // The field keeps only the first 160 characters the limits allow.
        assertEquals(160, text(compose, R.id.EditTextContent).length());
        // The counter shows how many characters are typed, so a full message reads 160.
        assertEquals("160", text(compose, R.id.textViewCounter));

        // a student picked, then select all and deselect all: nothing is picked and the To field is emptied
        compose.findViewById(R.id.buttonChooseStudent).performClick();
        ListOfSmsStudentsActivity first = next(compose, ListOfSmsStudentsActivity.class);
        row(first, 0).findViewById(R.id.rlHolder).performClick();
        pick(compose, first);
        // One picked student gives exactly one name and its ';'.
        assertEquals("Ahmad Saleh Al-Harbi;", text(compose, R.id.EditTextTo));
        compose.findViewById(R.id.buttonChooseStudent).performClick();
        ListOfSmsStudentsActivity picker = next(compose, ListOfSmsStudentsActivity.class);
        // Select all flips the button's label to deselect-all. The second tap then clears every
        // pick, including the one kept from the first picker.
        picker.findViewById(R.id.buttonSeclectAll).performClick();
        assertEquals(picker.getString(R.string.deselect_all), text(picker, R.id.buttonSeclectAll));
        picker.findViewById(R.id.buttonSeclectAll).performClick();
        pick(compose, picker);
        assertEquals("", text(compose, R.id.EditTextTo));
        // Send with nothing picked sends nothing and leaves no spinner
        compose.findViewById(R.id.buttonSend).performClick();
        // The progress bar staying gone shows that no request was started for an empty recipient
        // list.
        assertEquals(View.GONE, compose.findViewById(R.id.progressBar1).getVisibility());

        main.findViewById(R.id.buttonViewRequests).performClick();
        GetSentMessagesActivity list = next(main, GetSentMessagesActivity.class);
        // This earlier message is one the server stores as undelivered.
        waitForText(list, "The lab is moved to room 12.");
        // The not-sent label follows that message in the same row.
        assertTrue(screenText(list).contains("The lab is moved to room 12.\n" + list.getString(R.string.it_has_not_sent)));
    }

    /** The e-mail picker's row of student k in section s. */
    static View student(ListOfEmailsActivity picker, int s, int k) {
        // Each list row is a section whose parentLayout holds one child per student; the clickable
        // rlHolder sits inside that child.
        return ((ViewGroup) row(picker, s).findViewById(R.id.parentLayout)).getChildAt(k).findViewById(R.id.rlHolder);
    }

    /**
     * Picking one student from each of two sections gives one e-mail to both.
     */
    @Test
    public void emailGoesToStudentsPickedInDifferentSections() throws Exception {
        SendEmailsActivity mail = openAsInstructor('a', ServiceValuesConstant.SEND_EMAIL, SendEmailsActivity.class);
        mail.findViewById(R.id.buttonSectionStudents).performClick();
        ListOfEmailsActivity picker = next(mail, ListOfEmailsActivity.class);
        String shown = screenText(picker);
        // Each section row is titled with course code, name and group, so both sections must be
        // shown before picking.
        assertTrue(shown, shown.contains("CS 101 Introduction to Programming - Lecture 1") && shown.contains("CS 205 Data Structures - Lab 2"));
        // the first student of each section: 431100001 in CS 101, 431100002 in CS 205
        student(picker, 0, 0).performClick();
        student(picker, 1, 0).performClick();
        pick(mail, picker);
        String to = text(mail, R.id.EditTextTo);
        // Each address with its ';' is 20 characters, so two recipients give exactly 40; any extra
        // recipient would break this length check.
        assertEquals(to, 2 * "431100001@qu.edu.sa;".length(), to.length());
        assertTrue(to, to.contains("431100001@qu.edu.sa;") && to.contains("431100002@qu.edu.sa;"));

        type(mail, R.id.EditTextSubject, "Midterm");
        type(mail, R.id.EditTextContent, "The midterm is in week 8.");
        mail.findViewById(R.id.buttonSend).performClick();
        // The toast reports the number of recipients the server took.
        toast("The message was sent to 2 recipients");
        JSONArray sent = server.db().getJSONArray("staffSentEmails");
        // The new e-mail is the last record, after the server's starting ones.
        JSONObject last = sent.getJSONObject(sent.length() - 1);
        assertEquals("Midterm", last.getString("subject"));
        assertEquals("The midterm is in week 8.", last.getString("body"));
        // to holds one entry per recipient, so it holds two here.
        assertEquals(2, last.getJSONArray("to").length());
    }

    /**
     * A blank body is refused; the advisee picker undoes a pick on a second tap.
     */
    @Test
    public void advisorStudentsCanBePickedAndABlankFieldIsRefused() throws Exception {
        SendEmailsActivity mail = openAsInstructor('a', ServiceValuesConstant.SEND_EMAIL, SendEmailsActivity.class);
        // The To field can be typed directly, without a picker.
        type(mail, R.id.EditTextTo, "431100001@qu.edu.sa;");
        type(mail, R.id.EditTextSubject, "Advising");
        // A body made only of spaces counts as blank, so the send is refused even with recipient
        // and subject filled.
        type(mail, R.id.EditTextContent, "   ");
        mail.findViewById(R.id.buttonSend).performClick();
        toast(mail.getString(R.string.msg_fill_all_fields));
        // Two records are the starting ones, so the refused send stored nothing.
        assertEquals(2, server.db().getJSONArray("staffSentEmails").length());

        mail.findViewById(R.id.buttonAdvisorStudents).performClick();
        ListOfEmailsActivity picker = next(mail, ListOfEmailsActivity.class);
        String shown = screenText(picker);
        // Advisees show in one group, so both are in section 0 of student().
        assertTrue(shown, shown.contains("Ahmad Saleh Al-Harbi") && shown.contains("Sara Ali Al-Qahtani"));
        // a second tap on the same student takes the pick back
        student(picker, 0, 0).performClick();
        student(picker, 0, 1).performClick();
        // The third tap hits the first student again and removes it, leaving only the second.
        student(picker, 0, 0).performClick();
        pick(mail, picker);
        assertEquals("431100002@qu.edu.sa;", text(mail, R.id.EditTextTo));
        // The first student's number must be absent from the To field, not just ordered after the
        // second.
        assertFalse(text(mail, R.id.EditTextTo).contains("431100001"));
    }
}
