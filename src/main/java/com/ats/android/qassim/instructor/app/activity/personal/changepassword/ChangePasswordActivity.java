/*
 * Lets the instructor change their password. onCreate inflates change_password_layout into the
 * fragment container and sets the header title. The Save button checks the three fields before
 * calling ApiInstructorHandler.changePassword with the user id and the new password.
 * ChangePasswordHandlerListener treats a trimmed response of "true" as success and then stores the
 * new password in UserSession, so the next old-password check compares against it.
 */
package com.ats.android.qassim.instructor.app.activity.personal.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

public class ChangePasswordActivity extends BaseFragmentActivity {
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;


    private EditText EditTextOldPassword, EditTextNewPassword, EditTextConfirmNewPassword;
    private Button buttonSave;
    /**
     * Holds the stored password used to check the old-password field, and receives the new
     * password after a successful change.
     */
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(ChangePasswordActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(ChangePasswordActivity.this);
        View view = inflater.inflate(R.layout.change_password_layout, null);
        frameLayout.addView(view);

        EditTextOldPassword = (EditText) findViewById(R.id.EditTextOldPassword);
        EditTextNewPassword = (EditText) findViewById(R.id.EditTextNewPassword);
        EditTextConfirmNewPassword = (EditText) findViewById(R.id.EditTextConfirmNewPassword);
        buttonSave = (Button) findViewById(R.id.buttonSave);

        setHeadertitle(getResources().getString(R.string.change_password));

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order, and only the first one that fails produces a
                // toast: all three fields non-empty, then the old password matches the stored one,
                // then the new password matches its confirmation. For example, a correct old
                // password with new "abc" and confirm "abd" shows new_password_not_correct and
                // sends nothing.
                if (!EditTextOldPassword.getText().toString().equals("") && !EditTextNewPassword.getText().toString().equals("") && !EditTextConfirmNewPassword.getText().toString().equals("")) {
                    // The old password is checked against the value kept in UserSession, not by
                    // the server.
                    if (EditTextOldPassword.getText().toString().equals(userPref.retrievePassword())) {
                        if (EditTextNewPassword.getText().toString().equals(EditTextConfirmNewPassword.getText().toString())) {
                            // The progress bar appears only when a request is actually sent; both
                            // callbacks hide it.
                            progressBar1.setVisibility(View.VISIBLE);
                            ApiInstructorHandler.getInstance(ChangePasswordActivity.this).changePassword(userPref.retrieveUserId(), EditTextNewPassword.getText().toString(), new ChangePasswordHandlerListener());
                        } else {
                            showToast(R.string.new_password_not_correct);
                        }
                    } else {
                        showToast(R.string.old_password_not_correct);
                    }
                } else {
                    showToast(R.string.msg_fill_all_fields);
                }
            }
        });


    }


    private class ChangePasswordHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

        @Override
        public void onSuccess(String status) {
            progressBar1.setVisibility(View.GONE);
            // Surrounding whitespace is trimmed first; any other text, including "false" or an
            // empty body, counts as failure.
            if (status.trim().equals("true")) {
                // The new password is read from the field again when the response arrives, and
                // that text becomes the stored password used for later old-password checks.
                userPref.storeAliveUserDataPassword(EditTextNewPassword.getText().toString());
                showToast(R.string.change_password_done_successfuly);
            } else {
                showToast(R.string.change_password_was_not_done_successfuly);
            }
        }

    }

}
