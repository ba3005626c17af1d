package com.ats.android.qassim.student.app.util.network;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request whose answer is plain text, sent with the same Basic-auth header as the JSON requests.
 */
class StringAuthRequest extends StringRequest {

    public StringAuthRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        String credentials = NetworkSingleton.AUTHENTICATION_USER + ":" + NetworkSingleton.AUTHENTICATION_PASSWORD;
        headerMap.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        return headerMap;
    }
}
