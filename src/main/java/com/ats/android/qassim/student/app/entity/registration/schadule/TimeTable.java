/*
 * Holds one time slot of a course entry. getProperties reads "time", "day" and "room" as required
 * text keys and reads "dayNo" only when it is present. OfferedCoursesEntity and SchaduleEntity
 * each build one instance per element of their "timeTable" arrays.
 */
package com.ats.android.qassim.student.app.entity.registration.schadule;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeTable extends JsonEntity<TimeTable> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String time;
    private String day;
    private String dayNo;
    private String room;

    public String getDay() {
        return day;
    }

    public String getDayNo() {
        return dayNo;
    }

    @Override
    public TimeTable getProperties(JSONObject object) throws JSONException {
        time = object.getString("time");
        day = object.getString("day");
        room = object.getString("room");

        // dayNo is optional. When the key is absent the field keeps its current value, which is
        // null for a new instance, so callers of getDayNo must handle null.
        if (object.has("dayNo")) {
            setDayNo(object.getString("dayNo"));
        }

        return this;
    }

    public String getRoom() {
        return room;
    }

    public String getTime() {
        return time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayNo(String dayNo) {
        this.dayNo = dayNo;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
