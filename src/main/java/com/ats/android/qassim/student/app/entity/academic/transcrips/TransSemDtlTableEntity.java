/*
 * Holds one course line of a transcript's semester detail as eleven strings. The first four
 * describe the semester: its value, description, status and major. The rest describe the course:
 * its code, name, grade description, crdtHrs, qltyPoints, confirmed mark and status. getProperties
 * fills every field from one JSONObject and returns this, and AllTranscriptEntity appends one per
 * element of transSemDtlTable. Each row carries its own copy of the semester fields, so grouping
 * lines by semester is left to whoever reads the list.
 */
package com.ats.android.qassim.student.app.entity.academic.transcrips;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransSemDtlTableEntity extends JsonEntity<TransSemDtlTableEntity> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String semester;
    private String semesterDesc;
    private String semesterStatus;
    private String semesterMajor;
    private String courseCode;
    private String courseName;
    private String gradeDesc;
    /**
     * crdtHrs and qltyPoints are kept as strings, so summing them or deriving a GPA needs the
     * caller to parse them.
     */
    private String crdtHrs;
    private String qltyPoints;
    /**
     * Stored as the JSON text, and no check is made that it is numeric.
     */
    private String confirmedMark;
    private String courseStatus;

    public String getConfirmedMark() {
        return confirmedMark;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getCrdtHrs() {
        return crdtHrs;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    /**
     * All eleven keys are required. The first missing one throws JSONException, which leaves the
     * fields read before it overwritten and the rest unchanged, so a reused instance can hold a
     * mix of two rows.
     */
    public TransSemDtlTableEntity getProperties(JSONObject transcriptObject) throws JSONException {
        this.semester = transcriptObject.getString("semester");
        this.semesterDesc = transcriptObject.getString("semesterDesc");
        this.semesterStatus = transcriptObject.getString("semesterStatus");
        this.semesterMajor = transcriptObject.getString("semesterMajor");
        this.courseCode = transcriptObject.getString("courseCode");
        this.courseName = transcriptObject.getString("courseName");
        this.gradeDesc = transcriptObject.getString("gradeDesc");
        this.crdtHrs = transcriptObject.getString("crdtHrs");
        this.qltyPoints = transcriptObject.getString("qltyPoints");
        this.confirmedMark = transcriptObject.getString("confirmedMark");
        this.courseStatus = transcriptObject.getString("courseStatus");
        return this;
    }

    public String getQltyPoints() {
        return qltyPoints;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getSemesterMajor() {
        return semesterMajor;
    }

    public String getSemesterStatus() {
        return semesterStatus;
    }

    public void setConfirmedMark(String confirmedMark) {
        this.confirmedMark = confirmedMark;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public void setCrdtHrs(String crdtHrs) {
        this.crdtHrs = crdtHrs;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public void setQltyPoints(String qltyPoints) {
        this.qltyPoints = qltyPoints;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public void setSemesterMajor(String semesterMajor) {
        this.semesterMajor = semesterMajor;
    }

    public void setSemesterStatus(String semesterStatus) {
        this.semesterStatus = semesterStatus;
    }
}
