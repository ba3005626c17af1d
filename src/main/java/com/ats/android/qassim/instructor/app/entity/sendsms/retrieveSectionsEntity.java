/*
 * Parses one section entry that carries a key, a description and a nested "sectionStudents" array.
 * Each element of the array is turned into a GetStaffSectionStudentsEntity through that class's
 * own getProperties and collected in a list.
 */
package com.ats.android.qassim.instructor.app.entity.sendsms;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class retrieveSectionsEntity extends JsonEntity<retrieveSectionsEntity> {


    private String sectionKey;
    private String sectionDesc;

    /**
     * Starts as an empty list so getProperties can append without a null check. The getter returns
     * this same list, so changes made through it change the entity.
     */
    private List<GetStaffSectionStudentsEntity> listOfStaffSectionStudents = new ArrayList<>();


    public List<GetStaffSectionStudentsEntity> getListOfStaffSectionStudents() {
        return listOfStaffSectionStudents;
    }

    @Override
    public retrieveSectionsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setSectionKey(jsonObject.getString("sectionKey"));
        setSectionDesc(jsonObject.getString("sectionDesc"));
        // Appends rather than replaces, so calling getProperties twice on one instance lists every
        // student twice. An empty array leaves the list empty. A missing array throws
        // JSONException after the key and description are already set.
        for (int index = 0; index < jsonObject.getJSONArray("sectionStudents").length(); index++) {

            getListOfStaffSectionStudents().add(
                    new GetStaffSectionStudentsEntity().getProperties(jsonObject.getJSONArray("sectionStudents").getJSONObject(index))
            );
        }

        return this;
    }

    public String getSectionDesc() {
        return sectionDesc;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public void setListOfStaffSectionStudents(List<GetStaffSectionStudentsEntity> listOfStaffSectionStudents) {
        this.listOfStaffSectionStudents = listOfStaffSectionStudents;
    }

    public void setSectionDesc(String sectionDesc) {
        this.sectionDesc = sectionDesc;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }
}
