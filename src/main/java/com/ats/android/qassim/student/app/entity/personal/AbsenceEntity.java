/*
 * Holds the absence totals for one course section and its list of individual absence records.
 * getProperties first turns each element of the JSON absenceDetails array into an
 * AbsenceDetailsEntity through that class's own getProperties and appends it to listOfDetails. It
 * then copies the scalar fields through the setters and returns the same instance.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceEntity extends JsonEntity<AbsenceEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, so a new instance returns an empty list rather than null.
	 * getProperties appends to this list and never clears it, so parsing twice into one instance
	 * keeps both sets of records.
	 */
	private List<AbsenceDetailsEntity> listOfDetails = new ArrayList<AbsenceDetailsEntity>();
	private String activity;
	private String campus;
	private String countAbsence;
	private String countLate;
	private String courseCode;
	private String courseName;
	private String section;
	private String warningPercent;
	private String totalAbsencePercent;

	public AbsenceEntity() {
	}

	public String getActivity() {
		return activity;
	}

	public String getCampus() {
		return campus;
	}

	public String getCountAbsence() {
		return countAbsence;
	}

	public String getCountLate() {
		return countLate;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public String getCourseName() {
		return courseName;
	}

	/**
	 * Returns the list itself, so any change the caller makes to it shows up in this entity.
	 */
	public List<AbsenceDetailsEntity> getListOfDetails() {
		return listOfDetails;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public AbsenceEntity getProperties(JSONObject jsonObject) throws JSONException {
		// The array is looked up by key on every pass. A missing key throws before any field is
		// set, and an empty array adds nothing. For example, a three-element array runs i = 0, 1,
		// 2 and appends three entries in array order.
		for (int i = 0; i < jsonObject.getJSONArray("absenceDetails").length(); i++) {
			AbsenceDetailsEntity subClassEntity = new AbsenceDetailsEntity()
					.getProperties(jsonObject.getJSONArray("absenceDetails").getJSONObject(i));
			this.listOfDetails.add(subClassEntity);
		}
		// The scalars are read only after every detail has parsed, so a bad detail element throws
		// before any scalar field is touched.
		this.setActivity(jsonObject.getString("activity"));
		this.setCampus(jsonObject.getString("campus"));
		this.setCourseCode(jsonObject.getString("courseCode"));
		this.setCourseName(jsonObject.getString("courseName"));
		this.setSection(jsonObject.getString("section"));
		this.setCountLate(jsonObject.getString("countLate"));
		// Counts and percentages stay strings; no arithmetic or range check happens here.
		this.setCountAbsence(jsonObject.getString("countAbsence"));
		this.setWarningPercent(jsonObject.getString("warningPercent"));
		this.setTotalAbsencePercent(jsonObject.getString("totalAbsencePercent"));

		return this;

	}

	public String getSection() {
		return section;
	}

	public String getTotalAbsencePercent() {
		return totalAbsencePercent;
	}

	public String getWarningPercent() {
		return warningPercent;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setCampus(String campus) {
		this.campus = campus;
	}

	public void setCountAbsence(String countAbsence) {
		this.countAbsence = countAbsence;
	}

	public void setCountLate(String countLate) {
		this.countLate = countLate;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setListOfDetails(List<AbsenceDetailsEntity> listOfDetails) {
		this.listOfDetails = listOfDetails;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setTotalAbsencePercent(String totalAbsencePercent) {
		this.totalAbsencePercent = totalAbsencePercent;
	}

	public void setWarningPercent(String warningPercent) {
		this.warningPercent = warningPercent;
	}

}
