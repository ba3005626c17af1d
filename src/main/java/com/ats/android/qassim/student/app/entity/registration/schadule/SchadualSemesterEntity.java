/*
 * Pairs a description with a value, both read as text from the JSON keys "itemDesc" and
 * "itemValue". getProperties returns the same instance and throws JSONException if either key is
 * missing.
 */
package com.ats.android.qassim.student.app.entity.registration.schadule;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SchadualSemesterEntity extends JsonEntity<SchadualSemesterEntity> {
    private String itemDesc;
    private String itemValue;

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemValue() {
        return itemValue;
    }

    @Override
    public SchadualSemesterEntity getProperties(JSONObject object) throws JSONException {
        this.itemValue = object.getString("itemValue");
        this.itemDesc = object.getString("itemDesc");
        return this;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
