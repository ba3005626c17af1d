/*
 * Holds one selectable item for a transaction: a code, a description, and a start and end
 * semester, all as strings read from a JSON object. getProperties assigns the four fields from
 * their keys and returns this instance. The class implements Serializable with a fixed version id.
 */
package com.ats.android.qassim.student.app.entity.academic.entertransaction;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsEntity extends JsonEntity<ItemsEntity> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String itemCode;
    private String itemDesc;
    private String semester;
    private String endSemester;

    /**
     * All four keys are required. A missing key throws JSONException after any earlier fields have
     * already been set, and the semester values are not compared or checked against each other.
     */
    @Override
    public ItemsEntity getProperties(JSONObject object) throws JSONException {
        itemCode = object.getString("itemCode");
        itemDesc = object.getString("itemDesc");
        semester = object.getString("semester");
        endSemester = object.getString("endSemester");
        return this;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getEndSemester() {
        return endSemester;
    }

    public void setEndSemester(String endSemester) {
        this.endSemester = endSemester;
    }
}
