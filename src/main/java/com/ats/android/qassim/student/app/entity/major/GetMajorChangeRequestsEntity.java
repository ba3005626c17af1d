/*
 * Holds one major-change request as read from JSON. For faculty, major, campus, degree, plan and
 * study it keeps the current ("old") and the requested ("new") values, most as a code plus a
 * display name, along with the semester, the request sequence, the status and two flags. A caller
 * creates an empty instance and fills it with getProperties, which copies each key through the
 * matching setter and returns the same instance, so both steps can be chained. Until that call
 * succeeds, every String field is null and both flags are false.
 */
package com.ats.android.qassim.student.app.entity.major;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMajorChangeRequestsEntity extends JsonEntity<GetMajorChangeRequestsEntity> {

    /**
     * Semester code; its readable text is stored separately in semesterDesc.
     */
    private String semester;
    /**
     * Faculty, major, campus and degree each come as a code field and a Name field holding its
     * display text, in old and new variants; plan type and plan edition have no Name partner.
     */
    private String oldFaculty;
    private String oldFacultyName;
    private String newFaculty;
    private String newFacultyName;
    private String oldMajor;
    private String oldMajorName;
    private String oldCampus;
    private String oldCampusName;
    private String oldPlanType;
    private String oldPlanEdition;
    private String newMajor;
    private String newMajorName;
    private String oldDegreeCode;
    private String oldDegreeCodeName;
    private String newDegreeCode;
    private String newDegreeCodeName;
    private String newCampus;
    private String newCampusName;
    private String newPlanType;
    private String newPlanEdition;
    /**
     * Kept as the string the JSON gives, so comparing two sequences compares text, not numbers.
     */
    private String requestSeq;
    /**
     * These are the only non-string fields; getProperties fills them with getBoolean, so the JSON
     * must carry values that can be read as booleans.
     */
    private boolean process;
    private boolean deleted;
    private String index;
    private String semesterDesc;
    /**
     * The study fields pair a code with a Desc text rather than a Name, matching the keys
     * oldStudyDesc and newStudyDesc.
     */
    private String oldStudy;
    private String oldStudyDesc;
    private String newStudy;
    private String newStudyDesc;
    private String requestStatus;

    /**
     * Every field keeps its default (null or false) until getProperties or the setters assign it.
     */
    public GetMajorChangeRequestsEntity() {
    }

    public String getIndex() {
        return index;
    }

    public String getNewCampus() {
        return newCampus;
    }

    public String getNewCampusName() {
        return newCampusName;
    }

    public String getNewDegreeCode() {
        return newDegreeCode;
    }

    public String getNewDegreeCodeName() {
        return newDegreeCodeName;
    }

    public String getNewFaculty() {
        return newFaculty;
    }

    public String getNewFacultyName() {
        return newFacultyName;
    }

    /**
     * May return null. newMajor is the only key getProperties reads with a fallback, so JSON
     * without it yields null here, while a missing key for any other getter makes the parse throw.
     */
    public String getNewMajor() {
        return newMajor;
    }

    public String getNewMajorName() {
        return newMajorName;
    }

    public String getNewPlanEdition() {
        return newPlanEdition;
    }

    public String getNewPlanType() {
        return newPlanType;
    }

    public String getNewStudy() {
        return newStudy;
    }

    public String getNewStudyDesc() {
        return newStudyDesc;
    }

    public String getOldCampus() {
        return oldCampus;
    }

    public String getOldCampusName() {
        return oldCampusName;
    }

    public String getOldDegreeCode() {
        return oldDegreeCode;
    }

    public String getOldDegreeCodeName() {
        return oldDegreeCodeName;
    }

    public String getOldFaculty() {
        return oldFaculty;
    }

    public String getOldFacultyName() {
        return oldFacultyName;
    }

    public String getOldMajor() {
        return oldMajor;
    }

    public String getOldMajorName() {
        return oldMajorName;
    }

    public String getOldPlanEdition() {
        return oldPlanEdition;
    }

    public String getOldPlanType() {
        return oldPlanType;
    }

    public String getOldStudy() {
        return oldStudy;
    }

    public String getOldStudyDesc() {
        return oldStudyDesc;
    }

    /**
     * Populates the properties of this entity.
     *
     * @param jsonObject the json object that contains the data
     * @return this entity
     * @throws JSONException if a value is missing or has the wrong type
     */

    public GetMajorChangeRequestsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Keys are read in this order and each value is stored at once, so a missing key later on
        // throws after the earlier fields are already overwritten, and the later ones keep their
        // old values; an instance whose parse failed is partly filled.
        this.setSemester(jsonObject.getString("semester"));
        this.setOldFaculty(jsonObject.getString("oldFaculty"));
        this.setOldFacultyName(jsonObject.getString("oldFacultyName"));
        this.setNewFaculty(jsonObject.getString("newFaculty"));
        this.setNewFacultyName(jsonObject.getString("newFacultyName"));
        this.setOldMajor(jsonObject.getString("oldMajor"));
        this.setOldMajorName(jsonObject.getString("oldMajorName"));
        this.setOldCampus(jsonObject.getString("oldCampus"));
        this.setOldCampusName(jsonObject.getString("oldCampusName"));
        this.setOldPlanType(jsonObject.getString("oldPlanType"));
        this.setOldPlanEdition(jsonObject.getString("oldPlanEdition"));
        // optString with a null fallback sets the field to null when the key is absent instead of
        // throwing; every other key in this method is required.
        this.setNewMajor(jsonObject.optString("newMajor", null));
        // newMajorName is still read with getString, so JSON that lacks both newMajor and
        // newMajorName fails here.
        this.setNewMajorName(jsonObject.getString("newMajorName"));
        this.setOldDegreeCode(jsonObject.getString("oldDegreeCode"));
        this.setOldDegreeCodeName(jsonObject.getString("oldDegreeCodeName"));
        this.setNewDegreeCode(jsonObject.getString("newDegreeCode"));
        this.setNewDegreeCodeName(jsonObject.getString("newDegreeCodeName"));
        this.setNewCampus(jsonObject.getString("newCampus"));
        this.setNewCampusName(jsonObject.getString("newCampusName"));
        this.setNewPlanType(jsonObject.getString("newPlanType"));
        this.setNewPlanEdition(jsonObject.getString("newPlanEdition"));
        this.setRequestSeq(jsonObject.getString("requestSeq"));
        // getBoolean throws a JSONException when the key is absent or its value cannot be read as
        // a boolean.
        this.setProcess(jsonObject.getBoolean("process"));
        this.setDeleted(jsonObject.getBoolean("deleted"));
        this.setIndex(jsonObject.getString("index"));
        this.setSemesterDesc(jsonObject.getString("semesterDesc"));
        this.setOldStudy(jsonObject.getString("oldStudy"));
        this.setOldStudyDesc(jsonObject.getString("oldStudyDesc"));
        this.setNewStudy(jsonObject.getString("newStudy"));
        this.setNewStudyDesc(jsonObject.getString("newStudyDesc"));
        this.setRequestStatus(jsonObject.getString("requestStatus"));
        // Returns this same instance rather than a new one, so new
        // GetMajorChangeRequestsEntity().getProperties(json) gives a filled entity in one
        // expression.
        return this;

    }

    public String getRequestSeq() {
        return requestSeq;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    /**
     * Returns false both when the JSON said false and when getProperties has not run, so the flag
     * alone does not show whether the entity was filled.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public boolean isProcess() {
        return process;
    }

    /**
     * getProperties assigns every field through these setters, so any check or conversion added to
     * a setter also runs during JSON parsing.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setNewCampus(String newCampus) {
        this.newCampus = newCampus;
    }

    public void setNewCampusName(String newCampusName) {
        this.newCampusName = newCampusName;
    }

    public void setNewDegreeCode(String newDegreeCode) {
        this.newDegreeCode = newDegreeCode;
    }

    public void setNewDegreeCodeName(String newDegreeCodeName) {
        this.newDegreeCodeName = newDegreeCodeName;
    }

    public void setNewFaculty(String newFaculty) {
        this.newFaculty = newFaculty;
    }

    public void setNewFacultyName(String newFacultyName) {
        this.newFacultyName = newFacultyName;
    }

    /**
     * Accepts null, which is what getProperties passes when the JSON has no newMajor key.
     */
    public void setNewMajor(String newMajor) {
        this.newMajor = newMajor;
    }

    public void setNewMajorName(String newMajorName) {
        this.newMajorName = newMajorName;
    }

    public void setNewPlanEdition(String newPlanEdition) {
        this.newPlanEdition = newPlanEdition;
    }

    public void setNewPlanType(String newPlanType) {
        this.newPlanType = newPlanType;
    }

    public void setNewStudy(String newStudy) {
        this.newStudy = newStudy;
    }

    public void setNewStudyDesc(String newStudyDesc) {
        this.newStudyDesc = newStudyDesc;
    }

    public void setOldCampus(String oldCampus) {
        this.oldCampus = oldCampus;
    }

    public void setOldCampusName(String oldCampusName) {
        this.oldCampusName = oldCampusName;
    }

    public void setOldDegreeCode(String oldDegreeCode) {
        this.oldDegreeCode = oldDegreeCode;
    }

    public void setOldDegreeCodeName(String oldDegreeCodeName) {
        this.oldDegreeCodeName = oldDegreeCodeName;
    }

    public void setOldFaculty(String oldFaculty) {
        this.oldFaculty = oldFaculty;
    }

    public void setOldFacultyName(String oldFacultyName) {
        this.oldFacultyName = oldFacultyName;
    }

    public void setOldMajor(String oldMajor) {
        this.oldMajor = oldMajor;
    }

    public void setOldMajorName(String oldMajorName) {
        this.oldMajorName = oldMajorName;
    }

    public void setOldPlanEdition(String oldPlanEdition) {
        this.oldPlanEdition = oldPlanEdition;
    }

    public void setOldPlanType(String oldPlanType) {
        this.oldPlanType = oldPlanType;
    }

    public void setOldStudy(String oldStudy) {
        this.oldStudy = oldStudy;
    }

    public void setOldStudyDesc(String oldStudyDesc) {
        this.oldStudyDesc = oldStudyDesc;
    }

    public void setProcess(boolean process) {
        this.process = process;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }
}
