/*
 * Confirmation step of a major change: it shows the student's current study type, campus, faculty
 * and major beside the chosen new ones, and submits the request on Save. onCreate fills the
 * current column from the stored student details and the new column from descriptions passed as
 * intent extras, along with the semester and the selected MajorEntity. The Save click sends
 * insertMajorChangeRequest, which combines new values from the extras with current values from the
 * session. SaveMajorHandlerListener closes the screen once the server answers.
 */
package com.ats.android.qassim.student.app.activity.academic.major;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.major.MajorEntity;
import com.ats.android.qassim.student.app.entity.major.SemesterEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

public class SaveMajorActivity extends BaseFragmentActivity {

    private TextView textViewStudyType;
    private TextView textViewCampus;
    private TextView textViewFaculty;
    private TextView textViewMajor;

    private TextView textViewStudyTypeTo;
    private TextView textViewCampusTo;
    private TextView textViewFacultyTo;
    private TextView textViewMajorTo;

    private Button buttonSave;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private LinearLayout linearData;
    private ProgressBar progressBar1;
    /**
     * Both defaults are replaced by intent extras in onCreate. The save request reads the semester
     * value, and the major's number, plan type, plan edition and degree code, from these two
     * objects.
     */
    private SemesterEntity semesterEntity = new SemesterEntity();
    private EnableServiceEntity enableEntity;
    private MajorEntity newMajorEntity = new MajorEntity();
    /**
     * The Desc strings are only displayed. Of the Value strings, the campus and study type values
     * are the ones sent with the save request.
     */
    private String newCampusTypeDesc;
    private String newCampusTypeValue;
    private String newFacuiltyTypeDesc;
    private String newFacuiltyTypeValue;

    private String newMajorTypeDesc;
    private String newMajorTypeValue;

    private String newStudyTypeDesc;
    private String newStudyTypeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(SaveMajorActivity.this).inflate(R.layout.save_major_layout, null));
        textViewStudyType = (TextView) findViewById(R.id.textViewStudyType);
        textViewCampus = (TextView) findViewById(R.id.textViewCampus);
        textViewFaculty = (TextView) findViewById(R.id.textViewFaculty);
        textViewMajor = (TextView) findViewById(R.id.textViewMajor);

        textViewStudyTypeTo = (TextView) findViewById(R.id.textViewStudyTypeTo);
        textViewCampusTo = (TextView) findViewById(R.id.textViewCampusTo);
        textViewFacultyTo = (TextView) findViewById(R.id.textViewFacultyTo);
        textViewMajorTo = (TextView) findViewById(R.id.textViewMajorTo);

        buttonSave = (Button) findViewById(R.id.buttonSave);
        linearData = (LinearLayout) findViewById(R.id.linearData);
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        semesterEntity = (SemesterEntity) extras.getSerializable("SEMESTER_ENITIY");

        // The new major's number, plan type, plan edition and degree code come from this entity.
        newMajorEntity = (MajorEntity) extras.getSerializable("MAJOR_ENITIY");

        // The strings are read with getSerializable, which works because String is Serializable.
        // Each key must match exactly what the previous screen put, or the field stays null.
        newStudyTypeDesc = (String) extras.getSerializable("STUDY_TYPE_NEW_DESC");
        newStudyTypeValue = (String) extras.getSerializable("STUDY_TYPE_NEW_VALUE");

        newCampusTypeDesc = (String) extras.getSerializable("CAMPUS_TYPE_NEW_DESC");

        newCampusTypeValue = (String) extras.getSerializable("CAMPUS_TYPE_NEW_VALUE");

        newFacuiltyTypeDesc = (String) extras.getSerializable("FACUIL_TYTYPE_NEW_DESC");

        newFacuiltyTypeValue = (String) extras.getSerializable("FACUILTY_TYPE_NEW_VALUE");

        newMajorTypeDesc = (String) extras.getSerializable("MAJOR_TYPE_NEW_DESC");

        newMajorTypeValue = (String) extras.getSerializable("MAJOR_TYPE_NEW_VALUE");
        // The current side comes from the session's stored student details, not from the extras.
        textViewStudyType.setText(userPref.retrieveStudentDetails().getStudyTypeDesc());
        textViewCampus.setText(userPref.retrieveStudentDetails().getCampusName());
        textViewFaculty.setText(userPref.retrieveStudentDetails().getFacultyName());
        textViewMajor.setText(userPref.retrieveStudentDetails().getMajorName());

        textViewStudyTypeTo.setText(newStudyTypeDesc);
        textViewCampusTo.setText(newCampusTypeDesc);
        textViewFacultyTo.setText(newFacuiltyTypeDesc);
        textViewMajorTo.setText(newMajorTypeDesc);
        // linearData is made visible only after both columns are filled.
        linearData.setVisibility(View.VISIBLE);

        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar1.setVisibility(View.VISIBLE);
                // The arguments hold the new semester, major number, plan type, plan edition,
                // campus, degree code and study type. They are followed by the current semester
                // from the stored semester entity, the language, and then the student's current
                // major, plan type, plan edition, campus, degree code and study code.
                ApiAcademicHandler.getInstance(SaveMajorActivity.this).insertMajorChangeRequest(userPref.retrieveUserId(), semesterEntity.getItemValue(), newMajorEntity.getMajorNo(),
                        newMajorEntity.getPlanType(), newMajorEntity.getPlanEdition(), newCampusTypeValue, newMajorEntity.getDegreeCode(),
                        newStudyTypeValue, userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(),
                        userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(),
                        userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveStudentDetails().getStudyCode()
                        , new SaveMajorHandlerListener());
            }
        });
    }

    private class SaveMajorHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // On failure the screen stays open, so Save can be tapped again.
            Toast.makeText(SaveMajorActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(String s) {
            progressBar1.setVisibility(View.GONE);
            // The server's reply text is shown whatever it says, and the screen closes in every
            // success case.
            Toast.makeText(SaveMajorActivity.this, s, Toast.LENGTH_LONG).show();
            finish();


        }
    }
}
