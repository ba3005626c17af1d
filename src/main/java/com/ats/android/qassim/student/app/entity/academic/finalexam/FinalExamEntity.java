/*
 * Maps one JSON object describing a course's final exam onto a mutable bean: getProperties reads
 * fifteen required keys through the matching setters and returns the same instance, and the
 * getters then hand back the stored text unchanged. Every value, including dates, day numbers and
 * times, is kept as a string exactly as getString yields it, so any parsing or formatting happens
 * in the caller.
 */
package com.ats.android.qassim.student.app.entity.academic.finalexam;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type argument is the class itself so that the inherited getProperties contract returns
 * FinalExamEntity rather than a base type, letting callers use the result without a cast.
 */
public class FinalExamEntity extends JsonEntity<FinalExamEntity> {

	private String courseName;
	private String courseNo;
	private String campusName;
	private String courseCode;
	private String section;
	private String index;
	private String statusCodeDesc;
	private String statusCode;

	/**
	 * Exam schedule fields; examDateTime, examHijriDate, examDayNo and fromTime/toTime are held as
	 * separate strings and are never checked against each other here.
	 */
	private String examRoom;
	private String examDateTime;
	private String examHijriDate;
	private String examDayNo;
	private String examDayDesc;
	private String fromTime;
	private String toTime;

	@Override
	public FinalExamEntity getProperties(JSONObject data) throws JSONException {

		// Each getString throws JSONException when its key is absent, which aborts the remaining
		// assignments: if examRoom is missing, courseNo through examDateTime already hold the new
		// values while examRoom through toTime keep whatever they had, so a reused instance can
		// end up mixed.
		setCourseNo(data.getString("courseNo"));
		setCourseCode(data.getString("courseCode"));
		setCourseName(data.getString("courseName"));
		setSection(data.getString("section"));
		setCampusName(data.getString("campusName"));

		setIndex(data.getString("index"));
		setStatusCodeDesc(data.getString("statusCodeDesc"));
		setStatusCode(data.getString("statusCode"));

		setExamDateTime(data.getString("examDateTime"));
		setExamRoom(data.getString("examRoom"));
		setExamHijriDate(data.getString("examHijriDate"));
		setExamDayNo(data.getString("examDayNo"));
		setExamDayDesc(data.getString("examDayDesc"));
		setFromTime(data.getString("fromTime"));
		setToTime(data.getString("toTime"));

		// Returns this same mutated object rather than a new one, so repeated calls on one
		// instance overwrite the previous record.
		return this;
	}

	public String getCampusName() {
		return this.campusName;
	}

	public String getCourseCode() {
		return this.courseCode;
	}

	public String getCourseName() {
		return this.courseName;
	}

	public String getCourseNo() {
		return this.courseNo;
	}

	public String getExamDateTime() {
		return this.examDateTime;
	}

	public String getExamDayDesc() {
		return this.examDayDesc;
	}

	public String getExamDayNo() {
		return this.examDayNo;
	}

	public String getExamHijriDate() {
		return this.examHijriDate;
	}

	public String getExamRoom() {
		return this.examRoom;
	}

	public String getFromTime() {
		return this.fromTime;
	}

	public String getIndex() {
		return this.index;
	}

	public String getSection() {
		return this.section;
	}

	public String getStatusCode() {
		return this.statusCode;
	}

	public String getStatusCodeDesc() {
		return this.statusCodeDesc;
	}

	public String getToTime() {
		return this.toTime;
	}

	public void setCampusName(final String campusName) {
		this.campusName = campusName;
	}

	public void setCourseCode(final String courseCode) {
		this.courseCode = courseCode;
	}

	public void setCourseName(final String courseName) {
		this.courseName = courseName;
	}

	public void setCourseNo(final String courseNo) {
		this.courseNo = courseNo;
	}

	public void setExamDateTime(final String examDateTime) {
		this.examDateTime = examDateTime;
	}

	public void setExamDayDesc(final String examDayDesc) {
		this.examDayDesc = examDayDesc;
	}

	public void setExamDayNo(final String examDayNo) {
		this.examDayNo = examDayNo;
	}

	public void setExamHijriDate(final String examHijriDate) {
		this.examHijriDate = examHijriDate;
	}

	public void setExamRoom(final String examRoom) {
		this.examRoom = examRoom;
	}

	public void setFromTime(final String fromTime) {
		this.fromTime = fromTime;
	}

	public void setIndex(final String index) {
		this.index = index;
	}

	public void setSection(final String section) {
		this.section = section;
	}

	public void setStatusCode(final String statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusCodeDesc(final String statusCodeDesc) {
		this.statusCodeDesc = statusCodeDesc;
	}

	public void setToTime(final String toTime) {
		this.toTime = toTime;
	}

}
