/*
 * Holds one student of a section together with that row's course and section details.
 * getProperties fills it from JSON by copying thirteen required string keys through the setters,
 * and returns the same instance. GetAdvisorStudentsEntity calls it once per element of
 * "sectionStudents", so one bad element aborts the parse of the whole group.
 */
package com.ats.android.qassim.instructor.app.entity.sendemail;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is Strings, so there is no nested object whose type must also be serializable.
 */
public class SectionStudentsEntity extends JsonEntity<SectionStudentsEntity> implements Serializable{

    /**
     * Each value is stored exactly as the JSON text arrived; codes such as courseNo, courseEdition
     * or sectionSeq are never parsed into numbers, so callers compare them as text.
     */
    private String studentId,studentName,email,courseNo,courseEdition, activityCode,section,courseCode,
            courseName,activityDesc,campus,sectionKey,sectionSeq;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCampus() {
        return campus;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Any missing key throws JSONException at that point. Setters already called keep their
     * values, so a caller that still holds the instance sees it partly filled. For example,
     * lacking "section" leaves section and every later field null on a fresh instance.
     */
    @Override
    public SectionStudentsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setStudentId(jsonObject.getString("studentId"));
        setStudentName(jsonObject.getString("studentName"));
        setEmail(jsonObject.getString("email"));
        setCourseNo(jsonObject.getString("courseNo"));
        setCourseEdition(jsonObject.getString("courseEdition"));
        setActivityCode(jsonObject.getString("activityCode"));
        setSection(jsonObject.getString("section"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setActivityDesc(jsonObject.getString("activityDesc"));
        setCampus(jsonObject.getString("campus"));
        // Read per student, independently of the sectionKey held by the enclosing group.
        setSectionKey(jsonObject.getString("sectionKey"));
        setSectionSeq(jsonObject.getString("sectionSeq"));

        return this;
    }

    public String getSection() {
        return section;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
