/*
 * Carries two GPA values as text, read from the JSON keys "semesterGPA" and "cumGPA".
 * getProperties needs both keys and throws JSONException if either is missing, and the values are
 * never parsed into numbers.
 */
package com.ats.android.qassim.student.app.entity.registration.result;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentGPAEntity extends JsonEntity<GetStudentGPAEntity> {
    private String semesterGPA;
    private String cumGPA;

    public String getCumGPA() {
        return cumGPA;
    }

    @Override
    public GetStudentGPAEntity getProperties(JSONObject object) throws JSONException {

        this.semesterGPA = object.getString("semesterGPA");
        this.cumGPA = object.getString("cumGPA");

        return this;
    }

    public String getSemesterGPA() {
        return semesterGPA;
    }

    public void setCumGPA(String cumGPA) {
        this.cumGPA = cumGPA;
    }

    public void setSemesterGPA(String semesterGPA) {
        this.semesterGPA = semesterGPA;
    }
}
