/*
 * Drives the student's personal screens through Robolectric against the JSON db held by the
 * StandInServer, checking refusals and empty answers. Each test edits server.db() before or during
 * the run and then acts on views directly. It checks both the toast the app shows and the records
 * left in the db, so a refused action is proven by fields that did not change. The local toast
 * helper waits for an exact toast text and then clears the toast log, so successive checks in one
 * test never match an earlier toast.
 */
package com.ats.android.qassim.personal;

import static com.ats.android.qassim.personal.PersonalJobsTest.choose;
import static com.ats.android.qassim.personal.PersonalJobsTest.shown;
import static com.ats.android.qassim.personal.PersonalJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.activity.NotificationActivity;
import com.ats.android.qassim.student.app.activity.NotificationHistoryActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.MainAbsenceActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.WarningsActivity;
import com.ats.android.qassim.student.app.activity.personal.punishment.PunishmentActivity;
import com.ats.android.qassim.student.app.activity.personal.rewards.AllRewardsActivity;
import com.ats.android.qassim.student.app.activity.personal.studentinfo.StudentInformation;
import com.ats.android.qassim.student.app.activity.personal.studentshowmessages.StudentShowMessagesActivity;
import com.ats.android.qassim.student.app.activity.personal.voting.VotingActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.stub.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The checks, refusals and empty answers the personal services rest on. */
public class PersonalRulesTest extends AppTestCase {

