/*
 * Shows the instructor's sections for the current semester as a list and opens the student list
 * for whichever section is tapped. onCreate inflates the absences layout into the base activity's
 * fragment container and reads the EnableServiceEntity passed under "ENABLE_ENITIY". It then shows
 * the progress bar and asks ApiInstructorHandler for the sections, using the stored user id,
 * current semester and app language. The AbsenceHndlerListener callback hides the progress bar and
 * either installs an AbsenceAdapter over the returned list or shows a toast. A tap passes both the
 * EnableServiceEntity and the tapped SectionsListEntity on to StudentListActivity.
 */
package com.ats.android.qassim.instructor.app.activity.academic.studentlist;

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

public class SectionsListActivity extends BaseFragmentActivity {
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    /**
     * Read once from the launching intent and forwarded unchanged to StudentListActivity, so the
     * next screen receives the same service entity.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session supplies the user id, current semester and app language that the sections
        // request is built from.
        userPref = new UserSession(SectionsListActivity.this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(SectionsListActivity.this);
        // The layout is inflated without a parent and then attached to the container; the list
        // view lookup below succeeds only because it runs after addView has put the layout into
        // the activity's hierarchy.
        View view = inflater.inflate(R.layout.absences, null);

        frameLayout.addView(view);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);


        // The caller must start this activity with extras; with no extras, getExtras returns null
        // and this line throws.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Shown before the request starts; each callback branch hides it again.
        progressBar1.setVisibility(View.VISIBLE);
        // The language value is concatenated with "" to turn it into the String the request takes;
        // the result arrives later through AbsenceHndlerListener.
        ApiInstructorHandler.getInstance(SectionsListActivity.this).getSectionsList("lists", userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveAppLang() + "", new AbsenceHndlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // getItemAtPosition returns the adapter's getItem, which is the SectionsListEntity
                // at that index of the list returned by the server.
                SectionsListEntity entity = (SectionsListEntity) listViewAbsences.getItemAtPosition(position);
                Intent i = new Intent(getApplicationContext(), StudentListActivity.class);
                // These keys must match the ones StudentListActivity reads from its bundle.
                i.putExtra("ENABLE_ENITIY", enableEntity);
                i.putExtra("SECTIONS_LIST_ENTITY", entity);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }


    /**
     * Holds the list it is given, without copying it, and renders one row per SectionsListEntity.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<SectionsListEntity> mAbsencesList;
        private Context mContext;
        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};


        public AbsenceAdapter(Context c, List<SectionsListEntity> absenceList) {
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
            // The row id is simply the position, so ids are not stable if the list changes.
            return position;
        }

        /**
         * Caches a row's four TextViews in the row's tag so recycled rows skip repeated
         * findViewById calls.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewSection;
            TextView textViewActivity;
        }

        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            SectionsListEntity b = mAbsencesList.get(position);

            // A null view means the list has no recycled row to offer, so a new row is inflated
            // and its holder stored in the tag; otherwise the stored holder is reused.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_section_list_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // All four fields are set on every call, because a recycled row still shows the texts
            // of the row it last displayed.
            holder.textViewCourseName.setText(b.getCourseName());
            holder.textViewCourseCode.setText(b.getCourseCode());
            holder.textViewSection.setText(b.getSectionSeq());
            holder.textViewActivity.setText(b.getActivityDesc());

            return view;
        }

    }


    private class AbsenceHndlerListener implements ApiHandlerListener<List<SectionsListEntity>> {
        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception's own message is shown to the user as is.
            showToast(ex.getMessage());

        }

        @Override
        public void onSuccess(List<SectionsListEntity> absences) {
            progressBar1.setVisibility(View.GONE);
            // With zero sections, no adapter is set and a "no sections" toast appears instead; for
            // example, an empty response leaves the list blank.
            if (absences.size() > 0) {
                adapter = new AbsenceAdapter(SectionsListActivity.this, absences);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_sections_lists);
            }
        }


    }

}
