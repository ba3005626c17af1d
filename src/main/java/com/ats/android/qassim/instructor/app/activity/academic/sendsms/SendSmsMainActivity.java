/*
 * Entry screen for the messaging feature: it reuses the petition request layout, relabels its two
 * buttons as "send message" and "sent messages with status", and shows both. Each button opens its
 * own screen, StaffSectionsActivity to pick a section and write a message or
 * GetSentMessagesActivity to list sent ones, and forwards the EnableServiceEntity this screen was
 * started with.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendsms;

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

public class SendSmsMainActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private UserSession userPref;
	private Button buttonAddRequest, buttonViewRequests;
	private ProgressBar progressBar1;
	private EnableServiceEntity enableEntity;
	private TextView textViewErrorMessge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		userPref = new UserSession(this);

		// The layout must be added before the findViewById calls below, because those views live
		// in it.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.request_student_petition_layout, null));

		Bundle extras = getIntent().getExtras();
		// The caller must supply this extra; it is passed on unchanged to both next screens.
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		buttonAddRequest = (Button) findViewById(R.id.buttonAddRequest);
		buttonViewRequests = (Button) findViewById(R.id.buttonViewRequests);
		textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);
		
		// The texts are set here because the shared layout carries labels for another feature.
		buttonAddRequest.setText(getResources().getString(R.string.send_sms));
		buttonViewRequests.setText(getResources().getString(R.string.sms_sent_with_status));
		buttonViewRequests.setVisibility(View.VISIBLE);
		buttonAddRequest.setVisibility(View.VISIBLE);

		buttonAddRequest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(SendSmsMainActivity.this, StaffSectionsActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		buttonViewRequests.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(SendSmsMainActivity.this, GetSentMessagesActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

	}

}
