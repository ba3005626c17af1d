/*
 * Maps one JSON object onto a Serializable bean of six strings and a confirmed flag: getProperties
 * reads seven required keys through the setters and returns the same instance, and the accessors
 * return the stored values exactly as given.
 */
package com.ats.android.qassim.student.app.entity.academic.loans;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class EquivalentCoursesEntity extends JsonEntity<EquivalentCoursesEntity> implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String semesterDesc;
    private String courseCode;
    private String courseName;
    private String prevCourseName;
    private String grade;
    /**
     * Held as a string, like grade, so the caller parses it before any arithmetic.
     */
    private String crdHrs;
    private boolean confirmed;

    @Override
    public EquivalentCoursesEntity getProperties(JSONObject data) throws JSONException {
        // A missing key, or a confirmed value that is neither a boolean nor the string "true" or
        // "false", throws JSONException and stops the assignments there, so only the fields read
        // before it are replaced.
        setSemesterDesc(data.getString("semesterDesc"));
        setCourseCode(data.getString("courseCode"));
        setCourseName(data.getString("courseName"));
        setPrevCourseName(data.getString("prevCourseName"));
        setGrade(data.getString("grade"));
        setCrdHrs(data.getString("crdHrs"));
        setConfirmed(data.getBoolean("confirmed"));
        return this;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCrdHrs() {
        return crdHrs;
    }

    public String getGrade() {
        return grade;
    }

    public String getPrevCourseName() {
        return prevCourseName;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setCourseCode(final String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    public void setCrdHrs(final String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public void setGrade(final String grade) {
        this.grade = grade;
    }

    public void setPrevCourseName(final String prevCourseName) {
        this.prevCourseName = prevCourseName;
    }

    public void setSemesterDesc(final String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

}
