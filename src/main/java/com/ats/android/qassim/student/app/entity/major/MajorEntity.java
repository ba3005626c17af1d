/*
 * Holds one major entry: its number, name, degree code and description, plan type and edition, and
 * an index. getProperties fills it from a JSON object and returns the same instance for chaining,
 * and the class can also go through Java serialization.
 */
package com.ats.android.qassim.student.app.entity.major;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MajorEntity extends JsonEntity<MajorEntity> implements Serializable{

	/**
	 * A fixed serial version, so serialized instances stay readable across builds only while the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String majorNo;
	private String majorName;
	private String degreeCode;
	private String planType;
	private String planEdition;
	private String degreeDesc;
	private String index;

	public MajorEntity() {
	}

	public String getDegreeCode() {
		return degreeCode;
	}

	public String getDegreeDesc() {
		return degreeDesc;
	}

	public String getIndex() {
		return index;
	}

	public String getMajorName() {
		return majorName;
	}

	public String getMajorNo() {
		return majorNo;
	}

	public String getPlanEdition() {
		return planEdition;
	}

	public String getPlanType() {
		return planType;
	}

	/**
	 * Populates the properties of this entity.
	 *
	 * @param jsonObject the json object that contains the data
	 * @return this entity
	 * @throws JSONException if a value is missing or has the wrong type
	 */

	public MajorEntity getProperties(JSONObject jsonObject) throws JSONException {

		// The fields are assigned directly rather than through the setters, so logic added to a
		// setter does not run here. All seven keys are required, and a missing one throws after
		// the earlier fields are already set.
		this.majorNo = jsonObject.getString("majorNo");
		this.majorName = jsonObject.getString("majorName");
		this.degreeCode = jsonObject.getString("degreeCode");
		this.planType = jsonObject.getString("planType");
		this.planEdition = jsonObject.getString("planEdition");
		this.degreeDesc = jsonObject.getString("degreeDesc");
		this.index = jsonObject.getString("index");

		return this;

	}

	public void setDegreeCode(String degreeCode) {
		this.degreeCode = degreeCode;
	}

	public void setDegreeDesc(String degreeDesc) {
		this.degreeDesc = degreeDesc;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public void setMajorNo(String majorNo) {
		this.majorNo = majorNo;
	}

	public void setPlanEdition(String planEdition) {
		this.planEdition = planEdition;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

}
