/*
 * Holds one offered course section read from a JSON object. getProperties copies twenty string
 * fields and one boolean out of the object by fixed key names. It then turns each element of the
 * object's "timeTable" array into a TimeTable through TimeTable.getProperties and appends it to
 * listOfTimeTable. The method returns the same instance, so a caller can create and fill an entry
 * in one expression, as the time-table loop does with new TimeTable().getProperties(...). Getters
 * and setters read and replace the fields directly, with no checks or conversion of the text
 * values. The class and TimeTable are both Serializable, so the default list of slots can be
 * serialized along with the entry.
 */
package com.ats.android.qassim.student.app.entity.registration.offered;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferedCoursesEntity extends JsonEntity<OfferedCoursesEntity> implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String courseCode;
    private String courseNumber;
    private String courseEdition;
    private String activity;
    private String section;
    private String instructor;
    /**
     * courseIndex is the only string field that getProperties does not read, so it stays null
     * until setCourseIndex is called.
     */
    private String courseIndex;
    private String gender;
    /**
     * The field name and its JSON key "detials" are spelled as they stand; changing the key string
     * in getProperties stops it finding the value and makes parsing throw.
     */
    private String detials;
    private String studyCode;
    private String examPeriod;
    private String courseName;
    private String campusName;
    private String buildingName;
    private String creditHours;
    /**
     * Read with getBoolean, so the JSON value must be readable as a boolean or the whole parse
     * throws JSONException.
     */
    private boolean showActivity;
    private String sectionSeq;
    private String statusColor;
    private String degree;
    private String isClosed;
    private String sectionTimes;
    private String isMain;
    /**
     * Starts as an empty list, so getListOfTimeTable returns an empty list rather than null before
     * parsing; getProperties appends to whatever the list already holds, so filling the same
     * instance twice repeats the slots.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();

    public String getActivity() {
        return activity;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCourseIndex() {
        return courseIndex;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getCreditHours() {
        return creditHours;
    }

    public String getDegree() {
        return degree;
    }

    public String getDetials() {
        return detials;
    }

    public String getExamPeriod() {
        return examPeriod;
    }

    public String getGender() {
        return gender;
    }

    public String getInstructor() {
        return instructor;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public String getIsMain() {
        return isMain;
    }

    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    /**
     * Every key read here is required, because org.json's getString and getBoolean throw
     * JSONException when a key is missing. One absent key aborts the parse at that point, and
     * fields assigned before it keep their new values. The exception propagates to the caller,
     * which gets no partly filled instance back.
     */
    @Override
    public OfferedCoursesEntity getProperties(JSONObject object) throws JSONException {
        this.courseNumber = object.getString("courseNumber");
        this.courseCode = object.getString("courseCode");
        this.courseEdition = object.getString("courseEdition");
        this.section = object.getString("section");
        this.courseName = object.getString("courseName");
        this.activity = object.getString("activity");
        this.campusName = object.getString("campusName");
        this.buildingName = object.getString("buildingName");
        this.instructor = object.getString("instructor");
        this.studyCode = object.getString("studyCode");
        this.isClosed = object.getString("isClosed");
        this.detials = object.getString("detials");
        this.gender = object.getString("gender");
        this.degree = object.getString("degree");
        this.statusColor = object.getString("statusColor");
        this.sectionTimes = object.getString("sectionTimes");
        this.sectionSeq = object.getString("sectionSeq");
        this.isMain = object.getString("isMain");
        this.examPeriod = object.getString("examPeriod");
        this.showActivity = object.getBoolean("showActivity");
        this.creditHours = object.getString("creditHours");

        // The "timeTable" array is looked up again on each pass and for each element. A missing
        // key throws, while an empty array leaves the list unchanged. Each element must be an
        // object carrying the keys TimeTable.getProperties requires, so one bad slot fails the
        // whole course entry.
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

    public String getSectionTimes() {
        return sectionTimes;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public void setCourseIndex(String courseIndex) {
        this.courseIndex = courseIndex;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setCreditHours(String crdHrs) {
        this.creditHours = crdHrs;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDetials(String detials) {
        this.detials = detials;
    }

    public void setExamPeriod(String examPeriod) {
        this.examPeriod = examPeriod;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    /**
     * Stores the given list reference without copying it, so later changes the caller makes to
     * that list show up here, and a later getProperties call appends into it.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public void setSectionTimes(String sectionTimes) {
        this.sectionTimes = sectionTimes;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }
}
