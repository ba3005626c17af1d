/*
 * Shows the detail entries of one loan that the calling screen passes in. onCreate reads the loan
 * entity from the intent extras under "LOAN_ENTITY" and requests its details by user id, sequence
 * number and language. The listener then fills a list whose rows show amount, month, year and
 * payment type. An empty reply sets no adapter and shows a missing-details toast instead.
 */
package com.ats.android.qassim.student.app.activity.academic.loans;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.qassim.student.app.entity.academic.loans.LoansDetailsEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class LoanDetailsActivity extends BaseFragmentActivity {

    /**
     * Same recycling adapter pattern as the entered-loans list, bound to detail entities. Rows
     * have no buttons, so binding only sets text.
     */
    class LoansAdapter extends BaseAdapter {

        private List<LoansDetailsEntity> mAbsencesList;
        private Context mContext;

        public LoansAdapter(Context context, List<LoansDetailsEntity> mAbsencesList) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LoansDetailsEntity data = mAbsencesList.get(position);
            ViewHolder holder;
            // A view is inflated only when none is recycled; the ViewHolder kept in the tag caches
            // the four text views for later binds.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_details_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewMonth = (TextView) convertView.findViewById(R.id.textViewMonth);
                holder.textViewYear = (TextView) convertView.findViewById(R.id.textViewYear);
                holder.textViewPaymentType = (TextView) convertView.findViewById(R.id.textViewPaymentType);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewAmount.setText(data.getAmount());
            holder.textViewMonth.setText(data.getMonth());
            holder.textViewYear.setText(data.getYear());
            holder.textViewPaymentType.setText(data.getPaymentType());
            return convertView;
        }

        class ViewHolder {

            TextView textViewAmount;
            TextView textViewMonth;
            TextView textViewYear;
            TextView textViewPaymentType;
        }
    }

    private FrameLayout frameLayout;

    private ProgressBar progressBar1;
    private UserSession userPref;
    private LoansAdapter adapter;
    private ListView listView;
    private EnteredLoansAidsEntity enteredLoansAidsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        frameLayout.addView(inflater.inflate(R.layout.absences, null));
        listView = (ListView) findViewById(R.id.listViewAbsences);
        // The intent must carry extras. If b is null the next lines throw, and if there is no
        // "LOAN_ENTITY" the request below throws when it reads the sequence number.
        Bundle b = getIntent().getExtras();
        EnableServiceEntity dataCetty = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");

        enteredLoansAidsEntity = (EnteredLoansAidsEntity) b.getSerializable("LOAN_ENTITY");
        initViews(dataCetty);
        progressBar1.setVisibility(View.VISIBLE);

        // The sequence number and language are turned into strings by concatenating them with an
        // empty string.
        ApiAcademicHandler.getInstance(LoanDetailsActivity.this).loanDetails(
                userPref.retrieveUserId(), "" + enteredLoansAidsEntity.getSequenceNo(),
                "" + userPref.retrieveAppLang(), new LoansHndlerListener());

    }

    private class LoansHndlerListener implements ApiHandlerListener<List<LoansDetailsEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());

        }

        @Override
        public void onSuccess(List<LoansDetailsEntity> result) {
            progressBar1.setVisibility(View.GONE);
            // An adapter is set only for a non-empty result. Otherwise the list keeps what it had,
            // which is nothing on this screen's single load.
            if (result.size() > 0) {
                adapter = new LoansAdapter(LoanDetailsActivity.this, result);
                listView.setAdapter(adapter);
            } else {
                showToast(R.string.missing_loan_details);
            }
        }

    }
}
