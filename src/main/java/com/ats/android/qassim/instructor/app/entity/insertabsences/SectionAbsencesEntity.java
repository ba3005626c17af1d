/*
 * Holds one student's row in a section's absence sheet: identity, current and previously read
 * absence, late and excused flags, count and percentage strings, and a nested list of
 * per-lecture-slot entries. getProperties fills every scalar from the JSON object, then appends
 * one InsertAbsencesTableSectionListEntity per element of the insertAbsencesTableSectionList
 * array. The list and the separately held current slot entity are mutable references handed out by
 * getters, so a caller that changes them changes this object directly. Because the class is
 * Serializable, every object reachable from it, including the nested slot entities, must be
 * Serializable too.
 */
package com.ats.android.qassim.instructor.app.entity.insertabsences;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionAbsencesEntity extends JsonEntity<SectionAbsencesEntity> implements Serializable {
    private String aboutToDenaid;
    /**
     * The counts and percentages below arrive and are stored as strings, so any arithmetic or
     * comparison needs explicit parsing by the caller; a value such as 12.5 stays the text 12.5.
     */
    private String count;
    private String countWithExcused;
    private String countWithLate;
    private String countWithoutExcused;
    private boolean disabledExcused;
    private boolean enableAbsence;
    private String index;
    /**
     * The oldStudent booleans come from the keys oldStudentAbsence, oldStudentExcused and
     * oldStudentLate. The excuse flag's key ends in Excused, while its field and accessors end in
     * Excuse.
     */
    private boolean oldStudentAbsence;
    private boolean oldStudentExcuse;
    private boolean oldStudentLate;
    private String seqNo;
    private boolean showLink;
    private String statusCodeDesc;
    /**
     * stdAbsence, stdLate, stdOldAbsence, stdOldLate and stdProhibited are strings here but
     * booleans in InsertAbsencesTableSectionListEntity, so values with these names cannot be
     * copied between the two classes without conversion.
     */
    private String stdAbsence;
    private String stdLate;
    private String stdOldAbsence;
    private String stdOldLate;
    private String stdProhibited;
    /**
     * studentAbsence, studentExcused and studentLate are row-level boolean flags, kept apart from
     * the string std fields and from the per-slot flags in the nested list.
     */
    private boolean studentAbsence;
    private boolean studentExcused;
    private String studentId;
    private boolean studentLate;
    private String studentName;
    private String studyType;
    private String timeCode;
    private String totalAbsencePercent;
    private String warningPercent;

    /**
     * Starts as an empty ArrayList, and getProperties only appends to it. Parsing a second JSON
     * object into the same instance therefore adds its slots after the first set instead of
     * replacing them.
     */
    private List<InsertAbsencesTableSectionListEntity> listOfAbsenceTableSectionEntity = new ArrayList<>();
    /**
     * Starts as a fresh slot entity whose strings are null and whose flags are false.
     * getProperties never touches it, so it changes only through
     * setCurrentInsertAbsenceTableSectionListEntity or through changes made to the returned
     * object.
     */
    private InsertAbsencesTableSectionListEntity currentInsertAbsenceTableSectionListEntity = new InsertAbsencesTableSectionListEntity();

    public String getAboutToDenaid() {
        return aboutToDenaid;
    }

    public String getCount() {
        return count;
    }

    public String getCountWithExcused() {
        return countWithExcused;
    }

    public String getCountWithLate() {
        return countWithLate;
    }

    public String getCountWithoutExcused() {
        return countWithoutExcused;
    }

    /**
     * Returns the held reference itself, so setters called on the result change the entity stored
     * here.
     */
    public InsertAbsencesTableSectionListEntity getCurrentInsertAbsenceTableSectionListEntity() {
        return currentInsertAbsenceTableSectionListEntity;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through it changes this
     * entity's slots.
     */
    public List<InsertAbsencesTableSectionListEntity> getListOfAbsenceTableSectionEntity() {
        return listOfAbsenceTableSectionEntity;
    }

    /**
     * Reads 28 scalar keys, and all of them are required. A missing key, or a boolean key whose
     * value cannot be read as a boolean, raises JSONException and leaves the fields already set in
     * place. The array is walked only after every scalar has been read, so a bad scalar stops
     * parsing before any slot is added.
     */
    @Override
    public SectionAbsencesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.setSeqNo(jsonObject.getString("seqNo"));
        this.setStudentId(jsonObject.getString("studentId"));
        this.setStudentName(jsonObject.getString("studentName"));
        this.setStudentAbsence(jsonObject.getBoolean("studentAbsence"));
        this.setStudentExcused(jsonObject.getBoolean("studentExcused"));
        this.setStudentLate(jsonObject.getBoolean("studentLate"));
        this.setOldStudentAbsence(jsonObject.getBoolean("oldStudentAbsence"));
        this.setOldStudentExcuse(jsonObject.getBoolean("oldStudentExcused"));
        this.setOldStudentLate(jsonObject.getBoolean("oldStudentLate"));
        this.setCount(jsonObject.getString("count"));
        this.setCountWithExcused(jsonObject.getString("countWithExcused"));
        this.setCountWithoutExcused(jsonObject.getString("countWithoutExcused"));
        this.setIndex(jsonObject.getString("index"));
        this.setDisabledExcused(jsonObject.getBoolean("disabledExcused"));
        this.setShowLink(jsonObject.getBoolean("showLink"));
        this.setStudyType(jsonObject.getString("studyType"));
        this.setEnableAbsence(jsonObject.getBoolean("enableAbsence"));
        this.setCountWithLate(jsonObject.getString("countWithLate"));
        this.setWarningPercent(jsonObject.getString("warningPercent"));
        this.setTotalAbsencePercent(jsonObject.getString("totalAbsencePercent"));
        this.setStdAbsence(jsonObject.getString("stdAbsence"));
        this.setStdLate(jsonObject.getString("stdLate"));
        this.setStdOldAbsence(jsonObject.getString("stdOldAbsence"));
        this.setStdOldLate(jsonObject.getString("stdOldLate"));
        this.setStatusCodeDesc(jsonObject.getString("statusCodeDesc"));
        this.setTimeCode(jsonObject.getString("timeCode"));
        this.setAboutToDenaid(jsonObject.getString("aboutToDenaid"));
        this.setStdProhibited(jsonObject.getString("stdProhibited"));

        // The array is looked up again on every pass. A missing insertAbsencesTableSectionList key
        // throws JSONException and an empty array adds nothing. A three-element array appends
        // three slots in array order, each built on a new instance so that no two slots share
        // state.
        for (int i = 0; i < jsonObject.getJSONArray("insertAbsencesTableSectionList").length(); i++) {
            listOfAbsenceTableSectionEntity.add(new InsertAbsencesTableSectionListEntity().getProperties(jsonObject.getJSONArray("insertAbsencesTableSectionList").getJSONObject(i)));
        }
        return this;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }

    public String getStdAbsence() {
        return stdAbsence;
    }

    public String getStdLate() {
        return stdLate;
    }

    public String getStdOldAbsence() {
        return stdOldAbsence;
    }

    public String getStdOldLate() {
        return stdOldLate;
    }

    public String getStdProhibited() {
        return stdProhibited;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudyType() {
        return studyType;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public String getTotalAbsencePercent() {
        return totalAbsencePercent;
    }

    public String getWarningPercent() {
        return warningPercent;
    }

    public boolean isDisabledExcused() {
        return disabledExcused;
    }

    public boolean isEnableAbsence() {
        return enableAbsence;
    }

    public boolean isOldStudentAbsence() {
        return oldStudentAbsence;
    }

    public boolean isOldStudentExcuse() {
        return oldStudentExcuse;
    }

    public boolean isOldStudentLate() {
        return oldStudentLate;
    }

    public boolean isShowLink() {
        return showLink;
    }

    public boolean isStudentAbsence() {
        return studentAbsence;
    }

    public boolean isStudentExcused() {
        return studentExcused;
    }

    public boolean isStudentLate() {
        return studentLate;
    }

    public void setAboutToDenaid(String aboutToDenaid) {
        this.aboutToDenaid = aboutToDenaid;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountWithExcused(String countWithExcused) {
        this.countWithExcused = countWithExcused;
    }

    public void setCountWithLate(String countWithLate) {
        this.countWithLate = countWithLate;
    }

    public void setCountWithoutExcused(String countWithoutExcused) {
        this.countWithoutExcused = countWithoutExcused;
    }

    /**
     * Stores the given reference without copying it, so this entity and the caller then share one
     * slot object.
     */
    public void setCurrentInsertAbsenceTableSectionListEntity(InsertAbsencesTableSectionListEntity currentInsertAbsenceTableSectionListEntity) {
        this.currentInsertAbsenceTableSectionListEntity = currentInsertAbsenceTableSectionListEntity;
    }

    public void setDisabledExcused(boolean disabledExcused) {
        this.disabledExcused = disabledExcused;
    }

    public void setEnableAbsence(boolean enableAbsence) {
        this.enableAbsence = enableAbsence;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Replaces the list reference outright. Later getProperties calls append to whatever list was
     * passed in, and Java serialization of this entity needs that list to be Serializable.
     */
    public void setListOfAbsenceTableSectionEntity(List<InsertAbsencesTableSectionListEntity> listOfAbsenceTableSectionEntity) {
        this.listOfAbsenceTableSectionEntity = listOfAbsenceTableSectionEntity;
    }

    public void setOldStudentAbsence(boolean oldStudentAbsence) {
        this.oldStudentAbsence = oldStudentAbsence;
    }

    public void setOldStudentExcuse(boolean oldStudentExcuse) {
        this.oldStudentExcuse = oldStudentExcuse;
    }

    public void setOldStudentLate(boolean oldStudentLate) {
        this.oldStudentLate = oldStudentLate;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }

    public void setStdAbsence(String stdAbsence) {
        this.stdAbsence = stdAbsence;
    }

    public void setStdLate(String stdLate) {
        this.stdLate = stdLate;
    }

    public void setStdOldAbsence(String stdOldAbsence) {
        this.stdOldAbsence = stdOldAbsence;
    }

    public void setStdOldLate(String stdOldLate) {
        this.stdOldLate = stdOldLate;
    }

    public void setStdProhibited(String stdProhibited) {
        this.stdProhibited = stdProhibited;
    }

    public void setStudentAbsence(boolean studentAbsence) {
        this.studentAbsence = studentAbsence;
    }

    public void setStudentExcused(boolean studentExcused) {
        this.studentExcused = studentExcused;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentLate(boolean studentLate) {
        this.studentLate = studentLate;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public void setTotalAbsencePercent(String totalAbsencePercent) {
        this.totalAbsencePercent = totalAbsencePercent;
    }

    public void setWarningPercent(String warningPercent) {
        this.warningPercent = warningPercent;
    }
}
