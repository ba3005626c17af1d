/*
 * Lists the students enrolled in one section, which is chosen on the previous sections screen.
 * onCreate inflates the absences layout into the fragment container and reads two extras, the
 * EnableServiceEntity and the selected SectionsListEntity. It then requests the student list from
 * ApiInstructorHandler. The query is built from the current semester, the section's course number,
 * edition, activity code, section and campus, plus the app language. AbsenceHndlerListener hides
 * the progress bar and then either shows the students through AbsenceAdapter or shows a toast when
 * the list is empty.
 */
package com.ats.android.qassim.instructor.app.activity.academic.studentlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.StudentListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class StudentListActivity extends BaseFragmentActivity {
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private EnableServiceEntity enableEntity;
    /**
     * The section tapped on the previous screen; its fields supply most of the parameters of the
     * student-list request.
     */
    private SectionsListEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(StudentListActivity.this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(StudentListActivity.this);
        View view = inflater.inflate(R.layout.absences, null);

        frameLayout.addView(view);

        // This lookup works only because the absences layout was added to the container just
        // above.
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // Both extras must be present: a missing bundle throws here, and a missing section entity
        // throws when its fields are read for the request.
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

        entity = (SectionsListEntity) bundle.getSerializable("SECTIONS_LIST_ENTITY");


        initViews(enableEntity);

        // Made visible before the request; both callback paths hide it again.
        progressBar1.setVisibility(View.VISIBLE);
        // Parameter order matters: semester, course number, edition, activity code, section,
        // campus and then the language as a String.
        ApiInstructorHandler.getInstance(StudentListActivity.this).getListOfStudents(userPref.retrieveSemesterEntity().getCurrentSemester(), entity.getCourseNo(), entity.getCourseEdition(), entity.getActivityCode(), entity.getSection(), entity.getCampusNo(), userPref.retrieveAppLang() + "", new AbsenceHndlerListener());
    }


    /**
     * Renders one row per StudentListEntity from the list it was given, without copying that list.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<StudentListEntity> mAbsencesList;
        private Context mContext;
        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};


        public AbsenceAdapter(Context c, List<StudentListEntity> absenceList) {
            mAbsencesList = absenceList;
            mContext = c;
        }

        public int getCount() {
            return mAbsencesList.size();
        }

        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches a row's three TextViews in the view tag so that recycled rows are rebound without
         * looking the views up again.
         */
        class ViewHolder {
            TextView textViewNumber;
            TextView textViewName;
            TextView textViewStatus;
        }

        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            StudentListEntity b = mAbsencesList.get(position);

            // New rows are inflated only when no recycled view is passed in; otherwise the holder
            // saved in the tag is reused.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_student_list_layout, null);
                holder = new ViewHolder();
                holder.textViewNumber = (TextView) view.findViewById(R.id.textViewNumber);
                holder.textViewName = (TextView) view.findViewById(R.id.textViewName);
                holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The student id is shown in the number column, followed by the name and the course
            // status text; every field is reset because recycled rows keep their old text.
            holder.textViewNumber.setText(b.getStudentId());
            holder.textViewName.setText(b.getStudentName());
            holder.textViewStatus.setText(b.getCrsStatusTxt());

            return view;
        }

    }


    private class AbsenceHndlerListener implements ApiHandlerListener<List<StudentListEntity>> {
        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // Shows the exception's message directly as the error toast.
            showToast(ex.getMessage());

        }

        @Override
        public void onSuccess(List<StudentListEntity> absences) {
            progressBar1.setVisibility(View.GONE);
            // An empty result sets no adapter and shows the "no students" toast instead.
            if (absences.size() > 0) {
                adapter = new AbsenceAdapter(StudentListActivity.this, absences);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_students_lists);
            }
        }


    }

}
