package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.instructor.app.entity.login.InstructorEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;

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

    // ---- instructor-academic area ----
}
