/*
 * Holds one student row of a section's student list: nine string fields filled from a JSON object
 * by getProperties, which returns the same instance so parsing can be chained after construction.
 */
package com.ats.android.qassim.instructor.app.entity.studentlist;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentListEntity extends JsonEntity<StudentListEntity> {

    /**
     * Every value, including marks and totalMark, is held as text. No parsing to numbers happens
     * here, so a caller that compares or adds marks must convert them itself.
     */
    private String seqNo;
    private String studentId;
    private String studentName;
    private String studentIndex;
    private String crsStatus;
    private String crsStatusTxt;
    private String marks;
    private String totalMark;
    /**
     * This class never copies oldCrsStatus into crsStatus or the reverse, so each changes only
     * through the parse or its own setter.
     */
    private String oldCrsStatus;

    public String getCrsStatus() {
        return crsStatus;
    }

    public String getCrsStatusTxt() {
        return crsStatusTxt;
    }

    public String getMarks() {
        return marks;
    }

    public String getOldCrsStatus() {
        return oldCrsStatus;
    }

    /**
     * Reads all nine keys and returns this. Any absent key throws JSONException, and the keys read
     * before it stay assigned, so an instance whose parse failed holds mixed old and new values.
     */
    @Override
    public StudentListEntity getProperties(JSONObject jsonObject) throws JSONException {
        setSeqNo(jsonObject.getString("seqNo"));
        setStudentId(jsonObject.getString("studentId"));
        setStudentName(jsonObject.getString("studentName"));
        setStudentIndex(jsonObject.getString("studentIndex"));
        setCrsStatus(jsonObject.getString("crsStatus"));
        setCrsStatusTxt(jsonObject.getString("crsStatusTxt"));
        setMarks(jsonObject.getString("marks"));
        setTotalMark(jsonObject.getString("totalMark"));
        setOldCrsStatus(jsonObject.getString("oldCrsStatus"));

        return this;
    }

    public String getSeqNo() {
        return seqNo;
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

    public void setCrsStatus(String crsStatus) {
        this.crsStatus = crsStatus;
    }

    public void setCrsStatusTxt(String crsStatusTxt) {
        this.crsStatusTxt = crsStatusTxt;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setOldCrsStatus(String oldCrsStatus) {
        this.oldCrsStatus = oldCrsStatus;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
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
