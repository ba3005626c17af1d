/*
 * Lists the student's submitted loan and aid requests, loaded once in onCreate. Each row shows
 * amount, date, monthly payment, description, reason, semester and status, plus a delete button
 * when the entity allows deletion. Deleting sends the row's sequence number to the server and then
 * reloads the whole list through the same listener used at startup, which replaces the adapter.
 * The progress bar is shown before each request and hidden in each callback.
 */
package com.ats.android.qassim.student.app.activity.academic.loans;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class EnteredLoansAidsActivity extends BaseFragmentActivity {

    /**
     * Row adapter that keeps a reference to the server's list and reads rows from it by position.
     */
    class LoansAdapter extends BaseAdapter {

        private List<EnteredLoansAidsEntity> mAbsencesList;
        private Context mContext;

        public LoansAdapter(Context context, List<EnteredLoansAidsEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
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
            // The id is just the position, so ids do not follow an entry across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final EnteredLoansAidsEntity data = mAbsencesList.get(position);
            ViewHolder holder;
            // Rows are recycled. A view is inflated only when none is passed in, and its child
            // views are cached in a ViewHolder stored as the tag, so later binds skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewLoanDate = (TextView) convertView.findViewById(R.id.textViewLoanDate);
                holder.textViewMonthlyPayment = (TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
                holder.textViewLoanDesc = (TextView) convertView.findViewById(R.id.textViewLoanDesc);
                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);
                holder.textViewLoanReason = (TextView) convertView.findViewById(R.id.textViewLoanReason);
                holder.tvSemester = (TextView) convertView.findViewById(R.id.tvSemester);
                holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewAmount.setText(data.getLoanAmount());
            holder.textViewLoanDate.setText(data.getLoanDate());
            holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
            holder.textViewLoanDesc.setText(data.getLoanDesc());
            holder.textViewLoanReason.setText(data.getReasonDesc());
            holder.tvSemester.setText(data.getSemester());
            holder.tvStatus.setText(data.getStatus());
            // Both branches set visibility because a recycled row may still carry the previous
            // row's state.
            if (data.isEnableDelete()) {
                holder.buttonDelete.setVisibility(View.VISIBLE);
            } else {
                holder.buttonDelete.setVisibility(View.GONE);

            }
            // The listener is replaced on every bind so that it captures this position's data
            // rather than the row the recycled view last showed.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    progressBar1.setVisibility(View.VISIBLE);
                    ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).deleteEnteredLoansAids(
                            userPref.retrieveUserId(), data.getSequenceNo(), new ApiHandlerListener<String>() {

                        @Override
                        public void onFail(Exception e) {
                            progressBar1.setVisibility(View.GONE);
                            showToast(e.getMessage());

                        }

                        @Override
                        public void onSuccess(String result) {
                            progressBar1.setVisibility(View.GONE);
                            // Only the reply "true", ignoring case and surrounding spaces, counts
                            // as success.
                            if (result.trim().equalsIgnoreCase("true")){
                                showToast(R.string.msg_operation_success);

                            } else {
                                showToast(R.string.msg_operation_failed);
                            }
                            // The list is reloaded whatever the reply, so the rows follow the
                            // server's state after success or failure.
                            progressBar1.setVisibility(View.VISIBLE);
                            ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).enteredLoansAids(
                                    userPref.retrieveUserId(), "" + userPref.retrieveAppLang(),
                                    new LoansHndlerListener());
                        }

                    });
                }
            });

            return convertView;
        }

        class ViewHolder {

            TextView textViewAmount;
            TextView textViewLoanDate;
            TextView textViewMonthlyPayment;
            TextView textViewLoanDesc;
            Button buttonDelete;
            TextView textViewLoanReason;
            TextView tvSemester;
            TextView tvStatus;
        }
    }

    private FrameLayout frameLayout;

    private ProgressBar progressBar1;
    private UserSession userPref;
    private LoansAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        frameLayout.addView(inflater.inflate(R.layout.absences, null));
        listView = (ListView) findViewById(R.id.listViewAbsences);
        Bundle b = getIntent().getExtras();
        EnableServiceEntity dataCetty = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        setHeadertitle(getResources().getString(R.string.aids_loans));
        // The first load. LoansHndlerListener builds the adapter from the reply.
        progressBar1.setVisibility(View.VISIBLE);

        ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).enteredLoansAids(
                userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new LoansHndlerListener());

    }

    private class LoansHndlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());

        }

        @Override
        public void onSuccess(List<EnteredLoansAidsEntity> result) {
            progressBar1.setVisibility(View.GONE);
            // Each load makes a new adapter, including the reload after a delete. An empty result
            // still sets an empty adapter, which clears old rows, before the no-data toast.
            adapter = new LoansAdapter(EnteredLoansAidsActivity.this, result);
            listView.setAdapter(adapter);
            if (result.size() == 0) {
                showToast(R.string.msg_there_is_no_data);

            }
        }

    }
}
