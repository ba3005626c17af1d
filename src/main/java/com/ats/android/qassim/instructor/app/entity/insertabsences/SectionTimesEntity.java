/*
 * Holds one scheduled lecture time of a section, made up of day, time slot, hijriDate and week,
 * filled from JSON by getProperties; the class is Serializable. Its fields, keys, read order and
 * accessors match GetDateInfoEntity one for one, but the two are separate types, so one can only
 * stand in for the other by copying field by field.
 */
package com.ats.android.qassim.instructor.app.entity.insertabsences;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionTimesEntity extends JsonEntity<SectionTimesEntity> implements Serializable {
    private String dayCode;
    private String dayName;
    private String hijriDate;
    /**
     * Read with getBoolean, so unlike the same flag in InsertAbsencesTableSectionListEntity, a
     * missing isAllPresence key is an error, not false.
     */
    private boolean isAllPresence;
    private String timeCode;
    private String timeDesc;
    private String weekNo;

    public String getDayCode() {
        return dayCode;
    }

    public String getDayName() {
        return dayName;
    }

    public String getHijriDate() {
        return hijriDate;
    }

    /**
     * Fills the fields in key order and returns this. If weekNo is absent, for example, dayCode
     * through hijriDate are already set when the JSONException is thrown, and isAllPresence keeps
     * its earlier value.
     */
    @Override
    public SectionTimesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setDayCode(jsonObject.getString("dayCode"));
        this.setTimeCode(jsonObject.getString("timeCode"));
        this.setDayName(jsonObject.getString("dayName"));
        this.setTimeDesc(jsonObject.getString("timeDesc"));
        this.setHijriDate(jsonObject.getString("hijriDate"));
        this.setWeekNo(jsonObject.getString("weekNo"));
        this.setIsAllPresence(jsonObject.getBoolean("isAllPresence"));
        return this;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getWeekNo() {
        return weekNo;
    }

    public boolean isAllPresence() {
        return isAllPresence;
    }

    public void setDayCode(String dayCode) {
        this.dayCode = dayCode;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setHijriDate(String hijriDate) {
        this.hijriDate = hijriDate;
    }

    public void setIsAllPresence(boolean isAllPresence) {
        this.isAllPresence = isAllPresence;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setWeekNo(String weekNo) {
        this.weekNo = weekNo;
    }
}
