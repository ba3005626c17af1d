/*
 * Holds one contact's name and mobile number. getProperties fills both from a JSON object and
 * returns the same instance, so construction and parsing can be chained.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsEntity extends JsonEntity<ContactsEntity> {

    private String name;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Both keys are required, and a missing one throws JSONException. "name" is read first, so if
     * "mobile" is absent the name has already been overwritten.
     */
    @Override
    public ContactsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setName(jsonObject.getString("name"));
        setMobile(jsonObject.getString("mobile"));

        return this;
    }
}