    static void toast(Activity activity, String expected) {
        // String.valueOf turns a missing toast into the text "null", so the comparison keeps
        // failing until a matching toast appears instead of throwing.
        waitFor("the toast '" + expected + "'", () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Clearing the log makes the next call wait for a fresh toast; without it the five
        // identical refusals in the bad-email loop would all pass on the first one.
        ShadowToast.reset();
    }

    @Test
    public void profileRefusesABadEmailAndShowsTheServersRefusal() throws Exception {
        StudentInformation profile = openAsStudent('p', ServiceValuesConstant.STUDENT_INFORMATION, StudentInformation.class);
        // Waits until the profile screen has filled in from the server before any field is
        // changed.
        waitForText(profile, "Academic advisor office - 0163800050");
        // A reference to the student's live record, so the later asserts read whatever the update
        // requests wrote into it.
        JSONObject student = StandInServer.find(server.db(), "students", "uniNo", STUDENT);
        ((TextView) profile.findViewById(R.id.textViewMobile)).setText("0555123456");
        // Five malformed addresses, the empty string among them; each must bring the same refusal
        // toast.
        for (String bad : new String[]{"ahmad", "ahmad@example", "ahmad example@qu.edu.sa", "@qu.edu.sa", ""}) {
            ((TextView) profile.findViewById(R.id.textViewEmail)).setText(bad);
            profile.findViewById(R.id.buttonUpdate).performClick();
            toast(profile, profile.getString(R.string.msg_please_enter_valid_email));
        }
        // The mobile typed above was never stored, so every bad email stopped the whole update.
        assertEquals("0500000001", student.getString("mobile"));

        // Changing the national id on the server side makes the next update, whose email is well
        // formed, fail the server's identity check.
        student.put("nationalId", "2020202020");
        ((TextView) profile.findViewById(R.id.textViewEmail)).setText("ahmad.saleh@qu.edu.sa");
        profile.findViewById(R.id.buttonUpdate).performClick();
        // The expected refusal wording depends on the app language; language 1 selects the Arabic
        // text.
        toast(profile, new UserSession(profile).retrieveAppLang() == 1 ? "رقم الهوية غير صحيح" : "Wrong national id");
        assertEquals("0500000001", student.getString("mobile"));
        // Neither the new mobile nor the valid email was written, so a server refusal also leaves
        // the record as it was.
        assertEquals("431100001@qu.edu.sa", student.getString("email"));
    }

    @Test
    public void emptyAnswersShowTheNoDataMessages() throws Exception {
        // Empties each list the personal screens read, so every screen opened below gets an empty
        // array as its answer.
        for (String list : new String[]{"studentAbsences", "absenceWarnings", "punishments", "studentMessages", "rewards", "nonRewardReasons", "votings", "notifications"})
            server.db().put(list, new JSONArray());
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        String noData = main.getString(R.string.msg_there_is_no_data);
        MainAbsenceActivity absences = open(main, 'p', ServiceValuesConstant.ABSENCES, MainAbsenceActivity.class);
        // The absences screen leads to two sub-screens, and each must report no data on its own.
        absences.findViewById(R.id.buttonViewAbsences).performClick();
        toast(next(absences, AbsenceActivity.class), noData);
        absences.findViewById(R.id.buttonViewWarnings).performClick();
        toast(next(absences, WarningsActivity.class), noData);
        toast(open(main, 'p', ServiceValuesConstant.PUNISHMENT, PunishmentActivity.class), noData);
        toast(open(main, 'p', ServiceValuesConstant.STUDENT_SHOW_MESSAGES, StudentShowMessagesActivity.class), noData);
        toast(open(main, 'p', ServiceValuesConstant.REWARDS, AllRewardsActivity.class), noData);
        // Kept in a variable so its results button can be tried after the no-data toast.
        VotingActivity voting = open(main, 'p', ServiceValuesConstant.VOTING, VotingActivity.class);
        toast(voting, noData);
        // with no poll the results button opens nothing
        voting.findViewById(R.id.buttonResult).performClick();
        // The results tap started no activity.
        assertNull(shadowOf(voting).getNextStartedActivity());
        // The notification history reports an empty list with its own message rather than the
        // generic no-data text.
        toast(open(main, 'p', ServiceValuesConstant.NOTIFICATION_HISTORY, NotificationHistoryActivity.class), main.getString(R.string.msg_no_notifications_found));
    }

    @Test
    public void aVoteNeedsAChoiceAndASecondVoteIsRefused() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        VotingActivity first = open(main, 'p', ServiceValuesConstant.VOTING, VotingActivity.class);
        // Both screens are opened before either votes, so each shows the poll as still open; only
        // the vote request from the second screen can then be refused.
        VotingActivity second = open(main, 'p', ServiceValuesConstant.VOTING, VotingActivity.class);
        waitFor("both polls and their vote checks", () -> shown(first) && shown(second));
        // Voting with nothing chosen is refused on the device: a toast and no new screen.
        first.findViewById(R.id.buttonVote).performClick();
        toast(first, first.getString(R.string.msg_please_select_choice));
        assertNull(shadowOf(first).getNextStartedActivity());

        choose(first, 0);
        first.findViewById(R.id.buttonVote).performClick();
        toast(first, first.getString(R.string.msg_voting_success));
        choose(second, 2);
        second.findViewById(R.id.buttonVote).performClick();
        toast(second, second.getString(R.string.msg_already_voted));
        // Poll 7 ends with two stored votes after one accepted and one refused vote.
        assertEquals(2, StandInServer.filter(server.db(), "votes", "voteId", "7").length());
    }

    @Test
    public void aReadNotificationOpensWithoutMarkingAndAHeaderOpensNothing() throws Exception {
        NotificationHistoryActivity history = openAsStudent('p', ServiceValuesConstant.NOTIFICATION_HISTORY, NotificationHistoryActivity.class);
        waitForText(history, "Welcome to the new semester.");
        // Row 0 is tapped first and starts nothing; row 4 holds a notification that has already
        // been read and opens the message screen.
        tapRow(history, R.id.lvNotifications, 0);
        tapRow(history, R.id.lvNotifications, 4);
        assertEquals("Welcome to the new semester.", text(next(history, NotificationActivity.class), R.id.tvMsg));
        // Once next has taken the message screen no other start is queued, which shows the tap on
        // row 0 opened nothing.
        assertNull(shadowOf(history).getNextStartedActivity());
        // The read date of notification 103 is unchanged, and 101, which was never opened, stays
        // empty; opening an already-read notification marks nothing.
        assertEquals("2016-09-11 12:15", StandInServer.find(server.db(), "notifications", "seq", "103").getString("readDate"));
        assertEquals("", StandInServer.find(server.db(), "notifications", "seq", "101").getString("readDate"));
    }
}
