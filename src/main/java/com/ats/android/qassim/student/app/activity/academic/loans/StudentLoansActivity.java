/*
 * Loads the current student's loan records from the academic API and lists them, each row with a
 * details button. onCreate puts a list layout into the Fragment_Container view, keeps the service
 * entity passed in, shows the progress bar and starts the request with the stored user id and
 * language. LoansHndlerListener hides the bar on either outcome and then fills the list through
 * LoansAdapter, or shows a toast when no records came back. Each row's details button opens
 * LoanDetailsActivity with the kept service entity and that row's loan record.
 */
package com.ats.android.qassim.student.app.activity.academic.loans;

import android.content.Context;
import android.content.Intent;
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

public class StudentLoansActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listView;
    private LoansAdapter adapter;
    private UserSession userPref;
    /**
     * Kept as a field because the adapter's details buttons forward it to the details screen.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = findViewById(R.id.Fragment_Container);
        progressBar1 = findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listView = findViewById(R.id.listViewAbsences);

        // The launching intent must carry extras. This is read before the list can be bound, so it
        // is set by the time any details button is pressed.
        enableEntity = (EnableServiceEntity)  getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        setHeadertitle(getResources().getString(R.string.show_loans));

        progressBar1.setVisibility(View.VISIBLE);

        // The language becomes a String by appending an empty string, and the listener below
        // receives the result.
        ApiAcademicHandler.getInstance(this)
                .studentLoans(userPref.retrieveUserId(), userPref.retrieveAppLang() +"", new LoansHndlerListener());
    }

    private class LoansHndlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);

            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<EnteredLoansAidsEntity> arrayList) {
            progressBar1.setVisibility(View.GONE);

            // With no records the adapter is never set, so the list stays blank and only the toast
            // reports it.
            if(arrayList.size() > 0) {
                adapter = new LoansAdapter(StudentLoansActivity.this, arrayList);
                listView.setAdapter(adapter);
            }else{
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }

    class LoansAdapter extends BaseAdapter {

        private Context mContext;
        private List<EnteredLoansAidsEntity> mAbsencesList;

        public LoansAdapter(Context context, List<EnteredLoansAidsEntity> studentAbsencesEntityList){
            mAbsencesList = studentAbsencesEntityList;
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
            // Ids are just positions, so they stay unique only within the current list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final EnteredLoansAidsEntity absencesEntity = mAbsencesList.get(position);
            ViewHolder holder;

            // A row is inflated only when there is none to recycle, and its child views, including
            // the details button, are looked up once and kept in the holder tag.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);

                holder = new ViewHolder();

                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewLoanDate = (TextView) convertView.findViewById(R.id.textViewLoanDate);
                holder.textViewMonthlyPayment = (TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
                holder.textViewLoanDesc = (TextView) convertView.findViewById(R.id.textViewLoanDesc);
                holder.textViewLoanReason = (TextView) convertView.findViewById(R.id.textViewLoanReason);
                holder.buttonDetails = (Button) convertView.findViewById(R.id.buttonDetails);

                convertView.setTag(holder);
            } else{
                holder = (ViewHolder) convertView.getTag();
            }

            // Made visible on each bind, while the aid list uses the same row layout and never
            // sets this button.
            holder.buttonDetails.setVisibility(View.VISIBLE);

            holder.textViewAmount.setText(absencesEntity.getLoanAmount());
            holder.textViewLoanDate.setText(absencesEntity.getLoanDate());
            holder.textViewMonthlyPayment.setText(absencesEntity.getMonthlyPayment());
            holder.textViewLoanDesc.setText(absencesEntity.getLoanDesc());
            holder.textViewLoanReason.setText(absencesEntity.getReasonDesc());

            // A new listener is attached on every bind through the final absencesEntity. That way
            // a recycled row opens the record it now shows, not the one it was first built for.
            holder.buttonDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(StudentLoansActivity.this, LoanDetailsActivity.class);
                    intent.putExtra("ENABLE_ENITIY", enableEntity);
                    // The details screen gets both the service entity and the tapped record, under
                    // separate keys.
                    intent.putExtra("LOAN_ENTITY", absencesEntity);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView textViewAmount,textViewLoanDate,textViewMonthlyPayment,textViewLoanDesc,textViewLoanReason;
            Button buttonDetails;
        }
    }
}
