/*
 * Carries one student's row with a mark, parsed from JSON. The row holds the mark for an
 * assessment with its previous value and entry details, the student's identity and index, course
 * status and grade fields, and the total. It also holds the semester, campus, degree, course,
 * edition, activity and section it belongs to, plus a language id. getProperties reads all
 * twenty-nine keys through the setters in declaration order and returns this instance; every other
 * method is a plain getter or setter, so nothing is derived or checked inside the class.
 */
package com.ats.android.qassim.instructor.app.entity.insertmarks;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentsMarksEntity extends JsonEntity<GetStudentsMarksEntity> {

    /**
     * The first six fields match AssessmentsListEntity's fields and are read from the same JSON
     * keys, but the two classes share no code, so a key rename has to be made in both.
     */
    private String assessmentCode;
    private String mark;
    private String oldMark;
    private String entryUser;
    private String entryDate;
    /**
     * disabled and enabled come from separate keys, and nothing here keeps them opposite, so both
     * may be true or both false; code using one cannot infer the other.
     */
    private boolean disabled;
    private String seqNo;
    private String studentId;
    private String studentName;
    private String studentIndex;
    private String statusCode;
    private String crsStatus;
    private String crsStatusTxt;
    /**
     * totalMark and grade are stored as sent and are not computed from mark or any other field.
     */
    private String totalMark;
    private String grade;
    /**
     * oldCrsStatus sits beside crsStatus the same way oldMark sits beside mark; the class stores
     * both values and never compares them.
     */
    private String oldCrsStatus;
    private boolean enabled;
    private boolean regular;
    private String crsGradeCode;
    private String crsGradeCodeDesc;
    /**
     * financialOk, like regular and enabled, is a plain flag from the JSON; the class applies none
     * of them to the mark or grade.
     */
    private boolean financialOk;
    /**
     * semester through section, together with assessmentCode, identify the course section and
     * assessment the row belongs to. They are read for every row, so each row carries its own
     * copy.
     */
    private String semester;
    private String campusNo;
    private String degreeCode;
    private String courseNo;
    private String courseEdition;
    private String activityCode;
    private String section;
    /**
     * langId is the only numeric field. It is read with getInt, so a numeric string is converted
     * and a non-numeric value throws JSONException.
     */
    private int langId;

    /**
     * Leaves every String null, every boolean false and langId 0 until getProperties or the
     * setters run.
     */
    public GetStudentsMarksEntity() {
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCrsGradeCode() {
        return crsGradeCode;
    }

    public String getCrsGradeCodeDesc() {
        return crsGradeCodeDesc;
    }

    public String getCrsStatus() {
        return crsStatus;
    }

    public String getCrsStatusTxt() {
        return crsStatusTxt;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public String getGrade() {
        return grade;
    }

    public int getLangId() {
        return langId;
    }

    public String getMark() {
        return mark;
    }

    public String getOldCrsStatus() {
        return oldCrsStatus;
    }

    public String getOldMark() {
        return oldMark;
    }

    @Override
    public GetStudentsMarksEntity getProperties(JSONObject entityDataObject) throws JSONException {
        setAssessmentCode(entityDataObject.getString("assessmentCode"));
        setMark(entityDataObject.getString("mark"));
        setOldMark(entityDataObject.getString("oldMark"));
        setEntryUser(entityDataObject.getString("entryUser"));
        setEntryDate(entityDataObject.getString("entryDate"));
        setDisabled(entityDataObject.getBoolean("disabled"));
        setSeqNo(entityDataObject.getString("seqNo"));
        setStudentId(entityDataObject.getString("studentId"));
        setStudentName(entityDataObject.getString("studentName"));
        setStudentIndex(entityDataObject.getString("studentIndex"));
        setStatusCode(entityDataObject.getString("statusCode"));
        setCrsStatus(entityDataObject.getString("crsStatus"));
        setCrsStatusTxt(entityDataObject.getString("crsStatusTxt"));
        setTotalMark(entityDataObject.getString("totalMark"));
        setGrade(entityDataObject.getString("grade"));
        setOldCrsStatus(entityDataObject.getString("oldCrsStatus"));
        setEnabled(entityDataObject.getBoolean("enabled"));
        setRegular(entityDataObject.getBoolean("regular"));
        setCrsGradeCode(entityDataObject.getString("crsGradeCode"));
        setCrsGradeCodeDesc(entityDataObject.getString("crsGradeCodeDesc"));
        setFinancialOk(entityDataObject.getBoolean("financialOk"));
        setSemester(entityDataObject.getString("semester"));
        setCampusNo(entityDataObject.getString("campusNo"));
        setDegreeCode(entityDataObject.getString("degreeCode"));
        setCourseNo(entityDataObject.getString("courseNo"));
        setCourseEdition(entityDataObject.getString("courseEdition"));
        setActivityCode(entityDataObject.getString("activityCode"));
        setSection(entityDataObject.getString("section"));
        setLangId(entityDataObject.getInt("langId"));
        return this;
    }

    public String getSection() {
        return section;
    }

    public String getSemester() {
        return semester;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentIndex() {
        return studentIndex;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTotalMark() {
        return totalMark;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFinancialOk() {
        return financialOk;
    }

    public boolean isRegular() {
        return regular;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCrsGradeCode(String crsGradeCode) {
        this.crsGradeCode = crsGradeCode;
    }

    public void setCrsGradeCodeDesc(String crsGradeCodeDesc) {
        this.crsGradeCodeDesc = crsGradeCodeDesc;
    }

    public void setCrsStatus(String crsStatus) {
        this.crsStatus = crsStatus;
    }

    public void setCrsStatusTxt(String crsStatusTxt) {
        this.crsStatusTxt = crsStatusTxt;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }

    public void setFinancialOk(boolean financialOk) {
        this.financialOk = financialOk;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOldCrsStatus(String oldCrsStatus) {
        this.oldCrsStatus = oldCrsStatus;
    }

    public void setOldMark(String oldMark) {
        this.oldMark = oldMark;
    }

    public void setRegular(boolean regular) {
        this.regular = regular;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentIndex(String studentIndex) {
        this.studentIndex = studentIndex;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTotalMark(String totalMark) {
        this.totalMark = totalMark;
    }
}
