/*
 * Holds one selectable entry as a value and description string pair, read from the JSON keys
 * itemValue and itemDesc. getProperties needs both keys, throws JSONException if either is
 * missing, and returns the same instance after filling it.
 */
package com.ats.android.qassim.student.app.entity.academic.withdrawal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalSemesterEntity extends JsonEntity<WithdrawalSemesterEntity> {

    private String itemValue;
    private String itemDesc;

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemValue() {
        return itemValue;
    }

    @Override
    public WithdrawalSemesterEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.itemValue = jsonObject.getString("itemValue");
        this.itemDesc = jsonObject.getString("itemDesc");
        return this;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
