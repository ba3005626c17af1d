/*
 * Holds one course row with an expected mark, read from a JSON object: course number, code and
 * name, credit hours, and mark. getProperties copies the five keys through the setters and returns
 * this instance. Credit hours and mark are kept as strings, so any sum or average over them needs
 * the caller to parse them first.
 */
package com.ats.android.qassim.student.app.entity.academic.coursemarkexpected;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCoursesResultsMarkExpectedEntity extends JsonEntity<GetCoursesResultsMarkExpectedEntity> {

    private String courseNo;
    private String courseCode;
    private String courseName;
    private String crdHrs;
    private String mark;

    /**
     * All five keys are required. A missing one throws JSONException, and any fields set before it
     * keep their new values.
     */
    @Override
    public GetCoursesResultsMarkExpectedEntity getProperties(JSONObject object) throws JSONException {

        setCourseNo(object.getString("courseNo"));
        setCourseCode(object.getString("courseCode"));
        setCourseName(object.getString("courseName"));
        setCrdHrs(object.getString("crdHrs"));
        setMark(object.getString("mark"));
        return this;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCrdHrs() {
        return crdHrs;
    }

    public void setCrdHrs(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
