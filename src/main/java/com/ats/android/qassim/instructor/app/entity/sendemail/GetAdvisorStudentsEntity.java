/*
 * Groups the students of one section. getProperties reads sectionKey and sectionDesc, then turns
 * each object in the "sectionStudents" array into a SectionStudentsEntity. Each one is appended to
 * listOfSections, and the method returns this.
 */
package com.ats.android.qassim.instructor.app.entity.sendemail;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAdvisorStudentsEntity extends JsonEntity<GetAdvisorStudentsEntity> implements Serializable {


    private String sectionDesc,sectionKey;
    private List<SectionStudentsEntity> listOfSections = new ArrayList<>();

    public List<SectionStudentsEntity> getListOfSections() {
        return listOfSections;
    }

    @Override
    public GetAdvisorStudentsEntity getProperties(JSONObject jsonObject) throws JSONException {

        setSectionKey(jsonObject.getString("sectionKey"));
        setSectionDesc(jsonObject.getString("sectionDesc"));


        // Appends to the existing list, so a second call on one instance adds the students again.
        // An empty array leaves the list unchanged, and a missing array throws JSONException. Each
        // child carries its own sectionKey, which is never compared with this one.
        for (int i = 0; i<jsonObject.getJSONArray("sectionStudents").length(); i++){
            getListOfSections().add(new SectionStudentsEntity().getProperties(jsonObject.getJSONArray("sectionStudents").getJSONObject(i)));
        }

        return this;
    }

    public String getSectionDesc() {
        return sectionDesc;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public void setListOfSections(List<SectionStudentsEntity> listOfSections) {
        this.listOfSections = listOfSections;
    }

    public void setSectionDesc(String sectionDesc) {
        this.sectionDesc = sectionDesc;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }
}
