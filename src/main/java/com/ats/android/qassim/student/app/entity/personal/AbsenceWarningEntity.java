/*
 * Holds one course section's absence warning: course, section, activity, campus, index, absence
 * and late counts, the warning and total percentages, a warning level and an absence details
 * value. getProperties copies each key through the setters in order and returns the same instance,
 * and until then every field is null. Unlike AbsenceEntity, this class is not Serializable and
 * keeps no list of records.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceWarningEntity extends JsonEntity<AbsenceWarningEntity> {

	private String courseName;
	private String courseCode;
	private String section;
	private String activity;
	private String campus;
	private String index;
	private String countAbsence;
	private String countLate;
	private String warningPercent;
	private String totalAbsencePercent;
	private String warningLevel;
	/**
	 * Stored as one string read with getString, while AbsenceEntity reads the same key name as an
	 * array of detail objects; no detail entries are built from it here.
	 */
	private String absenceDetails;

	public AbsenceWarningEntity() {
	}

	public String getAbsenceDetails() {
		return absenceDetails;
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

	public String getIndex() {
		return index;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public AbsenceWarningEntity getProperties(JSONObject jsonObject) throws JSONException {
		// Every key is required. A missing one throws a JSONException after the earlier fields are
		// set, which leaves a partly filled instance.
		this.setCourseCode(jsonObject.getString("courseCode"));
		this.setCourseName(jsonObject.getString("courseName"));
		this.setSection(jsonObject.getString("section"));
		this.setActivity(jsonObject.getString("activity"));
		this.setCampus(jsonObject.getString("campus"));
		this.setIndex(jsonObject.getString("index"));
		this.setCountAbsence(jsonObject.getString("countAbsence"));
		this.setCountLate(jsonObject.getString("countLate"));
		// The percentages and counts are kept as the text received, so comparing a total against
		// warningPercent needs both parsed to numbers first.
		this.setWarningPercent(jsonObject.getString("warningPercent"));
		this.setTotalAbsencePercent(jsonObject.getString("totalAbsencePercent"));
		// warningLevel is also a plain string; nothing here derives it from the percentages.
		this.setWarningLevel(jsonObject.getString("warningLevel"));
		this.setAbsenceDetails(jsonObject.getString("absenceDetails"));

		return this;

	}

	public String getSection() {
		return section;
	}

	public String getTotalAbsencePercent() {
		return totalAbsencePercent;
	}

	public String getWarningLevel() {
		return warningLevel;
	}

	public String getWarningPercent() {
		return warningPercent;
	}

	public void setAbsenceDetails(String absenceDetails) {
		this.absenceDetails = absenceDetails;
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

	public void setIndex(String index) {
		this.index = index;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setTotalAbsencePercent(String totalAbsencePercent) {
		this.totalAbsencePercent = totalAbsencePercent;
	}

	public void setWarningLevel(String warningLevel) {
		this.warningLevel = warningLevel;
	}

	public void setWarningPercent(String warningPercent) {
		this.warningPercent = warningPercent;
	}
}
