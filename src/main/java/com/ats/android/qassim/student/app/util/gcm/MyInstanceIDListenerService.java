package com.ats.android.qassim.student.app.util.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDLS";
    /**
     * Called when the InstanceID token is generated or updated; nothing is done with it here.
     */
    @Override
    public void onTokenRefresh() {

    }


}
