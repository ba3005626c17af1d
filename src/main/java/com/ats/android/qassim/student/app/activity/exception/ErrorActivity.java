/*
 * Shows an error screen whose two buttons both take the user back to the login screen, after
 * reading the "error", "password" and "userName" extras from the launching intent.
 */
package com.ats.android.qassim.student.app.activity.exception;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.LoginActivity;

public class ErrorActivity extends BaseFragmentActivity {

    private Button buttonNo, buttonYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_layout);
        buttonNo = (Button) findViewById(R.id.buttonNo);
        buttonYes = (Button) findViewById(R.id.buttonYes);
        // getExtras returns null when the intent carries no extras, so the caller must attach a
        // bundle before starting this screen or the getString calls fail.
        Bundle bundle = getIntent().getExtras();
        String errorMsg = bundle.getString("error");
        String password = bundle.getString("password");
        String username = bundle.getString("userName");

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErrorActivity.this.getApplicationContext(), LoginActivity.class);
                // If a login instance is already in the task, CLEAR_TOP finishes the activities
                // above it, this screen included, instead of stacking a second login screen on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation as the No button, so either choice lands on login.
                Intent intent = new Intent(ErrorActivity.this.getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
    }
}
