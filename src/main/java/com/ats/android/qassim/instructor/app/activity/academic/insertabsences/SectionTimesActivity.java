/*
 * Shows the class times of one section on a selected date, so the instructor can pick a time and
 * go on to record absences for it. onCreate reads the section, the date info, the semester, the
 * date and a forbid string from the launching intent and wires the list click. onResume asks
 * ApiInstructorHandler for the section times, and SectionTimesHandlerListener fills the list
 * through AbsenceAdapter. Tapping a row forwards every received value, plus the chosen time
 * entity, to SectionAbsenceActivity.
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

import com.ats.android.qassim.instructor.app.entity.insertabsences.GetDateInfoEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.SectionTimesEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class SectionTimesActivity extends BaseFragmentActivity {

    // --------------------------------------Members-----------------------------------------------
    private UserSession userPref;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private EnableServiceEntity enableEntity;
    private SectionsListEntity sectionsListEntity;
    private GetDateInfoEntity getDateInfoEntity = new GetDateInfoEntity();
    /**
     * These values come from the intent extras. absenceSemester and selectedDate also feed the
     * section-times query, and all three are passed on unchanged to the next screen.
     */
    private String absenceSemester, selectedDate, forbidAbsenceStr;

    //----------------------------------Override Methods------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ----------------------------Initialize Fields----------------------------------------
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // The absences layout has to be added to the container before listViewAbsences is looked
        // up, because the list view lives inside that inflated layout.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The keys read here are the ones the click handler writes again when it forwards the
        // values, so each key has to match on both screens.
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        sectionsListEntity = (SectionsListEntity) extras.getSerializable("SECTIONS_LIST_ENTITY");
        getDateInfoEntity = (GetDateInfoEntity) extras.getSerializable("GET_DATE_INFO_ENTITY");
        absenceSemester = extras.getString("ABSENCE_SEMESTER");
        selectedDate = extras.getString("SELECTED_DATE");
        forbidAbsenceStr = extras.getString("FORBID_ABSENCE_STR");
        // The enable entity from the extras is handed to the base activity's initViews.
        initViews(enableEntity);

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition goes through the adapter's getItem, so it yields the
                // SectionTimesEntity shown in the tapped row.
                SectionTimesEntity selectedSectionTimeEntity =
                        (SectionTimesEntity) listViewAbsences.getItemAtPosition(position);
                // The next screen receives the six values this screen was given, plus the tapped
                // time under SELECTED_SECTION_TIME.
                Intent intent = new Intent(getApplicationContext(), SectionAbsenceActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SECTIONS_LIST_ENTITY", sectionsListEntity);
                intent.putExtra("GET_DATE_INFO_ENTITY", getDateInfoEntity);
                intent.putExtra("SELECTED_SECTION_TIME", selectedSectionTimeEntity);
                intent.putExtra("ABSENCE_SEMESTER", absenceSemester);
                intent.putExtra("SELECTED_DATE", selectedDate);
                intent.putExtra("FORBID_ABSENCE_STR", forbidAbsenceStr);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs in onResume, so it runs on first display and again every time the user
        // comes back, for example from SectionAbsenceActivity. The spinner stays visible until one
        // of the listener callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);
        // The section's identity fields come from sectionsListEntity, the day code comes from
        // getDateInfoEntity and the date comes from selectedDate. All of these are set in
        // onCreate, which runs before onResume.
        ApiInstructorHandler.getInstance(SectionTimesActivity.this).getSectionTimes(absenceSemester,
                sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(), sectionsListEntity.getCourseNo(),
                sectionsListEntity.getCourseEdition(), sectionsListEntity.getActivityCode(),
                sectionsListEntity.getSection(), getDateInfoEntity.getDayCode(), selectedDate,
                new SectionTimesHandlerListener());
    }

    // ---------------------------------------------Inner Classes------------------------------------------------
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<SectionTimesEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<SectionTimesEntity> list) {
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
            // The row id is simply the list index, so the third row has id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SectionTimesEntity sectionTimesEntity = mAbsencesList.get(position);
            // Holder Pattern
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered. The holder stored in
            // the tag spares later binds the findViewById lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_absence_section_time_layout, null);

                viewHolder = new ViewHolder();
                viewHolder.textViewSectionTime = (TextView) convertView.findViewById(R.id.textViewSectionTime);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row shows only the time description of its entity.
            viewHolder.textViewSectionTime.setText(sectionTimesEntity.getTimeDesc());
            return convertView;
        }

        class ViewHolder {
            TextView textViewSectionTime;
        }
    }

    private class SectionTimesHandlerListener implements ApiHandlerListener<List<SectionTimesEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<SectionTimesEntity> list) {
            progressBar1.setVisibility(View.GONE);
            // When the result is empty, only a toast is shown and the current adapter stays in
            // place. A reload that returns nothing therefore leaves the rows from an earlier load
            // on screen.
            if (list.size() > 0) {
                // Every non-empty response builds a new adapter around the returned list, which
                // replaces whatever the list showed before.
                adapter = new AbsenceAdapter(SectionTimesActivity.this, list);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_sections_lists);
            }
        }
    }
}
