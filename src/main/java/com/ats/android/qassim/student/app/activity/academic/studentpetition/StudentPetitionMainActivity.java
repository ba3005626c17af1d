/*
 * Entry screen for student petitions with two buttons: one opens the add-petition form and the
 * other opens the list of entered petitions. Both forward the EnableServiceEntity received under
 * "ENABLE_ENITIY", because each target reads that extra in its own onCreate and requires it.
 */
package com.ats.android.qassim.student.app.activity.academic.studentpetition;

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

public class StudentPetitionMainActivity extends BaseFragmentActivity {
	private ProgressBar progressBar1;
	private FrameLayout frameLayout;
	private Button buttonAddRequest, buttonViewRequests;
	private TextView textViewErrorMessge;
	private UserSession userPref;
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		userPref = new UserSession(this);
		// The layout must be in the container before the buttons and views below are looked up.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.request_student_petition_layout, null));
		enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		buttonAddRequest = (Button) findViewById(R.id.buttonAddRequest);
		buttonViewRequests = (Button) findViewById(R.id.buttonViewRequests);
		textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);

		buttonAddRequest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This screen stays on the back stack. The add form opens the list and finishes
				// after a save, so Back from the list returns here.
				Intent intent = new Intent(StudentPetitionMainActivity.this, AddStudentPetitionRequest.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				// The fade animations replace the default transition. The view-requests button
				// does the same.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
		buttonViewRequests.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StudentPetitionMainActivity.this, ShowPetetionRequests.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}
}
