/*
 * Holds one service's id and enabled value read from a JSON object. Both are kept as strings,
 * enabled included, so callers compare its text rather than a boolean. getProperties throws
 * JSONException if either key is missing and returns the same instance.
 */
package com.ats.android.qassim.student.app.entity.login;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicesEntity extends JsonEntity<ServicesEntity> implements Serializable {

    private String serviceId;
    private String enabled;

    public String getEnabled() {
        return enabled;
    }

    @Override
    public ServicesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.serviceId = jsonObject.getString("serviceId");
        this.enabled = jsonObject.getString("enabled");
        return this;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
