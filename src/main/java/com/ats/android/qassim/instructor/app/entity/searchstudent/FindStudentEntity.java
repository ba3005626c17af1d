/*
 * Turns one student-search result from JSON into fields and returns the same instance.
 * getProperties reads thirteen string keys and the boolean "show" through the setters, and the
 * rest of the class only gets and sets those fields. No key is optional, so a response lacking any
 * of them, msg included, fails the whole parse.
 */
package com.ats.android.qassim.instructor.app.entity.searchstudent;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FindStudentEntity extends JsonEntity<FindStudentEntity> {
    /**
     * male is kept as the String delivered, not converted to a boolean; every field stays null
     * until getProperties or its setter assigns it.
     */
    private String male,id,name_ar,name_en,fac, major,degree, natName, studyType, dept, campus, natId,msg;
    private boolean show;

    public String getCampus() {
        return campus;
    }

    public String getDegree() {
        return degree;
    }

    public String getDept() {
        return dept;
    }

    public String getFac() {
        return fac;
    }

    public String getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getMale() {
        return male;
    }

    public String getMsg() {
        return msg;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public String getNatId() {
        return natId;
    }

    public String getNatName() {
        return natName;
    }

    /**
     * Keys are read in a fixed order, and a missing one stops the parse there with JSONException,
     * leaving earlier fields filled and later ones null on a fresh instance. show goes through
     * getBoolean, which accepts a JSON boolean or the text "true" or "false" in any case and
     * throws on anything else.
     */
    @Override
    public FindStudentEntity getProperties(JSONObject jsonObject) throws JSONException {

        setMale(jsonObject.getString("male"));
        setId(jsonObject.getString("id"));
        setName_ar(jsonObject.getString("name_ar"));
        setName_en(jsonObject.getString("name_en"));
        setFac(jsonObject.getString("fac"));
        setMajor(jsonObject.getString("major"));
        setDegree(jsonObject.getString("degree"));
        setNatName(jsonObject.getString("natName"));
        setStudyType(jsonObject.getString("studyType"));
        setDept(jsonObject.getString("dept"));
        setCampus(jsonObject.getString("campus"));
        setNatId(jsonObject.getString("natId"));
        setShow(jsonObject.getBoolean("show"));
        setMsg(jsonObject.getString("msg"));

        return this;
    }

    public String getStudyType() {
        return studyType;
    }

    /**
     * False on a fresh instance until getProperties or setShow assigns it.
     */
    public boolean isShow() {
        return show;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setFac(String fac) {
        this.fac = fac;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setNatId(String natId) {
        this.natId = natId;
    }

    public void setNatName(String natName) {
        this.natName = natName;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }
}
