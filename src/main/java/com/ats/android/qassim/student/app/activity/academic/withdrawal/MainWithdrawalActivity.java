/*
 * Withdrawal menu screen that inflates main_withdrawal into the base container and reads the
 * service entity from the intent. It then wires two buttons: one opens the withdrawal request form
 * and the other opens the list of submitted withdrawal requests. Both forward the same entity
 * under the key they received it with and use a fade transition.
 */
package com.ats.android.qassim.student.app.activity.academic.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class MainWithdrawalActivity extends BaseFragmentActivity {


    private EnableServiceEntity enableEntity;
    private FrameLayout frameLayout;
    private Button buttonWithdrawalRequest, buttonShowWithdrawalRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        LayoutInflater inflater = LayoutInflater.from(this);
        View inflatedLayout = inflater.inflate(R.layout.main_withdrawal, null);

        frameLayout.addView(inflatedLayout);

        // Assumes the caller supplied the entity in the extras; initViews receives it right after.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Looked up only after addView, because the buttons belong to the inflated layout and
        // would not be found before it is attached.
        buttonWithdrawalRequest = (Button)findViewById(R.id.buttonWithdrawalRequest);
        buttonShowWithdrawalRequest = (Button)findViewById(R.id.buttonShowWithdrawalRequest);

        buttonWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainWithdrawalActivity.this, RequestWithdrawalActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        buttonShowWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainWithdrawalActivity.this, ShowWithdrawalCourseActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
