/*
 * Entry screen for staff petitions, showing one button to add a petition and one to view entered
 * petitions. Each button opens its screen with a fade transition and forwards the enable entity
 * this screen received. Neither button finishes this screen, so Back from either target returns
 * here.
 */
package com.ats.android.qassim.instructor.app.activity.academic.staffpetition;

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
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class StaffPetitionMainActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private TextView textViewErrorMessge;
    private ProgressBar progressBar1;
    private Button buttonAddRequest, buttonViewRequests;
    private EnableServiceEntity enableEntity;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        userPref = new UserSession(StaffPetitionMainActivity.this);
        LayoutInflater layoutInflater = LayoutInflater.from(StaffPetitionMainActivity.this);
        View inflatedLayout = layoutInflater.inflate(R.layout.request_student_petition_layout, null);
        frameLayout.addView(inflatedLayout);
        // Read from the "ENABLE_ENITIY" extra. The key is spelled this way in all four screens and
        // must match exactly, or the receiving screen gets no entity. The entity also goes to
        // initViews.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        buttonAddRequest = (Button) findViewById(R.id.buttonAddRequest);
        buttonViewRequests = (Button) findViewById(R.id.buttonViewRequests);
        textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);
        // Both buttons are always made visible here, whatever their state in the inflated layout.
        buttonViewRequests.setVisibility(View.VISIBLE);
        buttonAddRequest.setVisibility(View.VISIBLE);

        buttonAddRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffPetitionMainActivity.this, AddStaffPetitionRequest.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        buttonViewRequests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffPetitionMainActivity.this, ShowStaffPetitionActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

}
