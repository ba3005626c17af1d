/*
 * Carries one date entry read from a JSON object that holds the dayNo, dayDesc and date strings,
 * and exposes the values through getters and setters.
 */
package com.ats.android.qassim.instructor.app.entity.insertabsences;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsencesDatesEntity extends JsonEntity<AbsencesDatesEntity> {
    private String date;
    private String dayDesc;
    private String dayNo;


    public String getDate() {
        return date;
    }

    public String getDayDesc() {
        return dayDesc;
    }

    public String getDayNo() {
        return dayNo;
    }

    /**
     * All three keys are required, and getString throws JSONException on a missing one. dayNo is
     * kept as text, not as a number.
     */
    @Override
    public AbsencesDatesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setDayNo(jsonObject.getString("dayNo"));
        this.setDayDesc(jsonObject.getString("dayDesc"));
        this.setDate(jsonObject.getString("date"));
        return this;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    public void setDayNo(String dayNo) {
        this.dayNo = dayNo;
    }
}
