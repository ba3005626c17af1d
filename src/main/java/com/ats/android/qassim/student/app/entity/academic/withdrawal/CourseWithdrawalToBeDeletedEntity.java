/*
 * Holds a course row read from a JSON object with the same course fields and flags as the fuller
 * withdrawal row, but without semester description or serial number. getProperties fills all ten
 * fields and returns the same instance. The setters allow changes afterwards without re-reading
 * JSON.
 */
package com.ats.android.qassim.student.app.entity.academic.withdrawal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWithdrawalToBeDeletedEntity extends JsonEntity<CourseWithdrawalToBeDeletedEntity> {

    private String courseCode;
    private String courseName;
    private String courseNo;
    private String creditHours;
    private String index;
    private String requestStatus;
    private boolean chooseCourse;
    private boolean enableDelete;
    private boolean isProcess;
    private String withdrawalCourseStatus;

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

    public String getIndex() {
        return index;
    }

    /**
     * All ten keys are required. A missing key throws JSONException there, leaving fields set
     * before it updated and those after it unchanged.
     */
    @Override
    public CourseWithdrawalToBeDeletedEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.courseNo = jsonObject.getString("courseNo");
        this.courseCode = jsonObject.getString("courseCode");
        this.courseName = jsonObject.getString("courseName");
        this.creditHours = jsonObject.getString("creditHours");
        this.index = jsonObject.getString("index");

        this.requestStatus = jsonObject.getString("requestStatus");
        // The flag keys go through getBoolean and the others through getString, so a flag key that
        // holds a value not readable as a boolean throws.
        this.chooseCourse = jsonObject.getBoolean("chooseCourse");
        this.enableDelete = jsonObject.getBoolean("enableDelete");
        this.isProcess = jsonObject.getBoolean("isProcess");
        this.withdrawalCourseStatus = jsonObject.getString("withdrawalCourseStatus");
        // Returns this so parsing can be chained after construction. Reusing the instance replaces
        // every field.
        return this;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getWithdrawalCourseStatus() {
        return withdrawalCourseStatus;
    }

    public boolean isChooseCourse() {
        return chooseCourse;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public boolean isProcess() {
        return isProcess;
    }

    public void setChooseCourse(boolean chooseCourse) {
        this.chooseCourse = chooseCourse;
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

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Sets the field behind isProcess(). The parameter name lacks the is prefix used by the field.
     */
    public void setProcess(boolean process) {
        isProcess = process;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setWithdrawalCourseStatus(String withdrawalCourseStatus) {
        this.withdrawalCourseStatus = withdrawalCourseStatus;
    }
}
