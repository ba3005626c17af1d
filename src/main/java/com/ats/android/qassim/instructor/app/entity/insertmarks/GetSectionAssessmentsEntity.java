/*
 * Describes one assessment of a section as parsed from JSON: its code, description, maximum mark,
 * session number and weight, plus two flags for the assessment period and whether it is final.
 * getProperties fills all seven fields through the setters and returns this instance. Implementing
 * Serializable lets the object be written with Java serialization, for example as an Android
 * Intent or Bundle extra.
 */
package com.ats.android.qassim.instructor.app.entity.insertmarks;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSectionAssessmentsEntity extends JsonEntity<GetSectionAssessmentsEntity> implements Serializable {

    private String assessmentCode;
    private String assessmentDesc;
    private String maxMark;
    private String sessionNo;
    private boolean isAssessmentPeriod;
    private boolean isFinal;
    private String weight;

    public GetSectionAssessmentsEntity() {
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public String getAssessmentDesc() {
        return assessmentDesc;
    }

    public String getMaxMark() {
        return maxMark;
    }

    @Override
    public GetSectionAssessmentsEntity getProperties(JSONObject entityDataObject) throws JSONException {
        setAssessmentCode(entityDataObject.getString("assessmentCode"));
        setAssessmentDesc(entityDataObject.getString("assessmentDesc"));
        setMaxMark(entityDataObject.getString("maxMark"));
        setSessionNo(entityDataObject.getString("sessionNo"));
        setIsAssessmentPeriod(entityDataObject.getBoolean("isAssessmentPeriod"));
        setIsFinal(entityDataObject.getBoolean("isFinal"));
        setWeight(entityDataObject.getString("weight"));
        return this;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The boolean accessors do not repeat the "is" already in the field name: the setter is
     * setIsAssessmentPeriod, while the getter is isAssessmentPeriod.
     */
    public boolean isAssessmentPeriod() {
        return isAssessmentPeriod;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public void setAssessmentDesc(String assessmentDesc) {
        this.assessmentDesc = assessmentDesc;
    }

    public void setIsAssessmentPeriod(boolean assessmentPeriod) {
        isAssessmentPeriod = assessmentPeriod;
    }

    public void setIsFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public void setMaxMark(String maxMark) {
        this.maxMark = maxMark;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
