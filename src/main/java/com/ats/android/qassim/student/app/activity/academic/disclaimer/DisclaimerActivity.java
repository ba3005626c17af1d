/*
 * Shows the student's disclaimer items as a read-only checklist. onCreate places disclaimer_layout
 * into the shared container, passes the EnableServiceEntity from the intent to initViews, and
 * starts a chain of two requests: disclaimerMsg first, then studentDisclaimer only after the first
 * succeeds. DisclaimerMsgHandlerListener shows any non-blank message and starts the second call,
 * whose listener binds the list through DisclamerAdapter. A failure at either step hides the
 * progress bar and ends the chain.
 */
package com.ats.android.qassim.student.app.activity.academic.disclaimer;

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
import com.ats.android.qassim.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class DisclaimerActivity extends BaseFragmentActivity {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewDisclaimer;
    private DisclamerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.disclaimer_layout, null));
        listViewDisclaimer = (ListView) findViewById(R.id.listViewDisclaimer);

        progressBar1.setVisibility(View.VISIBLE);
        // The launching intent must carry extras holding a serializable EnableServiceEntity under
        // ENABLE_ENITIY. getExtras returns null when there are no extras, and the cast fails if
        // another type is stored there.
        initViews((EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY"));
        // Only the first request starts here; the second is issued from
        // DisclaimerMsgHandlerListener.onSuccess.
        ApiAcademicHandler.getInstance(DisclaimerActivity.this)
                .disclaimerMsg(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new DisclaimerMsgHandlerListener());
    }


    /**
     * Binds DisclaimerEntity rows to cell_disclaimer_layout, with a checkbox that mirrors
     * isChecked.
     */
    private class DisclamerAdapter extends BaseAdapter {

        List<DisclaimerEntity> list;
        private LayoutInflater mInflater;
        private Context context;

        DisclamerAdapter(Context context, List<DisclaimerEntity> pList) {
            this.context = context;
            this.list = pList;
            // The inflater is fetched once from the system service rather than once per row.
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DisclaimerEntity data = list.get(position);
            ViewHolder holder;
            if (convertView == null) {
                // Passing parent with false applies the ListView's layout params to the row
                // without attaching it, since attaching is left to the ListView.
                convertView = mInflater.inflate(R.layout.cell_disclaimer_layout, parent, false);
                holder = new ViewHolder();
                holder.textViewDisclaimerDesc = (TextView) convertView.findViewById(R.id.textViewDisclaimerDesc);
                holder.checkBoxChecked = (CheckBox) convertView.findViewById(R.id.checkBoxChecked);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewDisclaimerDesc.setText(data.getDisclaimerDesc());
            // Disabled so the user cannot toggle it; the box only reports the state returned by
            // the server.
            holder.checkBoxChecked.setEnabled(false);
            // Set in both branches because a recycled row keeps the checked state of its previous
            // item.
            if (data.isChecked()) {
                holder.checkBoxChecked.setChecked(true);
            } else {
                holder.checkBoxChecked.setChecked(false);
            }
            return convertView;
        }

        class ViewHolder {
            TextView textViewDisclaimerDesc;
            CheckBox checkBoxChecked;
        }
    }

    private class DisclaimerMsgHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            progressBar1.setVisibility(View.GONE);
            // Because of trim, a message made only of spaces counts as blank and is not shown.
            if (!msg.trim().equals(""))
                showToast(msg);
            // Shown again right after being hidden so the bar stays visible through the chained
            // studentDisclaimer call.
            progressBar1.setVisibility(View.VISIBLE);
            ApiAcademicHandler.getInstance(DisclaimerActivity.this)
                    .studentDisclaimer(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new StudentDisclaimerHandlerListener());
        }
    }

    private class StudentDisclaimerHandlerListener implements ApiHandlerListener<List<DisclaimerEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<DisclaimerEntity> disclaimerEntities) {
            progressBar1.setVisibility(View.GONE);
            // An empty list leaves listViewDisclaimer without an adapter and only shows a message.
            if (disclaimerEntities.size() > 0) {
                adapter = new DisclamerAdapter(DisclaimerActivity.this, disclaimerEntities);
                listViewDisclaimer.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }
}
