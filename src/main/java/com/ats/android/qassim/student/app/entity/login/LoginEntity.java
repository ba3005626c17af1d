/*
 * Holds five values read from one JSON object: a boolean status and the strings msg, userId,
 * actorType and latestVersion. getProperties requires all five keys and returns the same instance.
 */
package com.ats.android.qassim.student.app.entity.login;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape and any change to its members changes it.
 */
public class LoginEntity extends JsonEntity<LoginEntity> implements Serializable {

    private boolean status;
    private String msg;
    private String userId;
    private String actorType;
    private String latestVersion;

    public String getActorType() {
        return actorType;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public LoginEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Status is read first with getBoolean. If that key is missing or not readable as a
        // boolean, the call throws before any string field is touched.
        this.status = jsonObject.getBoolean("status");
        this.msg = jsonObject.getString("msg");
        this.userId = jsonObject.getString("userId");
        this.actorType = jsonObject.getString("actorType");
        this.latestVersion = jsonObject.getString("latestVersion");
        return this;
    }

    /**
     * Named getStatus rather than isStatus, so bean-style lookups find the boolean under this
     * name.
     */
    public boolean getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
