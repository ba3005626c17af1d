package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reason code and description for one month and year. Month and year stay strings, so "3" and
 * "03" count as different values when compared. This class does not implement Serializable, unlike
 * AllRewardsEntity.
 */
public class AllNonRewardsReasonsEntity extends JsonEntity<AllNonRewardsReasonsEntity> {

	private String month;
	private String year;
	private String reasonCode;
	private String reasonDesc;

	public AllNonRewardsReasonsEntity() {
	}

	public String getMonth() {
		return month;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public String getReasonDesc() {
		return reasonDesc;
	}

	public String getYear() {
		return year;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public AllNonRewardsReasonsEntity getProperties(JSONObject jsonObject) throws JSONException {

		// Fields are assigned directly in key order. A missing key throws after the earlier fields
		// have been overwritten.
		this.month = jsonObject.getString("month");
		this.year = jsonObject.getString("year");
		this.reasonCode = jsonObject.getString("reasonCode");
		this.reasonDesc = jsonObject.getString("reasonDesc");

		return this;

	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public void setReasonDesc(String reasonDesc) {
		this.reasonDesc = reasonDesc;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
