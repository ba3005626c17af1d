/*
 * Holds one disciplinary record made of nine text fields: a semester and its description, an issue
 * date, a note, the penalty, and a from/to semester pair, each with its own description.
 * getProperties copies every field from the JSON key of the same name and returns the same
 * instance, so parsing can follow construction in one expression. No value is parsed or checked
 * here, and dates and semester codes stay as the text received.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PunishmentsEntity extends JsonEntity<PunishmentsEntity> {

    /**
     * All fields start null and change only through the setters or getProperties.
     */
    private String semester;
    private String semesterDesc;
    private String issueDate;
    private String note;
    private String fromSemester;
    private String fromSemesterDesc;
    private String toSemester;
    private String toSemesterDesc;
    private String penalty;

    public String getFromSemester() {
        return fromSemester;
    }

    public String getFromSemesterDesc() {
        return fromSemesterDesc;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getNote() {
        return note;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getToSemester() {
        return toSemester;
    }

    public String getToSemesterDesc() {
        return toSemesterDesc;
    }

    public void setFromSemester(String value) {
        this.fromSemester = value;
    }

    public void setFromSemesterDesc(String value) {
        this.fromSemesterDesc = value;
    }

    public void setIssueDate(String value) {
        this.issueDate = value;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public void setPenalty(String value) {
        this.penalty = value;
    }

    public void setSemester(String value) {
        this.semester = value;
    }

    public void setSemesterDesc(String value) {
        this.semesterDesc = value;
    }

    public void setToSemester(String value) {
        this.toSemester = value;
    }

    public void setToSemesterDesc(String value) {
        this.toSemesterDesc = value;
    }

    /**
     * All nine keys are required and are read in field order. A missing key throws JSONException
     * after every earlier field has been overwritten, so a caller that catches the exception holds
     * a mix of new and old values.
     */
    @Override
    public PunishmentsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setSemester(jsonObject.getString("semester"));
        setSemesterDesc(jsonObject.getString("semesterDesc"));
        setIssueDate(jsonObject.getString("issueDate"));
        setNote(jsonObject.getString("note"));
        setFromSemester(jsonObject.getString("fromSemester"));
        setFromSemesterDesc(jsonObject.getString("fromSemesterDesc"));
        setToSemester(jsonObject.getString("toSemester"));
        setToSemesterDesc(jsonObject.getString("toSemesterDesc"));
        setPenalty(jsonObject.getString("penalty"));

        return this;
    }
}
