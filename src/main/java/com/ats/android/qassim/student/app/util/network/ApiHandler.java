/*
 * Wraps each student-side server call in one method. The method builds the request path with an
 * ApiPaths factory and hands it, with the caller's listener, to a BaseApiHandler helper picked by
 * the shape of the answer: requestEntity for one parsed object, requestList for a list of a given
 * element class, or requestString for raw text. Results reach callers only through
 * ApiHandlerListener callbacks, so no method returns data directly. Callers share one instance
 * obtained through getInstance. Some arguments pass through encode before the path is built, and
 * the rest go into the path as given.
 */
package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.student.app.entity.NotificationEntity;
import com.ats.android.qassim.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.qassim.student.app.entity.academic.finalexam.FinalExamEntity;
import com.ats.android.qassim.student.app.entity.login.LoginEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;
import com.ats.android.qassim.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.qassim.student.app.entity.personal.AbsenceEntity;
import com.ats.android.qassim.student.app.entity.personal.AbsenceWarningEntity;
import com.ats.android.qassim.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.qassim.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.qassim.student.app.entity.personal.ContactsEntity;
import com.ats.android.qassim.student.app.entity.personal.GetStudentMessagesEntity;
import com.ats.android.qassim.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.qassim.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.qassim.student.app.entity.personal.voting.VotingEntity;

import java.util.List;

public class ApiHandler extends BaseApiHandler {

    /**
     * Holds the one shared handler for this class. The other handler subclasses keep their own
     * static fields, so each kind has its own single instance.
     */
    private static ApiHandler instance;

