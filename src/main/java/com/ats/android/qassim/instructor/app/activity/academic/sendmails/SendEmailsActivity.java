/*
 * Composes an email to students. The two student buttons fetch either the section students for the
 * current semester or the advisor's students, and both hand the result to AbsenceHndlerListener,
 * which opens ListOfEmailsActivity with request code 1. The chosen students come back through
 * onActivityResult, which writes their addresses into the To field. The send button checks that
 * To, subject and content are filled, posts them through ApiInstructorHandler.sendEmail and shows
 * the outcome in a toast.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendmails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.sendemail.GetAdvisorStudentsEntity;
import com.ats.android.qassim.instructor.app.entity.sendemail.SectionStudentsEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.ArrayList;
import java.util.List;

public class SendEmailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private ProgressBar progressBar1;
    private LinearLayout linearContainer;
    private TextView textViewError;
    private EditText EditTextTo,EditTextSubject,EditTextContent;
    private Button buttonSectionStudents,buttonAdvisorStudents,buttonSend;
    private EnableServiceEntity enableEntity;
    /**
     * Replaced by the list returned from ListOfEmailsActivity.
     */
    private List<SectionStudentsEntity> listOfSelectedStudents = new ArrayList<SectionStudentsEntity>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches startActivityForResult below; a cancelled return or any other
        // code leaves the To field unchanged.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            listOfSelectedStudents = (ArrayList<SectionStudentsEntity>) data.getExtras().getSerializable("result");
            // An empty selection also leaves whatever is already in the To field.
            if(listOfSelectedStudents.size() > 0){
                // Addresses are joined with a trailing ";" after each one; for example, two picks
                // give "a@x;b@y;", and this replaces any text typed earlier.
                String emails = "";
                for(SectionStudentsEntity sectionStudentsEntity: listOfSelectedStudents){
                    emails += sectionStudentsEntity.getEmail() + ";";
                }
                EditTextTo.setText(emails);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        View view = LayoutInflater.from(this).inflate(R.layout.send_email_layout,null);
        frameLayout.addView(view);

        linearContainer = (LinearLayout)findViewById(R.id.linearContainer);
        textViewError = (TextView)findViewById(R.id.textViewError);
        EditTextTo = (EditText) findViewById(R.id.EditTextTo);
        EditTextSubject = (EditText) findViewById(R.id.EditTextSubject);
        EditTextContent = (EditText) findViewById(R.id.EditTextContent);
        buttonSectionStudents = (Button) findViewById(R.id.buttonSectionStudents);
        buttonAdvisorStudents = (Button) findViewById(R.id.buttonAdvisorStudents);
        buttonSend = (Button) findViewById(R.id.buttonSend);

        Bundle extra = getIntent().getExtras();
        enableEntity = (EnableServiceEntity)extra.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        buttonSectionStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // view.VISIBLE reads the static View constant through the clicked view, so it
                // matches View.VISIBLE.
                progressBar1.setVisibility(view.VISIBLE);
                // The semester comes from the session, so the list covers only the current
                // semester's sections.
                ApiInstructorHandler.getInstance(SendEmailsActivity.this).getSectionStudents(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getCurrentSemester(),""+userPref.retrieveAppLang(),new AbsenceHndlerListener());
            }
        });

        buttonAdvisorStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar1.setVisibility(view.VISIBLE);
                // Unlike the section request, this one sends no semester.
                ApiInstructorHandler.getInstance(SendEmailsActivity.this).getAdvisorStudents(userPref.retrieveUserId(),""+userPref.retrieveAppLang(),new AbsenceHndlerListener());
            }
        });

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field is trimmed only for this check; the text is sent as typed, spaces
                // included.
                if(!EditTextTo.getText().toString().trim().equals("") && !EditTextContent.getText().toString().trim().equals("") && !EditTextSubject.getText().toString().trim().equals("")){
                    progressBar1.setVisibility(View.VISIBLE);
                    ApiInstructorHandler.getInstance(SendEmailsActivity.this).sendEmail(userPref.retrieveUserId(),EditTextTo.getText().toString(),EditTextSubject.getText().toString(),
                            EditTextContent.getText().toString(),null,null,new SendEmailHandlerListener());
                }else{
                    showToast(R.string.msg_fill_all_fields);
                }
            }
        });
    }

    private class SendEmailHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            // The server's message is shown and the fields are kept, so the same email can be sent
            // again.
            progressBar1.setVisibility(View.GONE);
                showToast(msg);

        }
    }

    /**
     * Both student buttons share this listener, so either list leads to the same picker screen.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetAdvisorStudentsEntity>> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<GetAdvisorStudentsEntity> getAdvisorStudentsEntities) {
                progressBar1.setVisibility(View.GONE);
                Intent intent = new Intent(SendEmailsActivity.this,ListOfEmailsActivity.class);
                // Passed as an ArrayList, the type ListOfEmailsActivity reads back under
                // LIST_OF_SECTIONS.
                intent.putExtra("LIST_OF_SECTIONS", (ArrayList<GetAdvisorStudentsEntity>) getAdvisorStudentsEntities);
                // Forwarded because ListOfEmailsActivity reads ENABLE_ENITIY to call initViews.
                intent.putExtra("ENABLE_ENITIY",enableEntity);
                // Request code 1 is the one onActivityResult checks before reading the result.
                startActivityForResult(intent, 1, null);
        }
    }

}
