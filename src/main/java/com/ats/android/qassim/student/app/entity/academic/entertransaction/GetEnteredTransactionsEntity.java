/*
 * Holds one entered academic transaction read from a JSON object. It carries a semester and a
 * from/to semester range, transaction type, reason and status with their descriptions, an index, a
 * delete flag, a note, a chance type with its description, and the entry user. getProperties
 * assigns the fourteen fields directly from their keys, in declaration order, and returns the same
 * instance. The class also implements Serializable, and every field it declares is a String or a
 * boolean.
 */
package com.ats.android.qassim.student.app.entity.academic.entertransaction;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEnteredTransactionsEntity extends JsonEntity<GetEnteredTransactionsEntity> implements Serializable {
    /**
     * Java serialization compares this number to decide whether a stored form matches the class.
     * If fields change while the number stays 1, older data still loads: added fields get default
     * values and removed ones are ignored.
     */
    private static final long serialVersionUID = 1L;

    private String semester;
    private String fromSemester;
    private String toSemester;
    private String transactionType;
    private String transactionDesc;
    private String reasonCode;
    private String reasonDesc;
    private String transactionStatus;
    private String index;
    private boolean enableDelete;
    private String note;
    private String chanceType;
    private String chanceTypeDes;
    private String entryUser;

    /**
     * Every key is required, and getString or getBoolean throws JSONException on the first missing
     * one. For example, a response lacking "note" leaves the first ten fields set and the last
     * four unchanged.
     */
    @Override
    public GetEnteredTransactionsEntity getProperties(JSONObject object) throws JSONException {
        semester = object.getString("semester");
        fromSemester = object.getString("fromSemester");
        toSemester = object.getString("toSemester");
        transactionType = object.getString("transactionType");
        transactionDesc = object.getString("transactionDesc");
        reasonCode = object.getString("reasonCode");
        reasonDesc = object.getString("reasonDesc");
        transactionStatus = object.getString("transactionStatus");
        // index is kept as text rather than a number, so a caller that needs a numeric value must
        // parse it.
        index = object.getString("index");
        enableDelete = object.getBoolean("enableDelete");
        note = object.getString("note");
        chanceType = object.getString("chanceType");
        chanceTypeDes = object.getString("chanceTypeDes");
        entryUser = object.getString("entryUser");
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getFromSemester() {
        return fromSemester;
    }

    public void setFromSemester(String fromSemester) {
        this.fromSemester = fromSemester;
    }

    public String getToSemester() {
        return toSemester;
    }

    public void setToSemester(String toSemester) {
        this.toSemester = toSemester;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getChanceType() {
        return chanceType;
    }

    public void setChanceType(String chanceType) {
        this.chanceType = chanceType;
    }

    public String getChanceTypeDes() {
        return chanceTypeDes;
    }

    public void setChanceTypeDes(String chanceTypeDes) {
        this.chanceTypeDes = chanceTypeDes;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }
}
