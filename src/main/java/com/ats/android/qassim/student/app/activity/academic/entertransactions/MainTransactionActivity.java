/*
 * Entry screen for academic transactions with two buttons: one opens ItemsActivity to enter a
 * transaction, the other opens ShowAcademicTransactionActivity to view them. Each forwards the
 * EnableServiceEntity it received under "ENABLE_ENITIY", and unlike ItemsActivity this screen
 * stays open beneath the one it starts.
 */
package com.ats.android.qassim.student.app.activity.academic.entertransactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class MainTransactionActivity extends BaseFragmentActivity {
	private Button buttonEnterAcademicTransaction, buttonShowAcademicTransaction;
	private FrameLayout frameLayout;
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		// adding activity layout to frame container
		frameLayout.addView(LayoutInflater.from(MainTransactionActivity.this).inflate(R.layout.main_enter_transaction, null));
		// getting data from prev activity
		Bundle extras = getIntent().getExtras();
		// Extras must be present; the same entity is later passed to both next screens under the
		// same key.
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
		// init views
		initViews(enableEntity);
		// init views
		buttonEnterAcademicTransaction = (Button) findViewById(R.id.buttonEnterAcademicTransaction);
		buttonShowAcademicTransaction = (Button) findViewById(R.id.buttonShowAcademicTransaction);
		// button enter academic transaction on click
		buttonEnterAcademicTransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainTransactionActivity.this, ItemsActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				// The fade pair replaces the default transition; this activity is not finished, so
				// back returns here.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
		// button show academic transaction on click
		buttonShowAcademicTransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainTransactionActivity.this, ShowAcademicTransactionActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}
}
