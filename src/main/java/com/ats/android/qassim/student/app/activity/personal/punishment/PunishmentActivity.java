/*
 * Shows the signed-in student's punishments as an expandable list, with one group per punishment
 * titled by its penalty and four detail rows under it. onCreate puts the punishments layout into
 * the shared container, shows the progress bar and asks ApiHandler for the punishments of the
 * stored username in the stored app language. PunishmentHndlerListener gets the reply, hides the
 * progress bar, and either toasts the error or, for a non-empty list, builds headers and children
 * through prepareListData and hands both to ExpandableListAdapter. An empty list gives a no-data
 * toast instead.
 */
package com.ats.android.qassim.student.app.activity.personal.punishment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PunishmentActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * prepareListData rebuilds these two on each successful reply, and the adapter gets these
     * references, so the order of listDataHeader sets the order of the groups on screen.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    /*
    * Preparing the list data
    */
    private void prepareListData(List<PunishmentsEntity> punishmentsEntityList) {
        // New collections on each call, so a second reply replaces the first instead of adding to
        // it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // count equals the index of the header just added, so listDataHeader.get(count) returns
        // that header; for three punishments it goes 0, 1, 2.
        int count = 0;
        for (PunishmentsEntity entity : punishmentsEntityList) {
            // Adding header data
            // Punishments with the same penalty text need distinct keys in the child map.
            String header = Util.distinctKey(listDataChild, entity.getPenalty());
            listDataHeader.add(header);
            // Adding child data
            List<String> children = new ArrayList<String>();
            // Child rows are "label : value" strings in a fixed order: issue date, from semester,
            // semester, to semester. Only the two semester bounds go through
            // replaceEmptyStringWithDashes.
            children.add(getResources().getString(R.string.transaction_date) + " : " + entity.getIssueDate());
            children.add(getResources().getString(R.string.from_semester) + " : " + Util.replaceEmptyStringWithDashes(entity.getFromSemesterDesc()));
            children.add(getResources().getString(R.string.transaction) + " : " + entity.getSemesterDesc());
            children.add(getResources().getString(R.string.to_semester) + " : " + Util.replaceEmptyStringWithDashes(entity.getToSemesterDesc()));
            // Headers are map keys, made distinct above, so each punishment keeps its own child list.
            listDataChild.put(listDataHeader.get(count), children); // Header, Child data
            count++;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session supplies the username and language code sent with the request below.
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.punishments, null);
        frameLayout.addView(view);

        // lvExp can only be found after the punishments layout has been added to the container
        // above.
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // The caller must put an EnableServiceEntity in the extras under the key ENABLE_ENITIY,
        // because getExtras() is used directly.
        EnableServiceEntity enableServiceEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableServiceEntity);
        // The bar stays visible until one of the listener callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);
        ApiHandler.getInstance(this).getPunishments(this.userPref.retrieveStudentDetails().getUsername(), "" + this.userPref.retrieveAppLang(), new PunishmentHndlerListener());
    }


    /**
     * Receives the punishments reply. Both callbacks hide the progress bar first, so it never
     * stays on after a reply.
     */
    private class PunishmentHndlerListener implements ApiHandlerListener<List<PunishmentsEntity>> {
        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<PunishmentsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // Headers and adapter are only built when there is at least one punishment.
            if (response.size() > 0) {

                // preparing list data
                prepareListData(response);

                listAdapter = new ExpandableListAdapter(PunishmentActivity.this, listDataHeader, listDataChild);
                // setting list adapter
                expListView.setAdapter(listAdapter);

            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }
}
