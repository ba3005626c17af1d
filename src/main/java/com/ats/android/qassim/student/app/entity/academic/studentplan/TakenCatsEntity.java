/*
 * Holds one category row of a student plan as four strings: a code, a description, an hours value
 * and a label for the hours. getProperties fills all four from a JSONObject and returns the same
 * instance. The setters let callers change any field afterward.
 */
package com.ats.android.qassim.student.app.entity.academic.studentplan;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TakenCatsEntity extends JsonEntity<TakenCatsEntity> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryCode;
    private String categoryDesc;
    /**
     * Kept as the raw JSON string, so any arithmetic on hours needs the caller to parse it first.
     */
    private String categoryHrs;
    private String hoursLabel;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getCategoryHrs() {
        return categoryHrs;
    }

    public String getHoursLabel() {
        return hoursLabel;
    }

    /**
     * Each of the four keys must be present or JSONException is thrown. Fields assigned before the
     * failing key keep their new values.
     */
    public TakenCatsEntity getProperties(JSONObject courseObject) throws JSONException {

        this.categoryCode = courseObject.getString("categoryCode");
        this.categoryDesc = courseObject.getString("categoryDesc");
        this.hoursLabel = courseObject.getString("hoursLabel");
        this.categoryHrs = courseObject.getString("categoryHrs");
        return this;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public void setCategoryHrs(String categoryHrs) {
        this.categoryHrs = categoryHrs;
    }

    public void setHoursLabel(String hoursLabel) {
        this.hoursLabel = hoursLabel;
    }
}
