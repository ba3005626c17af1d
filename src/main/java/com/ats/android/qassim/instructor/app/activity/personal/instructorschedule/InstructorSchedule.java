/*
 * Lists the courses an instructor teaches in a semester chosen from a spinner, and opens a detail
 * screen for a tapped course. onCreate requests the instructor's semesters.
 * getStaffSemestersHandlerListener fills the spinner and keeps the semester entities. Each spinner
 * selection requests that semester's schedule, and InstructorScheduleHandlerListener shows it
 * through AbsenceAdapter. A counter, scheduleRequestId, lets only the reply to the latest
 * selection update the list. Tapping a row starts TimeDetailsActivity with the course and the
 * selected semester's status and dates.
 */
package com.ats.android.qassim.instructor.app.activity.personal.instructorschedule;

import android.content.Context;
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

import com.ats.android.qassim.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.StudentSemesterEntityNew;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.ArrayList;
import java.util.List;

public class InstructorSchedule extends BaseFragmentActivity {

    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private ListView listViewAttempted;
    private UserSession userPref;
    private Spinner spinnerSemester;
    /**
     * Display texts and request values, kept index-aligned with semesters so one spinner position
     * selects the same semester in all three lists.
     */
    private List<String> listOfSemestersDes = new ArrayList<String>();
    private List<String> listOfSemestersValues = new ArrayList<String>();
    private String selectedSemester;
    private AbsenceAdapter adapter;
    private EnableServiceEntity enableEntity;
    List<StudentSemesterEntityNew> semesters;
    /**
     * Semester chosen in the spinner; row clicks read its finished flag and dates.
     */
    StudentSemesterEntityNew selectedSemesterEntity;
    /**
     * Bumped on every spinner selection; each schedule listener records the value current when it
     * was built. For example, select A (id 1), then B (id 2): A's late reply carries 1, does not
     * match 2, and is dropped.
     */
    private int scheduleRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.attempted_layout, null));
        listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);
        spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);

        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
        // The degree code comes from instructor details already stored in the session.
        ApiInstructorHandler.getInstance(this).get_staff_semesters(userPref.retrieveUserId(), userPref.retrieveAppLang() + "", userPref.retrieveInstructorDetails().getDegreeCode(),
                new getStaffSemestersHandlerListener());

        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSemester = listOfSemestersValues.get(position);
                // Incremented before the listener is created, because the listener copies the
                // counter in its field initializer.
                scheduleRequestId++;
                progressBar1.setVisibility(View.VISIBLE);
                ApiInstructorHandler.getInstance(InstructorSchedule.this)
                        .instructorSchedule(userPref.retrieveUserId(), selectedSemester, userPref.retrieveAppLang() + "", new InstructorScheduleHandlerListener());
                // Read only when a row is tapped, so it must match the spinner position whose
                // schedule is shown.
                selectedSemesterEntity = semesters.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listViewAttempted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Passes the tapped course plus the selected semester's finished flag, server date
                // and start and end dates to the detail screen.
                InstructorScheduleEntity entity = (InstructorScheduleEntity) listViewAttempted.getItemAtPosition(position);

                Intent i = new Intent(InstructorSchedule.this, TimeDetailsActivity.class);
                i.putExtra("ENABLE_ENITIY", enableEntity);
                i.putExtra("OFFERED_ENTITY", entity);
                i.putExtra("SEMESTER_FINISHED", selectedSemesterEntity.isSemesterFinished());
                i.putExtra("CURRENT_DATE", selectedSemesterEntity.getServerDate());
                i.putExtra("START_DATE", selectedSemesterEntity.getSemesterStartDate());
                i.putExtra("END_DATE", selectedSemesterEntity.getSemesterEndDate());
                startActivity(i);

            }
        });

    }

    private class InstructorScheduleHandlerListener implements ApiHandlerListener<List<InstructorScheduleEntity>> {

        /**
         * Captures the counter when the listener is built; both callbacks compare it with the
         * current value and ignore the reply if a newer selection was made.
         */
        private final int requestId = scheduleRequestId;

        @Override
        public void onFail(Exception e) {
            if (requestId != scheduleRequestId)
                return;
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<InstructorScheduleEntity> result) {
            if (requestId != scheduleRequestId)
                return;
            progressBar1.setVisibility(View.GONE);

            // A new adapter replaces the old list on each current reply; an empty result gives an
            // empty list and a message.
            adapter = new AbsenceAdapter(InstructorSchedule.this, result);

            listViewAttempted.setAdapter(adapter);

            if (result.size() == 0)
                showToast(R.string.err_msg_no_instructor_schedule);

        }

    }

    private class getStaffSemestersHandlerListener implements ApiHandlerListener<List<StudentSemesterEntityNew>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<StudentSemesterEntityNew> result) {
            progressBar1.setVisibility(View.GONE);
            semesters = result;
            // Appends without clearing, so the spinner lists stay aligned with semesters because
            // this loads once, from onCreate.
            for (StudentSemesterEntityNew item : result) {
                listOfSemestersDes.add(item.getSemesterDesc());
                listOfSemestersValues.add(item.getSemester());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(InstructorSchedule.this, R.layout.custom_spinner_item, listOfSemestersDes);
            // Setting the adapter lets the spinner select its first item, which fires
            // onItemSelected and loads that semester's schedule; an empty list selects nothing.
            spinnerSemester.setAdapter(adapter);

        }

    }

    /**
     * Shows schedule entries as course rows, with row ids equal to their positions.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<InstructorScheduleEntity> mScheduleList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<InstructorScheduleEntity> scheduleList) {
            mScheduleList = scheduleList;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mScheduleList.size();
        }

        @Override
        public Object getItem(int position) {
            return mScheduleList.get(position);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InstructorScheduleEntity data = mScheduleList.get(position);
            ViewHolder viewHolder;

            // New rows are inflated once and their views cached in a ViewHolder tag; recycled rows
            // reuse the cached views.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                viewHolder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                viewHolder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                viewHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);

                viewHolder.llInstructor = (LinearLayout) convertView.findViewById(R.id.llInstructor);
                viewHolder.linearStatusLayout = (LinearLayout) convertView.findViewById(R.id.linearStatusLayout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textViewCourseName.setText(data.getCourseName());
            viewHolder.textViewActivity.setText(data.getActivityDesc());
            viewHolder.textViewCreditHours.setText(data.getCrdHrs());
            viewHolder.textViewCourseCode.setText(data.getCourseCode());

            // The instructor and status sections of the cell are hidden on every bind, whether the
            // row is new or recycled.
            viewHolder.llInstructor.setVisibility(View.GONE);
            viewHolder.linearStatusLayout.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewActivity, textViewInstructor, textViewCreditHours,
                    textViewCourseCode;
            LinearLayout linearStatusLayout, llInstructor;
        }
    }

}
