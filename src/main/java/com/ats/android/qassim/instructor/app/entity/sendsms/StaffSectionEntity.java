/*
 * Holds one teaching section of a staff member's course list as sixteen string fields filled from
 * one JSON object. A caller creates an instance and passes the object to getProperties. That
 * method reads each key through the matching setter and returns the same instance, so creation and
 * parsing chain as new StaffSectionEntity().getProperties(obj). The other methods only read and
 * write the fields, with no checks or conversion.
 */
package com.ats.android.qassim.instructor.app.entity.sendsms;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonEntity typed with itself so that getProperties returns this concrete type without a
 * cast. It implements Serializable, and every field it declares is a String.
 */
public class StaffSectionEntity extends JsonEntity<StaffSectionEntity> implements Serializable {

    private String section;

    private String sectionKey;

    private String sectionSeq;

    private String campusNo;

    private String degreeCode;

    private String degreeDesc;

    private String courseNo;

    private String courseEdition;

    private String courseCode;

    private String courseName;

    private String campusName;

    private String activityCode;

    private String activityDesc;


    private String checkType;

    private  String courseFacId;

    private  String courseDeptId;



    /**
     * The getters return the stored reference as is, so each one returns null until getProperties
     * or its setter has run.
     */
    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseDeptId() {
        return courseDeptId;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCourseFacId() {
        return courseFacId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getDegreeDesc() {
        return degreeDesc;
    }

    /**
     * Copies sixteen keys from jsonObject into the fields and returns this. Every key is required,
     * because getString throws JSONException when a key is absent. The fields are assigned one at
     * a time, so after a failure the fields read before the bad key hold new values while the rest
     * keep their old ones, and that instance should not be reused. The key strings must match the
     * JSON names exactly; renaming a field or setter here does not change which key is read.
     */
    @Override
    public StaffSectionEntity getProperties(JSONObject jsonObject) throws JSONException {

        setCampusNo(jsonObject.getString("campusNo"));
        setDegreeCode(jsonObject.getString("degreeCode"));
        setCourseNo(jsonObject.getString("courseNo"));
        setCourseEdition(jsonObject.getString("courseEdition"));
        setActivityCode(jsonObject.getString("activityCode"));
        setSection(jsonObject.getString("section"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setCampusName(jsonObject.getString("campusName"));
        setDegreeDesc(jsonObject.getString("degreeDesc"));
        setActivityDesc(jsonObject.getString("activityDesc"));
        setSectionSeq(jsonObject.getString("sectionSeq"));
        setCheckType(jsonObject.getString("checkType"));
        setCourseFacId(jsonObject.getString("courseFacId"));
        setCourseDeptId(jsonObject.getString("courseDeptId"));
        // sectionKey is read last, so if it is missing the exception comes after every other field
        // has already been overwritten.
        setSectionKey(jsonObject.getString("sectionKey"));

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






    /**
     * The setters store the value unchecked; null or empty strings are kept as given.
     */
    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseDeptId(String courseDeptId) {
        this.courseDeptId = courseDeptId;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public void setCourseFacId(String courseFacId) {
        this.courseFacId = courseFacId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setDegreeDesc(String degreeDesc) {
        this.degreeDesc = degreeDesc;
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


}
