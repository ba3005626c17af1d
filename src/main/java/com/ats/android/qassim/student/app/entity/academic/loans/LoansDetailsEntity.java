/*
 * Parses one JSON object into five string fields through their setters and returns the same
 * instance from getProperties; the getters return them unchanged, with month, year and amount left
 * as text for the caller to parse.
 */
package com.ats.android.qassim.student.app.entity.academic.loans;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoansDetailsEntity extends JsonEntity<LoansDetailsEntity> {

    private String sequenceNo;
    private String month;
    private String year;
    private String amount;
    private String paymentType;

    @Override
    public LoansDetailsEntity getProperties(JSONObject data) throws JSONException {
        // Each key is required: the first missing one throws JSONException after the earlier
        // setters have already run, so with no "amount", sequenceNo, month and year are updated
        // but amount and paymentType stay as before.
        setSequenceNo(data.getString("sequenceNo"));
        setMonth(data.getString("month"));
        setYear(data.getString("year"));
        setAmount(data.getString("amount"));
        setPaymentType(data.getString("paymentType"));
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getYear() {
        return year;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setMonth(final String month) {
        this.month = month;
    }

    public void setPaymentType(final String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSequenceNo(final String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setYear(final String year) {
        this.year = year;
    }

}
