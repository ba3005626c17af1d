/*
 * Describes one absence record: day, week number, time, date, hijrahDate and activity, plus
 * excused and late flags. getProperties fills it from a single JSON object and returns the
 * instance, and AbsenceEntity builds one of these for each element of its absenceDetails array.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceDetailsEntity extends JsonEntity<AbsenceDetailsEntity> implements Serializable {

	private static final long serialVersionUID = 1L;
	private String day;
	private String weekNo;
	private String time;
	/**
	 * The field and the JSON key are both named isExcused, while the setter is setExcused;
	 * renaming the field or the setter does not change the key that getProperties reads.
	 */
	private boolean isExcused;
	private boolean late;
	private String date;
	private String hijrahDate;
	private String activity;

	public AbsenceDetailsEntity() {
	}

	public String getActivity() {
		return activity;
	}

	public String getDate() {
		return date;
	}

	public String getDay() {
		return day;
	}

	public String getHijrahDate() {
		return hijrahDate;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public AbsenceDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {
		// Setters run in this order, so a missing key or a flag that cannot be read as a boolean
		// throws a JSONException after the earlier fields are already set.
		this.setDay(jsonObject.getString("day"));
		this.setWeekNo(jsonObject.getString("weekNo"));
		this.setTime(jsonObject.getString("time"));
		this.setExcused(jsonObject.getBoolean("isExcused"));
		this.setLate(jsonObject.getBoolean("late"));
		// Both date strings are stored exactly as received; nothing here parses them or checks one
		// against the other.
		this.setDate(jsonObject.getString("date"));
		this.setHijrahDate(jsonObject.getString("hijrahDate"));
		this.setActivity(jsonObject.getString("activity"));
		return this;

	}

	public String getTime() {
		return time;
	}

	public String getWeekNo() {
		return weekNo;
	}

	public boolean isExcused() {
		return isExcused;
	}

	public boolean isLate() {
		return late;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setExcused(boolean isExcused) {
		this.isExcused = isExcused;
	}

	public void setHijrahDate(String hijrahDate) {
		this.hijrahDate = hijrahDate;
	}

	public void setLate(boolean late) {
		this.late = late;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setWeekNo(String weekNo) {
		this.weekNo = weekNo;
	}

}
