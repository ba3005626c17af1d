/*
 * Turns a list of non-reward reasons into ListView rows, each showing month, year and reason
 * description from the cell_all_non_reward_reason layout. It keeps a reference to the list it is
 * given, and each position maps straight to that list's index.
 */
package com.ats.android.qassim.student.app.activity.personal.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.entity.personal.AllNonRewardsReasonsEntity;

import java.util.List;

public class AllNonRewardsReasonAdapter extends BaseAdapter {
    private List<AllNonRewardsReasonsEntity> mRewardsList;
    private Context mContext;

    public AllNonRewardsReasonAdapter(Context ctx, List<AllNonRewardsReasonsEntity> list) {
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
        // The row id is just the position, since this adapter uses no id from the entities.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AllNonRewardsReasonsEntity entity = mRewardsList.get(i);
        ViewHolder viewHolder = null;
        // A null view means there is no row to reuse: inflate one and store its three TextViews in
        // a ViewHolder tag. Reused rows read the tag and skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.cell_all_non_reward_reason, null);
            viewHolder = new ViewHolder();
            viewHolder.textViewMonth = (TextView) view.findViewById(R.id.textViewMonth);
            viewHolder.textViewYear = (TextView) view.findViewById(R.id.textViewYear);
            viewHolder.textViewReason = (TextView) view.findViewById(R.id.textViewReason);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // All three fields are set on every call, so a reused row never keeps the text of the item
        // it showed before.
        viewHolder.textViewMonth.setText(entity.getMonth());
        viewHolder.textViewYear.setText(entity.getYear());
        viewHolder.textViewReason.setText(entity.getReasonDesc());
        return view;
    }

    /**
     * Holds the row's views between binds so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView textViewMonth;
        TextView textViewYear;
        TextView textViewReason;
    }
}
