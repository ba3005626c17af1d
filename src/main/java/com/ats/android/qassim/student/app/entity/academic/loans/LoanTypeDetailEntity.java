/*
 * Builds one loan or aid kind from a JSON object of the loan-types answer, the row type of
 * ApiAcademicHandler.getLoansTypes.
 */
package com.ats.android.qassim.student.app.entity.academic.loans;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One loan or aid kind offered for selection: the text shown and the value sent.
 */
public class LoanTypeDetailEntity extends JsonEntity<LoanTypeDetailEntity> {

    private String description;
    private String value;

    @Override
    public LoanTypeDetailEntity getProperties(JSONObject data) throws JSONException {
        // getString throws JSONException when "description" or "value" is missing, so one
        // incomplete object fails its parse. Returning this lets the caller use the filled entity
        // directly.
        setDescription(data.getString("description"));
        setValue(data.getString("value"));
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
