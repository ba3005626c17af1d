/*
 * Holds one course row read from a JSON object: course number, code, name, credit hours and index
 * as strings, three flags as booleans, and a request status, withdrawal status, semester
 * description and serial number. getProperties fills every field from the object and returns the
 * same instance, so a caller can construct and parse in one expression. The setters can overwrite
 * any field afterwards, including the flags, without touching the JSON.
 */
package com.ats.android.qassim.student.app.entity.academic.withdrawal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWithdrawalEntity extends JsonEntity<CourseWithdrawalEntity> {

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
    private String semesterDesc;
    private String serialNo;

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
     * Reads twelve keys and needs all of them. A missing key throws JSONException at that point.
     * Fields assigned before it keep their new values and later ones keep what they held, so a
     * failed call can leave the instance partly updated.
     */
    @Override
    public CourseWithdrawalEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.courseNo = jsonObject.getString("courseNo");
        this.courseCode = jsonObject.getString("courseCode");
        this.courseName = jsonObject.getString("courseName");
        // Credit hours and index are stored as strings, so a caller that needs arithmetic on them
        // must parse them itself.
        this.creditHours = jsonObject.getString("creditHours");
        this.index = jsonObject.getString("index");

        this.requestStatus = jsonObject.getString("requestStatus");
        // The three flags use getBoolean, so these keys must hold values readable as booleans or
        // the call throws.
        this.chooseCourse = jsonObject.getBoolean("chooseCourse");
        this.enableDelete = jsonObject.getBoolean("enableDelete");
        this.isProcess = jsonObject.getBoolean("isProcess");
        this.withdrawalCourseStatus = jsonObject.getString("withdrawalCourseStatus");

        this.semesterDesc = jsonObject.getString("semesterDesc");
        this.serialNo = jsonObject.getString("serialNo");
        // Returning this lets the parse chain after construction. Reusing one instance for a
        // second JSON object overwrites every field.
        return this;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getSerialNo() {
        return serialNo;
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
     * Writes the field read by isProcess(). The parameter name drops the is prefix, so bean-style
     * tools see the property as process.
     */
    public void setProcess(boolean process) {
        isProcess = process;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setWithdrawalCourseStatus(String withdrawalCourseStatus) {
        this.withdrawalCourseStatus = withdrawalCourseStatus;
    }
}
