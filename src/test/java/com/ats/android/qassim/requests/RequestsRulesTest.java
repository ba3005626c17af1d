/*
 * Drives the student app's request screens through their refusal paths: each test logs in, opens a
 * service from the main screen and asserts the toast or error text that comes back. Between checks
 * it edits the server's database and then reopens the service. The edits include copying a record
 * to make a second request, changing a field, removing an account or closing a period. Earlier
 * edits are never undone, except the halted flag, so each later assertion sees every earlier
 * change too. The two private helpers wrap that reopen for the ATM and major services.
 */
package com.ats.android.qassim.requests;

import static com.ats.android.qassim.requests.RequestsJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.activity.academic.atmrequest.AddAtmRequestActivity;
import com.ats.android.qassim.student.app.activity.academic.atmrequest.AtmRequestMainActivity;
import com.ats.android.qassim.student.app.activity.academic.finalexamschadule.FinalExamSchadualActivity;
import com.ats.android.qassim.student.app.activity.academic.loans.EnterLoansAidsActivity;
import com.ats.android.qassim.student.app.activity.academic.loans.LoansAndAidsMainActivity;
import com.ats.android.qassim.student.app.activity.academic.major.ChangeMajorsActivity;
import com.ats.android.qassim.student.app.activity.academic.major.RequestMajorMainActivity;
import com.ats.android.qassim.student.app.activity.academic.studentpetition.AddStudentPetitionRequest;
import com.ats.android.qassim.student.app.activity.academic.studentpetition.StudentPetitionMainActivity;
import com.ats.android.qassim.student.app.activity.academic.withdrawal.MainWithdrawalActivity;
import com.ats.android.qassim.student.app.activity.academic.withdrawal.RequestWithdrawalActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.stub.StandInServer;

import org.json.JSONObject;
import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The checks, refusals and server messages the request jobs rest on. */
public class RequestsRulesTest extends AppTestCase {

