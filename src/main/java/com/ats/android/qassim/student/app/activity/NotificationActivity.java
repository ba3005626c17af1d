/*
 * Shows a title and a message in a dialog-styled layout and closes itself when OK is tapped.
 */
package com.ats.android.qassim.student.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;

public class NotificationActivity extends BaseActivity {

	private TextView		tvTitle, tvMsg;
	private Button			btnOk;
	private Activity		mActivity;
	private String			mTitle, mMsg;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_notification_dialog);
		mActivity = this;
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvMsg = (TextView) findViewById(R.id.tvMsg);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View v) {
				mActivity.finish();
			}
		});
		// Both extras are read only when LaunchedFromNotification is present and true; otherwise
		// mTitle and mMsg stay null and both text views show empty text.
		if (getIntent().hasExtra("LaunchedFromNotification") && getIntent().getBooleanExtra("LaunchedFromNotification", false)) {
			mTitle = getIntent().getStringExtra("NotificationTitle");
			mMsg = getIntent().getStringExtra("NotificationMsg");
		}
		tvTitle.setText(mTitle);
		tvMsg.setText(mMsg);

	}

	/**
	 * Left empty because onCreate already finds and sets up every view.
	 */
	@Override public void initComponents() {}
}
