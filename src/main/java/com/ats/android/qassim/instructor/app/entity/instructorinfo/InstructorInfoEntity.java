/*
 * Holds an instructor's profile parsed from JSON. The profile has the staff number, names in
 * Arabic and English, nationality, gender, full-time and active values, faculty, department, major
 * and rank. It also has the graduation university, country and year, email, mobile and employee
 * id. getProperties fills all seventeen fields and returns this instance; the remaining methods
 * only read or replace single fields.
 */
package com.ats.android.qassim.instructor.app.entity.instructorinfo;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class InstructorInfoEntity extends JsonEntity<InstructorInfoEntity> {

    private String staffNo;
    private String staffNameAr;
    private String nationality;
    private String gender;
    /**
     * fullTime and active are strings rather than booleans, so callers compare their text; the
     * class gives no meaning to any value.
     */
    private String fullTime;
    private String active;
    private String faculty;
    private String dept;
    private String major;
    private String rank;
    private String gradUniv;
    private String gradCountry;
    /**
     * gradYear stays a string as well, and no year arithmetic happens here.
     */
    private String gradYear;
    /**
     * staffNameEn is read separately from staffNameAr, late in getProperties, and neither name is
     * derived from the other.
     */
    private String staffNameEn;
    private String email;
    private String mobile;
    /**
     * employeeId comes from a different key than staffNo; the class keeps both and links them only
     * by storing them in the same object.
     */
    private String employeeId;

    public InstructorInfoEntity() {
    }

    public String getActive() {
        return active;
    }

    public String getDept() {
        return dept;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFaculty() {
        return faculty;
    }

    public String getFullTime() {
        return fullTime;
    }

    public String getGender() {
        return gender;
    }

    public String getGradCountry() {
        return gradCountry;
    }

    public String getGradUniv() {
        return gradUniv;
    }

    public String getGradYear() {
        return gradYear;
    }

    public String getMajor() {
        return major;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationality() {
        return nationality;
    }

    @Override
    public InstructorInfoEntity getProperties(JSONObject entityDataObject) throws JSONException {
        staffNo = entityDataObject.getString("staffNo");
        staffNameAr = entityDataObject.getString("staffNameAr");
        nationality = entityDataObject.getString("nationality");
        gender = entityDataObject.getString("gender");
        fullTime = entityDataObject.getString("fullTime");
        active = entityDataObject.getString("active");
        faculty = entityDataObject.getString("faculty");
        dept = entityDataObject.getString("dept");
        major = entityDataObject.getString("major");
        rank = entityDataObject.getString("rank");
        gradUniv = entityDataObject.getString("gradUniv");
        gradCountry = entityDataObject.getString("gradCountry");
        gradYear = entityDataObject.getString("gradYear");
        staffNameEn = entityDataObject.getString("staffNameEn");
        email = entityDataObject.getString("email");
        mobile = entityDataObject.getString("mobile");
        setEmployeeId(entityDataObject.getString("employeeId"));
        return this;
    }

    public String getRank() {
        return rank;
    }

    public String getStaffNameAr() {
        return staffNameAr;
    }

    public String getStaffNameEn() {
        return staffNameEn;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGradCountry(String gradCountry) {
        this.gradCountry = gradCountry;
    }

    public void setGradUniv(String gradUniv) {
        this.gradUniv = gradUniv;
    }

    public void setGradYear(String gradYear) {
        this.gradYear = gradYear;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setStaffNameAr(String staffNameAr) {
        this.staffNameAr = staffNameAr;
    }

    public void setStaffNameEn(String staffNameEn) {
        this.staffNameEn = staffNameEn;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }
}
