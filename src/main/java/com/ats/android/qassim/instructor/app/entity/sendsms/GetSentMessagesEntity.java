/*
 * Records one student's row together with a message and its send outcome. getProperties copies
 * twenty string keys and the boolean "sent" into fields through the setters and returns the same
 * instance. The strings cover identity, email and mobile number, course and section, message text,
 * result text and study codes. Everything else is getters and setters, with no checks or derived
 * values. GetStaffSectionStudentsEntity reads the same keys in the same order, so one JSON element
 * parses into either class.
 */
package com.ats.android.qassim.instructor.app.entity.sendsms;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only String and boolean fields, so serializing needs nothing from any nested type.
 */
public class GetSentMessagesEntity extends JsonEntity<GetSentMessagesEntity> implements Serializable{

    /**
     * campusNo and campus are separate values, both kept as received; message and sentResult are
     * stored as plain text without interpretation.
     */
    private String studentId,studentName,email,mobileNo,courseNo,courseEdition,activityCode
            ,section,courseCode,courseName,activityDesc,campusNo,campus,sectionKey,sectionSeq,
    message, sentResult,studyCode,degreeCode,bridging;

    /**
     * Defaults to false until getProperties or setSent assigns it, so an unparsed instance reads
     * as not sent.
     */
    private boolean sent;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getBridging() {
        return bridging;
    }

    public String getCampus() {
        return campus;
    }

    public String getCampusNo() {
        return campusNo;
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

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * All twenty-one keys are required and read in a fixed order; a missing key stops the parse
     * there with JSONException, leaving earlier fields set. For example, a response without
     * "degreeCode" fills everything through studyCode, including sent and sentResult, but leaves
     * degreeCode and bridging null on a fresh instance.
     */
    @Override
    public GetSentMessagesEntity getProperties(JSONObject jsonObject) throws JSONException {

        setStudentId(jsonObject.getString("studentId"));
        setStudentName(jsonObject.getString("studentName"));
        setEmail(jsonObject.getString("email"));
        setMobileNo(jsonObject.getString("mobileNo"));
        setCourseNo(jsonObject.getString("courseNo"));
        setCourseEdition(jsonObject.getString("courseEdition"));
        setActivityCode(jsonObject.getString("activityCode"));
        setSection(jsonObject.getString("section"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setActivityDesc(jsonObject.getString("activityDesc"));
        setCampusNo(jsonObject.getString("campusNo"));
        setCampus(jsonObject.getString("campus"));
        setSectionKey(jsonObject.getString("sectionKey"));
        setSectionSeq(jsonObject.getString("sectionSeq"));
        setMessage(jsonObject.getString("message"));
        // getBoolean takes a JSON boolean or the text "true" or "false" in any case and throws
        // otherwise. Because it runs before sentResult, a bad sent value leaves sentResult unset.
        setSent(jsonObject.getBoolean("sent"));
        setSentResult(jsonObject.getString("sentResult"));
        setStudyCode(jsonObject.getString("studyCode"));
        setDegreeCode(jsonObject.getString("degreeCode"));
        setBridging(jsonObject.getString("bridging"));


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

    public String getSentResult() {
        return sentResult;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudyCode() {
        return studyCode;
    }

    /**
     * Returns only the stored flag; it is not derived from sentResult, and the two can disagree
     * when the JSON does.
     */
    public boolean isSent() {
        return sent;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setBridging(String bridging) {
        this.bridging = bridging;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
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

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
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

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setSentResult(String sentResult) {
        this.sentResult = sentResult;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }
}
