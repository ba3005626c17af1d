/*
 * Shows the breakdown of one reward period picked on the list screen: its reward items when the
 * net amount is positive, otherwise the reasons it was not rewarded. onCreate reads the
 * AllRewardsEntity from the REWARD_ENTITY extra and sets the header title. The parsed net amount
 * then picks either rewardDetails or nonRewardReasons, both called with user id, month, year,
 * sequence number and language. Each request has its own listener, which hides the progress bar
 * and either binds its adapter to the shared list view or toasts the error.
 */
package com.ats.android.qassim.student.app.activity.personal.rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.qassim.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.qassim.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RewardDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private ListView listViewRewards;
    private RewardsAdapter adapter;
    /**
     * Only one of the two adapters is ever set, depending on which request onCreate made.
     */
    private NonRewardReasonsAdapter nonRewardReasonAdapter;
    /**
     * Supplies the request parameters. It is only assigned when the extra is non-null, and
     * onCreate uses it straight after, so callers must always provide REWARD_ENTITY.
     */
    private AllRewardsEntity mAllRewardEntity;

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
        AllRewardsEntity allRewardsEntity = (AllRewardsEntity) getIntent().getExtras().getSerializable("REWARD_ENTITY");
        if (allRewardsEntity != null) {
            mAllRewardEntity = allRewardsEntity;
        }
        // Fixed title for this screen; it does not depend on the selected period.
        setHeadertitle(getResources().getString(R.string.reward_title));

        // Net amount is a string that must parse as an integer. For example, "150" leads to the
        // reward details, while "0" or "-20" leads to the non-reward reasons.
        if (Integer.parseInt(mAllRewardEntity.getNetAmount()) > 0) {
            progressBar1.setVisibility(View.VISIBLE);
            // Month, year and sequence number come from the selected entry, so the reply is about
            // that one period.
            ApiHandler.getInstance(this).rewardDetails(userPref.retrieveUserId(), mAllRewardEntity.getMonth(), mAllRewardEntity.getYear(), mAllRewardEntity.getSequenceNo(), "" + userPref.retrieveAppLang(), new RewardsHandlerlistener());
        } else {
            progressBar1.setVisibility(View.VISIBLE);
            ApiHandler.getInstance(this).nonRewardReasons(userPref.retrieveUserId(), mAllRewardEntity.getMonth(), mAllRewardEntity.getYear(), mAllRewardEntity.getSequenceNo(), "" + userPref.retrieveAppLang(), new nonRewardReasonDetails());
        }

    }


    /**
     * Get details for non rewarded items !
     */
    private class nonRewardReasonDetails implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>> {
        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // No empty check here: an empty reply binds an empty adapter, which leaves the list
            // blank without a toast.
            nonRewardReasonAdapter = new NonRewardReasonsAdapter(RewardDetailsActivity.this, response);
            listViewRewards.setAdapter(nonRewardReasonAdapter);
        }
    }

    /**
     * Get details for rewarded items !
     */
    private class RewardsHandlerlistener implements ApiHandlerListener<List<RewardDetailsEntity>> {
        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<RewardDetailsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // Binds whatever comes back, even an empty list, with no no-data message.
            adapter = new RewardsAdapter(RewardDetailsActivity.this, response);
            listViewRewards.setAdapter(adapter);
        }
    }


    /**
     * Reward Details Items. Types of rewarded items !
     */
    class RewardsAdapter extends BaseAdapter {
        /**
         * Reward item rows for the selected period, kept by reference.
         */
        private List<RewardDetailsEntity> mRewardsList;
        private Context mContext;

        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};

        public RewardsAdapter(Context ctx, List<RewardDetailsEntity> list) {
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            RewardDetailsEntity entity = mRewardsList.get(i);
            ViewHolder viewHolder = null;
            // Inflate cell_reward_details and cache its five views only when there is no row to
            // reuse.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_reward_details, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewAmount = (TextView) view.findViewById(R.id.textViewAmount);
                viewHolder.textViewYear = (TextView) view.findViewById(R.id.textViewYear);
                viewHolder.textViewMonth = (TextView) view.findViewById(R.id.textViewMonth);
                viewHolder.textViewDesc = (TextView) view.findViewById(R.id.textViewDesc);
                viewHolder.checkIsOwed = (CheckBox) view.findViewById(R.id.checkIsOwed);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.textViewAmount.setText(entity.getAmount());
            // getReward is used as a boolean to set the checkbox. It is set on every bind, so a
            // reused row does not keep an earlier item's tick.
            viewHolder.checkIsOwed.setChecked(entity.getReward());
            viewHolder.textViewDesc.setText(entity.getItemDesc());
            viewHolder.textViewMonth.setText(entity.getMonth());
            viewHolder.textViewYear.setText(entity.getYear());
            return view;
        }

        /**
         * Caches the four TextViews and the checkbox of a reward item row.
         */
        class ViewHolder {
            TextView textViewAmount;
            TextView textViewDesc;
            TextView textViewYear;
            TextView textViewMonth;
            CheckBox checkIsOwed;
        }
    }
}
