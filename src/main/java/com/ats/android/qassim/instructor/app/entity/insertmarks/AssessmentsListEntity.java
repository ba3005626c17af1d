/*
 * Holds one assessment mark record parsed from JSON. The record has the assessment code, the
 * current and previous mark, who entered it and when, and a disabled flag. An empty instance is
 * built with the no-arg constructor and then filled by getProperties, which sets every field
 * through the setters and returns the same instance.
 */
package com.ats.android.qassim.instructor.app.entity.insertmarks;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AssessmentsListEntity extends JsonEntity<AssessmentsListEntity> {

    private String assessmentCode;
    private String mark;
    private String oldMark;
    private String entryUser;
    private String entryDate;
    private boolean disabled;

    public AssessmentsListEntity() {
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public String getMark() {
        return mark;
    }

    public String getOldMark() {
        return oldMark;
    }

    @Override
    public AssessmentsListEntity getProperties(JSONObject entityDataObject) throws JSONException {
        setAssessmentCode(entityDataObject.getString("assessmentCode"));
        setMark(entityDataObject.getString("mark"));
        setOldMark(entityDataObject.getString("oldMark"));
        setEntryUser(entityDataObject.getString("entryUser"));
        setEntryDate(entityDataObject.getString("entryDate"));
        setDisabled(entityDataObject.getBoolean("disabled"));
        return this;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOldMark(String oldMark) {
        this.oldMark = oldMark;
    }
}
