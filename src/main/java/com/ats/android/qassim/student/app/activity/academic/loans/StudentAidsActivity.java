/*
 * Loads the current student's aid records from the academic API and lists them. onCreate puts a
 * list layout into the Fragment_Container view, sets the header, shows the progress bar and starts
 * the request with the stored user id and language. The request reports back through
 * LoansHndlerListener, which hides the bar on either outcome and then either fills the list
 * through LoansAdapter or shows a toast. LoansAdapter reuses row views and keeps their child
 * lookups in a ViewHolder stored as the row's tag.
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
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentAidsActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listView;
    private LoansAdapter adapter;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Source of the user id and language sent with the request.
        userPref = new UserSession(this);

        frameLayout = findViewById(R.id.Fragment_Container);
        progressBar1 = findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listView = findViewById(R.id.listViewAbsences);

        // The launching intent must carry extras, and the menu screen passes the entity under this
        // key.
        EnableServiceEntity enableServiceEntity = (EnableServiceEntity)  getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        setHeadertitle(getResources().getString(R.string.show_aids));

        // Stays visible until one of the listener callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);

        // Appending an empty string turns whatever type retrieveAppLang returns into the String
        // argument.
        ApiAcademicHandler.getInstance(this)
                .studentAids(userPref.retrieveUserId(), userPref.retrieveAppLang() +"", new LoansHndlerListener());
    }

    /**
     * An inner class, so the callbacks can reach the activity's views, adapter field and
     * showToast.
     */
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
            // tells the user.
            if(arrayList.size() > 0) {
                adapter = new LoansAdapter(StudentAidsActivity.this, arrayList);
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

            // A row is inflated only when the list has none to recycle. For example, if about
            // eight rows fit on screen, scrolling through fifty records inflates roughly eight
            // rows and rebinds them.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);

                holder = new ViewHolder();

                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewLoanDate = (TextView) convertView.findViewById(R.id.textViewLoanDate);
                holder.textViewMonthlyPayment = (TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
                holder.textViewLoanDesc = (TextView) convertView.findViewById(R.id.textViewLoanDesc);
                holder.textViewLoanReason = (TextView) convertView.findViewById(R.id.textViewLoanReason);

                convertView.setTag(holder);
            } else{
                holder = (ViewHolder) convertView.getTag();
            }

            // Every field is set on each call, since a recycled row still holds the text of the
            // record it showed before.
            holder.textViewAmount.setText(absencesEntity.getLoanAmount());
            holder.textViewLoanDate.setText(absencesEntity.getLoanDate());
            holder.textViewMonthlyPayment.setText(absencesEntity.getMonthlyPayment());
            holder.textViewLoanDesc.setText(absencesEntity.getLoanDesc());
            holder.textViewLoanReason.setText(absencesEntity.getReasonDesc());

            return convertView;
        }

        class ViewHolder {
            TextView textViewAmount,textViewLoanDate,textViewMonthlyPayment,textViewLoanDesc,textViewLoanReason;
        }
    }
}
