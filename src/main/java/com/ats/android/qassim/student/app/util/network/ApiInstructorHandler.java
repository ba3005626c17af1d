package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.instructor.app.entity.finalexam.ModeratorExamsEntity;
import com.ats.android.qassim.instructor.app.entity.instructorinfo.InstructorInfoEntity;
import com.ats.android.qassim.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.qassim.instructor.app.entity.login.InstructorEntity;
import com.ats.android.qassim.instructor.app.entity.searchstudent.FindStudentEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;
import com.ats.android.qassim.student.app.entity.personal.GetStudentMessagesEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.StudentSemesterEntityNew;

import java.util.List;

public class ApiInstructorHandler extends BaseApiHandler {

    private static ApiInstructorHandler instance;

    private ApiInstructorHandler(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized ApiInstructorHandler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiInstructorHandler(context);
        return instance;
    }

    public void instructorDetails(String userName, String lang, ApiHandlerListener<InstructorEntity> listener) {
        requestEntity(ApiInstructorPaths.instructorDetails(encode(userName), lang), InstructorEntity.class, listener);
    }

    public void semesters(String degreeCode, String year, String lang, ApiHandlerListener<SemesterEntity> listener) {
        requestEntity(ApiInstructorPaths.semesters(degreeCode, year, lang), SemesterEntity.class, listener);
    }

    public void getServices(ApiHandlerListener<List<ServicesEntity>> listener) {
        requestList(ApiInstructorPaths.services(), ServicesEntity.class, listener);
    }

    // ---- instructor-profile area ----

    public void instructorInfo(String userId, String lang, ApiHandlerListener<InstructorInfoEntity> listener) {
        requestEntity(ApiInstructorPaths.instructorInfo(userId, lang), InstructorInfoEntity.class, listener);
    }

    /** Answers "true" when saved. */
    public void updateInfo(String userId, String staffNameEn, String email, String mobile, ApiHandlerListener<String> listener) {
        requestString(ApiInstructorPaths.updateInfo(userId, encode(staffNameEn), encode(email), encode(mobile)), listener);
    }

    public void get_staff_semesters(String userId, String lang, String degreeCode, ApiHandlerListener<List<StudentSemesterEntityNew>> listener) {
        requestList(ApiInstructorPaths.get_staff_semesters(userId, lang, degreeCode), StudentSemesterEntityNew.class, listener);
    }

    public void instructorSchedule(String userId, String semester, String lang, ApiHandlerListener<List<InstructorScheduleEntity>> listener) {
        requestList(ApiInstructorPaths.instructorSchedule(userId, semester, lang), InstructorScheduleEntity.class, listener);
    }

    public void getStaffMessages(String userId, String facultyId, String deptId, String degreeCode, String rankCode, String messageId, String lang, ApiHandlerListener<List<GetStudentMessagesEntity>> listener) {
        requestList(ApiInstructorPaths.getStaffMessages(userId, facultyId, deptId, degreeCode, rankCode, messageId, lang), GetStudentMessagesEntity.class, listener);
    }

    /** Answers "true" when the password was changed. */
    public void changePassword(String userId, String newPassword, ApiHandlerListener<String> listener) {
        requestString(ApiInstructorPaths.changePassword(userId, encode(newPassword)), listener);
    }

    public void getFinalExamsTable(String userId, String semester, String lang, ApiHandlerListener<List<ModeratorExamsEntity>> listener) {
        requestList(ApiInstructorPaths.getFinalExamsTable(userId, semester, lang), ModeratorExamsEntity.class, listener);
    }

    public void getModeratorExamsSections(String userId, String semester, String lang, ApiHandlerListener<List<ModeratorExamsEntity>> listener) {
        requestList(ApiInstructorPaths.getModeratorExamsSections(userId, semester, lang), ModeratorExamsEntity.class, listener);
    }

    public void findStudent(String studentId, String gender, String lang, ApiHandlerListener<FindStudentEntity> listener) {
        requestEntity(ApiInstructorPaths.findStudent(encode(studentId), gender, lang), FindStudentEntity.class, listener);
    }

    // ---- instructor-academic area ----
}
