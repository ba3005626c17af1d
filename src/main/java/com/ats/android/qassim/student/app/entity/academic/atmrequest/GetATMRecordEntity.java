/*
 * Holds one request record parsed from a JSON object. It carries type and status codes with their
 * descriptions, entry and expiry dates kept as plain strings, an account number, and the flags
 * periodValid and deleteActive. getProperties reads each key through the setters and returns this
 * instance. Unlike GetAllRequestRecordsEntity, this class treats deleteActive as optional and
 * falls back to periodValid, so the order of those two reads matters.
 */
package com.ats.android.qassim.student.app.entity.academic.atmrequest;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetATMRecordEntity extends JsonEntity<GetATMRecordEntity> {

    private String requestTypeDesc;
    private String requestType;
    private String requestStatus;
    private String requestStatusDesc;
    private String entryDate;
    private String expDate;
    private String accountNo;
    private boolean periodValid;
    private boolean deleteActive;

    /**
     * Every key except deleteActive is required. A missing key throws JSONException, and any
     * fields read before it stay written on this instance.
     */
    @Override
    public GetATMRecordEntity getProperties(JSONObject object) throws JSONException {
        setEntryDate(object.getString("entryDate"));
        setRequestType(object.getString("requestType"));
        setRequestTypeDesc(object.getString("requestTypeDesc"));
        setRequestStatus(object.getString("requestStatus"));
        setRequestStatusDesc(object.getString("requestStatusDesc"));
        setAccountNo(object.getString("accountNo"));
        setExpDate(object.getString("expDate"));
        // periodValid must be stored before the next statement reads it through isPeriodValid. If
        // the two lines were swapped, the fallback would use the default false. For example,
        // {"periodValid":true} with no deleteActive key gives deleteActive true, while an explicit
        // "deleteActive":false gives false.
        setPeriodValid(object.getBoolean("periodValid"));
        // Falls back to the period flag when the response has no deleteActive key
        setDeleteActive(object.optBoolean("deleteActive", isPeriodValid()));
        return this;
    }

    public String getRequestTypeDesc() {
        return requestTypeDesc;
    }

    public void setRequestTypeDesc(String requestTypeDesc) {
        this.requestTypeDesc = requestTypeDesc;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequestStatusDesc() {
        return requestStatusDesc;
    }

    public void setRequestStatusDesc(String requestStatusDesc) {
        this.requestStatusDesc = requestStatusDesc;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public boolean isPeriodValid() {
        return periodValid;
    }

    public void setPeriodValid(boolean periodValid) {
        this.periodValid = periodValid;
    }

    public boolean isDeleteActive() {
        return deleteActive;
    }

    public void setDeleteActive(boolean deleteActive) {
        this.deleteActive = deleteActive;
    }
}
