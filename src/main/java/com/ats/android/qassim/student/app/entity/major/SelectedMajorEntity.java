/*
 * A Serializable holder for a selected major type, kept as a description string and a value
 * string. It has no JSON parsing, unlike the JsonEntity classes, so both fields stay null until
 * their setters are called.
 */
package com.ats.android.qassim.student.app.entity.major;

import java.io.Serializable;

public class SelectedMajorEntity implements Serializable {

	/**
	 * A fixed serial version for Java serialization of this holder.
	 */
	private static final long serialVersionUID = 1L;

	private String selectedMajorTypeDesc;
	private String selectedMajorTypeValue;

	public SelectedMajorEntity() {
	}

	/**
	 * @return the selectedMajorTypeDesc
	 */
	public String getSelectedMajorTypeDesc() {
		return selectedMajorTypeDesc;
	}

	/**
	 * @return the selectedMajorTypeValue
	 */
	public String getSelectedMajorTypeValue() {
		return selectedMajorTypeValue;
	}

	/**
	 * @param selectedMajorTypeDesc
	 *            the selectedMajorTypeDesc to set
	 */
	public void setSelectedMajorTypeDesc(String selectedMajorTypeDesc) {
		this.selectedMajorTypeDesc = selectedMajorTypeDesc;
	}

	/**
	 * @param selectedMajorTypeValue
	 *            the selectedMajorTypeValue to set
	 */
	public void setSelectedMajorTypeValue(String selectedMajorTypeValue) {
		this.selectedMajorTypeValue = selectedMajorTypeValue;
	}

}
