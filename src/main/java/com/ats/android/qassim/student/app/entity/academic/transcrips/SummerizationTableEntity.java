/*
 * Holds one summerization row of a transcript: a header and five figures, which are attempted,
 * earned and graded hours, semester points and semester GPA, all stored as strings. getProperties
 * copies them from a JSONObject and returns the instance. AllTranscriptEntity appends one per
 * summerizationTable element.
 */
package com.ats.android.qassim.student.app.entity.academic.transcrips;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SummerizationTableEntity extends JsonEntity<SummerizationTableEntity> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String header;
    private String attemptedHrs;
    private String earnedHrs;
    private String gradedHrs;
    /**
     * Like the other figures here, this is a string taken straight from JSON. Any formatting, such
     * as decimal places, is whatever the payload carries, and numeric use needs parsing.
     */
    private String semesterPoints;
    private String semesterGPA;

    public String getAttemptedHrs() {
        return attemptedHrs;
    }

    public String getEarnedHrs() {
        return earnedHrs;
    }

    public String getGradedHrs() {
        return gradedHrs;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Keys are read in field order, header first. A missing key throws JSONException and leaves
     * the keys before it already assigned.
     */
    public SummerizationTableEntity getProperties(JSONObject transcriptObject) throws JSONException {
        this.header = transcriptObject.getString("header");
        this.attemptedHrs = transcriptObject.getString("attemptedHrs");
        this.earnedHrs = transcriptObject.getString("earnedHrs");
        this.gradedHrs = transcriptObject.getString("gradedHrs");
        this.semesterPoints = transcriptObject.getString("semesterPoints");
        this.semesterGPA = transcriptObject.getString("semesterGPA");
        return this;
    }

    public String getSemesterGPA() {
        return semesterGPA;
    }

    public String getSemesterPoints() {
        return semesterPoints;
    }

    public void setAttemptedHrs(String attemptedHrs) {
        this.attemptedHrs = attemptedHrs;
    }

    public void setEarnedHrs(String earnedHrs) {
        this.earnedHrs = earnedHrs;
    }

    public void setGradedHrs(String gradedHrs) {
        this.gradedHrs = gradedHrs;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setSemesterGPA(String semesterGPA) {
        this.semesterGPA = semesterGPA;
    }

    public void setSemesterPoints(String semesterPoints) {
        this.semesterPoints = semesterPoints;
    }
}
