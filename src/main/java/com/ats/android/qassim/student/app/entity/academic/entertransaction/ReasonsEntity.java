/*
 * Holds one reason as a value and description pair read from the keys itemValue and itemDesc. It
 * has the same shape and parsing as PostponementSemestersEntity.
 */
package com.ats.android.qassim.student.app.entity.academic.entertransaction;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ReasonsEntity extends JsonEntity<ReasonsEntity> {

    private String itemValue;
    private String itemDesc;

    /**
     * Both keys are required. A missing itemDesc throws JSONException after itemValue has already
     * been assigned.
     */
    @Override
    public ReasonsEntity getProperties(JSONObject object) throws JSONException {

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
