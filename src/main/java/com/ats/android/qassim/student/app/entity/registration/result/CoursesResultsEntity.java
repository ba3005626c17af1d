/*
 * Holds one course result row. getProperties copies six text fields from a JSON object by key and
 * returns the same instance, and the getters and setters expose them unchanged. sumation and
 * confirmedMark are never read from JSON, so they stay null unless a caller sets them through
 * their setters.
 */
package com.ats.android.qassim.student.app.entity.registration.result;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursesResultsEntity extends JsonEntity<CoursesResultsEntity> {
    private String courseNo;
    private String courseName;
    private String courseCode;
    private String creditHours;
    private String activityDesc;
    private String gradeDesc;
    private String sumation;
    private String confirmedMark;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getConfirmedMark() {
        return confirmedMark;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCreditHours() {
        return creditHours;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    /**
     * All six keys must be present, because getString throws JSONException for a missing key.
     * Fields assigned before the missing key keep their new values when the exception propagates,
     * so a failed parse can leave a reused instance half updated. Values are stored as text with
     * no check on grade or credit-hour format.
     */
    @Override
    public CoursesResultsEntity getProperties(JSONObject object) throws JSONException {

        this.courseNo = object.getString("courseNo");
        this.courseCode = object.getString("courseCode");
        this.courseName = object.getString("courseName");
        this.activityDesc = object.getString("activityDesc");
        this.creditHours = object.getString("creditHours");
        this.gradeDesc = object.getString("gradeDesc");

        return this;
    }

    public String getSumation() {
        return sumation;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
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

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCreditHours(String creditHours) {
        this.creditHours = creditHours;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public void setSumation(String sumation) {
        this.sumation = sumation;
    }
}
