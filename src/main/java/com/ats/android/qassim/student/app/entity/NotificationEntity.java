/*
 * A serializable notification record that getProperties fills from one JSON object. It sets six
 * string fields in place and returns the same instance. Because it implements Serializable,
 * instances can be stored with Java serialization in the same way as the session entities.
 */
package com.ats.android.qassim.student.app.entity;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationEntity extends JsonEntity<NotificationEntity> implements Serializable {

    /**
     * Fixing the serialVersionUID at 1 keeps previously serialized copies readable as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String messageDesc;
    private String messageEnable;
    private int messageType;
    private String processed;
    private String readDate;
    private String sentDate;
    private String seq;

    public String getMessageDesc() {
        return messageDesc;
    }

    public String getMessageEnable() {
        return messageEnable;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getProcessed() {
        return processed;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getSentDate() {
        return sentDate;
    }

    public String getSeq() {
        return seq;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public void setMessageEnable(String messageEnable) {
        this.messageEnable = messageEnable;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setProcessed(String processed) {
        this.processed = processed;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Parsing JSON data to Object
     *
     * @param json JSON data
     * @return Object
     * @throws JSONException
     */
    @Override
    public NotificationEntity getProperties(JSONObject json) throws JSONException {
        // getString throws JSONException when a key is missing, so all six keys must be present.
        // messageType is never read here, so it keeps 0 or whatever value it had before.
        seq = json.getString("seq");
        processed = json.getString("processed");
        messageDesc = json.getString("messageDesc");
        messageEnable = json.getString("messageEnable");
        sentDate = json.getString("sentDate");
        readDate = json.getString("readDate");
        // Returns this same instance, so parsing several JSON objects into one entity would
        // overwrite it each time.
        return this;
    }
}
