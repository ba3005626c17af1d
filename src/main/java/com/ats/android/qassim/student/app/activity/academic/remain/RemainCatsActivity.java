/*
 * Lists the remaining course categories for the signed-in user and lets the user open one.
 * onCreate builds the screen inside the base activity's Fragment_Container, shows the progress bar
 * and requests the categories through ApiAcademicHandler.remainCats. takenCoursesHandlerListener
 * hides the bar and, for a non-empty list, installs a TakenAdapter that binds each category's
 * description and hours. A tap on a row starts RemainDetailsActivity with that row's
 * TakenCatsEntity under "TAKEN_ENTITY" and the same EnableServiceEntity under "ENABLE_ENITIY".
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
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RemainCatsActivity extends BaseFragmentActivity {
    private TakenAdapter adapter;

    /**
     * Service entity taken from the starting intent; it is kept in a field so the click handler
     * can forward it to RemainDetailsActivity.
     */
    private EnableServiceEntity enableEntity;

    private ListView listViewTakenRemain;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The list lives in the inflated layout, so it must be added to the frame before
        // listViewTakenRemain is looked up below, or findViewById would find no ListView.
        frameLayout.addView(inflater.inflate(R.layout.list_taken_remain_cat, null));

        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);

        // The starting intent must carry extras; if getExtras() returned null, this line would
        // throw before the screen is set up.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);

        // The language value is turned into a string by concatenating it with "". The reply is
        // handled by takenCoursesHandlerListener.
        ApiAcademicHandler.getInstance(this).remainCats(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), new takenCoursesHandlerListener());
        listViewTakenRemain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after onSuccess has set the adapter, so getItem here returns an
                // entry from the fetched list.
                TakenCatsEntity takenCatsEntity = (TakenCatsEntity) listViewTakenRemain.getAdapter().getItem(position);
                Intent intent = new Intent(getApplicationContext(), RemainDetailsActivity.class);
                intent.putExtra("TAKEN_ENTITY", takenCatsEntity);
                intent.putExtra("ENABLE_ENITIY", enableEntity);

                startActivity(intent);
            }
        });
    }

    /**
     * Callback for the categories request: both paths hide the progress bar, then show either a
     * toast or the list.
     */
    private class takenCoursesHandlerListener implements ApiHandlerListener<List<TakenCatsEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());

        }


        @Override
        public void onSuccess(List<TakenCatsEntity> list) {
            progressBar1.setVisibility(View.GONE);
            // An empty list leaves the ListView without an adapter and shows the no-data message
            // instead.
            if (list.size() > 0) {
                adapter = new TakenAdapter(RemainCatsActivity.this, list);
                listViewTakenRemain.setAdapter(adapter);

            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }


    }

    /**
     * Read-only adapter over the fetched categories; the item id is simply the row position.
     */
    class TakenAdapter extends BaseAdapter {

        private Context mContext;
        private List<TakenCatsEntity> mAbsencesList;

        public TakenAdapter(Context context, List<TakenCatsEntity> absencesList) {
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
            TakenCatsEntity cellInfo = mAbsencesList.get(position);

            // Row views are inflated once and then recycled; the ViewHolder stored in the view's
            // tag spares the findViewById calls on reuse.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_taken_remain_cat_layout, null);

                holder = new ViewHolder();
                holder.textViewCategoryDesc = (TextView) convertView.findViewById(R.id.textViewCategoryDesc);
                holder.textViewHours = (TextView) convertView.findViewById(R.id.textViewHours);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            holder.textViewCategoryDesc.setText(cellInfo.getCategoryDesc());
            holder.textViewHours.setText(cellInfo.getCategoryHrs());
            return convertView;
        }

        class ViewHolder {
            TextView textViewCategoryDesc, textViewHours;
        }
    }

}
