/*
 * Entry screen for ATM requests with buttons to add a request or view existing ones. It decides
 * whether adding is allowed through three chained server checks. isPeriodValid, getATMRecord and
 * executionDateValid each start only when the one before passes. The first check that fails hides
 * the add button and writes its reason into textViewErrorMessge. A network failure at any step
 * only hides the progress bar and toasts the error, leaving both buttons visible.
 */
package com.ats.android.qassim.student.app.activity.academic.atmrequest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.GetATMRecordEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

public class AtmRequestMainActivity extends BaseFragmentActivity {
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private Button buttonAddAtmRequest,buttonViewAtmRequests;
    private TextView textViewErrorMessge;
    private EnableServiceEntity enableEntity;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        userPref = new UserSession(AtmRequestMainActivity.this);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.request_atm_main_layout, null));

        // Both buttons forward this entity under the same "ENABLE_ENITIY" key to the screens they
        // open.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        buttonAddAtmRequest = (Button) findViewById(R.id.buttonAddAtmRequest);
        buttonViewAtmRequests = (Button) findViewById(R.id.buttonViewAtmRequests);
        textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);

        buttonAddAtmRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AtmRequestMainActivity.this,AddAtmRequestActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                AtmRequestMainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

        buttonViewAtmRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AtmRequestMainActivity.this,ShowAtmRequestsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                AtmRequestMainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        // The progress bar stays visible across all three chained calls, and whichever listener
        // ends the chain hides it.
        progressBar1.setVisibility(View.VISIBLE);
        ApiAcademicHandler.getInstance(AtmRequestMainActivity.this).isPeriodValid(userPref.retrieveUserId(), new IsPeriodValidHandlerListener());
    }

    private class ExecutionDateValidHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String string) {
            // Last check: "true" only clears the progress bar and leaves the add button usable.
            // Any other reply hides the button and shows the msg_itwas_therteen_onlast_request
            // text.
            if (string.trim().equals("true")) {
                progressBar1.setVisibility(View.GONE);
            } else {
                progressBar1.setVisibility(View.GONE);
                buttonAddAtmRequest.setVisibility(View.GONE);
                textViewErrorMessge.setText(R.string.msg_itwas_therteen_onlast_request);
            }
        }
    }

    private class ATMRecordHandlerListsner implements ApiHandlerListener<GetATMRecordEntity> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(GetATMRecordEntity atmRecordEntity) {
            // An account number equal to the text "null" counts as no account and disables adding.
            // Any other value moves on to executionDateValid.
            if (!atmRecordEntity.getAccountNo().equals("null")) {
                ApiAcademicHandler.getInstance(AtmRequestMainActivity.this).executionDateValid(userPref.retrieveUserId(), new ExecutionDateValidHandlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                buttonAddAtmRequest.setVisibility(View.GONE);
                textViewErrorMessge.setText(R.string.msg_service_not_enable_no_account_no);
            }
        }
    }

    private class IsPeriodValidHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String string) {
            // Only a trimmed "true" continues the chain to getATMRecord, which is sent the app
            // language as well. Any other reply ends the chain with the invalid-period message.
            if (string.trim().equals("true")) {
                ApiAcademicHandler.getInstance(AtmRequestMainActivity.this).getATMRecord(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new ATMRecordHandlerListsner());
            } else {
                progressBar1.setVisibility(View.GONE);
                buttonAddAtmRequest.setVisibility(View.GONE);
                textViewErrorMessge.setText(R.string.msg_not_valid_period_for_atm_requests);
            }
        }
    }
}
