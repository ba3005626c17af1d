/*
 * Holds one loan or aid entry read from a JSON object: getProperties fills eleven string fields
 * and two boolean flags through their setters and returns the same instance, and the getters and
 * is-methods expose them unchanged. Amounts, dates and the monthly payment stay as text, so the
 * caller parses them if it needs numbers. The class is Serializable, and the fields it declares
 * are plain strings and booleans that default serialization writes directly.
 */
package com.ats.android.qassim.student.app.entity.academic.loans;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class EnteredLoansAidsEntity extends JsonEntity<EnteredLoansAidsEntity> implements Serializable {

    private String sequenceNo;
    private String loanDate;
    /**
     * Kept as text rather than a number; callers must parse it before doing any arithmetic.
     */
    private String loanAmount;
    private String monthlyPaymentType;
    private String monthlyPayment;
    private String status;
    private String loanCode;
    private String loanDesc;
    /**
     * Read with getBoolean, so a JSON true or false, or the string "true" or "false" in any case,
     * sets it; any other value makes parsing fail with JSONException.
     */
    private boolean aid;
    private String index;
    private String semester;
    private String reasonDesc;
    /**
     * Also read with getBoolean; the class only stores this flag, and nothing here acts on it.
     */
    private boolean enableDelete;

    @Override
    public EnteredLoansAidsEntity getProperties(JSONObject data) throws JSONException {
        // Keys are read in this order and any missing one throws JSONException, leaving earlier
        // fields updated and later ones untouched; for example, without "aid", sequenceNo through
        // loanDesc change but aid, index, semester, reasonDesc and enableDelete keep their old
        // values.
        setSequenceNo(data.getString("sequenceNo"));
        setLoanDate(data.getString("loanDate"));
        setLoanAmount(data.getString("loanAmount"));
        setMonthlyPaymentType(data.getString("monthlyPaymentType"));
        setMonthlyPayment(data.getString("monthlyPayment"));

        setStatus(data.getString("status"));
        setLoanCode(data.getString("loanCode"));
        setLoanDesc(data.getString("loanDesc"));

        setAid(data.getBoolean("aid"));
        setIndex(data.getString("index"));
        setSemester(data.getString("semester"));

        setReasonDesc(data.getString("reasonDesc"));
        setEnableDelete(data.getBoolean("enableDelete"));
        // Returns the same instance, so the call can be chained and a reused object is overwritten
        // in place.
        return this;
    }

    public String getIndex() {
        return index;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanCode() {
        return loanCode;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getLoanDesc() {
        return loanDesc;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public String getMonthlyPaymentType() {
        return monthlyPaymentType;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public String getSemester() {
        return semester;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAid() {
        return aid;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setAid(final boolean aid) {
        this.aid = aid;
    }

    public void setEnableDelete(final boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public void setIndex(final String index) {
        this.index = index;
    }

    public void setLoanAmount(final String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanCode(final String loanCode) {
        this.loanCode = loanCode;
    }

    public void setLoanDate(final String loanDate) {
        this.loanDate = loanDate;
    }

    public void setLoanDesc(final String loanDesc) {
        this.loanDesc = loanDesc;
    }

    public void setMonthlyPayment(final String monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void setMonthlyPaymentType(final String monthlyPaymentType) {
        this.monthlyPaymentType = monthlyPaymentType;
    }

    public void setReasonDesc(final String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setSemester(final String semester) {
        this.semester = semester;
    }

    public void setSequenceNo(final String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

}
