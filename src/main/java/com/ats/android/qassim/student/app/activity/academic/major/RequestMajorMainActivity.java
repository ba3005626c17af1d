/*
 * Entry screen for the major change service: it runs a chain of server checks, then opens either
 * the new-request screen or the existing-requests screen. onCreate starts with checkSemester.
 * CheckSemesterHandlerListener stores the semester list and calls checkNumOfSemesters, whose
 * listener in turn calls checkPolicies. A step that returns a message stops the chain, hides the
 * enter button and shows the message. Both buttons pass enableEntity and the first semester to the
 * next activity, and do nothing until listOfSemester has been filled.
 */
package com.ats.android.qassim.student.app.activity.academic.major;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.major.SemesterEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestMajorMainActivity extends BaseFragmentActivity {

    private Button buttonEnterChangeMajor;
    private Button buttonShowMajorChangeRequest;
    private FrameLayout frameLayout;
    private UserSession userPref;
    private ProgressBar progressBar1;
    private TextView textViewErrorMessge;
    /**
     * Stays empty until checkSemester returns a first item with a non-empty value. The button
     * handlers treat the empty list as not ready.
     */
    private List<SemesterEntity> listOfSemester = new ArrayList<SemesterEntity>();
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(RequestMajorMainActivity.this).inflate(R.layout.request_major_main_layout, null));
        Bundle extras = getIntent().getExtras();
        // enableEntity is passed on unchanged to whichever screen a button opens.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        buttonEnterChangeMajor = (Button) findViewById(R.id.buttonEnterChangeMajor);
        buttonShowMajorChangeRequest = (Button) findViewById(R.id.buttonShowMajorChangeRequest);
        textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);
        buttonEnterChangeMajor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored before the semester check succeeds, and also after it has
                // reported that no change period is open.
                if (listOfSemester.isEmpty()) {
                    return;
                }
                // Only the first semester of the list is forwarded, under the same extra keys that
                // DeleteMajorActivity reads.
                Intent mainIntent = new Intent(RequestMajorMainActivity.this, ChangeMajorsActivity.class).putExtra("ENABLE_ENITIY", enableEntity).putExtra("SEMESTER_ENITIY", (Serializable) listOfSemester.get(0));

                startActivity(mainIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });
        buttonShowMajorChangeRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listOfSemester.isEmpty()) {
                    return;
                }
                Intent mainIntent = new Intent(RequestMajorMainActivity.this, DeleteMajorActivity.class).putExtra("ENABLE_ENITIY", enableEntity).putExtra("SEMESTER_ENITIY", (Serializable) listOfSemester.get(0));

                startActivity(mainIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


            }
        });

        // The bar stays visible through the chained checks. Only a failure, a returned message or
        // the final policy step hides it.
        progressBar1.setVisibility(View.VISIBLE);
        ApiAcademicHandler.getInstance(this).checkSemester(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new CheckSemesterHandlerListener());

    }

    /**
     * Last link of the check chain, called only after the semester-count check returns a blank
     * reply.
     */
    private class CheckPolicesHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            Toast.makeText(RequestMajorMainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(String s) {
            // A reply that is empty after trimming means no policy blocks the request, so only the
            // bar is hidden and the enter button stays visible.
            if (s.trim().equals("")) {
                progressBar1.setVisibility(View.GONE);
            } else {
                // show error message
                progressBar1.setVisibility(View.GONE);
                buttonEnterChangeMajor.setVisibility(View.GONE);
                // The server's text is shown as it is, in red. The show-requests button stays
                // visible, so existing requests can still be opened.
                textViewErrorMessge.setText(s);
                textViewErrorMessge.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Second link of the chain, called with the first semester after CheckSemesterHandlerListener
     * has stored the list.
     */
    private class CheckNumberOfSemester implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            Toast.makeText(RequestMajorMainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(String s) {
            // A blank reply continues the chain to checkPolicies. It passes the stored semester,
            // the campus, major, plan type, plan edition and study code from the student details,
            // and Constant.STUDENT_GPA. The bar is left alone because it is still visible.
            if (s.trim().length() == 0) {
                ApiAcademicHandler.getInstance(RequestMajorMainActivity.this).checkPolicies(userPref.retrieveUserId(),
                        listOfSemester.get(0).getItemValue(), userPref.retrieveStudentDetails().getCampusNo(),
                        userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(), Constant.STUDENT_GPA,
                        userPref.retrieveStudentDetails().getStudyCode(), new CheckPolicesHandlerListener());
            } else {
                // show error message
                progressBar1.setVisibility(View.GONE);
                buttonEnterChangeMajor.setVisibility(View.GONE);
                // Unlike the policy message, this text keeps the view's default color.
                textViewErrorMessge.setText(s);
            }

        }
    }

    /**
     * First link of the chain, started from onCreate.
     */
    private class CheckSemesterHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            Toast.makeText(RequestMajorMainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(List<SemesterEntity> list) {
            // An empty value on the first semester means no change period is open. listOfSemester
            // is then left empty, so neither button responds.
            if (list.get(0).getItemValue().equals("")) {
                // show error message
                progressBar1.setVisibility(View.GONE);
                buttonEnterChangeMajor.setVisibility(View.GONE);
                textViewErrorMessge.setText(getResources().getString(R.string.not_available_time_to_change_major));
            } else {
                // Storing the list here is what lets both buttons open their screens.
                listOfSemester = list;
                ApiAcademicHandler.getInstance(RequestMajorMainActivity.this).checkNumOfSemesters(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(), "" + userPref.retrieveAppLang(), new CheckNumberOfSemester());

            }
        }
    }
}
