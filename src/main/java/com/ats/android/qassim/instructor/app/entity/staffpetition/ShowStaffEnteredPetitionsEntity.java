/*
 * Holds one petition entered by a staff member, read from a JSON object with twenty-one keys:
 * twenty as strings and enableDelete as a boolean. getProperties fills the fields through the
 * setters in one pass and returns the same instance for chaining. The remaining methods are plain
 * getters and setters with no validation. Dates such as entryDate, executionDate and
 * lastUpdateDate stay as the text in the JSON and are never parsed here, so any formatting or
 * ordering by date happens in the caller.
 */
package com.ats.android.qassim.instructor.app.entity.staffpetition;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Until getProperties or the setters assign them, the string fields are null and enableDelete is
 * false.
 */
public class ShowStaffEnteredPetitionsEntity extends JsonEntity<ShowStaffEnteredPetitionsEntity> {

    private String requestSeq;

    private String requestType;

    private String requestTypeDesc;

    /**
     * The field name and its JSON key are both spelled sttaffId, and the parse depends on the key
     * matching the JSON exactly.
     */
    private String sttaffId;

    private String semester;

    private String partieCode;

    private String partieCodeDesc;

    private String statusCode;

    private String statusCodeDesc;

    private String staffText;

    private String partieText;

    private String executionDate;

    private String executionUser;

    private String entryDate;

    private String lastUpdateDate;

    private String fileName;

    private String taskNo;

    private String taskDesc;

    /**
     * Kept as a String like the other identifiers; nothing in this class converts it to a number.
     */
    private String index;

    /**
     * The only non-string field, read with getBoolean instead of getString.
     */
    private boolean enableDelete;

    private String stfDetail;


    public String getEntryDate() {
        return entryDate;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public String getExecutionUser() {
        return executionUser;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIndex() {
        return index;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getPartieCode() {
        return partieCode;
    }

    public String getPartieCodeDesc() {
        return partieCodeDesc;
    }

    public String getPartieText() {
        return partieText;
    }

    /**
     * Reads the keys in field order and returns this. A missing key makes the getter throw
     * JSONException. The fields assigned before that key keep their new values, so a call that
     * throws leaves a half-filled instance.
     */
    @Override
    public ShowStaffEnteredPetitionsEntity getProperties(JSONObject jsonObject) throws JSONException {
        setRequestSeq(jsonObject.getString("requestSeq"));
        setRequestType(jsonObject.getString("requestType"));
        setRequestTypeDesc(jsonObject.getString("requestTypeDesc"));
        setSttaffId(jsonObject.getString("sttaffId"));
        setSemester(jsonObject.getString("semester"));
        setPartieCode(jsonObject.getString("partieCode"));
        setPartieCodeDesc(jsonObject.getString("partieCodeDesc"));
        setStatusCode(jsonObject.getString("statusCode"));
        setStatusCodeDesc(jsonObject.getString("statusCodeDesc"));
        setStaffText(jsonObject.getString("staffText"));
        setPartieText(jsonObject.getString("partieText"));
        setExecutionDate(jsonObject.getString("executionDate"));
        setExecutionUser(jsonObject.getString("executionUser"));
        setEntryDate(jsonObject.getString("entryDate"));
        setLastUpdateDate(jsonObject.getString("lastUpdateDate"));
        setFileName(jsonObject.getString("fileName"));
        setTaskNo(jsonObject.getString("taskNo"));
        setTaskDesc(jsonObject.getString("taskDesc"));
        setIndex(jsonObject.getString("index"));
        // getBoolean throws JSONException unless the value is a JSON boolean or a string reading
        // true or false. A numeric value such as 1 therefore fails the whole parse, with the
        // twenty fields above already assigned.
        setEnableDelete(jsonObject.getBoolean("enableDelete"));
        // stfDetail is read after enableDelete, so a bad enableDelete value leaves stfDetail
        // unchanged.
        setStfDetail(jsonObject.getString("stfDetail"));

        return this;
    }

    public String getRequestSeq() {
        return requestSeq;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestTypeDesc() {
        return requestTypeDesc;
    }

    public String getSemester() {
        return semester;
    }

    public String getStaffText() {
        return staffText;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }

    public String getStfDetail() {
        return stfDetail;
    }

    public String getSttaffId() {
        return sttaffId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskNo() {
        return taskNo;
    }

    /**
     * Uses the is prefix that bean-style code expects for a boolean, so such code sees the
     * property as enableDelete.
     */
    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public void setExecutionUser(String executionUser) {
        this.executionUser = executionUser;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setPartieCode(String partieCode) {
        this.partieCode = partieCode;
    }

    public void setPartieCodeDesc(String partieCodeDesc) {
        this.partieCodeDesc = partieCodeDesc;
    }

    public void setPartieText(String partieText) {
        this.partieText = partieText;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequestTypeDesc(String requestTypeDesc) {
        this.requestTypeDesc = requestTypeDesc;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setStaffText(String staffText) {
        this.staffText = staffText;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }

    public void setStfDetail(String stfDetail) {
        this.stfDetail = stfDetail;
    }

    public void setSttaffId(String sttaffId) {
        this.sttaffId = sttaffId;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
