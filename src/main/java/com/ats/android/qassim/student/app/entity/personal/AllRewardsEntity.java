/*
 * Holds one reward payment record: sequence number, month and year, total and net amounts, account
 * and check numbers, the period dates, days, notes, an index and two flags. getProperties fills
 * every field from one JSON object through the setters and returns the same instance. The class is
 * Serializable with a fixed version, so it can be passed whole in serialized form.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AllRewardsEntity extends JsonEntity<AllRewardsEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Amounts, dates and numbers are strings exactly as the JSON gives them; nothing here computes
	 * netAmount from totalAmount or checks that fromDate comes before toDate.
	 */
	private String sequenceNo;
	private String month;
	private String year;
	private String totalAmount;
	private String netAmount;
	private String accountNo;
	private String checkNo;
	/**
	 * Read with getBoolean, as is enableLinkAmount; both stay false on a new instance until
	 * getProperties or a setter assigns them.
	 */
	private boolean retroactive;
	private String fromDate;
	private String toDate;
	private String index;
	private String notes;
	private String days;
	private boolean enableLinkAmount;

	public AllRewardsEntity() {
	}

	/**
	 * @return the enableLinkAmount
	 */
	public boolean isEnableLinkAmount() {
		return enableLinkAmount;
	}

	/**
	 * @param enableLinkAmount
	 *            the enableLinkAmount to set
	 */
	public void setEnableLinkAmount(boolean enableLinkAmount) {
		this.enableLinkAmount = enableLinkAmount;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public String getDays() {
		return days;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getIndex() {
		return index;
	}

	public String getMonth() {
		return month;
	}

	public String getNetAmount() {
		return netAmount;
	}

	public String getNotes() {
		return notes;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public AllRewardsEntity getProperties(JSONObject jsonObject) throws JSONException {
		// Every key is required and read in order, so a missing one throws a JSONException with
		// the earlier fields already set.
		this.setSequenceNo(jsonObject.getString("sequenceNo"));
		this.setMonth(jsonObject.getString("month"));
		this.setYear(jsonObject.getString("year"));
		this.setTotalAmount(jsonObject.getString("totalAmount"));
		this.setNetAmount(jsonObject.getString("netAmount"));
		this.setAccountNo(jsonObject.getString("accountNo"));
		this.setCheckNo(jsonObject.getString("checkNo"));
		// A retroactive value that cannot be read as a boolean throws here, after the first seven
		// fields are set and before the dates.
		this.setRetroactive(jsonObject.getBoolean("retroactive"));
		this.setFromDate(jsonObject.getString("fromDate"));
		this.setToDate(jsonObject.getString("toDate"));
		this.setIndex(jsonObject.getString("index"));
		this.setNotes(jsonObject.getString("notes"));
		this.setDays(jsonObject.getString("days"));
		// Read last, so an object that lacks only this key still fails the whole call, although
		// every other field was already filled.
		this.setEnableLinkAmount(jsonObject.getBoolean("enableLinkAmount"));

		return this;

	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public String getToDate() {
		return toDate;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getYear() {
		return year;
	}

	public boolean isRetroactive() {
		return retroactive;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setNetAmount(String netAmount) {
		this.netAmount = netAmount;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setRetroactive(boolean retroactive) {
		this.retroactive = retroactive;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
