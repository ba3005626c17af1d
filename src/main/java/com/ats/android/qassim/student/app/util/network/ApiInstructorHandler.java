/*
 * Wraps each instructor-side server call in one method. The method builds the path with
 * ApiInstructorPaths and passes it, with the caller's listener, to requestEntity, requestList or
 * requestString from BaseApiHandler, according to whether one object, a list of a given class or
 * raw text is expected. getConfigs is the one method that does extra work: it takes the text
 * answer, parses it into a list of strings itself, and forwards the result or any failure to the
 * caller's listener. Several calls share the same course-section keys (semester, campus, degree,
 * course number, edition, activity code, section), forwarded unchanged in the order each
 * ApiInstructorPaths factory takes them. Free-text values such as dates, messages and e-mail
 * fields pass through encode first.
 */
package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.instructor.app.entity.finalexam.ModeratorExamsEntity;
import com.ats.android.qassim.instructor.app.entity.instructorinfo.InstructorInfoEntity;
import com.ats.android.qassim.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.qassim.instructor.app.entity.login.InstructorEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.AbsencesDatesEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.GetDateInfoEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.SectionAbsencesEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.SectionTimesEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.StudentAbsencesEntity;
import com.ats.android.qassim.instructor.app.entity.insertmarks.GetCourseStatusesEntity;
import com.ats.android.qassim.instructor.app.entity.insertmarks.GetSectionAssessmentsEntity;
import com.ats.android.qassim.instructor.app.entity.insertmarks.GetStudentsMarksEntity;
import com.ats.android.qassim.instructor.app.entity.sendemail.GetAdvisorStudentsEntity;
import com.ats.android.qassim.instructor.app.entity.sendsms.GetSentMessagesEntity;
import com.ats.android.qassim.instructor.app.entity.sendsms.GetStaffSectionStudentsEntity;
import com.ats.android.qassim.instructor.app.entity.sendsms.StaffSectionEntity;
import com.ats.android.qassim.instructor.app.entity.staffpetition.ShowStaffEnteredPetitionsEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.StudentListEntity;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.AtmRequestTypeEntity;
import com.ats.android.qassim.instructor.app.entity.searchstudent.FindStudentEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;
import com.ats.android.qassim.student.app.entity.personal.GetStudentMessagesEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.StudentSemesterEntityNew;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class ApiInstructorHandler extends BaseApiHandler {

    /**
     * Holds the single instructor handler. It is independent of the student and registration
     * handlers, which keep their own static fields.
     */
    private static ApiInstructorHandler instance;

    /**
     * Private, so getInstance is the only way in. The application context, not the caller's
     * context, is what BaseApiHandler stores and what getInstance compares against.
     */
    private ApiInstructorHandler(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Synchronized so concurrent first calls cannot create two handlers.
     */
    public static synchronized ApiInstructorHandler getInstance(Context context) {
        // Compared by reference: a new handler replaces the old one only when the application
        // context object differs. A caller still holding the earlier reference keeps using the old
        // object. A null context throws NullPointerException.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiInstructorHandler(context);
        return instance;
    }

    public void instructorDetails(String userName, String lang, ApiHandlerListener<InstructorEntity> listener) {
        // The user name passes through encode before going into the path. The answer is one
        // InstructorEntity.
        requestEntity(ApiInstructorPaths.instructorDetails(encode(userName), lang), InstructorEntity.class, listener);
    }

    public void semesters(String degreeCode, String year, String lang, ApiHandlerListener<SemesterEntity> listener) {
        // Takes a year, not a study code as in the student handler's semesters. It still answers
        // with one SemesterEntity.
        requestEntity(ApiInstructorPaths.semesters(degreeCode, year, lang), SemesterEntity.class, listener);
    }

    public void getServices(ApiHandlerListener<List<ServicesEntity>> listener) {
        // Has no parameters: the service list does not depend on the instructor, and each element
        // is a ServicesEntity.
        requestList(ApiInstructorPaths.services(), ServicesEntity.class, listener);
    }

    // ---- instructor-profile area ----

    public void instructorInfo(String userId, String lang, ApiHandlerListener<InstructorInfoEntity> listener) {
        // One InstructorInfoEntity for userId in the requested language.
        requestEntity(ApiInstructorPaths.instructorInfo(userId, lang), InstructorInfoEntity.class, listener);
    }

    /** Answers "true" when saved. */
    public void updateInfo(String userId, String staffNameEn, String email, String mobile, ApiHandlerListener<String> listener) {
        // staffNameEn, email and mobile each pass through encode, while userId goes in as given.
        requestString(ApiInstructorPaths.updateInfo(userId, encode(staffNameEn), encode(email), encode(mobile)), listener);
    }

    public void get_staff_semesters(String userId, String lang, String degreeCode, ApiHandlerListener<List<StudentSemesterEntityNew>> listener) {
        // Reuses the student-side StudentSemesterEntityNew as its element type, so staff and
        // student semester lists parse into the same class.
        requestList(ApiInstructorPaths.get_staff_semesters(userId, lang, degreeCode), StudentSemesterEntityNew.class, listener);
    }

    public void instructorSchedule(String userId, String semester, String lang, ApiHandlerListener<List<InstructorScheduleEntity>> listener) {
        // Teaching schedule for one semester, parsed into InstructorScheduleEntity elements.
        requestList(ApiInstructorPaths.instructorSchedule(userId, semester, lang), InstructorScheduleEntity.class, listener);
    }

    public void getStaffMessages(String userId, String facultyId, String deptId, String degreeCode, String rankCode, String messageId, String lang, ApiHandlerListener<List<GetStudentMessagesEntity>> listener) {
        // Seven filters, including rankCode and messageId, are forwarded unencoded. The answer
        // reuses the student-side GetStudentMessagesEntity element class.
        requestList(ApiInstructorPaths.getStaffMessages(userId, facultyId, deptId, degreeCode, rankCode, messageId, lang), GetStudentMessagesEntity.class, listener);
    }

    /** Answers "true" when the password was changed. */
    public void changePassword(String userId, String newPassword, ApiHandlerListener<String> listener) {
        // Only newPassword passes through encode; no old password is sent with it.
        requestString(ApiInstructorPaths.changePassword(userId, encode(newPassword)), listener);
    }

    public void getFinalExamsTable(String userId, String semester, String lang, ApiHandlerListener<List<ModeratorExamsEntity>> listener) {
        // Shares ModeratorExamsEntity with getModeratorExamsSections. Both take the same three
        // arguments and differ only in the path factory.
        requestList(ApiInstructorPaths.getFinalExamsTable(userId, semester, lang), ModeratorExamsEntity.class, listener);
    }

    public void getModeratorExamsSections(String userId, String semester, String lang, ApiHandlerListener<List<ModeratorExamsEntity>> listener) {
        // Same argument and element types as getFinalExamsTable, but built with
        // ApiInstructorPaths.getModeratorExamsSections.
        requestList(ApiInstructorPaths.getModeratorExamsSections(userId, semester, lang), ModeratorExamsEntity.class, listener);
    }

    public void findStudent(String studentId, String gender, String lang, ApiHandlerListener<FindStudentEntity> listener) {
        // studentId passes through encode because it is typed by the user. gender and lang are
        // placed as given. The answer is one FindStudentEntity, not a list.
        requestEntity(ApiInstructorPaths.findStudent(encode(studentId), gender, lang), FindStudentEntity.class, listener);
    }

    // ---- instructor-academic area ----

    public void checkAbsencePeriod(ApiHandlerListener<String> listener) {
        // Has no arguments and answers with text, which the listener interprets.
        requestString(ApiInstructorPaths.checkAbsencePeriod(), listener);
    }

    public void getSectionsList(String type, String userId, String semester, String lang, ApiHandlerListener<List<SectionsListEntity>> listener) {
        // type is forwarded first, ahead of userId, and picks the kind of section list. Elements
        // are SectionsListEntity.
        requestList(ApiInstructorPaths.getSectionsList(type, userId, semester, lang), SectionsListEntity.class, listener);
    }

    public void absencesDates(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, ApiHandlerListener<List<AbsencesDatesEntity>> listener) {
        // Takes the seven section keys without lang, and answers with a list of
        // AbsencesDatesEntity.
        requestList(ApiInstructorPaths.absencesDates(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section), AbsencesDatesEntity.class, listener);
    }

    public void getDateInfo(String date, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String lang, ApiHandlerListener<GetDateInfoEntity> listener) {
        // date is the only value passed through encode. The answer is one GetDateInfoEntity.
        requestEntity(ApiInstructorPaths.getDateInfo(encode(date), semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, lang), GetDateInfoEntity.class, listener);
    }

    public void checkForbidAbsence(String date, String lang, ApiHandlerListener<String> listener) {
        // Only the date and language are sent, and the date passes through encode. The listener
        // gets the text answer.
        requestString(ApiInstructorPaths.checkForbidAbsence(encode(date), lang), listener);
    }

    public void getSectionTimes(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String dayCode, String date, ApiHandlerListener<List<SectionTimesEntity>> listener) {
        // The wrapper is named getSectionTimes but builds its path with
        // ApiInstructorPaths.sectionTimes. After the section keys and dayCode, only the date
        // passes through encode.
        requestList(ApiInstructorPaths.sectionTimes(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, dayCode, encode(date)), SectionTimesEntity.class, listener);
    }

    public void getSectionAbsences(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String dayCode, String date, String lang, String timeCode, ApiHandlerListener<List<SectionAbsencesEntity>> listener) {
        // Extends the getSectionTimes arguments with lang and timeCode, which come after the
        // encoded date in the path factory's order.
        requestList(ApiInstructorPaths.sectionAbsences(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, dayCode, encode(date), lang, timeCode), SectionAbsencesEntity.class, listener);
    }

    public void insertAbsences(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String dayCode, String timeCode, String date, String weekNo, String absences, String lates, String deletes, String excuses, ApiHandlerListener<String> listener) {
        // Sixteen values go to the path in the order shown. date, absences, lates, deletes and
        // excuses pass through encode; the section keys, dayCode, timeCode and weekNo do not. The
        // outcome comes back as text.
        requestString(ApiInstructorPaths.insertAbsences(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, dayCode, timeCode, encode(date), weekNo, encode(absences), encode(lates), encode(deletes), encode(excuses)), listener);
    }

    public void studentAbsences(String semester, String campusNo, String courseNo, String courseEdition, String activityCode, String section, String studentId, String lang, ApiHandlerListener<List<StudentAbsencesEntity>> listener) {
        // Takes no degreeCode, unlike the other section calls. campusNo sits right after semester,
        // and studentId narrows the list to one student.
        requestList(ApiInstructorPaths.studentAbsences(semester, campusNo, courseNo, courseEdition, activityCode, section, studentId, lang), StudentAbsencesEntity.class, listener);
    }

    public void checkMarksPeriod(String degreeCode, String courseNo, ApiHandlerListener<String> listener) {
        // Keyed by degree and course number only, answering as text.
        requestString(ApiInstructorPaths.checkMarksPeriod(degreeCode, courseNo), listener);
    }

    public void validateBefore(String userId, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String lang, ApiHandlerListener<String> listener) {
        // Nine values forwarded in the order shown. The reply is text that the listener must read.
        requestString(ApiInstructorPaths.validateBefore(userId, semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, lang), listener);
    }

    public void isShowCourseStatusEnabled(ApiHandlerListener<String> listener) {
        // No arguments; the answer is text.
        requestString(ApiInstructorPaths.isShowCourseStatusEnabled(), listener);
    }

    public void getSectionAssessments(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String lang, ApiHandlerListener<List<GetSectionAssessmentsEntity>> listener) {
        // The eight section keys plus lang in parameter order. Elements are
        // GetSectionAssessmentsEntity.
        requestList(ApiInstructorPaths.getSectionAssessments(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, lang), GetSectionAssessmentsEntity.class, listener);
    }

    public void getCourseStatuses(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String lang, ApiHandlerListener<List<GetCourseStatusesEntity>> listener) {
        // Same eight arguments as getSectionAssessments, but the path comes from getCourseStatuses
        // and the elements are GetCourseStatusesEntity.
        requestList(ApiInstructorPaths.getCourseStatuses(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, lang), GetCourseStatusesEntity.class, listener);
    }

    public void getStudentMarks(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String lang, String assessmentCode, ApiHandlerListener<List<GetStudentsMarksEntity>> listener) {
        // Delegates to ApiInstructorPaths.getStudentsMarks (plural). assessmentCode comes last,
        // after lang, and picks which assessment's marks are listed.
        requestList(ApiInstructorPaths.getStudentsMarks(semester, campusNo, degreeCode, courseNo, courseEdition, activityCode, section, lang, assessmentCode), GetStudentsMarksEntity.class, listener);
    }

    public void getListOfStudents(String semester, String courseNo, String courseEdition, String activityCode, String section, String campusNo, String lang, ApiHandlerListener<List<StudentListEntity>> listener) {
        // campusNo comes after section here, not after semester as in most section calls. The
        // arguments reach getListOfStudents in the order they arrive.
        requestList(ApiInstructorPaths.getListOfStudents(semester, courseNo, courseEdition, activityCode, section, campusNo, lang), StudentListEntity.class, listener);
    }

    public void getStaffSections(String userId, String semester, String lang, ApiHandlerListener<List<StaffSectionEntity>> listener) {
        // Sections taught by userId in one semester, parsed into StaffSectionEntity elements.
        requestList(ApiInstructorPaths.getStaffSections(userId, semester, lang), StaffSectionEntity.class, listener);
    }

    /** The answer is a JSON array of texts. */
    public void getConfigs(final ApiHandlerListener<List<String>> listener) {
        // The config list is fetched as raw text and parsed here, because the caller expects
        // List<String> while requestString delivers one String.
        requestString(ApiInstructorPaths.getConfigs(), new ApiHandlerListener<String>() {
            @Override
            public void onSuccess(String text) {
                // A fresh list is made for each answer, so results from earlier calls never mix
                // into it.
                ArrayList<String> list = new ArrayList<>();
                try {
                    // For example, the text ["a","b"] becomes the list [a, b], and [] gives an
                    // empty list that still reaches onSuccess.
                    JSONArray array = new JSONArray(text);
                    for (int i = 0; i < array.length(); i++)
                        list.add(array.getString(i));
                } catch (JSONException e) {
                    // Text that is not a JSON array, or an element that cannot be read, makes
                    // JSONException reach the caller as a failure.
                    listener.onFail(e);
                    // The return stops onSuccess from also running after onFail, so the caller
                    // gets exactly one callback.
                    return;
                }
                // Reached only when every element was read, so the listener never sees a partial
                // list.
                listener.onSuccess(list);
            }

            @Override
            public void onFail(Exception exception) {
                // Request failures are passed on unchanged, so the caller handles network and
                // parse errors through the same onFail.
                listener.onFail(exception);
            }
        });
    }

    public void getSentMessagesCount(String userId, String semester, ApiHandlerListener<String> listener) {
        // Count of sent messages for userId in a semester, answered as text.
        requestString(ApiInstructorPaths.getSentMessagesCount(userId, semester), listener);
    }

    public void getStaffSectionStudents(String userId, String semester, String mainInstructor, String sectionSeq, String lang, ApiHandlerListener<List<GetStaffSectionStudentsEntity>> listener) {
        // mainInstructor and sectionSeq pick the section whose students are listed. Elements are
        // GetStaffSectionStudentsEntity.
        requestList(ApiInstructorPaths.getStaffSectionStudents(userId, semester, mainInstructor, sectionSeq, lang), GetStaffSectionStudentsEntity.class, listener);
    }

    public void insertSMSRecord(String mobileNo, String studentId, String degreeCode, String studyCode, String bridging, String campusNo, String sectionSeq, String semester, String message, String userId, ApiHandlerListener<String> listener) {
        // mobileNo and message pass through encode. The remaining eight values go into the path as
        // given, and the result is text.
        requestString(ApiInstructorPaths.insertSMSRecord(encode(mobileNo), studentId, degreeCode, studyCode, bridging, campusNo, sectionSeq, semester, encode(message), userId), listener);
    }

    public void getSentMessages(String userId, String semester, String lang, ApiHandlerListener<List<GetSentMessagesEntity>> listener) {
        // Messages sent by userId in one semester, parsed into GetSentMessagesEntity elements.
        requestList(ApiInstructorPaths.getSentMessages(userId, semester, lang), GetSentMessagesEntity.class, listener);
    }

    public void getSectionStudents(String userId, String semester, String lang, ApiHandlerListener<List<GetAdvisorStudentsEntity>> listener) {
        // Reuses GetAdvisorStudentsEntity as the element type, the same class getAdvisorStudents
        // uses, but this list is filtered by semester.
        requestList(ApiInstructorPaths.getSectionStudents(userId, semester, lang), GetAdvisorStudentsEntity.class, listener);
    }

    public void getAdvisorStudents(String userId, String lang, ApiHandlerListener<List<GetAdvisorStudentsEntity>> listener) {
        // Unlike getSectionStudents, there is no semester argument; the advisees of userId are
        // looked up by language only.
        requestList(ApiInstructorPaths.getAdvisorStudents(userId, lang), GetAdvisorStudentsEntity.class, listener);
    }

    public void sendEmail(String userId, String to, String subject, String body, String cc, String attachment, ApiHandlerListener<String> listener) {
        // to, subject and body pass through encode before the path is built; userId, cc and
        // attachment are placed as given.
        requestString(ApiInstructorPaths.sendEmail(userId, encode(to), encode(subject), encode(body), cc, attachment), listener);
    }

    public void getPetitionSectionItems(String lang, ApiHandlerListener<List<AtmRequestTypeEntity>> listener) {
        // Petition item types in the given language. The list reuses the student-side
        // AtmRequestTypeEntity class.
        requestList(ApiInstructorPaths.getPetitionSectionItems(lang), AtmRequestTypeEntity.class, listener);
    }

    public void checkOverAllowRequest(String userId, String semester, String section, String lang, ApiHandlerListener<String> listener) {
        // Answers with text for userId, semester and section.
        requestString(ApiInstructorPaths.checkOverAllowRequest(userId, semester, section, lang), listener);
    }

    public void insertPetition(String userId, String semester, String section, String reason, ApiHandlerListener<String> listener) {
        // Only reason passes through encode. The other keys go into the path unchanged, and the
        // reply is text.
        requestString(ApiInstructorPaths.insertPetition(userId, semester, section, encode(reason)), listener);
    }

    public void showStaffEnteredPetitions(String userId, String semester, String lang, ApiHandlerListener<List<ShowStaffEnteredPetitionsEntity>> listener) {
        // Petitions entered by userId in one semester, parsed into ShowStaffEnteredPetitionsEntity
        // elements.
        requestList(ApiInstructorPaths.showStaffEnteredPetitions(userId, semester, lang), ShowStaffEnteredPetitionsEntity.class, listener);
    }

    public void deleteEnteredPetition(String requestSeq, String requestType, String userId, String semester, ApiHandlerListener<String> listener) {
        // requestSeq and requestType identify the petition, and userId and semester are also sent.
        // The answer is text.
        requestString(ApiInstructorPaths.deleteEnteredPetition(requestSeq, requestType, userId, semester), listener);
    }
}
