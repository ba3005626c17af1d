/*
 * Shows the loans and aids menu and sends the student to one of four screens. onCreate inflates
 * the menu layout into the Fragment_Container view and reads the service entity handed in by the
 * launching screen. It then wires each button to start its target activity with that same entity
 * under the same extra key and a fade transition. Nothing is loaded here, so the progress bar is
 * hidden once setup ends.
 */
package com.ats.android.qassim.student.app.activity.academic.loans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class LoansAndAidsMainActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private Button buttonEnterLoans,buttonShowLoans,buttonShowAids,buttonAidsLoans;
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the lookups below, which find the container and progress bar even though
        // no content view is set in this class.
        super.onCreate(savedInstanceState);

        frameLayout = findViewById(R.id.Fragment_Container);
        progressBar1 = findViewById(R.id.progressBar1);

        // Inflated with no parent, so the menu gets the container's default layout params when
        // addView attaches it.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.loans_and_aids_main_layout, null));

        // These buttons live in the menu layout, so they can only be found after the addView
        // above.
        buttonEnterLoans = findViewById(R.id.buttonEnterLoans);
        buttonShowLoans = findViewById(R.id.buttonShowLoans);
        buttonShowAids = findViewById(R.id.buttonShowAids);
        buttonAidsLoans = findViewById(R.id.buttonAidsLoans);

        // The launching intent must carry extras, and the entity read here is the one every button
        // passes on.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Hidden because this screen starts no request.
        progressBar1.setVisibility(View.GONE);

        buttonEnterLoans.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(LoansAndAidsMainActivity.this, EnterLoansAidsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        buttonShowLoans.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(LoansAndAidsMainActivity.this, StudentLoansActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        buttonShowAids.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(LoansAndAidsMainActivity.this, StudentAidsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        buttonAidsLoans.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(LoansAndAidsMainActivity.this, EnteredLoansAidsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
