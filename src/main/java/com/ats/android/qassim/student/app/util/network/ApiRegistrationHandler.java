package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

public class ApiRegistrationHandler extends BaseApiHandler {

    private static ApiRegistrationHandler instance;

    private ApiRegistrationHandler(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized ApiRegistrationHandler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiRegistrationHandler(context);
        return instance;
    }

    // ---- registration area ----
}
