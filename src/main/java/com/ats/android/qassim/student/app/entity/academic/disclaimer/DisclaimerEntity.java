/*
 * Holds one disclaimer entry with a code, a description and a checked flag, parsed from a JSON
 * object. The flag can later be changed with setChecked, independently of what the JSON said.
 */
package com.ats.android.qassim.student.app.entity.academic.disclaimer;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DisclaimerEntity extends JsonEntity<DisclaimerEntity> {

    private String disclaimerCode;

    private String disclaimerDesc;

    private boolean checked;

    /**
     * This method assigns the fields directly instead of going through the setters, so a subclass
     * that overrides a setter is not called during parsing. All three keys are required, and a
     * missing key throws JSONException.
     */
    @Override
    public DisclaimerEntity getProperties(JSONObject object) throws JSONException {

        this.disclaimerCode=object.getString("disclaimerCode");
        this.disclaimerDesc = object.getString("disclaimerDesc");
        this.checked= object.getBoolean("checked");

        return this;
    }

    public String getDisclaimerCode() {
        return disclaimerCode;
    }

    public void setDisclaimerCode(String disclaimerCode) {
        this.disclaimerCode = disclaimerCode;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public void setDisclaimerDesc(String disclaimerDesc) {
        this.disclaimerDesc = disclaimerDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
