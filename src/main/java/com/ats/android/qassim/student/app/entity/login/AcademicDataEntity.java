/*
 * Holds a student's academic profile read from one JSON object: names, cumulative GPA, city, PO
 * box and mobile, plus six counters. Every value, the GPA and counters included, is kept as the
 * string parsed, so display code can show it directly and anything numeric must be parsed by the
 * caller. getProperties sends each key through the matching setter rather than assigning fields,
 * so logic added to a setter also runs during parsing.
 */
package com.ats.android.qassim.student.app.entity.login;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AcademicDataEntity extends JsonEntity<AcademicDataEntity> {

    private String name;
    private String nameEn;

    /**
     * Kept as text; no rounding or numeric check happens here.
     */
    private String cumGPA;
    private String city;
    private String poBox;
    private String mobile;

    /**
     * Six counters, all strings; none is checked to be a number.
     */
    private String apologizeCourseCount;
    private String apologizeSemesterCount;
    /**
     * This field is spelled with a capital T, while its JSON key, getter and setter use
     * transferUniversityCount. Code that refers to the field directly must use this spelling.
     */
    private String TransferUniversityCount;
    private String postponementSemesterCount;
    private String transferCollegeCount;
    private String transferCollegeOutCountCount;

    public String getApologizeCourseCount() {
        return apologizeCourseCount;
    }

    public String getApologizeSemesterCount() {
        return apologizeSemesterCount;
    }

    public String getCity() {
        return city;
    }

    public String getCumGPA() {
        return cumGPA;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPoBox() {
        return poBox;
    }

    public String getPostponementSemesterCount() {
        return postponementSemesterCount;
    }

    /**
     * Twelve keys are required. A missing one throws JSONException at its setter call, leaving
     * earlier fields updated and later ones unchanged.
     */
    @Override
    public AcademicDataEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setName(jsonObject.getString("name"));
        this.setNameEn(jsonObject.getString("nameEn"));
        this.setCumGPA(jsonObject.getString("cumGPA"));
        this.setCity(jsonObject.getString("city"));
        this.setPoBox(jsonObject.getString("poBox"));
        this.setMobile(jsonObject.getString("mobile"));
        this.setApologizeCourseCount(jsonObject.getString("apologizeCourseCount"));
        this.setApologizeSemesterCount(jsonObject.getString("apologizeSemesterCount"));
        // The lowercase key is stored through setTransferUniversityCount into the capitalised
        // field.
        this.setTransferUniversityCount(jsonObject.getString("transferUniversityCount"));
        this.setPostponementSemesterCount(jsonObject.getString("postponementSemesterCount"));
        this.setTransferCollegeCount(jsonObject.getString("transferCollegeCount"));
        // getString looks keys up by exact text, so this key, including its repeated Count, must
        // match the JSON exactly.
        this.setTransferCollegeOutCountCount(jsonObject.getString("transferCollegeOutCountCount"));


        // Returns the same instance so the parse can be chained after construction.
        return this;
    }

    public String getTransferCollegeCount() {
        return transferCollegeCount;
    }

    public String getTransferCollegeOutCountCount() {
        return transferCollegeOutCountCount;
    }

    public String getTransferUniversityCount() {
        return TransferUniversityCount;
    }

    public void setApologizeCourseCount(String apologizeCourseCount) {
        this.apologizeCourseCount = apologizeCourseCount;
    }

    public void setApologizeSemesterCount(String apologizeSemesterCount) {
        this.apologizeSemesterCount = apologizeSemesterCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCumGPA(String cumGPA) {
        this.cumGPA = cumGPA;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public void setPostponementSemesterCount(String postponementSemesterCount) {
        this.postponementSemesterCount = postponementSemesterCount;
    }

    public void setTransferCollegeCount(String transferCollegeCount) {
        this.transferCollegeCount = transferCollegeCount;
    }

    public void setTransferCollegeOutCountCount(String transferCollegeOutCountCount) {
        this.transferCollegeOutCountCount = transferCollegeOutCountCount;
    }

    public void setTransferUniversityCount(String transferUniversityCount) {
        TransferUniversityCount = transferUniversityCount;
    }

}
