/*
 * Volley JSON-object request that adds the same Basic Authorization header as the array variant,
 * built from NetworkSingleton's credentials.
 */
package com.ats.android.qassim.student.app.util.network;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonObjectAuthRequest extends JsonObjectRequest {


    public JsonObjectAuthRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Passing a null body makes JsonObjectRequest use GET.
        super(url, null, listener, errorListener);
    }

    /**
     * Same encoding as the array request: "user:password" in Base64 without line wrapping.
     */
    Map<String, String> createBasicAuthHeader(String username, String password) {
        Map<String, String> headerMap = new HashMap<>();

        String credentials = username + ":" + password;
        String base64EncodedCredentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

        headerMap.put("Authorization", "Basic " + base64EncodedCredentials);

        return headerMap;
    }


    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on every call, so a change to the shared password field is picked up by later
        // requests.
        return createBasicAuthHeader(NetworkSingleton.AUTHENTICATION_USER, NetworkSingleton.AUTHENTICATION_PASSWORD);

    }
}
