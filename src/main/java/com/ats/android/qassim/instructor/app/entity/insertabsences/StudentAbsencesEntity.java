/*
 * Holds one lecture entry from a single student's absence record: the week, day, time and
 * lectureDate strings plus the absence, execused and late flags, filled from JSON by
 * getProperties. Unlike GetDateInfoEntity, SectionTimesEntity and SectionAbsencesEntity, this
 * class does not implement Serializable.
 */
package com.ats.android.qassim.instructor.app.entity.insertabsences;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentAbsencesEntity extends JsonEntity<StudentAbsencesEntity> {
    private boolean absence;
    private String day;
    /**
     * Read from the key execused exactly as written here, and getProperties requires that exact
     * key.
     */
    private boolean execused;
    private boolean late;
    private String lectureDate;
    private String time;
    private String weekNo;

    public String getDay() {
        return day;
    }

    public String getLectureDate() {
        return lectureDate;
    }

    /**
     * All seven keys are required. getBoolean accepts a JSON boolean or the text true or false.
     * Anything else, or a missing key, throws JSONException, and the fields assigned before that
     * key keep their new values.
     */
    @Override
    public StudentAbsencesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setWeekNo(jsonObject.getString("weekNo"));
        this.setDay(jsonObject.getString("day"));
        this.setTime(jsonObject.getString("time"));
        this.setAbsence(jsonObject.getBoolean("absence"));
        this.setExecused(jsonObject.getBoolean("execused"));
        this.setLate(jsonObject.getBoolean("late"));
        this.setLectureDate(jsonObject.getString("lectureDate"));
        return this;
    }

    public String getTime() {
        return time;
    }

    public String getWeekNo() {
        return weekNo;
    }

    public boolean isAbsence() {
        return absence;
    }

    public boolean isExecused() {
        return execused;
    }

    public boolean isLate() {
        return late;
    }

    public void setAbsence(boolean absence) {
        this.absence = absence;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setExecused(boolean execused) {
        this.execused = execused;
    }

    public void setLate(boolean late) {
        this.late = late;
    }

    public void setLectureDate(String lectureDate) {
        this.lectureDate = lectureDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeekNo(String weekNo) {
        this.weekNo = weekNo;
    }
}
