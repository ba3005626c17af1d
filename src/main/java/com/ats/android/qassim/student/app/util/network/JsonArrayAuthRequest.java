/*
 * Volley JSON-array request that sends HTTP Basic credentials from NetworkSingleton. It overrides
 * only getHeaders and leaves parsing and delivery to JsonArrayRequest.
 */
package com.ats.android.qassim.student.app.util.network;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonArrayAuthRequest extends JsonArrayRequest {


    public JsonArrayAuthRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    public JsonArrayAuthRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * Joins user and password with a colon and Base64-encodes the result with NO_WRAP, so no
     * newline lands in the header. For example, "u" and "p" give "u:p", and the header becomes
     * "Basic dTpw".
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
        // Volley calls this when sending; a new map is built each time and holds only the
        // Authorization entry.
        return createBasicAuthHeader(NetworkSingleton.AUTHENTICATION_USER, NetworkSingleton.AUTHENTICATION_PASSWORD);

    }
}
