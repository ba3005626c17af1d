/*
 * Holds one code-and-description pair parsed from JSON under the keys itemValue and itemDesc.
 */
package com.ats.android.qassim.instructor.app.entity.insertmarks;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCourseStatusesEntity extends JsonEntity<GetCourseStatusesEntity> {

    private String itemDesc;
    private String itemValue;

    public GetCourseStatusesEntity() {
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemValue() {
        return itemValue;
    }

    @Override
    public GetCourseStatusesEntity getProperties(JSONObject entityDataObject) throws JSONException {
        itemValue = entityDataObject.getString("itemValue");
        itemDesc = entityDataObject.getString("itemDesc");
        return this;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
