package com.ats.android.qassim.student.app.entity.major;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A semester item held as a value and description pair. Both keys are required in the JSON, and it
 * is Serializable for passing in an Intent or Bundle.
 */
public class SemesterEntity extends JsonEntity<SemesterEntity> implements Serializable{

	private static final long serialVersionUID = 1L;

	private String itemValue;
	private String itemDesc;

	public SemesterEntity() {
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public String getItemValue() {
		return itemValue;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public SemesterEntity getProperties(JSONObject jsonObject) throws JSONException {

		// If "itemDesc" is missing, itemValue has already been replaced before the exception is
		// thrown.
		this.itemValue = jsonObject.getString("itemValue");
		this.itemDesc = jsonObject.getString("itemDesc");

		return this;

	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}
}
