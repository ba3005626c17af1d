/*
 * Lists the student's taken courses, either all of them or only those in one category, depending
 * on whether a TAKEN_ENTITY extra is present. onCreate builds the same list screen as
 * TakenCatsActivity and sends the user id, a category code and the language to
 * ApiAcademicHandler.taken. The nested listener then either fills a TakenAdapter with the returned
 * courses or shows a no-data toast. Only the unfiltered list gets a click listener, and it opens
 * TakenCatsActivity. Category lists opened from there have no listener, so the navigation stops at
 * that point.
 */
package com.ats.android.qassim.student.app.activity.academic.taken;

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

public class TakenDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewTakenRemain;
    private UserSession userPref;
    private TakenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // This uses the same list layout as the category screen, so the list view is found under
        // the same id.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.list_taken_remain_cat, null));
        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);
        Bundle extras = getIntent().getExtras();
       // Read with the same ENABLE_ENITIY key that TakenCatsActivity writes, and passed to
       // initViews and on to TakenCatsActivity.
       EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        // The bar is shown before the request, and both listener callbacks hide it.
        progressBar1.setVisibility(View.VISIBLE);

        // A category chosen in TakenCatsActivity lists its own courses; the menu entry has none
        // and asks for "-1" (all courses). The language is turned into a String by concatenation.
        TakenCatsEntity category = (TakenCatsEntity) extras.getSerializable("TAKEN_ENTITY");
        // Bundle.getSerializable returns null when the key is absent, and that null is what
        // selects "-1".
        ApiAcademicHandler.getInstance(this).taken(userPref.retrieveUserId(),
                category == null ? "-1" : category.getCategoryCode(), "" + userPref.retrieveAppLang(), new takenCoursesHandlerListener());
        // In the list of all courses, tapping a course leads to the categories.
        if (category == null)
            listViewTakenRemain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position is ignored, so every row opens the same category screen.
                    // The enable entity is the local read above, captured by the anonymous class.
                    startActivity(new Intent(TakenDetailsActivity.this, TakenCatsActivity.class).putExtra("ENABLE_ENITIY", enableEntity));
                }
            });

    }

    /**
     * The reply handler has the same shape as the category screen's, but receives TakenEntity
     * courses.
     */
    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<TakenEntity> resultList) {
            progressBar1.setVisibility(View.GONE);
            // An empty list installs no adapter and only shows a toast.
            if (resultList.size() > 0) {
                adapter = new TakenAdapter(TakenDetailsActivity.this, resultList);
                listViewTakenRemain.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }

    /**
     * This follows the same holder pattern as the category adapter, but binds four course fields
     * from the cell_taken_remain_details layout.
     */
    class TakenAdapter extends BaseAdapter {
        private List<TakenEntity> mAbsencesList;
        private Context mContext;

        public TakenAdapter(Context context, List<TakenEntity> list) {
            mAbsencesList = list;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the row id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            final TakenEntity entity = mAbsencesList.get(i);
            // A row is inflated and its four TextViews are cached in the tag only when no recycled
            // view is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_taken_remain_details, null);
                holder = new ViewHolder();
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewLevel = (TextView) convertView.findViewById(R.id.textViewLevel);
                holder.textViewGroup = (TextView) convertView.findViewById(R.id.textViewGroup);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // All four fields are set on every call, so reused rows show the current course.
            holder.textViewCourseCode.setText(entity.getCourseCode());
            holder.textViewCourseName.setText(entity.getCourseName());
            holder.textViewLevel.setText(entity.getLevelDesc());
            // The group column shows the course's category description.
            holder.textViewGroup.setText(entity.getCategoryDesc());
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode;
            TextView textViewCourseName;
            TextView textViewLevel;
            TextView textViewGroup;
        }
    }


}