    /**
     * Private, so instances come only from getInstance. What goes up to BaseApiHandler is the
     * process-wide application context, not the caller's Activity or Service, and getInstance
     * later compares against that stored context.
     */
    private ApiHandler(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two handlers.
     */
    public static synchronized ApiHandler getInstance(Context context) {
        // The handler is rebuilt when none exists, or when the stored context is a different
        // object (compared by reference with !=) from the caller's application context. Callers
        // from different Activities of one app get the same application context, so they share one
        // instance. A null context throws NullPointerException here.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiHandler(context);
        return instance;
    }

    public void loginUser(String userName, String password, String lang, String fcmToken, String processId, String deviceType, ApiHandlerListener<LoginEntity> listener) {
        // Only userName and password pass through encode. lang, fcmToken, processId and deviceType
        // go into the path unchanged. The answer is parsed into one LoginEntity.
        requestEntity(ApiPaths.getUrlAuthenticate(encode(userName), encode(password), lang, fcmToken, processId, deviceType), LoginEntity.class, listener);
    }

    public void studentDetails(String stdNo, String lang, ApiHandlerListener<StudentDetailsEntity> listener) {
        // Answers with one StudentDetailsEntity, not a list, for the given student number in the
        // requested language.
        requestEntity(ApiPaths.studentDetails(stdNo, lang), StudentDetailsEntity.class, listener);
    }

    public void semesters(String degreeCode, String studyCode, String lang, ApiHandlerListener<SemesterEntity> listener) {
        // degreeCode and studyCode choose the semesters. The result is a single SemesterEntity
        // object, unlike most calls here, which use requestList.
        requestEntity(ApiPaths.semesters(degreeCode, studyCode, lang), SemesterEntity.class, listener);
    }

    public void gpa(String stdNo, String semester, ApiHandlerListener<String> listener) {
        // The GPA comes back as raw text through requestString, so turning it into a number is
        // left to the listener.
        requestString(ApiPaths.gpa(stdNo, semester), listener);
    }

    public void getServices(String statusCode, ApiHandlerListener<List<ServicesEntity>> listener) {
        // Only the status code is sent; each element of the answer is parsed as a ServicesEntity.
        requestList(ApiPaths.getUrlservices(statusCode), ServicesEntity.class, listener);
    }

    // ---- personal area ----

    public void getAbsences(String stdNo, String semester, String lang, ApiHandlerListener<List<AbsenceEntity>> listener) {
        // Absence records for one student and semester, in the given language, parsed into
        // AbsenceEntity elements.
        requestList(ApiPaths.absences(stdNo, semester, lang), AbsenceEntity.class, listener);
    }

    public void getWarnings(String stdNo, String semester, String lang, ApiHandlerListener<List<AbsenceWarningEntity>> listener) {
        // The path comes from ApiPaths.get_absence_warning, and each list element is an
        // AbsenceWarningEntity.
        requestList(ApiPaths.get_absence_warning(stdNo, semester, lang), AbsenceWarningEntity.class, listener);
    }

    public void getPunishments(String stdNo, String lang, ApiHandlerListener<List<PunishmentsEntity>> listener) {
        requestList(ApiPaths.studentPunishments(stdNo, lang), PunishmentsEntity.class, listener);
    }

    public void allRewards(String stdNo, String lang, ApiHandlerListener<List<AllRewardsEntity>> listener) {
        // Needs no semester, unlike the absence calls: only student number and language go into
        // the path.
        requestList(ApiPaths.allRewards(stdNo, lang), AllRewardsEntity.class, listener);
    }

    public void allNonRewardsReasons(String stdNo, String lang, ApiHandlerListener<List<AllNonRewardsReasonsEntity>> listener) {
        requestList(ApiPaths.allNonRewardsReasons(stdNo, lang), AllNonRewardsReasonsEntity.class, listener);
    }

    public void rewardDetails(String stdNo, String month, String year, String sequenceNo, String lang, ApiHandlerListener<List<RewardDetailsEntity>> listener) {
        // month, year and sequenceNo together pick one reward entry from the list that allRewards
        // returns.
        requestList(ApiPaths.rewardDetails(stdNo, month, year, sequenceNo, lang), RewardDetailsEntity.class, listener);
    }

    public void nonRewardReasons(String stdNo, String month, String year, String sequenceNo, String lang, ApiHandlerListener<List<AllNonRewardsReasonsEntity>> listener) {
        // Takes the same four keys as rewardDetails but uses a different path. It reuses
        // AllNonRewardsReasonsEntity, so one element type serves both this filtered list and
        // allNonRewardsReasons.
        requestList(ApiPaths.nonRewardReasons(stdNo, month, year, sequenceNo, lang), AllNonRewardsReasonsEntity.class, listener);
    }

    public void getStudentMessages(String campusNo, String facultyId, String deptId, String degreeCode, String majorId, String statusCode,
                                   String stdNo, String studyCode, String trackingNo, String lang, ApiHandlerListener<List<GetStudentMessagesEntity>> listener) {
        // The ten filter values are forwarded in parameter order and none pass through encode. A
        // change of order in ApiPaths.getStudentMessages must be matched here.
        requestList(ApiPaths.getStudentMessages(campusNo, facultyId, deptId, degreeCode, majorId, statusCode, stdNo, studyCode, trackingNo, lang),
                GetStudentMessagesEntity.class, listener);
    }

    public void getActiveVoting(String lang, String actorType, String gender, ApiHandlerListener<List<VotingEntity>> listener) {
        // Active votes are filtered by language, actor type and gender. No student number is sent,
        // so the list is not per student.
        requestList(ApiPaths.getActiveVoting(lang, actorType, gender), VotingEntity.class, listener);
    }

    public void voteBefore(String voteId, String stdNo, ApiHandlerListener<String> listener) {
        // Answers with plain text for the pair voteId and stdNo. The listener has to interpret it.
        requestString(ApiPaths.voteBefore(voteId, stdNo), listener);
    }

    public void saveVoting(String voteId, String optionId, String stdNo, ApiHandlerListener<String> listener) {
        // Sends the chosen optionId for voteId on behalf of stdNo. The outcome arrives as text,
        // not as a parsed entity.
        requestString(ApiPaths.saveVoting(voteId, optionId, stdNo), listener);
    }

    public void getNotificationHistory(String userId, ApiHandlerListener<List<NotificationEntity>> listener) {
        // History is looked up by userId alone and parsed into NotificationEntity elements.
        requestList(ApiPaths.getNotificationHistory(userId), NotificationEntity.class, listener);
    }

    public void updateReadTime(String seq, String userId, ApiHandlerListener<String> listener) {
        // seq picks the notification whose read time is updated for userId. The listener gets the
        // server's text reply.
        requestString(ApiPaths.updateReadTime(seq, userId), listener);
    }

    public void updateStudentInfo(String stdNo, String mobile, String email, String phone, String nationalId, String lang, ApiHandlerListener<String> listener) {
        // mobile and email pass through encode. phone and nationalId go into the path unchanged.
        requestString(ApiPaths.updateStudentInfo(stdNo, encode(mobile), encode(email), phone, nationalId, lang), listener);
    }

    public void getContacts(String stdNo, ApiHandlerListener<List<ContactsEntity>> listener) {
        requestList(ApiPaths.getContacts(stdNo), ContactsEntity.class, listener);
    }

    public void getDean(String stdNo, String lang, String degreeCode, ApiHandlerListener<String> listener) {
        // Answers as text rather than an entity, so the listener gets the server body as it is.
        requestString(ApiPaths.getDean(stdNo, lang, degreeCode), listener);
    }

    // ---- requests area ----

    public void checkPeriodValid(String userId, ApiHandlerListener<String> listener) {
        // Answers as text for userId.
        requestString(ApiPaths.checkPeriodValid(userId), listener);
    }

    public void getFinalExamsRecords(String userId, String semester, String campusNo, String facultyId, String deptId, String lang,
                                     ApiHandlerListener<List<FinalExamEntity>> listener) {
        // Six filters are forwarded unencoded in parameter order. The list elements are
        // FinalExamEntity.
        requestList(ApiPaths.getFinalExamsRecords(userId, semester, campusNo, facultyId, deptId, lang), FinalExamEntity.class, listener);
    }

    public void getCoursesResultsStudentMarkExpected(String userId, String semester, String lang,
                                                     ApiHandlerListener<List<GetCoursesResultsMarkExpectedEntity>> listener) {
        // Expected marks per course for one semester, parsed into
        // GetCoursesResultsMarkExpectedEntity elements.
        requestList(ApiPaths.getCoursesResultsStudentMarkExpected(userId, semester, lang), GetCoursesResultsMarkExpectedEntity.class, listener);
    }
}
