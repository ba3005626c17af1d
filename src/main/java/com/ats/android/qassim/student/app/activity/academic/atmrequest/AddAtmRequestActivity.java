/*
 * Lets the user submit an ATM request once the server confirms none was entered before. onCreate
 * reads the EnableServiceEntity extra and calls checkEnteredRequestBefore. A "false" reply chains
 * to getRequestTypes, whose listener fills the spinner, while any other reply closes the screen
 * with a toast. The save button maps the spinner position to a request-type value and calls
 * addATMRequest. A "true" reply replaces this screen with ShowAtmRequestsActivity, passing the
 * same entity on.
 */
package com.ats.android.qassim.student.app.activity.academic.atmrequest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.AtmRequestTypeEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class AddAtmRequestActivity extends BaseFragmentActivity {
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private Button buttonSave;
    private Spinner spinnerRequestType;
    /**
     * Parallel lists: index i of listOfStrings is a spinner label and index i of listOfValues is
     * the value sent for it. Index 0 pairs the prompt with "-1".
     */
    private List<String> listOfStrings = new ArrayList<>();
    private List<String> listOfValues = new ArrayList<>();
    private String selectedRquestType;
    private EnableServiceEntity enableEntity;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(AddAtmRequestActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.add_atm_request_layout, null));
        buttonSave = (Button) findViewById(R.id.buttonSave);
        spinnerRequestType = (Spinner) findViewById(R.id.spinnerRequestType);

        // The intent's extras must be non-null and hold "ENABLE_ENITIY". The entity is also
        // forwarded to ShowAtmRequestsActivity after a successful save.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
        // The progress bar stays visible until the request types arrive or a call fails, because
        // the "false" branch of CheckEnteredBeforeHandlerListener does not hide it.
        ApiAcademicHandler.getInstance(AddAtmRequestActivity.this).checkEnteredRequestBefore(userPref.retrieveUserId(), new CheckEnteredBeforeHandlerListener());

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection yet (types not loaded) counts as no request type chosen
                int selectedPosition = spinnerRequestType.getSelectedItemPosition();
                // With two types loaded, position 0 yields "-1" and is refused, while position 2
                // yields the second type's value.
                selectedRquestType = selectedPosition >= 0 && selectedPosition < listOfValues.size() ? listOfValues.get(selectedPosition) : "-1";
                if (!selectedRquestType.equals("-1")) {
                    progressBar1.setVisibility(View.VISIBLE);
                    ApiAcademicHandler.getInstance(AddAtmRequestActivity.this).addATMRequest("" + userPref.retrieveUserId(), selectedRquestType, "" + userPref.retrieveAppLang(), new AddAtmRequestHandlerListener());
                } else {
                    showToast(R.string.msg_please_choose_atm_request_type);
                }
            }
        });

    }

    private class AddAtmRequestHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String string) {
            progressBar1.setVisibility(View.GONE);
            // Only a reply that trims to exactly "true" counts as saved; any other reply becomes
            // the toast text.
            if (string.trim().equals("true")) {
                showToast(R.string.msg_request_saved_successfully);
                finish();
                Intent intent = new Intent(AddAtmRequestActivity.this, ShowAtmRequestsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                AddAtmRequestActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                showToast(string);
            }
        }
    }


    private class RquestTypeHandlerListener implements ApiHandlerListener<List<AtmRequestTypeEntity>> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<AtmRequestTypeEntity> atmRequestTypeEntities) {
            // The prompt and its "-1" value are appended before the server's types, so the prompt
            // comes first in the spinner.
            listOfStrings.add(getResources().getString(R.string.request_type));
            listOfValues.add("-1");
            for (AtmRequestTypeEntity atmRequestTypeEntity : atmRequestTypeEntities) {
                listOfStrings.add(atmRequestTypeEntity.getLabel());
                listOfValues.add(atmRequestTypeEntity.getValue());
            }

            // If no types come back, the spinner gets no adapter and has no selection, so a save
            // tap maps to "-1" and shows the choose-a-type toast.
            if (atmRequestTypeEntities.size() > 0) {
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddAtmRequestActivity.this, R.layout.custom_spinner_item, listOfStrings);
                spinnerRequestType.setAdapter(arrayAdapter);
            }
            progressBar1.setVisibility(View.GONE);
        }
    }


    private class CheckEnteredBeforeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String string) {
            // "false" means no earlier request, so the types are loaded. Any other reply,
            // including unexpected text, shows the already-requested message and closes the
            // screen.
            if (string.trim().equals("false")) {
                ApiAcademicHandler.getInstance(AddAtmRequestActivity.this).getRequestTypes("" + userPref.retrieveAppLang(), new RquestTypeHandlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                Toast.makeText(AddAtmRequestActivity.this, getResources().getString(R.string.msg_you_have_already_request), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
