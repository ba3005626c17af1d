/*
 * Holds one vote: an id, subject, question and answer texts in two languages, start and end dates,
 * a status and priority, a delete flag, a total and the list of options. getProperties reads the
 * scalar fields first. It then builds one VotingOptionEntity per element of the
 * "votingOptionTable" array by calling that class's getProperties, and appends each option to the
 * list. Each call returns the same instance, so new VotingEntity().getProperties(json) yields a
 * filled vote. The option class also implements Serializable, so the list's elements are
 * serializable as well.
 */
package com.ats.android.qassim.student.app.entity.personal.voting;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingEntity extends JsonEntity<VotingEntity> implements Serializable {

    /**
     * A fixed version id lets serialized copies stay readable after compatible field changes.
     * Removing a field or changing its type can still break reading old data.
     */
    private static final long serialVersionUID = 1L;

    private String voteId; //id
    private String subjectVotingAr; // arabic title
    private String subjectVotingEn; // english title
    private String startDate;
    private String endDate;//expiration date
    private boolean voteStatus;
    private String votePriority;
    private String answerVotingAr;
    private String answerVotingEn;
    private boolean deleteVoting;
    private String totalVoting;
    private String questionVotingAr;
    private String questionVotingEn;
    /**
     * Starts as an empty ArrayList so getProperties can append without a null check. The getter
     * returns this same list, not a copy, so changes a caller makes show up here.
     * setListOfOptionsEntity replaces the list, and passing null makes a later getProperties throw
     * NullPointerException.
     */
    private List<VotingOptionEntity> votingOptionTable = new ArrayList<>();

    public String getAnswerVotingAr() {
        return answerVotingAr;
    }

    public String getAnswerVotingEn() {
        return answerVotingEn;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<VotingOptionEntity> getListOfOptionsEntity() {
        return votingOptionTable;
    }

    public String getQuestionVotingAr() {
        return questionVotingAr;
    }

    public String getQuestionVotingEn() {
        return questionVotingEn;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubjectVotingAr() {
        return subjectVotingAr;
    }

    public String getSubjectVotingEn() {
        return subjectVotingEn;
    }

    public String getTotalVoting() {
        return totalVoting;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getVotePriority() {
        return votePriority;
    }

    public boolean isDeleteVoting() {
        return deleteVoting;
    }

    public boolean isVoteStatus() {
        return voteStatus;
    }

    public void setAnswerVotingAr(String value) {
        this.answerVotingAr = value;
    }

    public void setAnswerVotingEn(String value) {
        this.answerVotingEn = value;
    }

    public void setDeleteVoting(boolean value) {
        this.deleteVoting = value;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    public void setListOfOptionsEntity(List<VotingOptionEntity> value) {
        this.votingOptionTable = value;
    }

    public void setQuestionVotingAr(String value) {
        this.questionVotingAr = value;
    }

    public void setQuestionVotingEn(String value) {
        this.questionVotingEn = value;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public void setSubjectVotingAr(String value) {
        this.subjectVotingAr = value;
    }

    public void setSubjectVotingEn(String value) {
        this.subjectVotingEn = value;
    }

    public void setTotalVoting(String value) {
        this.totalVoting = value;
    }

    public void setVoteId(String value) {
        this.voteId = value;
    }

    public void setVotePriority(String value) {
        this.votePriority = value;
    }

    public void setVoteStatus(boolean value) {
        this.voteStatus = value;
    }

    /**
     * Every scalar key is required and is read in order, so a missing key throws JSONException
     * with the earlier fields already set. voteStatus and deleteVoting must be JSON booleans or
     * the strings "true" or "false".
     */
    @Override
    public VotingEntity getProperties(JSONObject jsonObject) throws JSONException {

        setVoteId(jsonObject.getString("voteId"));
        setSubjectVotingAr(jsonObject.getString("subjectVotingAr"));
        setSubjectVotingEn(jsonObject.getString("subjectVotingEn"));
        setStartDate(jsonObject.getString("startDate"));
        setEndDate(jsonObject.getString("endDate"));
        setVoteStatus(jsonObject.getBoolean("voteStatus"));
        setVotePriority(jsonObject.getString("votePriority"));
        setAnswerVotingAr(jsonObject.getString("answerVotingAr"));
        setAnswerVotingEn(jsonObject.getString("answerVotingEn"));
        setDeleteVoting(jsonObject.getBoolean("deleteVoting"));
        setTotalVoting(jsonObject.getString("totalVoting"));
        setQuestionVotingAr(jsonObject.getString("questionVotingAr"));
        setQuestionVotingEn(jsonObject.getString("questionVotingEn"));

        // Options are appended, and the list is not cleared first, so calling getProperties twice
        // on one instance doubles them. For example, an array of three objects runs i = 0, 1, 2
        // and adds three options in array order. A missing array key throws JSONException after
        // all scalar fields are set, and an empty array leaves the list unchanged. If one element
        // lacks a key, the options before it remain in the list.
        for (int i = 0; i < jsonObject.getJSONArray("votingOptionTable").length(); i++) {
            getListOfOptionsEntity().add(new VotingOptionEntity()
                    .getProperties(jsonObject.getJSONArray("votingOptionTable").getJSONObject(i)));
        }

        return this;
    }
}
