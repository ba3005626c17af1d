package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

public class ApiAcademicHandler extends BaseApiHandler {

    private static ApiAcademicHandler instance;

    private ApiAcademicHandler(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized ApiAcademicHandler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiAcademicHandler(context);
        return instance;
    }

    // ---- academic area ----

    // ---- requests area ----
}
