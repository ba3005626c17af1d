/*
 * Holds one course section of an instructor's schedule, read from a JSON object. getProperties
 * copies ten string keys and the boolean "showActivity" through the setters. It then turns each
 * element of the "timeTable" array into a TimeTable and appends it to listOfTimeTable. It returns
 * the same instance so parsing can be chained after construction.
 */
package com.ats.android.qassim.instructor.app.entity.instructorschadual;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so writing an instance also writes listOfTimeTable, and that succeeds only when
 * every element in that list is itself serializable.
 */
public class InstructorScheduleEntity extends JsonEntity<InstructorScheduleEntity> implements Serializable {

    private String courseNo,courseCode,courseName, courseSection,activity,activityDesc,campus,time,sectionSeq, crdHrs;
    private boolean showActivity;
    /**
     * Starts as an empty ArrayList so getProperties can append without a null check; after
     * setListOfTimeTable(null) the next getProperties call throws NullPointerException in the
     * loop.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();

    public String getActivity() {
        return activity;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCampus() {
        return campus;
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

    public String getCourseSection() {
        return courseSection;
    }

    public String getCrdHrs() {
        return crdHrs;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change this entity
     * directly.
     */
    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    /**
     * Every key is required: a missing key, or a showActivity value getBoolean cannot read, throws
     * JSONException, and fields set before the failing key keep their new values.
     */
    @Override
    public InstructorScheduleEntity getProperties(JSONObject jsonObject) throws JSONException {

        setCourseNo(jsonObject.getString("courseNo"));
        setCourseCode(jsonObject.getString("courseCode"));
        setCourseName(jsonObject.getString("courseName"));
        setCourseSection(jsonObject.getString("courseSection"));
        setActivity(jsonObject.getString("activity"));
        setActivityDesc(jsonObject.getString("activityDesc"));
        setCampus(jsonObject.getString("campus"));
        setTime(jsonObject.getString("time"));
        setSectionSeq(jsonObject.getString("sectionSeq"));
        setShowActivity(jsonObject.getBoolean("showActivity"));
        setCrdHrs(jsonObject.getString("crdHrs"));

        // Appends rather than replaces, so a second call on one instance adds the timetable again.
        // An empty array leaves the list as it was, and three objects add three TimeTable entries
        // in array order.
        for (int i = 0 ; i<jsonObject.getJSONArray("timeTable").length(); i++){
            getListOfTimeTable().add(new TimeTable().getProperties(jsonObject.getJSONArray("timeTable").getJSONObject(i)));
        }


        return this;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public String getTime() {
        return time;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setCampus(String campus) {
        this.campus = campus;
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

    public void setCourseSection(String courseSection) {
        this.courseSection = courseSection;
    }

    public void setCrdHrs(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
