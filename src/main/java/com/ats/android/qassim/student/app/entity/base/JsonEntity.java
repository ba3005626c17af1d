/*
 * Base for entities read from one JSON object; each subclass shown passes itself as T and returns
 * this.
 */
package com.ats.android.qassim.student.app.entity.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonEntity<T> {

    public abstract T getProperties(JSONObject jsonObject) throws JSONException;
}
