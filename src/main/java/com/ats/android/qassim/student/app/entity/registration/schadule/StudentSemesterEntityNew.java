/*
 * Holds one semester's code, description, start date, end date and a server date, all read as text
 * from JSON, and derives semesterFinished from two of them. getProperties stores the five strings
 * through their setters and only then calls checkIfSemesterFinished, which needs semesterEndDate
 * and serverDate already set. The flag is computed once, at parse time. Changing the date strings
 * afterwards through their setters does not recompute it.
 */
package com.ats.android.qassim.student.app.entity.registration.schadule;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentSemesterEntityNew extends JsonEntity<StudentSemesterEntityNew> {
    private String semester;
    private String semesterDesc;
    private String semesterStartDate;
    private String semesterEndDate;
    private String serverDate;
    /**
     * Starts false, and the date check only ever sets it to true, so a failed check leaves a fresh
     * instance marked not finished.
     */
    private boolean semesterFinished = false;

    /**
     * Parses both strings with the pattern dd/MM/yyyy, which gives midnight of each day, and sets
     * the flag only when the server date is strictly after the end date. A server date equal to
     * the end date therefore still counts as not finished. A null or unparsable string throws
     * inside the try, where the exception is printed and swallowed and the flag keeps its previous
     * value. SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
     * instead of failing.
     */
    private void checkIfSemesterFinished() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date endSemesterDate = dateFormat.parse(semesterEndDate);
            Date serverDate = dateFormat.parse(this.serverDate);

            if (serverDate.after(endSemesterDate)) {
                semesterFinished = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public StudentSemesterEntityNew getProperties(JSONObject object) throws JSONException {
        setSemester(object.getString("semester"));
        setSemesterDesc(object.getString("semesterDesc"));
        setSemesterStartDate(object.getString("semesterStartDate"));
        setSemesterEndDate(object.getString("semesterEndDate"));
        setServerDate(object.getString("serverDate"));
        checkIfSemesterFinished();
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getSemesterEndDate() {
        return semesterEndDate;
    }

    public String getSemesterStartDate() {
        return semesterStartDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    public boolean isSemesterFinished() {
        return semesterFinished;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public void setSemesterEndDate(String semesterEndDate) {
        this.semesterEndDate = semesterEndDate;
    }

    public void setSemesterStartDate(String semesterStartDate) {
        this.semesterStartDate = semesterStartDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * This overload shares the name setServerDate but takes a boolean and writes semesterFinished,
     * replacing whatever the date check produced.
     */
    public void setServerDate(boolean semesterFinished) {
        this.semesterFinished = semesterFinished;
    }
}
