/*
 * Describes one lecture slot in the absence-entry table: the slot's time code and description,
 * flags for the current and previously read absence, late and excused states, and a prohibited
 * flag. SectionAbsencesEntity builds a list of these from its insertAbsencesTableSectionList
 * array, calling getProperties on a fresh instance for each element. The class is Serializable,
 * which lets it be serialized along with that parent.
 */
package com.ats.android.qassim.instructor.app.entity.insertabsences;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertAbsencesTableSectionListEntity extends JsonEntity<InsertAbsencesTableSectionListEntity> implements Serializable {
    /**
     * Filled with optBoolean, so it is false both when the server sends false and when the key is
     * absent.
     */
    private boolean isAllPresence;
    /**
     * Each std flag and its stdOld counterpart come from separate JSON keys, and neither is
     * derived from the other here.
     */
    private boolean stdAbsence;
    private boolean stdExcused;
    private boolean stdLate;
    private boolean stdOldAbsence;
    private boolean stdOldExcused;
    private boolean stdOldLate;
    private boolean stdProhibited;
    private String timeCode;
    private String timeDesc;

    /**
     * Only isAllPresence is optional. The two strings and seven std flags use getString and
     * getBoolean and throw JSONException when missing. For example, an element that lacks
     * stdExcused aborts the whole parent parse in SectionAbsencesEntity, while one that lacks
     * isAllPresence just yields false.
     */
    @Override
    public InsertAbsencesTableSectionListEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setTimeCode(jsonObject.getString("timeCode"));
        this.setTimeDesc(jsonObject.getString("timeDesc"));
        this.setIsAllPresence(jsonObject.optBoolean("isAllPresence"));
        this.setStdAbsence(jsonObject.getBoolean("stdAbsence"));
        this.setStdLate(jsonObject.getBoolean("stdLate"));
        this.setStdOldAbsence(jsonObject.getBoolean("stdOldAbsence"));
        this.setStdOldLate(jsonObject.getBoolean("stdOldLate"));
        this.setStdProhibited(jsonObject.getBoolean("stdProhibited"));
        this.setStdExcused(jsonObject.getBoolean("stdExcused"));
        this.setStdOldExcused(jsonObject.getBoolean("stdOldExcused"));
        return this;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public boolean isAllPresence() {
        return isAllPresence;
    }

    public boolean isStdAbsence() {
        return stdAbsence;
    }

    public boolean isStdExcused() {
        return stdExcused;
    }

    public boolean isStdLate() {
        return stdLate;
    }

    public boolean isStdOldAbsence() {
        return stdOldAbsence;
    }

    public boolean isStdOldExcused() {
        return stdOldExcused;
    }

    public boolean isStdOldLate() {
        return stdOldLate;
    }

    public boolean isStdProhibited() {
        return stdProhibited;
    }

    public void setIsAllPresence(boolean isAllPresence) {
        this.isAllPresence = isAllPresence;
    }

    public void setStdAbsence(boolean stdAbsence) {
        this.stdAbsence = stdAbsence;
    }

    public void setStdExcused(boolean stdExcused) {
        this.stdExcused = stdExcused;
    }

    public void setStdLate(boolean stdLate) {
        this.stdLate = stdLate;
    }

    public void setStdOldAbsence(boolean stdOldAbsence) {
        this.stdOldAbsence = stdOldAbsence;
    }

    public void setStdOldExcused(boolean stdOldExcused) {
        this.stdOldExcused = stdOldExcused;
    }

    public void setStdOldLate(boolean stdOldLate) {
        this.stdOldLate = stdOldLate;
    }

    public void setStdProhibited(boolean stdProhibited) {
        this.stdProhibited = stdProhibited;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
