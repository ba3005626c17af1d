/*
 * Holds five semester codes, each paired with a description: current, previous, registration,
 * marks and year. getProperties reads each code key and its Desc counterpart from one JSON object
 * as strings and returns the same instance. The class is Serializable with a fixed version id, so
 * filled instances can be passed in serialized form.
 */
package com.ats.android.qassim.student.app.entity.login;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SemesterEntity extends JsonEntity<SemesterEntity> implements Serializable {

    /**
     * Fixed id for Java serialization. Changing it makes data serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each code field has a matching Desc field. The two come from separate keys, and nothing here
     * checks that they belong together.
     */
    private String currentSemester;
    private String currentSemesterDesc;

    private String prevSemester;
    private String prevSemesterDesc;

    private String regSemester;
    private String regSemesterDesc;

    private String markSemester;
    private String markSemesterDesc;

    private String yearSemester;
    private String yearSemesterDesc;

    public String getCurrentSemester() {
        return currentSemester;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public String getMarkSemester() {
        return markSemester;
    }

    public String getMarkSemesterDesc() {
        return markSemesterDesc;
    }

    public String getPrevSemester() {
        return prevSemester;
    }

    public String getPrevSemesterDesc() {
        return prevSemesterDesc;
    }

    /**
     * All ten keys must be present. A missing key throws JSONException, leaving fields read before
     * it updated and later ones unchanged. A caller that reuses an instance after a failure can
     * therefore see a mix of old and new semesters.
     */
    @Override
    public SemesterEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.currentSemester = jsonObject.getString("currentSemester");
        this.currentSemesterDesc = jsonObject.getString("currentSemesterDesc");

        this.prevSemester = jsonObject.getString("prevSemester");
        this.prevSemesterDesc = jsonObject.getString("prevSemesterDesc");

        this.regSemester = jsonObject.getString("regSemester");
        this.regSemesterDesc = jsonObject.getString("regSemesterDesc");

        this.markSemester = jsonObject.getString("markSemester");
        this.markSemesterDesc = jsonObject.getString("markSemesterDesc");

        this.yearSemester = jsonObject.getString("yearSemester");

        this.yearSemester = jsonObject.getString("yearSemester");
        this.yearSemesterDesc = jsonObject.getString("yearSemesterDesc");

        // Returns this so parsing can be chained after construction.
        return this;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public String getYearSemester() {
        return yearSemester;
    }

    public String getYearSemesterDesc() {
        return yearSemesterDesc;
    }

    /**
     * Each setter changes a code or a description alone, so the caller must keep a pair
     * consistent.
     */
    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public void setMarkSemester(String markSemester) {
        this.markSemester = markSemester;
    }

    public void setMarkSemesterDesc(String markSemesterDesc) {
        this.markSemesterDesc = markSemesterDesc;
    }

    public void setPrevSemester(String prevSemester) {
        this.prevSemester = prevSemester;
    }

    public void setPrevSemesterDesc(String prevSemesterDesc) {
        this.prevSemesterDesc = prevSemesterDesc;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public void setYearSemester(String yearSemester) {
        this.yearSemester = yearSemester;
    }

    public void setYearSemesterDesc(String yearSemesterDesc) {
        this.yearSemesterDesc = yearSemesterDesc;
    }
}
