package com.ats.android.qassim.student.app.util.network;

import android.content.Context;

import com.ats.android.qassim.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.qassim.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.qassim.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.qassim.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.qassim.student.app.entity.academic.transcrips.AllTranscriptEntity;

import java.util.List;

public class ApiAcademicHandler extends BaseApiHandler {

    private static ApiAcademicHandler instance;

    private ApiAcademicHandler(Context context) {
        super(context.getApplicationContext());
    }

    public static synchronized ApiAcademicHandler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ApiAcademicHandler(context);
        return instance;
    }

    // ---- academic area ----

    public void takenCats(String stdNo, String lang, ApiHandlerListener<List<TakenCatsEntity>> listener) {
        requestList(ApiPaths.takenPlanCats(stdNo, lang), TakenCatsEntity.class, listener);
    }

    public void remainCats(String stdNo, String lang, ApiHandlerListener<List<TakenCatsEntity>> listener) {
        requestList(ApiPaths.remainPlanCats(stdNo, lang), TakenCatsEntity.class, listener);
    }

    public void taken(String stdNo, String categoryCode, String lang, ApiHandlerListener<List<TakenEntity>> listener) {
        requestList(ApiPaths.takenPlan(stdNo, categoryCode, lang), TakenEntity.class, listener);
    }

    public void remain(String stdNo, String categoryCode, String lang, ApiHandlerListener<List<TakenEntity>> listener) {
        requestList(ApiPaths.remainPlan(stdNo, categoryCode, lang), TakenEntity.class, listener);
    }

    public void disclaimerMsg(String stdNo, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.disclaimerMsg(stdNo, lang), listener);
    }

    public void studentDisclaimer(String stdNo, String lang, ApiHandlerListener<List<DisclaimerEntity>> listener) {
        requestList(ApiPaths.studentDisclaimer(stdNo, lang), DisclaimerEntity.class, listener);
    }

    public void academicTransactions(String stdNo, String lang, ApiHandlerListener<List<AcademicEntity>> listener) {
        requestList(ApiPaths.academicTransactions(stdNo, lang), AcademicEntity.class, listener);
    }

    public void checkHaltedTranscript(String stdNo, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkHaltedTranscript(stdNo, lang), listener);
    }

    public void checkCRFDateTranscript(String stdNo, String degreeCode, String semester, String facultyId, String campusNo,
                                       String gender, String lang, String studyCode, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.checkCRFDateTranscript(stdNo, degreeCode, semester, facultyId, campusNo, gender, lang, studyCode), listener);
    }

    public void updateCRFDateTranscript(String stdNo, String semester, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.updateCRFDateTranscript(stdNo, semester), listener);
    }

    public void allTranscript(String stdNo, String lang, ApiHandlerListener<List<AllTranscriptEntity>> listener) {
        requestList(ApiPaths.allTranscript(stdNo, lang), AllTranscriptEntity.class, listener);
    }

    public void items(String stdNo, String lang, ApiHandlerListener<List<ItemsEntity>> listener) {
        requestList(ApiPaths.items(stdNo, lang), ItemsEntity.class, listener);
    }

    public void reasons(String itemCode, String lang, ApiHandlerListener<List<ReasonsEntity>> listener) {
        requestList(ApiPaths.reasons(itemCode, lang), ReasonsEntity.class, listener);
    }

    public void validateEnteredTransaction(String stdNo, String itemCode, String endSemester, String fromSemester,
                                           String toSemester, String reason, String lang, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.validateEnteredTransaction(stdNo, itemCode, endSemester, fromSemester, toSemester, reason, lang), listener);
    }

    public void saveEnteredTransaction(String stdNo, String semester, String itemCode, String reason, String statusCode,
                                       String endSemester, String fromSemester, String toSemester, String lang,
                                       String studyCode, String degreeCode, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.saveEnteredTransaction(stdNo, semester, itemCode, reason, statusCode, endSemester,
                fromSemester, toSemester, lang, studyCode, degreeCode), listener);
    }

    public void getEnteredTransactions(String stdNo, String lang, ApiHandlerListener<List<GetEnteredTransactionsEntity>> listener) {
        requestList(ApiPaths.getEnteredTransactions(stdNo, lang), GetEnteredTransactionsEntity.class, listener);
    }

    public void deleteEnteredTransaction(String stdNo, String semester, String transactionType, ApiHandlerListener<String> listener) {
        requestString(ApiPaths.deleteEnteredTransaction(stdNo, semester, transactionType), listener);
    }

    // ---- requests area ----
}
