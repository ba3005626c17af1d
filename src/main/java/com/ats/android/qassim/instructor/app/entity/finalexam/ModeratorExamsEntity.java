/*
 * Holds one exam schedule row, with course, section, campus and exam day, date, time and room, all
 * filled from a JSON object. Callers create an instance, call getProperties once with the server
 * object, and then read the nine string fields through the getters. Every value stays the text the
 * JSON supplied, and no date, time or number is parsed.
 */
package com.ats.android.qassim.instructor.app.entity.finalexam;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ModeratorExamsEntity extends JsonEntity<ModeratorExamsEntity> {
    private String campusName;
    private String courseCode;
    private String courseName;
    private String courseNo;
    /**
     * Date, day and time are kept as separate raw strings exactly as received, so any sorting or
     * formatting has to be done by the caller.
     */
    private String examDate;
    private String examDay;
    private String examRoom;
    private String examTime;
    private String section;

    public String getCampusName() {
        return campusName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExamDay() {
        return examDay;
    }

    public String getExamRoom() {
        return examRoom;
    }

    public String getExamTime() {
        return examTime;
    }

    /**
     * Reads all nine keys with getString, which throws JSONException when a key is missing; fields
     * set before the failing key keep their new values. Returning this lets a caller write new
     * ModeratorExamsEntity().getProperties(obj) in one expression.
     */
    @Override
    public ModeratorExamsEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setCourseNo(jsonObject.getString("courseNo"));
        this.setCourseCode(jsonObject.getString("courseCode"));
        this.setCourseName(jsonObject.getString("courseName"));
        this.setSection(jsonObject.getString("section"));
        this.setCampusName(jsonObject.getString("campusName"));
        this.setExamDay(jsonObject.getString("examDay"));
        this.setExamTime(jsonObject.getString("examTime"));
        this.setExamDate(jsonObject.getString("examDate"));
        this.setExamRoom(jsonObject.getString("examRoom"));
        return this;
    }

    public String getSection() {
        return section;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setExamDay(String examDay) {
        this.examDay = examDay;
    }

    public void setExamRoom(String examRoom) {
        this.examRoom = examRoom;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
