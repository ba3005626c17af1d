/*
 * Holds one request-type option read from a JSON object. The option has a value, a label and a
 * description, plus three flags: disabled, escape and noSelectionOption. getProperties copies each
 * of the six keys into its field through the matching setter and then returns the same instance,
 * so a caller can create the entity and fill it in one expression.
 */
package com.ats.android.qassim.student.app.entity.academic.atmrequest;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AtmRequestTypeEntity extends JsonEntity<AtmRequestTypeEntity> {

    private String description;
    private String label;
    private String value;
    private boolean disabled;
    private boolean escape;
    private boolean noSelectionOption;

    /**
     * Every key is required, because getString and getBoolean throw JSONException when a key is
     * absent. The fields are set one after another, so a failure on "value" leaves description,
     * disabled and label already filled in on this instance.
     */
    @Override
    public AtmRequestTypeEntity getProperties(JSONObject object) throws JSONException {
        setDescription(object.getString("description"));
        setDisabled(object.getBoolean("disabled"));
        setLabel(object.getString("label"));
        setValue(object.getString("value"));
        setEscape(object.getBoolean("escape"));
        setNoSelectionOption(object.getBoolean("noSelectionOption"));
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isEscape() {
        return escape;
    }

    public void setEscape(boolean escape) {
        this.escape = escape;
    }

    public boolean isNoSelectionOption() {
        return noSelectionOption;
    }

    public void setNoSelectionOption(boolean noSelectionOption) {
        this.noSelectionOption = noSelectionOption;
    }
}
