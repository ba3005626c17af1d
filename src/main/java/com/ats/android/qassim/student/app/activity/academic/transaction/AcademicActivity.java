/*
 * Shows the student's academic transactions as an expandable list, with one group per transaction
 * and five detail rows under each. onCreate inflates the punishments layout, which is shared with
 * the punishment screen's ExpandableListAdapter. It sets up the base views and requests the
 * transactions for the stored student's username and language. On success, prepareListData fills a
 * header list and a header-to-details map held in fields, and the adapter is built from those two
 * fields. The empty and failure branches only hide the progress bar and show a toast.
 */
package com.ats.android.qassim.student.app.activity.academic.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.personal.punishment.ExpandableListAdapter;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AcademicActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * These are filled by prepareListData and handed to the adapter straight afterwards.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    private UserSession userPref;

    /*
     * Preparing the list data
     */
    private void prepareListData(List<AcademicEntity> resultList) {
        // New collections are made on each call, so nothing from an earlier result is carried
        // over.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        // i follows the header just added, so listDataHeader.get(i) is this entity's own header.
        int i = 0;
        for (AcademicEntity entity : resultList) {

            // Adding header data
            String header = Util.distinctKey(listDataChild, entity.getOpreation() + " - " + entity.getSemesterDesc());
            listDataHeader.add(header);

            // Adding child data
            List<String> details = new ArrayList<String>();
            // Each detail row is a localized label, then " : ", then the value. Java string
            // concatenation renders a null value as "null".
            details.add(getResources().getString(R.string.from_semester) + " : " + entity.getStartSemester());

            details.add(getResources().getString(R.string.to_semester) + " : " + entity.getEndSemester());

            details.add(getResources().getString(R.string.note) + " : " + entity.getNote());

            // The activation flag is passed to Util.getYesNoValue with this activity as the
            // context, rather than being printed as true or false.
            details.add(getResources().getString(R.string.activate) + " : " + Util.getYesNoValue(entity.isActivated(), this));

            details.add(getResources().getString(R.string.reason) + " : " + entity.getReason());


            // The map is keyed by the header text. A header that repeats an earlier one gets
            // trailing spaces, so each transaction keeps its own child list.
            listDataChild.put(listDataHeader.get(i), details); // Header, Child data
            i++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The punishments layout supplies the lvExp expandable list that is looked up next.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.punishments, null));
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        Bundle extras = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);


        progressBar1.setVisibility(View.VISIBLE);

        // This request is keyed by the username from retrieveStudentDetails, whereas the
        // taken-course screens use retrieveUserId.
        ApiAcademicHandler.getInstance(AcademicActivity.this).academicTransactions(userPref.retrieveStudentDetails().getUsername(),
                "" + userPref.retrieveAppLang(), new PunishmentHndlerListener());
    }

    private class PunishmentHndlerListener implements ApiHandlerListener<List<AcademicEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<AcademicEntity> resultList) {
            progressBar1.setVisibility(View.GONE);
            if (resultList.size() > 0) {
                // This must run before the adapter is built, because the adapter takes the two
                // fields that it sets.
                prepareListData(resultList);

                listAdapter = new ExpandableListAdapter(AcademicActivity.this, listDataHeader, listDataChild);

                expListView.setAdapter(listAdapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }
}
