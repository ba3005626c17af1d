/*
 * Shows one student's absence record in one section as a read-only list. onCreate reads the
 * section, the selected student and the semester from the intent. It then starts a single
 * studentAbsences request keyed on the section fields and the student id. AbsenceHndlerListener
 * hides the spinner and either fills the list through AbsenceAdapter or shows a toast when there
 * are no records. Each row shows a lecture date, day and time, plus three disabled check boxes for
 * late, absence and excused.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertabsences;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.insertabsences.SectionAbsencesEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.StudentAbsencesEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class StudentAbsencesActivity extends BaseFragmentActivity {

    // --------------------------------------Members-----------------------------------------------
    private UserSession userPref;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private EnableServiceEntity enableEntity;
    private SectionsListEntity sectionsListEntity = new SectionsListEntity();
    private SectionAbsencesEntity selectedStudentEntity = new SectionAbsencesEntity();
    /**
     * The semester comes from the intent, as the one chosen on the sections screen, and is only
     * used in the absences query.
     */
    private String absenceSemester;

    //----------------------------------Override Methods------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ----------------------------Initialize Fields----------------------------------------
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // The list view is found only after the absences layout is inflated into the container,
        // because it lives in that layout.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The section and student objects set at declaration are replaced here by the ones in the
        // extras, and those extras are what the query below uses.
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        sectionsListEntity = (SectionsListEntity) extras.getSerializable("SECTIONS_LIST_ENTITY");
        selectedStudentEntity = (SectionAbsencesEntity) extras.getSerializable("SELECTED_STUDENT");
        absenceSemester = extras.getString("ABSENCE_SEMESTER");
        initViews(enableEntity);

        // The spinner stays visible until the listener reports success or failure.
        progressBar1.setVisibility(View.VISIBLE);
        // Only the section fields, the student id and the semester go into the request. The
        // language value becomes a String by concatenation with an empty string.
        ApiInstructorHandler.getInstance(this).studentAbsences(absenceSemester, sectionsListEntity.getCampusNo(),
                sectionsListEntity.getCourseNo(), sectionsListEntity.getCourseEdition(),
                sectionsListEntity.getActivityCode(), sectionsListEntity.getSection(), selectedStudentEntity.getStudentId(),
                userPref.retrieveAppLang() + "", new AbsenceHndlerListener());
    }

    // ---------------------------------------------Inner Classes------------------------------------------------
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<StudentAbsencesEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<StudentAbsencesEntity> list) {
            mAbsencesList = list;
            mContext = context;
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
            // The row id is the position, so the fifth record has id 4.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            StudentAbsencesEntity studentEntity = mAbsencesList.get(position);
            // Holder Pattern
            ViewHolder viewHolder;
            // Rows are inflated only when no recycled view is offered, and the holder kept in the
            // tag holds the six child views for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_absence_details_layout, null);

                viewHolder = new ViewHolder();
                viewHolder.textViewDate = (TextView) convertView.findViewById(R.id.textViewDate);
                viewHolder.textViewDay = (TextView) convertView.findViewById(R.id.textViewDay);
                viewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                viewHolder.checkBoxLate = (CheckBox) convertView.findViewById(R.id.checkBoxLate);
                viewHolder.checkBoxAbsence = (CheckBox) convertView.findViewById(R.id.checkBoxAbsence);
                viewHolder.checkBoxExcused = (CheckBox) convertView.findViewById(R.id.checkBoxExcused);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textViewDate.setText(studentEntity.getLectureDate());
            viewHolder.textViewTime.setText(studentEntity.getTime());
            viewHolder.textViewDay.setText(studentEntity.getDay());

            // The check boxes are disabled so they only display the server's flags and the user
            // cannot toggle them. They are set on every bind, so a recycled row never shows
            // another record's marks.
            viewHolder.checkBoxLate.setEnabled(false);
            viewHolder.checkBoxLate.setChecked(studentEntity.isLate());
            viewHolder.checkBoxAbsence.setEnabled(false);
            viewHolder.checkBoxAbsence.setChecked(studentEntity.isAbsence());
            viewHolder.checkBoxExcused.setEnabled(false);
            viewHolder.checkBoxExcused.setChecked(studentEntity.isExecused());
            return convertView;
        }

        class ViewHolder {
            TextView textViewDate;
            TextView textViewDay;
            TextView textViewTime;
            CheckBox checkBoxLate;
            CheckBox checkBoxAbsence;
            CheckBox checkBoxExcused;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentAbsencesEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<StudentAbsencesEntity> list) {
            progressBar1.setVisibility(View.GONE);
            // An empty result shows the no-absences toast and sets no adapter, so the list stays
            // blank.
            if (list.size() > 0) {
                // The adapter is built around the list the server returned, one row per absence
                // record.
                adapter = new AbsenceAdapter(StudentAbsencesActivity.this, list);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_no_absences_for_this_student);
            }
        }
    }
}
