/*
 * Shows the instructor's sections for the current semester so one can be picked for entering
 * marks. onCreate places the list layout in the shared container, then requests the sections list
 * with the "marks" type, the user id, the current semester and the language. AbsenceHndlerListener
 * hides the progress bar and either fills the list through AbsenceAdapter or shows a toast.
 * Tapping a row opens AssessmetListActivity with the same enable entity and the tapped section
 * entity.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertmarks;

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

    private FrameLayout frameLayout;
    private UserSession userPref;
    private AbsenceAdapter adapter;
    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    /**
     * Read from the launching intent and passed on unchanged to the next screen, so both screens
     * use the same entity.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(SectionsActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(SectionsActivity.this);
        // The absences layout must be added to Fragment_Container before the lookup below, because
        // listViewAbsences lives inside it and would not be found otherwise.
        frameLayout.addView(inflater.inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The extra key must match the spelling the caller used. The same key is reused when
        // starting the next activity.
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);
        // The progress bar stays visible until the request ends. AbsenceHndlerListener hides it on
        // both success and failure.
        ApiInstructorHandler.getInstance(SectionsActivity.this).getSectionsList("marks",userPref.retrieveUserId(),
                userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveAppLang() + "",new AbsenceHndlerListener());


        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // getItemAtPosition returns what the adapter's getItem gives, which is the
                // SectionsListEntity at that index of the response list.
                SectionsListEntity item = (SectionsListEntity) listViewAbsences.getItemAtPosition(position);

                Intent intent = new Intent(getApplicationContext(), AssessmetListActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SECTIONS_LIST_ENTITY", item);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });


    }

    /**
     * Binds each section entity to a row that shows the course name, code, section and activity
     * description. It keeps the list it was given rather than a copy.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<SectionsListEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<SectionsListEntity> AbsencesList) {

            this.mAbsencesList = AbsencesList;
            this.mContext = context;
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
            // Row ids are just positions, since the entities carry no id used here.
            return position;
        }

        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SectionsListEntity listEntity = mAbsencesList.get(position);
            final ViewHolder holder;
            // Only views that are not recycled are inflated. Recycled rows reuse the holder stored
            // in their tag, so the findViewById lookups run once per view.
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_section_list_layout, null);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.textViewCourseName.setText(listEntity.getCourseName());
            holder.textViewCourseCode.setText(listEntity.getCourseCode());
            holder.textViewSection.setText(listEntity.getSection());
            holder.textViewActivity.setText(listEntity.getActivityDesc());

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
        public void onSuccess(List<SectionsListEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // An empty response leaves the list without an adapter and tells the user that there
            // are no sections.
            if (response.size() > 0) {

                adapter = new AbsenceAdapter(SectionsActivity.this, response);
                listViewAbsences.setAdapter(adapter);

            } else {
                showToast(R.string.err_msg_no_sections_lists);
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);

            // The exception's message is shown as it is.
            showToast(ex.getMessage());
        }

    }

}
