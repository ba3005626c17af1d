/*
 * Maps one JSON object describing a request onto a mutable bean: getProperties pulls twenty-four
 * required keys through the setters, twenty-two as strings and two as booleans, and returns the
 * same instance. The getters and is-methods then return exactly what was stored, so dates such as
 * entryDate, executionDate and lastUpdateDate stay as text in whatever format the JSON carries. No
 * field is derived from another; the status code and its description, for instance, are read
 * independently.
 */
package com.ats.android.qassim.student.app.entity.academic.studentpetetion;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameterised with itself so the overridden getProperties returns PetetionTableEntity directly.
 */
public class PetetionTableEntity extends JsonEntity<PetetionTableEntity> {

	/**
	 * Codes are paired with a separate description string: requestType/requestTypeDesc,
	 * partieCode/partieCodeDesc and statusCode/statusCodeDesc are each read from their own key and
	 * never cross-checked.
	 */
	private String requestSeq;
	private String requestType;
	private String requestTypeDesc;
	/**
	 * Kept as text like every other identifier here, including requestSeq and taskNo.
	 */
	private String studentId;
	private String semester;
	private String partieCode;
	private String partieCodeDesc;
	private String statusCodeDesc;
	private String statusCode;
	private String studentText;
	private String partieText;
	private String executionDate;
	private String executionUser;
	private String entryDate;
	private String fileName;
	private String lastUpdateDate;
	private String taskNo;
	private String taskDesc;
	private String index;
	/**
	 * Read with getBoolean, which accepts a JSON boolean or the string "true" or "false" in any
	 * case and throws JSONException on anything else.
	 */
	private boolean enableDelete;
	private String stdDetail;
	/**
	 * Spelled entrySemster in both the field and the JSON key, so renaming the key without
	 * updating the read in getProperties makes parsing throw JSONException.
	 */
	private String entrySemster;
	/**
	 * attachName is required even when attach is false, because getProperties reads it
	 * unconditionally, just before this flag.
	 */
	private boolean attach;
	private String attachName;

	@Override
	public PetetionTableEntity getProperties(final JSONObject data) throws JSONException {

		// Read order follows this list, not the field declarations: lastUpdateDate is read before
		// fileName, and attachName before attach. The order matters only on failure, since the
		// first missing key throws and leaves every later field unchanged; for example, without
		// "taskNo", the fields up to fileName are replaced but taskNo, taskDesc, index and the
		// rest keep their old values.
		setRequestSeq(data.getString("requestSeq"));
		setRequestType(data.getString("requestType"));
		setRequestTypeDesc(data.getString("requestTypeDesc"));
		setStudentId(data.getString("studentId"));
		setSemester(data.getString("semester"));
		setPartieCode(data.getString("partieCode"));
		setPartieCodeDesc(data.getString("partieCodeDesc"));
		setStatusCodeDesc(data.getString("statusCodeDesc"));
		setStatusCode(data.getString("statusCode"));
		setStudentText(data.getString("studentText"));
		setPartieText(data.getString("partieText"));
		setExecutionDate(data.getString("executionDate"));
		setExecutionUser(data.getString("executionUser"));
		setEntryDate(data.getString("entryDate"));
		setLastUpdateDate(data.getString("lastUpdateDate"));
		setFileName(data.getString("fileName"));
		setTaskNo(data.getString("taskNo"));
		setTaskDesc(data.getString("taskDesc"));
		setIndex(data.getString("index"));
		setEnableDelete(data.getBoolean("enableDelete"));
		setStdDetail(data.getString("stdDetail"));
		setEntrySemster(data.getString("entrySemster"));
		setAttachName(data.getString("attachName"));
		setAttach(data.getBoolean("attach"));
		// Returns this instance, so a reused object is overwritten field by field rather than
		// replaced.
		return this;
	}

	public String getAttachName() {
		return this.attachName;
	}

	public String getEntryDate() {
		return this.entryDate;
	}

	public String getEntrySemster() {
		return this.entrySemster;
	}

	public String getExecutionDate() {
		return this.executionDate;
	}

	public String getExecutionUser() {
		return this.executionUser;
	}

	public String getFileName() {
		return this.fileName;
	}

	public String getIndex() {
		return this.index;
	}

	public String getLastUpdateDate() {
		return this.lastUpdateDate;
	}

	public String getPartieCode() {
		return this.partieCode;
	}

	public String getPartieCodeDesc() {
		return this.partieCodeDesc;
	}

	public String getPartieText() {
		return this.partieText;
	}

	public String getRequestSeq() {
		return this.requestSeq;
	}

	public String getRequestType() {
		return this.requestType;
	}

	public String getRequestTypeDesc() {
		return this.requestTypeDesc;
	}

	public String getSemester() {
		return this.semester;
	}

	public String getStatusCode() {
		return this.statusCode;
	}

	public String getStatusCodeDesc() {
		return this.statusCodeDesc;
	}

	public String getStdDetail() {
		return this.stdDetail;
	}

	public String getStudentId() {
		return this.studentId;
	}

	public String getStudentText() {
		return this.studentText;
	}

	public String getTaskDesc() {
		return this.taskDesc;
	}

	public String getTaskNo() {
		return this.taskNo;
	}

	public boolean isAttach() {
		return this.attach;
	}

	public boolean isEnableDelete() {
		return this.enableDelete;
	}

	public void setAttach(final boolean attach) {
		this.attach = attach;
	}

	public void setAttachName(final String attachName) {
		this.attachName = attachName;
	}

	public void setEnableDelete(final boolean enableDelete) {
		this.enableDelete = enableDelete;
	}

	public void setEntryDate(final String entryDate) {
		this.entryDate = entryDate;
	}

	public void setEntrySemster(final String entrySemster) {
		this.entrySemster = entrySemster;
	}

	public void setExecutionDate(final String executionDate) {
		this.executionDate = executionDate;
	}

	public void setExecutionUser(final String executionUser) {
		this.executionUser = executionUser;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public void setIndex(final String index) {
		this.index = index;
	}

	public void setLastUpdateDate(final String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public void setPartieCode(final String partieCode) {
		this.partieCode = partieCode;
	}

	public void setPartieCodeDesc(final String partieCodeDesc) {
		this.partieCodeDesc = partieCodeDesc;
	}

	public void setPartieText(final String partieText) {
		this.partieText = partieText;
	}

	public void setRequestSeq(final String requestSeq) {
		this.requestSeq = requestSeq;
	}

	public void setRequestType(final String requestType) {
		this.requestType = requestType;
	}

	public void setRequestTypeDesc(final String requestTypeDesc) {
		this.requestTypeDesc = requestTypeDesc;
	}

	public void setSemester(final String semester) {
		this.semester = semester;
	}

	public void setStatusCode(final String statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusCodeDesc(final String statusCodeDesc) {
		this.statusCodeDesc = statusCodeDesc;
	}

	public void setStdDetail(final String stdDetail) {
		this.stdDetail = stdDetail;
	}

	public void setStudentId(final String studentId) {
		this.studentId = studentId;
	}

	public void setStudentText(final String studentText) {
		this.studentText = studentText;
	}

	public void setTaskDesc(final String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public void setTaskNo(final String taskNo) {
		this.taskNo = taskNo;
	}

}
