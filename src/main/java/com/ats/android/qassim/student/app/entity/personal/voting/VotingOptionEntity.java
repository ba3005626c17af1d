/*
 * Holds one answer option of a vote: an id, Arabic and English labels, an item text, a color, the
 * result, a raw and a display percentage, and a width. getProperties copies all nine values from
 * the JSON keys of the same names and returns the same instance. VotingEntity relies on that
 * return to build each entry of its option list in a single expression. Implementing Serializable
 * keeps the elements of that list serializable.
 */
package com.ats.android.qassim.student.app.entity.personal.voting;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingOptionEntity extends JsonEntity<VotingOptionEntity> implements Serializable {

    /**
     * A fixed version id keeps serialized options readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private String optionId;
    private String optionAr;
    private String optionsItem;
    private String optionEn;
    private String color;
    /**
     * result, percentage and width are kept as the text received. Nothing here converts them to
     * numbers or checks that they agree with one another.
     */
    private String result;
    private String percentage;
    private String displayPercentage;
    private String width;

    public String getColor() {
        return color;
    }

    public String getDisplayPercentage() {
        return displayPercentage;
    }

    public String getOptionAr() {
        return optionAr;
    }

    public String getOptionEn() {
        return optionEn;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionsItem() {
        return optionsItem;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getResult() {
        return result;
    }

    public String getWidth() {
        return width;
    }

    public void setColor(String value) {
        this.color = value;
    }

    public void setDisplayPercentage(String value) {
        this.displayPercentage = value;
    }

    public void setOptionAr(String value) {
        this.optionAr = value;
    }

    public void setOptionEn(String value) {
        this.optionEn = value;
    }

    public void setOptionId(String value) {
        this.optionId = value;
    }

    public void setOptionsItem(String value) {
        this.optionsItem = value;
    }

    public void setPercentage(String value) {
        this.percentage = value;
    }

    public void setResult(String value) {
        this.result = value;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    /**
     * All nine keys are required, and a missing one throws JSONException after the earlier fields
     * are set. The loop in VotingEntity then stops, leaving the options parsed before this one in
     * its list.
     */
    @Override
    public VotingOptionEntity getProperties(JSONObject jsonObject) throws JSONException {

        setOptionId(jsonObject.getString("optionId"));
        setOptionAr(jsonObject.getString("optionAr"));
        setOptionsItem(jsonObject.getString("optionsItem"));
        setOptionEn(jsonObject.getString("optionEn"));
        setColor(jsonObject.getString("color"));
        setResult(jsonObject.getString("result"));
        setPercentage(jsonObject.getString("percentage"));
        setDisplayPercentage(jsonObject.getString("displayPercentage"));
        setWidth(jsonObject.getString("width"));

        return this;
    }
}
