/*
 * Holds one value and description pair read from a JSON object under the keys itemValue and
 * itemDesc. getProperties assigns both fields and returns the same instance.
 */
package com.ats.android.qassim.student.app.entity.academic.entertransaction;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PostponementSemestersEntity extends JsonEntity<PostponementSemestersEntity> {

    private String itemValue;
    private String itemDesc;

    /**
     * Both keys are required. If itemDesc is missing, itemValue is already set when JSONException
     * is thrown.
     */
    @Override
    public PostponementSemestersEntity getProperties(JSONObject object) throws JSONException {
        itemValue = object.getString("itemValue");
        itemDesc = object.getString("itemDesc");
        return this;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
}
