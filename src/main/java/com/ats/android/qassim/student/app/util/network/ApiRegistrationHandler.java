/*
 * Wraps the student registration server calls: offered courses, schedules, results, credit-hour
 * limits, validation and the final registration. Each method builds a path with ApiPaths and gives
 * it, with the caller's listener, to requestList for parsed lists, requestString for raw text, or
 * requestJson, used only by getStudentGPA, which delivers a JSONObject. Results flow back only
 * through listener callbacks. Course lists and course-stream strings pass through encode before
 * they reach the path.
 */
package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.qassim.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.StudentSemesterEntityNew;

import java.util.List;

import org.json.JSONObject;

public class ApiRegistrationHandler extends BaseApiHandler {

    /**
     * This static field holds only the registration handler, separate from the single instances of
     * the student and instructor handlers.
     */
    private static ApiRegistrationHandler instance;

    /**
     * Private, so getInstance is the only entry point. The application context is what
     * BaseApiHandler stores and what getInstance compares against.
     */
    private ApiRegistrationHandler(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Synchronized so concurrent first calls build a single handler.
     */
    public static synchronized ApiRegistrationHandler getInstance(Context context) {
        // A new handler is made only when none exists or when the stored application context is a
        // different object, by reference, from the caller's. A null context throws
        // NullPointerException.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiRegistrationHandler(context);
        return instance;
    }

    // ---- registration area ----

    public void getOfferedCourses(String userId, String degreeCode, String semester, String facultyId, String campusNo, String gender,
                                  String majorId, String planType, String planEdition, String deptId, String lang, ApiHandlerListener<List<OfferedCoursesEntity>> listener) {
        // Eleven values, none passed through encode, are forwarded in the order shown. Each
        // element is an OfferedCoursesEntity.
        requestList(ApiPaths.getOfferedCourses(userId, degreeCode, semester, facultyId, campusNo, gender, majorId, planType, planEdition, deptId, lang), OfferedCoursesEntity.class, listener);
    }

    public void get_student_semesters(String userId, String lang, String degreeCode, ApiHandlerListener<List<StudentSemesterEntityNew>> listener) {
        // Same element class, StudentSemesterEntityNew, as the instructor get_staff_semesters, but
        // the path comes from ApiPaths.get_student_semesters.
        requestList(ApiPaths.get_student_semesters(userId, lang, degreeCode), StudentSemesterEntityNew.class, listener);
    }

    public void checkHaltedSchedule(String userId, String lang, ApiHandlerListener<String> listener) {
        // Answers with text for userId and lang, leaving interpretation to the listener.
        requestString(ApiPaths.checkHaltedSchedule(userId, lang), listener);
    }

    public void checkCRFDateSchadule(String userId, String degreeCode, String semester, String facultyId, String campusNo, String gender,
                                     String lang, String studyCode, ApiHandlerListener<String> listener) {
        // Eight values are forwarded unencoded, with studyCode last, after lang. The reply is
        // text.
        requestString(ApiPaths.checkCRFDateSchadule(userId, degreeCode, semester, facultyId, campusNo, gender, lang, studyCode), listener);
    }

    public void updateCRFDateSchadule(String userId, String semester, ApiHandlerListener<String> listener) {
        // Takes only userId and semester; the reply is text.
        requestString(ApiPaths.updateCRFDateSchadule(userId, semester), listener);
    }

    public void studentSchedule(String userId, String semester, String studyCode, String lang, String majorId, String planType,
                                String planEdition, ApiHandlerListener<List<SchaduleEntity>> listener) {
        // studyCode comes before lang, and majorId, planType and planEdition close the list.
        // Elements are SchaduleEntity.
        requestList(ApiPaths.studentSchedule(userId, semester, studyCode, lang, majorId, planType, planEdition), SchaduleEntity.class, listener);
    }

    public void getCoursesResults(String userId, String semester, String lang, ApiHandlerListener<List<CoursesResultsEntity>> listener) {
        // Course results for one semester, parsed into CoursesResultsEntity elements.
        requestList(ApiPaths.getCoursesResults(userId, semester, lang), CoursesResultsEntity.class, listener);
    }

    public void getStudentGPA(String userId, String semester, ApiHandlerListener<JSONObject> listener) {
        // The one call here that uses requestJson, so the listener receives a JSONObject and reads
        // the GPA fields itself.
        requestJson(ApiPaths.getStudentGPA(userId, semester), listener);
    }

    public void getAttemptedHours(String userId, String semester, ApiHandlerListener<String> listener) {
        // Attempted hours arrive as text, so any numeric conversion happens in the listener.
        requestString(ApiPaths.getAttemptedHours(userId, semester), listener);
    }

    public void getMainMaxHours(String userId, String majorId, String planType, String planEdition, String studyCode, String semester,
                                String facultyId, String deptId, ApiHandlerListener<String> listener) {
        // The wrapper is named getMainMaxHours but builds its path with ApiPaths.getMinMaxHrs. Its
        // eight values are forwarded in parameter order and the reply is text.
        requestString(ApiPaths.getMinMaxHrs(userId, majorId, planType, planEdition, studyCode, semester, facultyId, deptId), listener);
    }

    public void validateStudent(String userId, String semester, String statusCode, String degreeCode, String lang, ApiHandlerListener<String> listener) {
        // statusCode and degreeCode come before lang in the path. The answer is text.
        requestString(ApiPaths.validateStudent(userId, semester, statusCode, degreeCode, lang), listener);
    }

    public void checkCRFDateRegistration(String userId, String semester, String lang, ApiHandlerListener<String> listener) {
        // Same userId, semester and lang as the schedule check, but uses the registration variant
        // of the path.
        requestString(ApiPaths.checkCRFDateRegistration(userId, semester, lang), listener);
    }

    public void updateCRFDateRegistration(String userId, String semester, ApiHandlerListener<String> listener) {
        // Registration counterpart of updateCRFDateSchadule, with the same two keys and a text
        // reply.
        requestString(ApiPaths.updateCRFDateRegistration(userId, semester), listener);
    }

    public void getAttemptedCourses(String userId, String semester, String degreeCode, String lang, String majorId, String planType,
                                    String planEdition, ApiHandlerListener<List<AttemptedCoursesEntity>> listener) {
        // Lists courses already attempted. The result type, AttemptedCoursesEntity, is shared by
        // the next three course calls.
        requestList(ApiPaths.getAttemptedCourses(userId, semester, degreeCode, lang, majorId, planType, planEdition), AttemptedCoursesEntity.class, listener);
    }

    public void getOfferedCoursesRegistration(String userId, String semester, String gender, String campusNo, String facultyId, String deptId,
                                              String courseIds, String lang, String degreeCode, ApiHandlerListener<List<AttemptedCoursesEntity>> listener) {
        // courseIds is the only value passed through encode. The list reuses
        // AttemptedCoursesEntity, so offered courses and attempted courses parse into the same
        // class.
        requestList(ApiPaths.getOfferedCoursesRegistration(userId, semester, gender, campusNo, facultyId, deptId, encode(courseIds), lang, degreeCode),
                AttemptedCoursesEntity.class, listener);
    }

    public void getCourseSections(String userId, String semester, String gender, String campusId, String facultyId, String deptId, String courseId,
                                  String courseEdition, String activityCode, String degreeCode, String section, String lang, String majorId,
                                  String planType, String planEdition, ApiHandlerListener<List<AttemptedCoursesEntity>> listener) {
        // Fifteen unencoded values, with campusId in fourth place, are forwarded in the order
        // shown. The elements are AttemptedCoursesEntity.
        requestList(ApiPaths.getCourseSections(userId, semester, gender, campusId, facultyId, deptId, courseId, courseEdition, activityCode,
                degreeCode, section, lang, majorId, planType, planEdition), AttemptedCoursesEntity.class, listener);
    }

    public void getActivityCourses(String userId, String semester, String gender, String campusNo, String facultyId, String deptId, String courseId,
                                   String section, String lang, String isTemp, String majorId, String planType, String planEdition,
                                   String courseEdition, String degreeCode, ApiHandlerListener<List<AttemptedCoursesEntity>> listener) {
        // isTemp is forwarded between lang and majorId, and courseEdition and degreeCode come
        // last. Any reordering must match ApiPaths.getActivityCourses.
        requestList(ApiPaths.getActivityCourses(userId, semester, gender, campusNo, facultyId, deptId, courseId, section, lang, isTemp, majorId,
                planType, planEdition, courseEdition, degreeCode), AttemptedCoursesEntity.class, listener);
    }

    public void checkTimeOverlap(String semester, String courseStream, ApiHandlerListener<String> listener) {
        // courseStream passes through encode. The overlap check answers with text.
        requestString(ApiPaths.checkTimeOverlap(semester, encode(courseStream)), listener);
    }

    public void checkExamOverlap(String semester, String campusNo, String courseStream, ApiHandlerListener<String> listener) {
        // Like checkTimeOverlap, but campusNo is added between semester and the encoded
        // courseStream.
        requestString(ApiPaths.checkExamOverlap(semester, campusNo, encode(courseStream)), listener);
    }

    public void onDeleteValidateCourse(String userId, String semester, String courseId, String courseEdition, String activityCode, String section,
                                       String campusId, String majorId, String planType, String planEdition, String lang, ApiHandlerListener<String> listener) {
        // Eleven values identify the course section to be dropped and are forwarded unencoded. The
        // verdict comes back as text.
        requestString(ApiPaths.onDeleteValidateCourse(userId, semester, courseId, courseEdition, activityCode, section, campusId, majorId, planType,
                planEdition, lang), listener);
    }

    public void validateCoursesPrerequisites(String courseIds, String userId, String semester, String majorId, String planType, String planEdition,
                                             String facultyId, String deptId, ApiHandlerListener<String> listener) {
        // courseIds is placed first and passes through encode. The other seven values follow
        // unchanged.
        requestString(ApiPaths.validateCoursesPrerequisites(encode(courseIds), userId, semester, majorId, planType, planEdition, facultyId, deptId), listener);
    }

    public void doRegistration(String userId, String semester, String facultyId, String deptId, String campusNo, String majorId, String planType,
                               String planEdition, String courseStream, String lang, ApiHandlerListener<String> listener) {
        // Only courseStream passes through encode. The nine other values keep the order shown, and
        // the server's answer arrives as text.
        requestString(ApiPaths.doRegistration(userId, semester, facultyId, deptId, campusNo, majorId, planType, planEdition, encode(courseStream), lang), listener);
    }

    public void deleteAcademicRecord(String userId, String semester, ApiHandlerListener<String> listener) {
        // Sends only userId and semester; the reply is text.
        requestString(ApiPaths.deleteAcademicRecord(userId, semester), listener);
    }
}
