/*
 * Shows the student's taken course categories as a list, and opens the courses of a category when
 * one is tapped. onCreate inflates the list layout into the base activity's container, sets up the
 * base views from the ENABLE_ENITIY extra, shows the progress bar and asks ApiAcademicHandler for
 * the categories of the stored user id and app language. The reply goes to the nested listener,
 * which hides the progress bar and then either installs a TakenAdapter over the result or shows a
 * no-data toast. A tap sends the chosen category and the same enable entity on to
 * TakenDetailsActivity.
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
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class TakenCatsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewTakenRemain;
    private UserSession userPref;
    /**
     * Kept as a field rather than a local because the click listener forwards it to
     * TakenDetailsActivity.
     */
    private EnableServiceEntity enableEntity;
    private TakenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // These views are looked up after super.onCreate. The list layout is added to the
        // container before the list view is looked up, because the list view lives inside that
        // inflated layout.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.list_taken_remain_cat, null));
        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);
        Bundle extras = getIntent().getExtras();
        // Read from the extras under ENABLE_ENITIY, the key that TakenDetailsActivity writes when
        // it opens this screen.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        // The bar is shown before the request, and both listener callbacks hide it again.
        progressBar1.setVisibility(View.VISIBLE);

        // The categories come back through takenCoursesHandlerListener, not as a return value. The
        // language is turned into a String by concatenation.
        ApiAcademicHandler.getInstance(TakenCatsActivity.this).takenCats(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), new takenCoursesHandlerListener());

        // The listener can be set before any data exists, because rows only appear once onSuccess
        // installs the adapter.
        listViewTakenRemain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the adapter's list element at the same index, so position maps
                // straight to the tapped category.
                TakenCatsEntity entity = (TakenCatsEntity) listViewTakenRemain.getAdapter().getItem(position);
                Intent i = new Intent(TakenCatsActivity.this.getApplicationContext(), TakenDetailsActivity.class);
                // TakenDetailsActivity reads TAKEN_ENTITY, and its category code filters the
                // courses it requests. The enable entity goes along so the next screen can set up
                // its base views.
                i.putExtra("TAKEN_ENTITY", entity);
                i.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(i);
            }
        });
    }

    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenCatsEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<TakenCatsEntity> resultList) {
            progressBar1.setVisibility(View.GONE);
            // An empty result leaves the list without an adapter and only shows a toast.
            if (resultList.size() > 0) {
                adapter = new TakenAdapter(TakenCatsActivity.this, resultList);
                listViewTakenRemain.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }

    class TakenAdapter extends BaseAdapter {
        /**
         * The adapter keeps the caller's list itself, so getCount, getItem and getView all read
         * that same list.
         */
        private List<TakenCatsEntity> mAbsencesList;
        private Context mContext;

        public TakenAdapter(Context context, List<TakenCatsEntity> list) {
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
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            final TakenCatsEntity entity = mAbsencesList.get(i);
            // A new row layout is inflated only when no recycled view is offered. Its TextViews
            // are cached in a ViewHolder tag, so a reused view skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_taken_remain_cat_layout, null);
                holder = new ViewHolder();
                holder.textViewCategoryDesc = (TextView) convertView.findViewById(R.id.textViewCategoryDesc);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both fields are set on every call, so a recycled row never shows an earlier
            // category's text.
            holder.textViewCategoryDesc.setText(entity.getCategoryDesc());
            holder.textViewHours.setText(entity.getCategoryHrs());
            return convertView;
        }

        class ViewHolder {
            TextView textViewCategoryDesc;
            TextView textViewHours;
        }
    }
}
