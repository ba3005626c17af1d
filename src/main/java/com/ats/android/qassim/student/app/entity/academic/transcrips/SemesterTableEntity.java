/*
 * Holds one semester row of a transcript: the semester value, its description and its status, all
 * as strings. AllTranscriptEntity builds one per element of semesterTable by calling getProperties
 * on a fresh instance and storing the object it returns.
 */
package com.ats.android.qassim.student.app.entity.academic.transcrips;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SemesterTableEntity extends JsonEntity<SemesterTableEntity> implements Serializable {

    private String semester;
    private String semesterDesc;
    private String semesterStatus;

    /**
     * All three keys are required. A missing one throws JSONException after any earlier field in
     * this method has already been overwritten.
     */
    public SemesterTableEntity getProperties(JSONObject transcriptObject) throws JSONException {
        this.semester = transcriptObject.getString("semester");
        this.semesterDesc = transcriptObject.getString("semesterDesc");
        this.semesterStatus = transcriptObject.getString("semesterStatus");
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getSemesterStatus() {
        return semesterStatus;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public void setSemesterStatus(String semesterStatus) {
        this.semesterStatus = semesterStatus;
    }
}
