package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What every Api*Handler shares: it sends a GET request for a URL built by ApiPaths or
 * ApiInstructorPaths through NetworkSingleton's queue, parses the answer and calls the listener;
 * an error or an answer that does not parse goes to onFail.
 */
abstract class BaseApiHandler {

    protected final Context context;

    protected BaseApiHandler(Context context) {
        this.context = context;
    }

    /** Free text put in a path segment. */
    protected static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(Request<?> request) {
        NetworkSingleton.getInstance(context).getQueue().add(request);
    }

    private static Response.ErrorListener errorListener(final ApiHandlerListener<?> listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFail(error);
            }
        };
    }

    /** The answer is one JSON object, parsed by a new entity of the given type. */
    protected <T extends JsonEntity<T>> void requestEntity(String url, final Class<T> type, final ApiHandlerListener<T> listener) {
        send(new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                T entity;
                try {
                    entity = type.newInstance().getProperties(response);
                } catch (Exception e) {
                    listener.onFail(e);
                    return;
                }
                listener.onSuccess(entity);
            }
        }, errorListener(listener)));
    }

    /** The answer is a JSON array; each element is parsed by a new entity of the given type. */
    protected <T extends JsonEntity<T>> void requestList(String url, final Class<T> type, final ApiHandlerListener<List<T>> listener) {
        send(new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<T> list = new ArrayList<>();
                try {
                    for (int i = 0; i < response.length(); i++)
                        list.add(type.newInstance().getProperties(response.getJSONObject(i)));
                } catch (Exception e) {
                    listener.onFail(e);
                    return;
                }
                listener.onSuccess(list);
            }
        }, errorListener(listener)));
    }

    /** The answer is one JSON object, handed on as it is. */
    protected void requestJson(String url, final ApiHandlerListener<JSONObject> listener) {
        send(new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onSuccess(response);
            }
        }, errorListener(listener)));
    }

    /** The answer is plain text, handed on as it is. */
    protected void requestString(String url, final ApiHandlerListener<String> listener) {
        send(new StringAuthRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        }, errorListener(listener)));
    }
}
