/*
 * Lets a student pick a semester and see that semester's course schedule. onCreate requests the
 * semester list, and its callback fills a spinner. Each spinner selection runs a chain of server
 * calls: a halted-schedule check, then a CRF date check, then a CRF date update if the user
 * confirms, and finally the schedule request whose result fills the list. Each step is a listener
 * class that starts the next call only on its expected reply, so the chain stops at any message
 * dialog, toast or failure. Tapping a row opens TimeDetailsActivity with the row and the selected
 * semester's dates.
 */
package com.ats.android.qassim.student.app.activity.registration.attempted;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.StudentSemesterEntityNew;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class AttemptedActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private UserSession userPref;

    private ListView listViewAttempted;
    private Spinner spinnerSemester;

    /**
     * Semester code of the current spinner choice, sent with the schedule request.
     */
    private String selectedSemester;
    private EnableServiceEntity enableEntity;
    /**
     * Set on each spinner selection; the row click reads its dates and finished flag.
     */
    private StudentSemesterEntityNew selectedSemesterEntity;

    /**
     * Parallel lists indexed by spinner position: the labels shown in the spinner and the matching
     * semester codes.
     */
    private List<String> listOfSemestersDes = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();


    private ProgressBar progressBar1;
    /**
     * Server's semester list, in the same order as the two lists above; null until the semester
     * call succeeds.
     */
    List<StudentSemesterEntityNew> semesters;

    private AbsenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The list and spinner are looked up after this, so views from attempted_layout can be
        // found.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.attempted_layout, null));
        listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);
        spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);
        // Requires extras holding this key; the entity goes to initViews and is forwarded with
        // each row click.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Shown once here; each listener below hides it when its branch ends.
        progressBar1.setVisibility(View.VISIBLE);
        // The language is passed as a String through concatenation with an empty string; the reply
        // goes to getStudentSemestersHandlerListener, which fills the spinner.
        ApiRegistrationHandler.getInstance(this).get_student_semesters(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getDegreeCode(), new getStudentSemestersHandlerListener());


        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A Spinner also fires this for its initial selection once the adapter is set, so the
            // first semester's schedule loads without user action. The position indexes semesters
            // and listOfSemestersValues, which were filled together.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedSemesterEntity = semesters.get(position);
                selectedSemester = listOfSemestersValues.get(position);
                // The halted check sends only the user id and language, not the chosen semester.
                ApiRegistrationHandler.getInstance(AttemptedActivity.this).checkHaltedSchedule(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new CheckHaltedHanlderListener());
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        listViewAttempted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {

                // Rows exist only after a semester was selected, so selectedSemesterEntity is set
                // by the time a row can be clicked.
                SchaduleEntity entity = (SchaduleEntity) listViewAttempted.getItemAtPosition(pos);
                Intent intent = new Intent(AttemptedActivity.this, TimeDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("OFFERED_ENTITY", entity);
                // The extras carry the selected semester's finished flag and its server, start and
                // end dates, along with the row and the service entity.
                intent.putExtra("SEMESTER_FINISHED", selectedSemesterEntity.isSemesterFinished());
                intent.putExtra("CURRENT_DATE", selectedSemesterEntity.getServerDate());
                intent.putExtra("START_DATE", selectedSemesterEntity.getSemesterStartDate());
                intent.putExtra("END_DATE", selectedSemesterEntity.getSemesterEndDate());

                startActivity(intent);
            }
        });
    }

    /**
     * Appends each semester's label and code in list order, so spinner positions line up with
     * entries in semesters.
     */
    private class getStudentSemestersHandlerListener implements ApiHandlerListener<List<StudentSemesterEntityNew>> {
        @Override
        public void onSuccess(List<StudentSemesterEntityNew> list) {
            progressBar1.setVisibility(View.GONE);

            semesters=list;
            for(StudentSemesterEntityNew ssen:list){
                listOfSemestersDes.add(ssen.getSemesterDesc());
                listOfSemestersValues.add(ssen.getSemester());
            }

            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(AttemptedActivity.this, R.layout.custom_spinner_item, listOfSemestersDes);
            spinnerSemester.setAdapter(adapter);

        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());

        }

    }

    /**
     * A non-empty reply is a message that blocks registration: it is shown in a dialog whose OK
     * button does nothing, and the chain ends. An empty or whitespace-only reply continues to the
     * CRF date check.
     */
    private class CheckHaltedHanlderListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String res) {
            if (res.trim().length() > 0) {
                progressBar1.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(AttemptedActivity.this);
                builder.setMessage(res).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                builder.create().show();
            } else {
                // The CRF check uses the session's current semester, not the spinner choice.
                ApiRegistrationHandler.getInstance(AttemptedActivity.this).checkCRFDateSchadule(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveSemesterEntity().getCurrentSemester(),
                        userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getGender(), "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getStudyCode(), new CheckCRFDateHandlerListener());
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    /**
     * An empty reply loads the schedule at once. Any other reply is shown in a non-cancelable
     * dialog; pressing OK asks the server to update the CRF date, and UpdateCRFDateHandlerListener
     * continues from there.
     */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String res) {
            if (res.trim().equals("")) {
                ApiRegistrationHandler.getInstance(AttemptedActivity.this).studentSchedule(userPref.retrieveUserId(), selectedSemester, userPref.retrieveStudentDetails().getStudyCode(), "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(), new OfferedHndlerListener());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(AttemptedActivity.this);
                builder.setMessage(res).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ApiRegistrationHandler.getInstance(AttemptedActivity.this).updateCRFDateSchadule(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), new UpdateCRFDateHandlerListener());
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    /**
     * Continues to the schedule request only when the trimmed reply is exactly "true"; any other
     * reply is shown as a toast and ends the chain.
     */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String res) {
            if (res.trim().equals("true")) {
                ApiRegistrationHandler.getInstance(AttemptedActivity.this).studentSchedule(userPref.retrieveUserId(), selectedSemester, userPref.retrieveStudentDetails().getStudyCode(), "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(), new OfferedHndlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                showToast(res);
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    /**
     * Builds a new adapter on each successful schedule load; an empty list still replaces the old
     * rows and then shows a no-data toast.
     */
    private class OfferedHndlerListener implements ApiHandlerListener<List<SchaduleEntity>> {

        @Override
        public void onSuccess(List<SchaduleEntity> list) {
            progressBar1.setVisibility(View.GONE);

            adapter = new AbsenceAdapter(AttemptedActivity.this, list);
            listViewAttempted.setAdapter(adapter);
            if (list.size() == 0) {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

    }

    /**
     * Binds SchaduleEntity rows to cell_offered_courses, reusing cached views through ViewHolder.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<SchaduleEntity> mAbsencesList;

        public AbsenceAdapter(Context cotext, List<SchaduleEntity> AbsencesList) {
            mAbsencesList = AbsencesList;
            mContext = cotext;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            SchaduleEntity entity = mAbsencesList.get(position);
            // Find the views only for a newly inflated row; a recycled row carries its holder in
            // the tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.linearStatusLayout = (LinearLayout) convertView.findViewById(R.id.linearStatusLayout);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(entity.getCourseName());
            holder.textViewActivity.setText(entity.getActivityDesc());
            holder.textViewInstructor.setText(entity.getInstructor());
            holder.textViewCreditHours.setText(entity.getCreditHours());
            holder.textViewCourseCode.setText(entity.getCourseCode());
            // The status area is hidden on every bind, including recycled rows, since this list
            // shows no status.
            holder.linearStatusLayout.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            private TextView textViewCourseName;
            private TextView textViewActivity;
            private TextView textViewInstructor;
            private TextView textViewCreditHours;
            private TextView textViewCourseCode;
            private LinearLayout linearStatusLayout;

        }
    }
}
