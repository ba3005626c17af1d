/*
 * Holds one student message's subject and details. getProperties fills both from a JSON object and
 * returns the same instance for chaining. The index field is never read from JSON, so it stays
 * null unless a caller sets it through setIndex.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentMessagesEntity extends JsonEntity<GetStudentMessagesEntity> {

    private String msgDetails;
    private String msgSubject;
    private String index;

    public String getIndex() {
        return index;
    }

    public String getMsgDetails() {
        return msgDetails;
    }

    public String getMsgSubject() {
        return msgSubject;
    }

    public void setIndex(String value) {
        this.index = value;
    }

    public void setMsgDetails(String value) {
        this.msgDetails = value;
    }

    public void setMsgSubject(String value) {
        this.msgSubject = value;
    }

    /**
     * The subject is read before the details, so a missing "msgDetails" throws JSONException with
     * the new subject already stored.
     */
    @Override
    public GetStudentMessagesEntity getProperties(JSONObject jsonObject) throws JSONException {

        setMsgSubject(jsonObject.getString("msgSubject"));
        setMsgDetails(jsonObject.getString("msgDetails"));

        return this;
    }
}
