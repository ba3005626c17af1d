/*
 * Gathers a full transcript from one JSON object into five lists: semester rows, probation rows,
 * summerization rows, per-course semester detail rows and equivalent-course rows. getProperties
 * walks each named array in turn and builds a row object for each element with that row type's own
 * getProperties, then appends it. The getters hand the lists to callers. The lists are created
 * empty with the instance, and setters can swap four of them for lists the caller supplies.
 */
package com.ats.android.qassim.student.app.entity.academic.transcrips;

import com.ats.android.qassim.student.app.entity.academic.loans.EquivalentCoursesEntity;
import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializing the whole transcript relies on all five row types implementing Serializable, which
 * they do.
 */
public class AllTranscriptEntity extends JsonEntity<AllTranscriptEntity> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty ArrayList, so a new or unparsed instance returns an empty list instead of
     * null.
     */
    private List<SemesterTableEntity> listOfSemesterTableEntity = new ArrayList<>();
    private List<SummerizationTableEntity> listOfSummerizationTableEntity = new ArrayList<>();
    private List<ProbationTableEntity> listOfProbationTableEntity = new ArrayList<>();
    private List<TransSemDtlTableEntity> listOfTransSemDtlTableEntity = new ArrayList<>();
    private List<EquivalentCoursesEntity> listOfEquivalentCoursesEntity = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this entity's
     * contents.
     */
    public List<EquivalentCoursesEntity> getListOfEquivalentCoursesEntity() {
        return listOfEquivalentCoursesEntity;
    }

    public List<ProbationTableEntity> getListOfProbationTableEntity() {
        return listOfProbationTableEntity;
    }

    public List<SemesterTableEntity> getListOfSemesterTableEntity() {
        return listOfSemesterTableEntity;
    }

    public List<SummerizationTableEntity> getListOfSummerizationTableEntity() {
        return listOfSummerizationTableEntity;
    }

    public List<TransSemDtlTableEntity> getListOfTransSemDtlTableEntity() {
        return listOfTransSemDtlTableEntity;
    }

    /**
     * Appends to the existing lists instead of replacing them, so calling this twice on one
     * instance duplicates every row. All five arrays must be present. A missing one throws
     * JSONException after the earlier arrays have already been appended. An empty array adds
     * nothing.
     */
    public AllTranscriptEntity getProperties(JSONObject transcriptObject) throws JSONException {

        for (int i = 0; i < transcriptObject.getJSONArray("semesterTable").length(); i++) {
            // Each element must be a JSON object. If a row lacks one of its keys, that row's
            // getProperties throws before add runs. Rows before it in the same array stay appended
            // and the failing row is not. For example, three entries where the third lacks
            // semesterStatus leave two new rows in the list.
            listOfSemesterTableEntity.add(new SemesterTableEntity().getProperties(transcriptObject.getJSONArray("semesterTable").getJSONObject(i)));
        }
        for (int i = 0; i < transcriptObject.getJSONArray("probationTable").length(); i++) {
            listOfProbationTableEntity.add(new ProbationTableEntity().getProperties(transcriptObject.getJSONArray("probationTable").getJSONObject(i)));
        }
        for (int i = 0; i < transcriptObject.getJSONArray("summerizationTable").length(); i++) {
            listOfSummerizationTableEntity.add(new SummerizationTableEntity().getProperties(transcriptObject.getJSONArray("summerizationTable").getJSONObject(i)));
        }
        for (int i = 0; i < transcriptObject.getJSONArray("transSemDtlTable").length(); i++) {
            listOfTransSemDtlTableEntity.add(new TransSemDtlTableEntity().getProperties(transcriptObject.getJSONArray("transSemDtlTable").getJSONObject(i)));
        }
        for (int i = 0; i < transcriptObject.getJSONArray("equivalentCoursesTable").length(); i++) {
            // Equivalent-course rows are built with the entity from the loans package rather than
            // a transcript row type.
            listOfEquivalentCoursesEntity.add(new EquivalentCoursesEntity().getProperties(transcriptObject.getJSONArray("equivalentCoursesTable").getJSONObject(i)));
        }
        return this;
    }

    /**
     * Replaces the list reference itself, so a later getProperties call appends into the list
     * passed here.
     */
    public void setListOfProbationTableEntity(List<ProbationTableEntity> listOfProbationTableEntity) {
        this.listOfProbationTableEntity = listOfProbationTableEntity;
    }

    public void setListOfSemesterTableEntity(List<SemesterTableEntity> listOfSemesterTableEntity) {
        this.listOfSemesterTableEntity = listOfSemesterTableEntity;
    }

    public void setListOfSummerizationTableEntity(List<SummerizationTableEntity> listOfSummerizationTableEntity) {
        this.listOfSummerizationTableEntity = listOfSummerizationTableEntity;
    }

    public void setListOfTransSemDtlTableEntity(List<TransSemDtlTableEntity> listOfTransSemDtlTableEntity) {
        this.listOfTransSemDtlTableEntity = listOfTransSemDtlTableEntity;
    }
}
