/*
 * Shows a user's remaining courses, either for one category or for all of them. onCreate reads the
 * service entity and an optional TakenCatsEntity from the intent, shows the progress bar and asks
 * ApiAcademicHandler.remain for the course list. takenCoursesHandlerListener hides the bar and, if
 * the list is not empty, binds it through TakenAdapter, with each row showing code, name, level
 * and category description. Only the all-courses view gets a click listener, which moves on to
 * RemainCatsActivity. That activity opens this one again with a chosen category, so the two
 * screens call each other in turn.
 */
package com.ats.android.qassim.student.app.activity.academic.remain;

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

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.qassim.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RemainDetailsActivity extends BaseFragmentActivity {
    private TakenAdapter adapter;

    private ListView listViewTakenRemain;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(RemainDetailsActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Must come before the lookup of listViewTakenRemain, which exists only inside this
        // inflated layout.
        frameLayout.addView(inflater.inflate(R.layout.list_taken_remain_cat, null));

        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);

        // Both extras are read from this bundle; a start without extras gives a null bundle, and
        // the next line then throws.
        Bundle bundle = getIntent().getExtras();
        // Local, so the anonymous click listener below captures it as an effectively final value
        // when it forwards it.
        EnableServiceEntity enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);

        // The second argument is the category chosen in RemainCatsActivity, or "-1" (all courses)
        // from the menu entry. The language is passed as a string.
        TakenCatsEntity category = (TakenCatsEntity) bundle.getSerializable("TAKEN_ENTITY");
        // getSerializable returns null when "TAKEN_ENTITY" was never put, and that null is what
        // selects the "-1" branch.
        ApiAcademicHandler.getInstance(this).remain(userPref.retrieveUserId(), category == null ? "-1" : category.getCategoryCode(),
                "" + userPref.retrieveAppLang(), new takenCoursesHandlerListener());
        // In the list of all courses, tapping a course leads to the categories.
        if (category == null)
            listViewTakenRemain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position is not used: every row opens the same category list,
                    // carrying only the service entity and no "TAKEN_ENTITY".
                    startActivity(new Intent(RemainDetailsActivity.this, RemainCatsActivity.class).putExtra("ENABLE_ENITIY", enableEntity));
                }
            });
    }

    /**
     * Callback for the course request; the progress bar is hidden on failure and on success alike.
     */
    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());

        }


        @Override
        public void onSuccess(List<TakenEntity> list) {
            progressBar1.setVisibility(View.GONE);
            // Empty result: no adapter is set and only the no-data toast appears.
            if (list.size() > 0) {
                adapter = new TakenAdapter(RemainDetailsActivity.this, list);
                listViewTakenRemain.setAdapter(adapter);

            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }

    /**
     * Same shape as the adapter in RemainCatsActivity, but over TakenEntity rows with a four-field
     * cell layout; item ids are row positions.
     */
    class TakenAdapter extends BaseAdapter {

        private Context mContext;
        private List<TakenEntity> mAbsencesList;

        public TakenAdapter(Context context, List<TakenEntity> absencesList) {
            mAbsencesList = absencesList;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            TakenEntity cellInfo = mAbsencesList.get(position);

            // The view is inflated and given a holder on first use; when the ListView recycles a
            // row, the tagged ViewHolder is reused.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_taken_remain_details, null);

                holder = new ViewHolder();
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewLevel = (TextView) convertView.findViewById(R.id.textViewLevel);
                holder.textViewGroup = (TextView) convertView.findViewById(R.id.textViewGroup);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            holder.textViewCourseCode.setText(cellInfo.getCourseCode());
            holder.textViewCourseName.setText(cellInfo.getCourseName());
            holder.textViewLevel.setText(cellInfo.getLevelDesc());
            // The fourth field, textViewGroup, is filled with the category description, not with a
            // group value.
            holder.textViewGroup.setText(cellInfo.getCategoryDesc());
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode, textViewCourseName, textViewLevel, textViewGroup;
        }
    }
}
