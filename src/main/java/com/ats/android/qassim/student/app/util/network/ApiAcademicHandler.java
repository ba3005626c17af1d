/*
 * Gives the student screens one entry point for the academic services and for the ATM card, loan
 * and aid, major change, petition and course withdrawal requests. Each public method only builds a
 * path with the matching ApiPaths call and passes it, with the listener, to one of three helpers
 * inherited from BaseApiHandler. requestList takes an entity class for answers of rows,
 * requestEntity builds one entity, and requestString serves listeners typed for a String. Every
 * method returns void, so results reach the caller only through the listener. One instance per
 * application context is shared through getInstance.
 */
package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.qassim.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.qassim.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.qassim.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.qassim.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.AtmRequestTypeEntity;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.GetATMRecordEntity;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.GetAllRequestRecordsEntity;
import com.ats.android.qassim.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.qassim.student.app.entity.academic.loans.LoanTypeDetailEntity;
import com.ats.android.qassim.student.app.entity.academic.loans.LoansDetailsEntity;
import com.ats.android.qassim.student.app.entity.academic.studentpetetion.PetetionTableEntity;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.CourseWithdrawalEntity;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.CourseWithdrawalToBeDeletedEntity;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.qassim.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.qassim.student.app.entity.major.MajorEntity;
import com.ats.android.qassim.student.app.entity.major.SemesterEntity;

import java.util.List;

public class ApiAcademicHandler extends BaseApiHandler {

    /**
     * The shared handler. getInstance replaces it whenever it was built for a different
     * application context than the caller's.
     */
    private static ApiAcademicHandler instance;

    /**
     * Private, so handlers come only from getInstance. It hands the application context, not the
     * caller's, to the base class, and getInstance compares against that stored context.
     */
    private ApiAcademicHandler(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Synchronized, so two threads asking at once cannot each build a handler. The check compares
     * by reference with context.getApplicationContext(). A null instance or a different
     * application context leads to a new handler; otherwise the existing one is returned.
     */
    public static synchronized ApiAcademicHandler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiAcademicHandler(context);
        return instance;
    }

    // ---- academic area ----

    public void takenCats(String stdNo, String lang, ApiHandlerListener<List<TakenCatsEntity>> listener) {
        // The class passed is the listener's element type, TakenCatsEntity, which remainCats also
        // uses for the categories still left.
        requestList(ApiPaths.takenPlanCats(stdNo, lang), TakenCatsEntity.class, listener);
    }

    public void remainCats(String stdNo, String lang, ApiHandlerListener<List<TakenCatsEntity>> listener) {
        requestList(ApiPaths.remainPlanCats(stdNo, lang), TakenCatsEntity.class, listener);
    }

    /**
     * taken and remain add a categoryCode to the student number and share TakenEntity as row type.
     * The path gets stdNo, categoryCode and lang in parameter order.
     */
    public void taken(String stdNo, String categoryCode, String lang, ApiHandlerListener<List<TakenEntity>> listener) {
        requestList(ApiPaths.takenPlan(stdNo, categoryCode, lang), TakenEntity.class, listener);
    }

    public void remain(String stdNo, String categoryCode, String lang, ApiHandlerListener<List<TakenEntity>> listener) {
        requestList(ApiPaths.remainPlan(stdNo, categoryCode, lang), TakenEntity.class, listener);
    }