    /** Opens the ATM service and answers its message once the checks are done (add button hidden). */
    private static String atmRefusal(MainActivity main) {
        AtmRequestMainActivity atm = open(main, 'a', ServiceValuesConstant.ATM_REQUEST, AtmRequestMainActivity.class);
        // The error text and the add button's visibility are only settled once the checks finish,
        // which the hidden progress bar marks; reading them earlier could see the screen's initial
        // state.
        waitFor("the checks", () -> atm.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals(View.GONE, atm.findViewById(R.id.buttonAddAtmRequest).getVisibility());
        // Returning the text rather than asserting it lets each caller compare it with the refusal
        // it has just set up.
        return text(atm, R.id.textViewErrorMessge);
    }

    @Test
    public void atmChecksHideTheAddButtonAndASecondRequestIsRefused() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        AtmRequestMainActivity atm = open(main, 'a', ServiceValuesConstant.ATM_REQUEST, AtmRequestMainActivity.class);
        click(atm, R.id.buttonAddAtmRequest);
        AddAtmRequestActivity add = next(atm, AddAtmRequestActivity.class);
        // Saving before the request types have loaded would test an empty spinner rather than a
        // missing choice.
        waitFor("the request types", () -> ((Spinner) add.findViewById(R.id.spinnerRequestType)).getAdapter() != null);
        click(add, R.id.buttonSave);
        toast(add.getString(R.string.msg_please_choose_atm_request_type));

        // Reparsing the record's JSON text gives a separate JSONObject, so the insert adds a
        // second ATM request for the student, with status "1", instead of touching the first one.
        StandInServer.insert(server.db(), "atmRequests", new JSONObject(record(server.db(), "atmRequests", "uniNo", STUDENT).toString())
                .put("requestStatus", "1"));
        click(atm, R.id.buttonAddAtmRequest);
        AddAtmRequestActivity second = next(atm, AddAtmRequestActivity.class);
        // Resources are shared by the app's activities, so the first form's getString gives the
        // same text the second form shows.
        toast(add.getString(R.string.msg_you_have_already_request));
        // With a request already pending, the second form is refused at once and closes itself.
        assertTrue(second.isFinishing());

        // Sets the last request to status "3", executed five days ago in dd/MM/yyyy form; if today
        // were 20/05/2024 the date written would be 15/05/2024.
        record(server.db(), "atmRequests", "uniNo", STUDENT, "requestStatus", "3")
                .put("executionDate", LocalDate.now().minusDays(5).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        // From here the refusals pile up, and the test expects the newest one to be shown. A
        // missing account must outrank the recent request, and a closed period must outrank both.
        assertEquals(atm.getString(R.string.msg_itwas_therteen_onlast_request), atmRefusal(main));
        StandInServer.remove(server.db(), "atmAccounts", "uniNo", STUDENT);
        assertEquals(atm.getString(R.string.msg_service_not_enable_no_account_no), atmRefusal(main));
        closePeriod(server.db(), "atm");
        assertEquals(atm.getString(R.string.msg_not_valid_period_for_atm_requests), atmRefusal(main));
    }

    @Test
    public void loanFormRefusesMissingChoicesEmptyFieldsAndTooLargeAnAmount() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        LoansAndAidsMainActivity loans = open(main, 'a', ServiceValuesConstant.LOANS, LoansAndAidsMainActivity.class);
        click(loans, R.id.buttonEnterLoans);
        EnterLoansAidsActivity enter = next(loans, EnterLoansAidsActivity.class);
        ((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("100");
        ((EditText) enter.findViewById(R.id.EditTextReason)).setText("Books");
        // Amount and reason are both filled, so the only thing missing is the loan or aid choice.
        click(enter, R.id.buttonSave);
        toast(enter.getString(R.string.msg_please_choose_loan_or_aids));
        click(enter, R.id.buttonChooseLoanrAid);
        choose("إعانة طارئة");
        ((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("");
        click(enter, R.id.buttonSave);
        toast(enter.getString(R.string.msg_fill_all_fields));
        ((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("5000");
        click(enter, R.id.buttonSave);
        toast("يجب أن يكون المبلغ بين 1 و 3000");
    }

    /** Opens the major change service and answers its message once the checks are done. */
    private static String majorRefusal(MainActivity main) {
        RequestMajorMainActivity major = open(main, 'a', ServiceValuesConstant.REQUEST_MAJOR_CHANGE, RequestMajorMainActivity.class);
        waitFor("the checks", () -> major.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        // As with the ATM helper, a refused request hides the button that leads to the form.
        assertEquals(View.GONE, major.findViewById(R.id.buttonEnterChangeMajor).getVisibility());
        return text(major, R.id.textViewErrorMessge);
    }

    @Test
    public void majorChangeChecksRefuseTheMajorOrTheWholeRequest() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        RequestMajorMainActivity major = open(main, 'a', ServiceValuesConstant.REQUEST_MAJOR_CHANGE, RequestMajorMainActivity.class);
        waitFor("the checks", () -> major.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        click(major, R.id.buttonEnterChangeMajor);
        ChangeMajorsActivity change = next(major, ChangeMajorsActivity.class);
        // Picks the major through four successive choices. The first one picked is refused on its
        // grade requirement.
        chooseMajor(change, "انتظام", "المدينة الجامعية", "كلية الهندسة", "الهندسة المدنية");
        waitForText(change, "يتطلب هذا التخصص معدلا لا يقل عن 4.00");
        click(change, R.id.buttonChooseMajor);
        choose("الهندسة الكهربائية");
        // A major the student has already asked for is refused, and Next stays hidden, so the form
        // cannot go on.
        waitForText(change, "لقد طلبت هذا التخصص من قبل");
        assertEquals(View.GONE, change.findViewById(R.id.buttonNext).getVisibility());

        // Adding a copy of the student's major change request raises their request count to the
        // limit quoted in the message.
        StandInServer.insert(server.db(), "majorChangeRequests", new JSONObject(record(server.db(), "majorChangeRequests", "uniNo", STUDENT).toString()));
        assertEquals("لقد بلغت العدد المسموح من الطلبات (3)", majorRefusal(main));
        // Moving the join semester to "14381" leaves the student with too few semesters. The major
        // count refusal still holds, but the semesters message is expected instead.
        record(server.db(), "students", "uniNo", STUDENT).put("joinSemester", "14381");
        assertEquals("يتطلب تغيير التخصص بين 2 و 8 فصول دراسية؛ لديك 1", majorRefusal(main));
        closePeriod(server.db(), "majorChange");
        assertEquals(main.getString(R.string.not_available_time_to_change_major), majorRefusal(main));
    }

    @Test
    public void petitionNeedsAReasonAndStaysWithinTheSectionsAllowance() {
        StudentPetitionMainActivity petitions = openAsStudent('a', ServiceValuesConstant.STUDENT_PETITION, StudentPetitionMainActivity.class);
        AddStudentPetitionRequest add = petitionForm(petitions);
        Spinner sections = (Spinner) add.findViewById(R.id.spinnerPetitionSection);
        // Index 1 is chosen so that a section is selected; the reason is still empty.
        sections.setSelection(1);
        click(add, R.id.buttonSave);
        toast(add.getString(R.string.msg_please_fill_reason));
        ((EditText) add.findViewById(R.id.EditTextReason)).setText("A second petition");
        click(add, R.id.buttonSave);
        toast("لقد بلغت العدد المسموح من الالتماسات لهذه الجهة (1)");
        // Unlike the refused ATM form, the petition form stays open after the allowance refusal,
        // so the student can change section.
        assertFalse(add.isFinishing());
    }

    @Test
    public void withdrawalIsRefusedForABarredCourseOverTheLimitWhenHaltedOrClosed() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        MainWithdrawalActivity withdrawal = open(main, 'a', ServiceValuesConstant.COURSE_WITHDRAWAL, MainWithdrawalActivity.class);
        click(withdrawal, R.id.buttonWithdrawalRequest);
        RequestWithdrawalActivity request = next(withdrawal, RequestWithdrawalActivity.class);
        // The course rows are found by their visible names, and tapping one starts that row's
        // checks.
        row(request, R.id.listViewTakenRemain, "الثقافة الإسلامية").performClick();
        toast("الاعتذار عن هذا المقرر غير مسموح");
        // A copied withdrawal request for course "4002" is meant to put the student at the
        // per-semester limit, so the next course is refused on the count.
        StandInServer.insert(server.db(), "withdrawalRequests", new JSONObject(record(server.db(), "withdrawalRequests", "uniNo", STUDENT).toString())
                .put("courseNo", "4002"));
        row(request, R.id.listViewTakenRemain, "هياكل البيانات").performClick();
        toast("يسمح بالاعتذار عن 2 مقررات في الفصل على الأكثر");

        record(server.db(), "students", "uniNo", STUDENT).put("halted", true);
        click(withdrawal, R.id.buttonWithdrawalRequest);
        RequestWithdrawalActivity halted = next(withdrawal, RequestWithdrawalActivity.class);
        toast("قيدك موقوف؛ الرجاء مراجعة عمادة القبول");
        // A halted student gets no course list at all; the adapter is never set.
        assertEquals(null, ((android.widget.ListView) halted.findViewById(R.id.listViewTakenRemain)).getAdapter());
        // Clearing the halt means the closed period is the only reason left for the next refusal.
        record(server.db(), "students", "uniNo", STUDENT).put("halted", false);
        closePeriod(server.db(), "withdrawal");
        click(withdrawal, R.id.buttonWithdrawalRequest);
        RequestWithdrawalActivity closed = next(withdrawal, RequestWithdrawalActivity.class);
        toast(closed.getString(R.string.msg_closed_withdrawal_period));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void finalExamsAreNotShownOutsideTheirPeriod() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        // Closing the period before the screen opens ensures the schedule is checked only against
        // a closed period.
        closePeriod(server.db(), "finalExams");
        FinalExamSchadualActivity exams = open(main, 'a', ServiceValuesConstant.FINAL_EXAM_SCHEDULE, FinalExamSchadualActivity.class);
        toast(exams.getString(R.string.msg_this_is_not_time_to_show_final_exam));
        // The course name must not appear anywhere on the screen, so no schedule rows were shown.
        assertFalse(screenText(exams).contains("هياكل البيانات"));
    }
}
