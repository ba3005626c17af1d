/*
 * Holds one course row of a student plan read from JSON as strings: the course's identity, its
 * level, category and group, its credit hours and a taken value. getProperties copies eleven keys
 * onto the instance and returns it, so a caller can write new TakenEntity().getProperties(obj) in
 * one expression. Getters and setters expose every field. Unlike the category row type, it does
 * not implement Serializable, so Java serialization cannot write it.
 */
package com.ats.android.qassim.student.app.entity.academic.studentplan;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TakenEntity extends JsonEntity<TakenEntity> {
    private String courseCode;
    private String courseName;
    private String courseNo;
    private String categoryCode;
    /**
     * Stored exactly as the JSON string, and the code attaches no meaning to particular values.
     */
    private String taken;
    private String levelCode;
    private String levelDesc;
    private String categoryDesc;
    private String groupDesc;
    private String groupType;
    /**
     * A string, not a number, so callers summing hours must parse it and handle non-numeric text.
     */
    private String creditHours;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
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

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    /**
     * Keys are read in the order shown, not in field order. A missing key throws JSONException
     * after the earlier fields are overwritten, which leaves the instance half updated. Calling it
     * again on the same instance replaces every field.
     */
    public TakenEntity getProperties(JSONObject courseObject) throws JSONException {
        this.courseCode = courseObject.getString("courseCode");


        this.courseName = courseObject.getString("courseName");
        this.levelDesc = courseObject.getString("levelDesc");
        this.courseNo = courseObject.getString("courseNo");
        this.levelCode = courseObject.getString("levelCode");
        this.taken = courseObject.getString("taken");
        this.categoryCode = courseObject.getString("categoryCode");
        this.categoryDesc = courseObject.getString("categoryDesc");
        this.groupType = courseObject.getString("groupType");
        this.groupDesc = courseObject.getString("groupDesc");
        this.creditHours = courseObject.getString("creditHours");
        return this;
    }

    public String getTaken() {
        return taken;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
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

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setTaken(String taken) {
        this.taken = taken;
    }
}
