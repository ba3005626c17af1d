/*
 * Lists the instructor's sections that can take absences, and opens date validation for the one
 * chosen. onCreate shows the spinner and first asks the server for the current absence period.
 * CheckAbsencePeriodHandlerListener stores the returned semester, and only a non-blank value
 * triggers the second request, for the sections list. AbsenceHndlerListener then fills the list
 * through AbsenceAdapter. A tap sends the enable entity, the tapped section and the semester to
 * ValidateDateActivity.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertabsences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class SectionsActivity extends BaseFragmentActivity {

    // --------------------------------------Members-----------------------------------------------
    private UserSession userPref;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private EnableServiceEntity enableEntity;
    /**
     * absenceSemester is null until the period check succeeds. It is filled from that server
     * response, not from the intent.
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

        // The absences layout is added to the container first, because listViewAbsences is found
        // inside it.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        enableEntity = (EnableServiceEntity) getIntent().getExtras()
                .getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        // The spinner is shown once and stays up across both chained requests, until a failure, a
        // blank period or the sections result hides it.
        progressBar1.setVisibility(View.VISIBLE);
        // Loading starts in onCreate only, so coming back to this screen does not reload the list.
        ApiInstructorHandler.getInstance(this).checkAbsencePeriod(new CheckAbsencePeriodHandlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An adapter is only set after the sections request, and that request is only made
                // once a non-blank semester has been stored. So absenceSemester is always set by
                // the time a row can be tapped.
                SectionsListEntity selectedSectionListEntity =
                        (SectionsListEntity) listViewAbsences.getItemAtPosition(position);
                Intent intent = new Intent(getApplicationContext(), ValidateDateActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SECTIONS_LIST_ENTITY", selectedSectionListEntity);
                intent.putExtra("ABSENCE_SEMESTER", absenceSemester);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    // ---------------------------------------------Inner Classes------------------------------------------------
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<SectionsListEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<SectionsListEntity> list) {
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
            // The row id equals the position, so row 0 has id 0.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SectionsListEntity sectionsListEntity = mAbsencesList.get(position);
            // Holder Pattern
            ViewHolder viewHolder;
            // Recycled rows reuse the holder kept in their tag, and only newly inflated rows look
            // up their four text views.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_section_list_layout, null);

                viewHolder = new ViewHolder();
                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                viewHolder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                viewHolder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The four fields are set on every bind, so a recycled row never keeps text from the
            // entity it showed before.
            viewHolder.textViewCourseName.setText(sectionsListEntity.getCourseName());
            viewHolder.textViewCourseCode.setText(sectionsListEntity.getCourseCode());
            viewHolder.textViewSection.setText(sectionsListEntity.getSectionSeq());
            viewHolder.textViewActivity.setText(sectionsListEntity.getActivityDesc());
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewSection;
            TextView textViewActivity;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<SectionsListEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<SectionsListEntity> list) {
            progressBar1.setVisibility(View.GONE);
            // An empty sections result shows a toast and leaves the list without an adapter.
            if (list.size() > 0) {
                // The adapter wraps the list returned by the server.
                adapter = new AbsenceAdapter(SectionsActivity.this, list);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_sections_lists);
            }
        }
    }

    private class CheckAbsencePeriodHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String semester) {
            // The semester is stored before it is checked, so even a blank value replaces the
            // field.
            absenceSemester = semester;
            // Surrounding spaces are trimmed before the check, so a semester of "  " counts as
            // blank too. Then the spinner is hidden and the not-time-to-insert message is shown in
            // place of the sections request.
            if (absenceSemester.trim().equals("")) {
                progressBar1.setVisibility(View.GONE);
                showToast(R.string.msg_not_time_to_insert_absence);
            } else {
                // The spinner stays visible for this second call. The section list is queried with
                // absenceSemester, the same semester that is passed on to later screens.
                // The language value is turned into a String by concatenation.
                ApiInstructorHandler.getInstance(SectionsActivity.this).getSectionsList("absences",
                        userPref.retrieveUserId(), absenceSemester,
                        userPref.retrieveAppLang() + "", new AbsenceHndlerListener());
            }
        }
    }
}
