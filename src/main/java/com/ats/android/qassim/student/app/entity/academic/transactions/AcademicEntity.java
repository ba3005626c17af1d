/*
 * Holds one academic transaction record from JSON: a semester and its description, the current and
 * old status, a reason, a start and an end semester, a note, an opreation string and an activated
 * flag. getProperties overwrites all ten fields from a JSONObject and returns this. The rest of
 * the class is plain accessors.
 */
package com.ats.android.qassim.student.app.entity.academic.transactions;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AcademicEntity extends JsonEntity<AcademicEntity> {

    private String semester;
    private String semesterDesc;
    private String status;
    private String oldStatus;
    private String reason;
    private String startSemester;
    private String endSemester;
    private String note;
    /**
     * The JSON key is read with this same spelling, so renaming the field must not change the key
     * string passed to getString.
     */
    private String opreation;
    /**
     * Defaults to false on a new instance until getProperties or setActivated sets it.
     */
    private boolean activated;

    public String getEndSemester() {
        return endSemester;
    }

    public String getNote() {
        return note;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public String getOpreation() {
        return opreation;
    }

    /**
     * The nine strings are read first and activated last. If activated is missing or not a
     * boolean, JSONException is thrown after every string field has already been replaced, while
     * activated keeps its previous value.
     */
    public AcademicEntity getProperties(JSONObject academicObject) throws JSONException {

        this.semester = academicObject.getString("semester");
        this.semesterDesc = academicObject.getString("semesterDesc");
        this.status = academicObject.getString("status");
        this.oldStatus = academicObject.getString("oldStatus");
        this.reason = academicObject.getString("reason");
        this.startSemester = academicObject.getString("startSemester");
        this.endSemester = academicObject.getString("endSemester");
        this.note = academicObject.getString("note");
        this.opreation = academicObject.getString("opreation");
        this.activated = academicObject.getBoolean("activated");
        return this;
    }

    public String getReason() {
        return reason;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getStartSemester() {
        return startSemester;
    }

    public String getStatus() {
        return status;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setEndSemester(String endSemester) {
        this.endSemester = endSemester;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    public void setOpreation(String opreation) {
        this.opreation = opreation;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public void setStartSemester(String startSemester) {
        this.startSemester = startSemester;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
