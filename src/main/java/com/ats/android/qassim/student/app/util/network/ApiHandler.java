package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.qassim.student.app.entity.academic.finalexam.FinalExamEntity;
import com.ats.android.qassim.student.app.entity.login.LoginEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;
import com.ats.android.qassim.student.app.entity.login.StudentDetailsEntity;

import java.util.List;

public class ApiHandler extends BaseApiHandler {

    private static ApiHandler instance;

    private ApiHandler(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized ApiHandler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiHandler(context);
        return instance;
    }

    public void loginUser(String userName, String password, String lang, String fcmToken, String processId, String deviceType, ApiHandlerListener<LoginEntity> listener) {
        requestEntity(ApiPaths.getUrlAuthenticate(encode(userName), encode(password), lang, fcmToken, processId, deviceType), LoginEntity.class, listener);
    }

    public void studentDetails(String stdNo, String lang, ApiHandlerListener<StudentDetailsEntity> listener) {
        requestEntity(ApiPaths.studentDetails(stdNo, lang), StudentDetailsEntity.class, listener);
    }

    public void semesters(String degreeCode, String studyCode, String lang, ApiHandlerListener<SemesterEntity> listener) {
        requestEntity(ApiPaths.semesters(degreeCode, studyCode, lang), SemesterEntity.class, listener);
    }

    public void gpa(String stdNo, String semester, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.gpa(stdNo, semester), listener);
    }

    public void getServices(String statusCode, ApiHandlerListener<List<ServicesEntity>> listener) {
        requestList(ApiPaths.getUrlservices(statusCode), ServicesEntity.class, listener);
    }

    // ---- personal area ----

    // ---- requests area ----

    public void checkPeriodValid(String userId, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkPeriodValid(userId), listener);
    }

    public void getFinalExamsRecords(String userId, String semester, String campusNo, String facultyId, String deptId, String lang,
                                     ApiHandlerListener<List<FinalExamEntity>> listener) {
        requestList(ApiPaths.getFinalExamsRecords(userId, semester, campusNo, facultyId, deptId, lang), FinalExamEntity.class, listener);
    }

    public void getCoursesResultsStudentMarkExpected(String userId, String semester, String lang,
                                                     ApiHandlerListener<List<GetCoursesResultsMarkExpectedEntity>> listener) {
        requestList(ApiPaths.getCoursesResultsStudentMarkExpected(userId, semester, lang), GetCoursesResultsMarkExpectedEntity.class, listener);
    }
}
