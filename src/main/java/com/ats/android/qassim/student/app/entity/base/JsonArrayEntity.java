/*
 * Base for entities built from a whole JSON array; its getProperties declares no checked
 * JSONException.
 */
package com.ats.android.qassim.student.app.entity.base;

import org.json.JSONArray;

public abstract class JsonArrayEntity<T> {

    public abstract T getProperties(JSONArray jsonArray);
}
