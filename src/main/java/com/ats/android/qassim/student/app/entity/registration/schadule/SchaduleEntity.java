/*
 * Holds one scheduled course section read from a JSON object. getProperties copies nineteen string
 * fields and one boolean by fixed key names, then builds a TimeTable for each element of the
 * "timeTable" array and appends it to listOfTimeTable. It returns the same instance, so a new
 * object can be created and filled in one expression. Credit hours are stored once, in crdHrs, and
 * reached through two getter/setter pairs, so code written against either name sees the same
 * value. The class and TimeTable are both Serializable, so the default list of slots can be
 * serialized with the entry.
 */
package com.ats.android.qassim.student.app.entity.registration.schadule;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchaduleEntity extends JsonEntity<SchaduleEntity> implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String courseNo;
    private String courseName;
    private String courseCode;
    private String courseEdition;
    private String section;
    private String instructor;
    private String activityDesc;
    /**
     * Backing field for both getCrdHrs and getCreditHours, so setting it through either setter
     * changes what both getters return.
     */
    private String crdHrs;
    private String loadHrs;
    /**
     * A single "time" string for the whole entry, kept apart from the per-slot time each TimeTable
     * in listOfTimeTable holds; getProperties reads both.
     */
    private String time;
    private String campusName;
    /**
     * Read with getBoolean, so the JSON value must be readable as a boolean or parsing throws
     * JSONException.
     */
    private boolean showActivity;
    private String sectionSeq;
    private String isMain;
    private String entryDate;
    private String gender;
    private String activityCode;
    private String tableIndex;
    private String campusNo;
    private String degreeCode;

    /**
     * Starts empty, so the getter returns an empty list rather than null before parsing;
     * getProperties appends, so parsing into the same instance twice repeats the slots.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCrdHrs() {
        return crdHrs;
    }

    /**
     * Reads the same crdHrs field as getCrdHrs, giving this class the getter name that
     * OfferedCoursesEntity also offers.
     */
    public String getCreditHours() {
        return crdHrs;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getGender() {
        return gender;
    }

    public String getInstructor() {
        return instructor;
    }

    public String getIsMain() {
        return isMain;
    }

    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    public String getLoadHrs() {
        return loadHrs;
    }

    /**
     * All twenty keys plus "timeTable" are required, because getString and getBoolean throw
     * JSONException on a missing key. Fields set before the failing key stay changed when the
     * exception propagates. The credit-hours key here is "crdHrs", while OfferedCoursesEntity
     * reads "creditHours".
     */
    @Override
    public SchaduleEntity getProperties(JSONObject object) throws JSONException {
         this.courseCode = object.getString("courseCode");
         this.courseEdition = object.getString("courseEdition");
         this.section = object.getString("section");
         this.courseName = object.getString("courseName");
         this.activityDesc = object.getString("activityDesc");
         this.campusName = object.getString("campusName");
         this.instructor = object.getString("instructor");
         this.gender = object.getString("gender");
         this.sectionSeq = object.getString("sectionSeq");
         this.isMain = object.getString("isMain");
         this.showActivity = object.getBoolean("showActivity");
         this.crdHrs = object.getString("crdHrs");
         this.loadHrs = object.getString("loadHrs");
        this.time = object.getString("time");
         this.courseNo = object.getString("courseNo");
         this.activityCode = object.getString("activityCode");
         this.campusNo = object.getString("campusNo");
         this.degreeCode = object.getString("degreeCode");
         this.tableIndex = object.getString("tableIndex");
        this.entryDate = object.getString("entryDate");


        // The array is fetched again on every pass. A missing "timeTable" key throws, and an empty
        // array adds nothing. Each element must be an object with the keys TimeTable.getProperties
        // requires.
        for (int i = 0; i < object.getJSONArray("timeTable").length(); i++) {
            listOfTimeTable.add(new TimeTable().getProperties(object.getJSONArray("timeTable").getJSONObject(i)));
        }

        return this;
    }

    public String getSection() {
        return section;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public String getTableIndex() {
        return tableIndex;
    }

    public String getTime() {
        return time;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCrdHrs(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    /**
     * Writes crdHrs, the same field that setCrdHrs writes, so the last call of either setter wins.
     */
    public void setCreditHours(String crdHrs) {
        this.crdHrs = crdHrs;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    /**
     * Keeps the given list reference without copying it, so the caller's later changes to that
     * list appear here.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }

    public void setLoadHrs(String loadHrs) {
        this.loadHrs = loadHrs;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public void setTableIndex(String tableIndex) {
        this.tableIndex = tableIndex;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
