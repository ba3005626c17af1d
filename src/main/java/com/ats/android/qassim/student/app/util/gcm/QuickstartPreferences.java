/*
 * Defines two shared string key constants: one for registration completion and one for the
 * messaging token.
 */
package com.ats.android.qassim.student.app.util.gcm;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String GCM_TOKEN = "gcmToken";


}
