/*
 * Holds one probation row of a transcript as three strings: a major name, a plan type and a
 * probation count. getProperties fills them from JSON, the getters read them, and
 * AllTranscriptEntity creates one per probationTable element.
 */
package com.ats.android.qassim.student.app.entity.academic.transcrips;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProbationTableEntity extends JsonEntity<ProbationTableEntity> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as text, so a numeric count must be parsed by the caller.
     */
    private String probationCount;
    private String majorName;
    private String planType;


    public String getMajorName() {
        return majorName;
    }

    public String getPlanType() {
        return planType;
    }

    public String getProbationCount() {
        return probationCount;
    }

    /**
     * Reads majorName, then planType, then probationCount. A missing key throws JSONException and
     * leaves the fields read before it already set.
     */
    public ProbationTableEntity getProperties(JSONObject transcriptObject) throws JSONException {
        this.majorName = transcriptObject.getString("majorName");
        this.planType = transcriptObject.getString("planType");
        this.probationCount = transcriptObject.getString("probationCount");
        return this;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setProbationCount(String probationCount) {
        this.probationCount = probationCount;
    }
}
