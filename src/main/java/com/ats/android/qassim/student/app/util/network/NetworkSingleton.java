/*
 * Keeps one process-wide Volley RequestQueue, plus the credentials that the auth request classes
 * put in their headers.
 */
package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkSingleton {

    public static String AUTHENTICATION_PASSWORD = "YOUR_API_PASSWORD";
    public static final String AUTHENTICATION_USER = "edugate";
    private static NetworkSingleton volleySingleton;
    private static Context mContext;

    private RequestQueue queue;

    private NetworkSingleton() {
        queue = Volley.newRequestQueue(mContext);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The queue is built
     * from the context passed on the first call, and later calls only overwrite mContext.
     */
    public static synchronized NetworkSingleton getInstance(Context c) {
        mContext = c;
        if (volleySingleton == null) {
            volleySingleton = new NetworkSingleton();
        }
        return volleySingleton;

    }

    public RequestQueue getQueue() {
        return queue;
    }
}
