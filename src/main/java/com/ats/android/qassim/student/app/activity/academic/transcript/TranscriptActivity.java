/*
 * Shows the student's transcript as a list of semesters, but only after a chain of three server
 * calls succeeds. onCreate inflates transcript_layout into the base container, reads the service
 * entity from the intent and starts the chain with the halted check. If that returns no text, the
 * CRF-date check runs. Its non-empty answer is confirmed in a dialog that triggers the CRF-date
 * update, and a "true" result from that update leads to the full transcript fetch. A successful
 * fetch refills the equivalent-course list and sets the adapter. Tapping a row opens TabActivity
 * for that semester, and the button opens the equivalent-courses screen.
 */
package com.ats.android.qassim.student.app.activity.academic.transcript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.loans.EquivalentCoursesEntity;
import com.ats.android.qassim.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class TranscriptActivity extends BaseFragmentActivity {

    private EnableServiceEntity enableEntity;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    private Button buttonEquevelent;
    /**
     * Starts empty so the button can hand it on before any response. It is only ever cleared and
     * refilled, never replaced, which keeps the ArrayList cast in the click handler valid.
     */
    private List<EquivalentCoursesEntity> listOfEquevelentCourses = new ArrayList<>();
    private UserSession userPref;
    /**
     * Created only when the transcript fetch returns at least one semester.
     */
    private TranscripsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the view is then attached to the container by hand.
        View inflatedLayout = inflater.inflate(R.layout.transcript_layout, null);

        frameLayout.addView(inflatedLayout);

        // These views live inside the inflated layout, so they can only be found after addView has
        // attached it to the activity's hierarchy.
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        buttonEquevelent = (Button) findViewById(R.id.buttonEquevelent);

        // Assumes the caller put the entity in the extras under this key. The same key is used
        // when passing it on to the next screens.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Shown before the first call. The fail handlers and the branches that stop or finish the
        // chain hide it again.
        progressBar1.setVisibility(View.VISIBLE);
        //call check halted API
        ApiAcademicHandler.getInstance(this).checkHaltedTranscript(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), new CheckHaltedHanlderListener());


        //set OnClickListener for button event
        buttonEquevelent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever the last successful transcript fetch collected, which is an
                // empty list if the fetch has not finished yet.
                Intent intent = new Intent(TranscriptActivity.this, EquevelentCoursesActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("EQUEVELENT_COURSES", (ArrayList<EquivalentCoursesEntity>) listOfEquevelentCourses);
                startActivity(intent);
            }
        });

        //Set OnClickListener for list view
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's getItem, which is the semester entity at
                // that position of the fetched list.
                AllTranscriptEntity entity = (AllTranscriptEntity) listViewAbsences.getItemAtPosition(position);
                Intent intent = new Intent(TranscriptActivity.this, TabActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("ALL_TRANSCRIPT_ENTITY", entity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * One row per semester entity. Each row shows fields taken from the first element of four
     * sub-lists of that entity.
     */
    private class TranscripsAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater mInflater;
        List<AllTranscriptEntity> list;

        TranscripsAdapter(Context context, List<AllTranscriptEntity> list) {
            this.context = context;
            this.list = list;
            this.mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since the entities carry no id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AllTranscriptEntity entity = (AllTranscriptEntity) list.get(position);
            TranscripsAdapter.ViewHolder holder;

            // A new row is inflated only when no recycled view is offered. Its TextViews are
            // cached in a ViewHolder stored as the tag, so reused rows skip the findViewById
            // lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cell_transcript_layout, parent, false);

                holder = new TranscripsAdapter.ViewHolder();
                holder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                holder.textViewSemesterStatus = (TextView) convertView.findViewById(R.id.textViewSemesterStatus);
                holder.textViewMajor = (TextView) convertView.findViewById(R.id.textViewMajor);
                holder.textViewSemesterGpa = (TextView) convertView.findViewById(R.id.textViewSemesterGpa);
                holder.textViewPlanType = (TextView) convertView.findViewById(R.id.textViewPlanType);

                convertView.setTag(holder);
            } else {
                holder = (TranscripsAdapter.ViewHolder) convertView.getTag();
            }

            // Each of the four sub-lists read here must hold at least one element, since get(0) on
            // an empty list throws. Only the first element of each is displayed.
            holder.textViewSemester.setText(entity.getListOfSemesterTableEntity().get(0).getSemesterDesc());
            holder.textViewSemesterStatus.setText(entity.getListOfSemesterTableEntity().get(0).getSemesterStatus());
            holder.textViewMajor.setText(entity.getListOfTransSemDtlTableEntity().get(0).getSemesterMajor());
            holder.textViewSemesterGpa.setText(entity.getListOfSummerizationTableEntity().get(0).getSemesterGPA());
            holder.textViewPlanType.setText(entity.getListOfProbationTableEntity().get(0).getPlanType());

            return convertView;
        }

        class ViewHolder {

            TextView textViewSemester, textViewSemesterStatus, textViewMajor,
                    textViewSemesterGpa, textViewPlanType;
        }
    }

    /**
     * Last step of the chain: receives every semester of the transcript.
     */
    private class AllTranscriptHandlerListener implements ApiHandlerListener<List<AllTranscriptEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<AllTranscriptEntity> allTranscriptEntities) {
            progressBar1.setVisibility(View.GONE);
            // Each semester carries the courses made equivalent in it; the button hands them all on.
            listOfEquevelentCourses.clear();
            // Clearing first means a repeated success replaces the collected courses instead of
            // appending duplicates.
            for (AllTranscriptEntity entity : allTranscriptEntities)
                listOfEquevelentCourses.addAll(entity.getListOfEquivalentCoursesEntity());
            // An empty response sets no adapter and only shows the no-data message.
            if (allTranscriptEntities.size() > 0) {
                adapter = new TranscripsAdapter(TranscriptActivity.this, allTranscriptEntities);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }


    /**
     * Handles the result of the CRF-date update sent when the user confirms the CRF dialog.
     */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            // The answer is trimmed first, so " true\n" still leads on to the transcript fetch.
            // Any other text, such as an error message, is shown as a toast and ends the chain.
            if (s.trim().equals("true")) {
                ApiAcademicHandler.getInstance(TranscriptActivity.this).allTranscript(userPref.retrieveUserId(),
                        "" + userPref.retrieveAppLang(), new AllTranscriptHandlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                showToast(s);
            }
        }
    }

    /**
     * Second step. A blank answer means there is nothing to confirm, so the transcript is fetched
     * at once.
     */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            if (s.trim().equals("")) {
                ApiAcademicHandler.getInstance(TranscriptActivity.this).allTranscript(userPref.retrieveUserId(),
                        "" + userPref.retrieveAppLang(), new AllTranscriptHandlerListener());
            } else {
                // A non-blank answer is shown in a dialog the user cannot cancel. The progress bar
                // stays visible while it is open, and pressing OK sends the update for the current
                // semester.
                AlertDialog.Builder builder = new AlertDialog.Builder(TranscriptActivity.this);
                builder.setMessage(s)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {

                                        ApiAcademicHandler.getInstance(TranscriptActivity.this)
                                                .updateCRFDateTranscript(userPref.retrieveUserId(),
                                                        userPref.retrieveSemesterEntity().getCurrentSemester(),
                                                        new UpdateCRFDateHandlerListener());
                                    }
                                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * First step. Any non-blank text is shown to the user and stops the chain there.
     */
    private class CheckHaltedHanlderListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            // Whitespace-only text trims to length zero, so "  " counts as not halted and the
            // chain goes on to the CRF-date check.
            if (s.trim().length() > 0) {
                progressBar1.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(TranscriptActivity.this);
                builder.setMessage(s)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    // The OK button only closes the dialog; no further call is
                                    // made, so the transcript is not loaded.
                                    public void onClick(final DialogInterface dialog, final int id) {

                                    }
                                });
                final AlertDialog alert = builder.create();
                alert.show();
            } else {
                //call check CRF date API
                ApiAcademicHandler.getInstance(TranscriptActivity.this)
                        .checkCRFDateTranscript(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getDegreeCode(),
                                userPref.retrieveSemesterEntity().getCurrentSemester(),
                                userPref.retrieveStudentDetails().getFacultyId(),
                                userPref.retrieveStudentDetails().getCampusNo(),
                                userPref.retrieveStudentDetails().getGender(),
                                "" + userPref.retrieveAppLang(),
                                userPref.retrieveStudentDetails().getStudyCode(),
                                new CheckCRFDateHandlerListener());
            }
        }
    }
}