    /**
     * The message comes back as a single String through requestString, while studentDisclaimer
     * below asks for DisclaimerEntity rows.
     */
    public void disclaimerMsg(String stdNo, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.disclaimerMsg(stdNo, lang), listener);
    }

    public void studentDisclaimer(String stdNo, String lang, ApiHandlerListener<List<DisclaimerEntity>> listener) {
        requestList(ApiPaths.studentDisclaimer(stdNo, lang), DisclaimerEntity.class, listener);
    }

    public void academicTransactions(String stdNo, String lang, ApiHandlerListener<List<AcademicEntity>> listener) {
        requestList(ApiPaths.academicTransactions(stdNo, lang), AcademicEntity.class, listener);
    }

    public void checkHaltedTranscript(String stdNo, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkHaltedTranscript(stdNo, lang), listener);
    }

    /**
     * All eight values are Strings passed on in the declared order, so swapping two of them still
     * compiles. Keep this call in step with ApiPaths.checkCRFDateTranscript when changing either.
     */
    public void checkCRFDateTranscript(String stdNo, String degreeCode, String semester, String facultyId, String campusNo,
                                       String gender, String lang, String studyCode, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkCRFDateTranscript(stdNo, degreeCode, semester, facultyId, campusNo, gender, lang, studyCode), listener);
    }

    /**
     * Takes only stdNo and semester, far fewer values than the check above.
     */
    public void updateCRFDateTranscript(String stdNo, String semester, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.updateCRFDateTranscript(stdNo, semester), listener);
    }

    public void allTranscript(String stdNo, String lang, ApiHandlerListener<List<AllTranscriptEntity>> listener) {
        requestList(ApiPaths.allTranscript(stdNo, lang), AllTranscriptEntity.class, listener);
    }

    public void items(String stdNo, String lang, ApiHandlerListener<List<ItemsEntity>> listener) {
        requestList(ApiPaths.items(stdNo, lang), ItemsEntity.class, listener);
    }

    public void reasons(String itemCode, String lang, ApiHandlerListener<List<ReasonsEntity>> listener) {
        requestList(ApiPaths.reasons(itemCode, lang), ReasonsEntity.class, listener);
    }

    /**
     * validateEnteredTransaction and saveEnteredTransaction share most values but in different
     * orders: reason comes after toSemester here, yet right after itemCode in the save. Each call
     * must follow its own ApiPaths method.
     */
    public void validateEnteredTransaction(String stdNo, String itemCode, String endSemester, String fromSemester,
                                           String toSemester, String reason, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.validateEnteredTransaction(stdNo, itemCode, endSemester, fromSemester, toSemester, reason, lang), listener);
    }

    public void saveEnteredTransaction(String stdNo, String semester, String itemCode, String reason, String statusCode,
                                       String endSemester, String fromSemester, String toSemester, String lang,
                                       String studyCode, String degreeCode, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.saveEnteredTransaction(stdNo, semester, itemCode, reason, statusCode, endSemester,
                fromSemester, toSemester, lang, studyCode, degreeCode), listener);
    }

    public void getEnteredTransactions(String stdNo, String lang, ApiHandlerListener<List<GetEnteredTransactionsEntity>> listener) {
        requestList(ApiPaths.getEnteredTransactions(stdNo, lang), GetEnteredTransactionsEntity.class, listener);
    }

    /**
     * The entered transaction to delete is picked by stdNo, semester and transactionType, not by a
     * row id.
     */
    public void deleteEnteredTransaction(String stdNo, String semester, String transactionType, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.deleteEnteredTransaction(stdNo, semester, transactionType), listener);
    }

    // ---- requests area ----

    // ATM card requests
    public void isPeriodValid(String userId, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.isPeriodValid(userId), listener);
    }

    /**
     * The only request here using requestEntity: the listener receives one GetATMRecordEntity, not
     * a list.
     */
    public void getATMRecord(String userId, String lang, ApiHandlerListener<GetATMRecordEntity> listener) {
        requestEntity(ApiPaths.getATMRecord(userId, lang), GetATMRecordEntity.class, listener);
    }

    public void executionDateValid(String userId, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.executionDateValid(userId), listener);
    }

    public void checkEnteredRequestBefore(String userId, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkEnteredRequestBefore(userId), listener);
    }

    /**
     * Takes only lang; no user id goes into this path.
     */
    public void getRequestTypes(String lang, ApiHandlerListener<List<AtmRequestTypeEntity>> listener) {
        requestList(ApiPaths.getRequestTypes(lang), AtmRequestTypeEntity.class, listener);
    }

    public void addATMRequest(String userId, String requestType, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.addATMRequest(userId, requestType, lang), listener);
    }

    public void getAllRequestRecords(String userId, String lang, ApiHandlerListener<List<GetAllRequestRecordsEntity>> listener) {
        requestList(ApiPaths.getAllRequestRecords(userId, lang), GetAllRequestRecordsEntity.class, listener);
    }

    /**
     * Keyed by userId and requestType, the same pair addATMRequest sends, but without lang.
     */
    public void deleteATMRequest(String userId, String requestType, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.deleteATMRequest(userId, requestType), listener);
    }

    // Loans and aids
    public void getLoansTypes(String lang, ApiHandlerListener<List<LoanTypeDetailEntity>> listener) {
        // Each LoanTypeDetailEntity row carries a description to show and a value to send.
        requestList(ApiPaths.getLoansTypes(lang), LoanTypeDetailEntity.class, listener);
    }

    /**
     * getCondetions keeps its name as it stands but calls ApiPaths.getConditions. loanOrAid
     * selects whose conditions come back, as one String.
     */
    public void getCondetions(String loanOrAid, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.getConditions(loanOrAid, lang), listener);
    }

    public void insertLoanAids(String userId, String loanOrAid, String amount, String lang, String reason, ApiHandlerListener<String> listener) {
        // Only amount and reason go through the inherited encode before they reach the path;
        // userId, loanOrAid and lang are passed as given. Note that insertLoanAids calls
        // ApiPaths.insertLoanAid.
        requestString(ApiPaths.insertLoanAid(userId, loanOrAid, encode(amount), lang, encode(reason)), listener);
    }

    /**
     * studentLoans, studentAids and enteredLoansAids differ only in their path; all three
     * listeners receive EnteredLoansAidsEntity rows.
     */
    public void studentLoans(String userId, String lang, ApiHandlerListener<List<EnteredLoansAidsEntity>> listener) {
        requestList(ApiPaths.studentLoans(userId, lang), EnteredLoansAidsEntity.class, listener);
    }

    public void studentAids(String userId, String lang, ApiHandlerListener<List<EnteredLoansAidsEntity>> listener) {
        requestList(ApiPaths.studentAids(userId, lang), EnteredLoansAidsEntity.class, listener);
    }

    public void enteredLoansAids(String userId, String lang, ApiHandlerListener<List<EnteredLoansAidsEntity>> listener) {
        requestList(ApiPaths.enteredLoansAids(userId, lang), EnteredLoansAidsEntity.class, listener);
    }

    public void deleteEnteredLoansAids(String userId, String sequenceNo, ApiHandlerListener<String> listener) {
        // sequenceNo picks one entered request, the same key loanDetails takes.
        requestString(ApiPaths.deleteEnteredLoansAids(userId, sequenceNo), listener);
    }

    public void loanDetails(String userId, String sequenceNo, String lang, ApiHandlerListener<List<LoansDetailsEntity>> listener) {
        // loanDetails calls ApiPaths.getLoansDetails. Its answer is still a list of
        // LoansDetailsEntity although one sequenceNo is asked for.
        requestList(ApiPaths.getLoansDetails(userId, sequenceNo, lang), LoansDetailsEntity.class, listener);
    }

    // Major change
    public void checkSemester(String userId, String lang, ApiHandlerListener<List<SemesterEntity>> listener) {
        // checkSemester reuses SemesterEntity as row type, as do getStudyTypes, getCampuses and
        // getFacuilties below.
        requestList(ApiPaths.checkSemester(userId, lang), SemesterEntity.class, listener);
    }

    public void checkNumOfSemesters(String userId, String semester, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkNumOfSemesters(userId, semester, lang), listener);
    }

    public void checkPolicies(String userId, String semester, String campusNo, String majorId, String planType, String planEdition,
                              String gpa, String studyCode, ApiHandlerListener<String> listener) {
        // Sends only the student's current values; checkMajorPolicies below adds the chosen ones.
        requestString(ApiPaths.checkPolicies(userId, semester, campusNo, majorId, planType, planEdition, gpa, studyCode), listener);
    }

    public void getStudyTypes(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType,
                              String majorId, String streamCode, String lang, ApiHandlerListener<List<SemesterEntity>> listener) {
        // Starts from the student's current gpa, semester, campusNo, facultyId, studyCode,
        // planType and majorId, and getCampuses, getFacuilties and getMajors begin with the same
        // seven. Each later list adds a choice: getCampuses takes studyType, getFacuilties campus,
        // getMajors faculty.
        requestList(ApiPaths.getStudyTypes(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, streamCode, lang),
                SemesterEntity.class, listener);
    }

    public void getCampuses(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType,
                            String majorId, String gender, String lang, String streamCode, String degreeCode, String studyType,
                            ApiHandlerListener<List<SemesterEntity>> listener) {
        // Twelve String parameters pass on in declared order; a swapped pair compiles and sends
        // the wrong value, so this call must match ApiPaths.getCampuses.
        requestList(ApiPaths.getCampuses(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, gender, lang,
                streamCode, degreeCode, studyType), SemesterEntity.class, listener);
    }

    public void getFacuilties(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType,
                              String majorId, String gender, String lang, String studyType, String campus, String streamCode,
                              ApiHandlerListener<List<SemesterEntity>> listener) {
        // getFacuilties keeps its name as it stands and calls ApiPaths.getFaculties; it needs the
        // chosen studyType and campus.
        requestList(ApiPaths.getFaculties(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, gender, lang,
                studyType, campus, streamCode), SemesterEntity.class, listener);
    }

    public void getMajors(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType,
                          String majorId, String gender, String degreeCode, String lang, String campus, String streamCode,
                          String planEdition, String studyType, String faculty, ApiHandlerListener<List<MajorEntity>> listener) {
        // The only request here returning MajorEntity rows. It takes the chosen faculty, campus,
        // studyType and planEdition on top of the seven current values.
        requestList(ApiPaths.getMajors(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, gender, degreeCode, lang,
                campus, streamCode, planEdition, studyType, faculty), MajorEntity.class, listener);
    }

    public void checkMajorPolicies(String userId, String semester, String campusNo, String majorId, String planType, String planEdition,
                                   String gpa, String campus, String major, String newPlanType, String studyCode, String studyType,
                                   ApiHandlerListener<String> listener) {
        // Passes the current majorId and planType together with the chosen campus, major and
        // newPlanType, so the order of these look-alike Strings matters.
        requestString(ApiPaths.checkMajorPolicies(userId, semester, campusNo, majorId, planType, planEdition, gpa, campus, major,
                newPlanType, studyCode, studyType), listener);
    }

    public void insertMajorChangeRequest(String userId, String semester, String major, String planType, String planEdition,
                                         String campus, String degreeCode, String studyType, String currentSemester, String lang,
                                         String oldMajor, String oldPlanType, String oldPlanEdition, String oldCampus,
                                         String oldDegreeCode, String oldStudyCode, ApiHandlerListener<String> listener) {
        // The new choices come first and the old values last. currentSemester is a separate value
        // from semester, so the two must not be confused.
        requestString(ApiPaths.insertMajorChangeRequest(userId, semester, major, planType, planEdition, campus, degreeCode, studyType,
                currentSemester, lang, oldMajor, oldPlanType, oldPlanEdition, oldCampus, oldDegreeCode, oldStudyCode), listener);
    }

    public void getMajorChangeRequests(String userId, String semester, String degreeCode, String lang,
                                       ApiHandlerListener<List<GetMajorChangeRequestsEntity>> listener) {
        // degreeCode goes into the path both here and in deleteMajorChangeRequest below.
        requestList(ApiPaths.getMajorChangeRequests(userId, semester, degreeCode, lang), GetMajorChangeRequestsEntity.class, listener);
    }

    public void deleteMajorChangeRequest(String userId, String semester, String requestSeq, String degreeCode, ApiHandlerListener<String> listener) {
        // requestSeq together with userId, semester and degreeCode picks the request to delete.
        requestString(ApiPaths.deleteMajorChangeRequest(userId, semester, requestSeq, degreeCode), listener);
    }

    // Petitions
    public void getPetitionSectionItems(String lang, ApiHandlerListener<List<AtmRequestTypeEntity>> listener) {
        // Petition section items reuse AtmRequestTypeEntity as row type.
        requestList(ApiPaths.getPetitionSectionItems(lang), AtmRequestTypeEntity.class, listener);
    }

    public void checkOverAllowRequest(String userId, String semester, String section, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkOverAllowRequest(userId, semester, section, lang), listener);
    }

    public void insertPetition(String userId, String semester, String section, String reason, ApiHandlerListener<String> listener) {
        // As in insertLoanAids, only the free-text reason is encoded; section goes in as given.
        requestString(ApiPaths.insertPetition(userId, semester, section, encode(reason)), listener);
    }

    public void showEnteredPetitionTable(String userId, String semester, String lang, ApiHandlerListener<List<PetetionTableEntity>> listener) {
        requestList(ApiPaths.showEnteredPetitionTable(userId, semester, lang), PetetionTableEntity.class, listener);
    }

    public void deleteEnteredPetition(String requestSeq, String requestType, String userId, String semester, ApiHandlerListener<String> listener) {
        // The parameters start with requestSeq and requestType rather than userId, following
        // ApiPaths.deleteEnteredPetition's order.
        requestString(ApiPaths.deleteEnteredPetition(requestSeq, requestType, userId, semester), listener);
    }

    // Course withdrawal
    public void checkHaltedStudent(String userId, String lang, ApiHandlerListener<String> listener) {
        // Asks by userId and lang, unlike checkHaltedTranscript above, which sends stdNo.
        requestString(ApiPaths.checkHaltedStudent(userId, lang), listener);
    }

    public void getWithdrawalSemester(String userId, String lang, ApiHandlerListener<List<WithdrawalSemesterEntity>> listener) {
        requestList(ApiPaths.getWithdrawalSemester(userId, lang), WithdrawalSemesterEntity.class, listener);
    }

    public void getCourses(String userId, String semester, String lang, ApiHandlerListener<List<CourseWithdrawalToBeDeletedEntity>> listener) {
        // Lists the semester's courses as CourseWithdrawalToBeDeletedEntity, a different row type
        // from the CourseWithdrawalEntity rows of getWithdrawalCourse.
        requestList(ApiPaths.getCourses(userId, semester, lang), CourseWithdrawalToBeDeletedEntity.class, listener);
    }

    public void checkCanWithdrawalCourse(String userId, String semester, String courseNo, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkCanWithdrawalCourse(userId, semester, courseNo, lang), listener);
    }

    public void sendTransSms(String userId, String lang, ApiHandlerListener<String> listener) {
        // Takes only userId and lang; like the other actions, its answer reaches the listener as a
        // String.
        requestString(ApiPaths.sendTransSms(userId, lang), listener);
    }

    public void saveWithdrawalCourseRequest(String userId, String semester, String courseNo, String lang, String degreeCode,
                                            ApiHandlerListener<String> listener) {
        // degreeCode comes last, after lang, both here and in the path.
        requestString(ApiPaths.saveWithdrawalCourseRequest(userId, semester, courseNo, lang, degreeCode), listener);
    }

    public void getWithdrawalCourse(String userId, String semester, String lang, ApiHandlerListener<List<CourseWithdrawalEntity>> listener) {
        requestList(ApiPaths.getWithdrawalCourse(userId, semester, lang), CourseWithdrawalEntity.class, listener);
    }

    public void deleteWithdrawalCourseRequest(String userId, String semester, String courseNo, String serialNo, ApiHandlerListener<String> listener) {
        // courseNo and serialNo together pick the withdrawal request to delete within the user's
        // semester.
        requestString(ApiPaths.deleteWithdrawalCourseRequest(userId, semester, courseNo, serialNo), listener);
    }
}
