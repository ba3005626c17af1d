/*
 * Lists the student's reward periods and, when there are none, shows the reasons no reward was
 * paid instead. onCreate puts the rewards layout into the container, shows the progress bar and
 * requests all rewards for the stored user id and language. RewardsHandlerlistener binds a
 * non-empty reply to RewardsAdapter. An empty reply starts a second request, and
 * AllNonRewardsReasonsHandlerListener either binds AllNonRewardsReasonAdapter or toasts that there
 * is no data. Tapping a row opens RewardDetailsActivity with that reward, but only when the
 * rewards adapter has been set.
 */
package com.ats.android.qassim.student.app.activity.personal.rewards;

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
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.qassim.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class AllRewardsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    /**
     * One ListView shows either adapter. Which one it gets depends on whether the rewards reply
     * was empty.
     */
    private ListView listViewRewards;
    /**
     * Stays null unless rewards were found. The click listener checks it to ignore taps.
     */
    private RewardsAdapter adapter;
    private AllNonRewardsReasonAdapter allNonRewardsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.rewards, null);
        frameLayout.addView(view);

        listViewRewards = (ListView) findViewById(R.id.listRewards);
        EnableServiceEntity enableServiceEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableServiceEntity);

        progressBar1.setVisibility(View.VISIBLE);
        ApiHandler.getInstance(this).allRewards(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new RewardsHandlerlistener());
        // Registered right after the request starts. Rows only exist once a reply has bound an
        // adapter.
        listViewRewards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A null adapter means either no rewards reply has been bound yet or the list is
                // showing non-reward reasons, whose rows are not AllRewardsEntity. The check skips
                // the cast and navigation in both cases.
                if (adapter != null) {
                    AllRewardsEntity entity = (AllRewardsEntity) adapter.getItem(i);
                    Intent intent = new Intent(getApplicationContext(), RewardDetailsActivity.class);
                    // Passed under REWARD_ENTITY, the key RewardDetailsActivity reads back with
                    // getSerializable.
                    intent.putExtra("REWARD_ENTITY", entity);
                    startActivity(intent);
                    // Applies the fade animations to the switch into the details screen.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }


    /**
     * Handles the second request, which is only sent when the rewards list came back empty.
     */
    private class AllNonRewardsReasonsHandlerListener implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>> {
        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // If there are no reasons either, the list stays blank and only the no-data toast
            // appears.
            if (response.size() > 0) {
                allNonRewardsAdapter = new AllNonRewardsReasonAdapter(AllRewardsActivity.this, response);
                listViewRewards.setAdapter(allNonRewardsAdapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }


    /**
     * Handles the first request. Its empty case leads into the non-reward reasons request.
     */
    private class RewardsHandlerlistener implements ApiHandlerListener<List<AllRewardsEntity>> {
        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<AllRewardsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // Setting adapter here also turns on row clicks, since the listener checks it for
            // null.
            if (response.size() > 0) {
                adapter = new RewardsAdapter(AllRewardsActivity.this, response);
                listViewRewards.setAdapter(adapter);
            } else {
                // The bar is shown again because it was hidden at the top of this method. The
                // fallback listener hides it when its reply arrives.
                progressBar1.setVisibility(View.VISIBLE);
                ApiHandler.getInstance(AllRewardsActivity.this).allNonRewardsReasons(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new AllNonRewardsReasonsHandlerListener());
            }
        }
    }


    /**
     * Binds reward periods to cell_rewards_layout rows. Inner class only for access to the
     * activity, and its getItem is what the click listener reads.
     */
    class RewardsAdapter extends BaseAdapter {
        private List<AllRewardsEntity> mRewardsList;
        private Context mContext;

        public RewardsAdapter(Context ctx, List<AllRewardsEntity> list) {
            this.mRewardsList = list;
            this.mContext = ctx;
        }

        @Override
        public int getCount() {
            return mRewardsList.size();
        }

        @Override
        public Object getItem(int i) {
            return mRewardsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is the position, and the click listener uses the position to find the
            // entity.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            AllRewardsEntity entity = mRewardsList.get(i);
            ViewHolder viewHolder = null;
            // Inflate and cache the views only when there is no row to reuse. Otherwise take the
            // ViewHolder from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_rewards_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewAmount = (TextView) view.findViewById(R.id.textViewAmount);
                viewHolder.textViewFromSemester = (TextView) view.findViewById(R.id.textViewFromSemester);
                viewHolder.textViewToSemester = (TextView) view.findViewById(R.id.textViewToSemester);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Net amount and the period's from and to dates fill the three views. All are set on
            // every bind so reused rows are overwritten.
            viewHolder.textViewAmount.setText(entity.getNetAmount());
            viewHolder.textViewFromSemester.setText(entity.getFromDate());
            viewHolder.textViewToSemester.setText(entity.getToDate());
            return view;
        }

        class ViewHolder {
            TextView textViewAmount;
            TextView textViewFromSemester;
            TextView textViewToSemester;
        }
    }
}
