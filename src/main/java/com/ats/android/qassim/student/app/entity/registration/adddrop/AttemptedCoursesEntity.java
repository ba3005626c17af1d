/*
 * Holds one course section row parsed from JSON. It has the same scalar fields as
 * ActivityCoursesEntity plus campusId and activityCode, but no freeCourse flag. getProperties
 * copies 26 required scalar keys into their fields, appends a TimeTable for each entry of
 * "timeTable" and returns this. registrationType, operationType and listOfSections are never read
 * from JSON: they stay at 0, 0 and an empty list until their setters are called. listOfSections
 * holds further instances of this same type, so one entity can carry a group of sections alongside
 * its own data.
 */
package com.ats.android.qassim.student.app.entity.registration.adddrop;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttemptedCoursesEntity extends JsonEntity<AttemptedCoursesEntity> implements Serializable {

    /**
     * The id is fixed at 1L, so serialized forms written before a field change still load. Fields
     * missing from them come back as null, 0 or false.
     */
    private static final long serialVersionUID = 1L;
    private String campusId;

    private String courseId;

    private String courseName;

    private String activityDesc;

    private String activityCode;

    private String courseCode;

    private String courseEdition;

    private String courseSection;

    /**
     * The only int filled from JSON; it is read with getInt and fails on values that cannot be
     * converted to an int.
     */
    private int creditHours;

    private String buildingName;

    private String roomCode;

    private String roomDesc;

    private String secDays;

    private String secTimes;

    private String teacherName;

    /**
     * Both flags are stored as the strings received, not parsed into booleans.
     */
    private String isMain;

    private String isClosed;

    private String sectionSeq;
    
    private String mainSection;

    private String oldSection;

    private String oldSectionSeq;

    private String examPeriod ;

    private String status;

    private String overlapMsg;
    
    private String regError;
    
    private boolean containActivity;
    
    /**
     * registrationType and operationType have no constants or checks in this class. getProperties
     * never writes them, so re-parsing an entity keeps whatever values were set earlier.
     */
    private int registrationType;
    
    private int operationType;

    /**
     * Created empty so getProperties can append without a null check. The getter returns this same
     * list, not a copy.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();
    
    /**
     * Filled only by callers, through the list returned by getListOfSections or through
     * setListOfSections. getProperties never touches it, so a freshly parsed entity always has an
     * empty list here.
     */
    private List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();
    

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCampusId() {
        return campusId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSection() {
        return courseSection;
    }

    public int getCreditHours() {
        return creditHours;
    }

    public String getExamPeriod() {
        return examPeriod;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public String getIsMain() {
        return isMain;
    }

    public List<AttemptedCoursesEntity> getListOfSections() {
        return listOfSections;
    }

    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    public String getMainSection() {
        return mainSection;
    }

    public String getOldSection() {
        return oldSection;
    }

    public String getOldSectionSeq() {
        return oldSectionSeq;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getOverlapMsg() {
        return overlapMsg;
    }

    /**
     * Fills this instance from one JSON object. Any missing scalar key throws JSONException, and
     * fields already assigned keep their new values, so a failed call can leave a partly filled
     * entity.
     */
    @Override
    public AttemptedCoursesEntity getProperties(JSONObject object) throws JSONException {
        // campusId is read first, so an object missing only "campusId" fails before any field is
        // changed.
        campusId = object.getString("campusId");
        courseId = object.getString("courseId");
        courseName = object.getString("courseName");
        activityDesc = object.getString("activityDesc");
        activityCode = object.getString("activityCode");
        courseCode = object.getString("courseCode");
        courseEdition = object.getString("courseEdition");
        courseSection = object.getString("courseSection");
        // For example, 4 or "4" both give 4, while a value such as "four" makes getInt throw.
        creditHours = object.getInt("creditHours");
        buildingName = object.getString("buildingName");
        roomCode = object.getString("roomCode");
        roomDesc = object.getString("roomDesc");
        secDays = object.getString("secDays");
        secTimes = object.getString("secTimes");
        teacherName = object.getString("teacherName");
        isMain = object.getString("isMain");
        isClosed = object.getString("isClosed");
        sectionSeq = object.getString("sectionSeq");
        oldSection = object.getString("oldSection");
        oldSectionSeq = object.getString("oldSectionSeq");
        examPeriod = object.getString("examPeriod"); 
        status = object.getString("status");
        overlapMsg = object.getString("overlapMsg");
        regError = object.getString("regError");
        // containActivity is the only boolean read here. A value that org.json cannot read as a
        // boolean stops parsing before mainSection and the timetable are read.
        containActivity = object.getBoolean("containActivity");
        mainSection = object.getString("mainSection");
        // The array is fetched again on each pass. An empty array adds nothing, while a missing
        // "timeTable" key throws after every scalar field is already set.
        for (int i = 0; i < object.getJSONArray("timeTable").length(); i++) {
            // Appends rather than replaces. Parsing twice into the same instance with a
            // three-entry array leaves six TimeTable objects in the list.
            listOfTimeTable.add(new TimeTable().getProperties(object.getJSONArray("timeTable").getJSONObject(i)));
        }
        return this;
    }

    public String getRegError() {
        return regError;
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getSecDays() {
        return secDays;
    }

    public String getSecTimes() {
        return secTimes;
    }

    /**
     * Reads courseSection, so it always matches getCourseSection.
     */
    public String getSection() {
        return courseSection;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public String getStatus() {
        return status;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isContainActivity() {
        return containActivity;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public void setContainActivity(boolean containActivity) {
        this.containActivity = containActivity;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseSection(String courseSection) {
        this.courseSection = courseSection;
    }

    public void setCreditHours(int creditHours) {
        this.creditHours = creditHours;
    }

    public void setExamPeriod(String examPeriod) {
        this.examPeriod = examPeriod;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    /**
     * Replaces the nested list outright; getListOfSections returns the new list from then on.
     * Passing null makes that getter return null.
     */
    public void setListOfSections(List<AttemptedCoursesEntity> listOfSections) {
        this.listOfSections = listOfSections;
    }

    /**
     * getProperties appends to whatever list is set here. A null list makes a later parse with
     * timetable entries throw NullPointerException.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }

    public void setMainSection(String mainSection) {
        this.mainSection = mainSection;
    }

    public void setOldSection(String oldSection) {
        this.oldSection = oldSection;
    }

    public void setOldSectionSeq(String oldSectionSeq) {
        this.oldSectionSeq = oldSectionSeq;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOverlapMsg(String overlapMsg) {
        this.overlapMsg = overlapMsg;
    }

    public void setRegError(String regError) {
        this.regError = regError;
    }

    /**
     * Setting it here is the only way this value changes, since parsing leaves it alone.
     */
    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setSecDays(String secDays) {
        this.secDays = secDays;
    }

    public void setSecTimes(String secTimes) {
        this.secTimes = secTimes;
    }

    /**
     * Writes courseSection, so both getSection and getCourseSection return the new value.
     */
    public void setSection(String courseSection) {
        this.courseSection = courseSection;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }


}
