/*
 * Lists the signed-in user's ATM requests and lets the user delete one. onCreate places the
 * absences layout into the shared container and asks ApiAcademicHandler for all request records,
 * passing the user id and app language. AbsenceHndlerListener then binds the returned list through
 * AbsenceAdapter. A row's delete button opens a confirmation dialog whose positive action sends a
 * delete request, and DeleteHandlerListener closes the activity on success. progressBar1 is shown
 * before each network call and hidden in every callback.
 */
package com.ats.android.qassim.student.app.activity.academic.atmrequest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ats.android.qassim.student.app.entity.academic.atmrequest.GetAllRequestRecordsEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ShowAtmRequestsActivity extends BaseFragmentActivity {

    /**
     * Session store that supplies the user id and app language sent with each API call; it is set
     * in onCreate before any request is made.
     */
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewAbsences;
    /**
     * Assigned only when the fetch returns at least one record, and stays null otherwise.
     */
    private AbsenceAdapter adapter;

    /**
     * Builds a yes/cancel dialog titled with message, where confirming deletes the given row's
     * request. The delete is sent with the user id and the row's request type, not a row index, so
     * which record is removed depends on what getRequestType returns.
     */
    private void createAndShowAlertDialog(String message, final GetAllRequestRecordsEntity data) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(message);

        dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Shown before the call and hidden again by whichever DeleteHandlerListener
                // callback runs.
                progressBar1.setVisibility(View.VISIBLE);
                ApiAcademicHandler.getInstance(ShowAtmRequestsActivity.this)
                        .deleteATMRequest(userPref.retrieveUserId(), data.getRequestType(), new DeleteHandlerListener());
            }
        });
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        // Fragment_Container and progressBar1 are looked up in the activity's own content. The
        // absences layout must be added before listViewAbsences can be found inside it.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        setHeadertitle(getResources().getString(R.string.view_atm_requests));

        progressBar1.setVisibility(View.VISIBLE);
        // The language is turned into a String by concatenating it with an empty string, whatever
        // type it is stored as.
        ApiAcademicHandler.getInstance(this)
                .getAllRequestRecords(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());
    }

    /**
     * Binds each GetAllRequestRecordsEntity to a cell_show_atm_request row, reusing recycled views
     * through ViewHolder.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<GetAllRequestRecordsEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context pContext, List<GetAllRequestRecordsEntity> pAbsencesList) {
            mAbsencesList = pAbsencesList;
            mContext = pContext;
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
            // Row ids are just positions, so the adapter keeps no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetAllRequestRecordsEntity data = mAbsencesList.get(position);
            ViewHolder holder;

            // Child views are inflated and cached only for a new row; a recycled row carries its
            // ViewHolder in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_show_atm_request, null);
                holder = new ViewHolder();
                holder.textViewEntryDate = (TextView) convertView.findViewById(R.id.textViewEntryDate);
                holder.textViewRequestType = (TextView) convertView.findViewById(R.id.textViewRequestType);
                holder.textViewRequestStatus = (TextView) convertView.findViewById(R.id.textViewRequestStatus);
                holder.textViewAccountNumber = (TextView) convertView.findViewById(R.id.textViewAccountNumber);
                holder.textViewExpirationDate = (TextView) convertView.findViewById(R.id.textViewExpirationDate);
                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewEntryDate.setText(data.getEntryDate());
            holder.textViewRequestType.setText(data.getRequestTypeDesc());
            holder.textViewRequestStatus.setText(data.getRequestStatusDesc());
            holder.textViewAccountNumber.setText(data.getAccountNo());
            holder.textViewExpirationDate.setText(data.getExpDate());

            // Both branches are needed because a recycled row may still show the button from the
            // record it held before.
            if (data.isDeleteActive()) {
                holder.buttonDelete.setVisibility(View.VISIBLE);
            } else {
                holder.buttonDelete.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so the dialog captures the record now at this
            // position, not the one the recycled view last showed.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView textViewEntryDate, textViewRequestType, textViewRequestStatus, textViewAccountNumber, textViewExpirationDate;
            Button buttonDelete;
        }

    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetAllRequestRecordsEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<GetAllRequestRecordsEntity> getAllRequestRecordsEntities) {
            progressBar1.setVisibility(View.GONE);
            // An empty list leaves the ListView without an adapter and only shows a message.
            if (getAllRequestRecordsEntities.size() > 0) {
                adapter = new AbsenceAdapter(ShowAtmRequestsActivity.this, getAllRequestRecordsEntities);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_atm_request_saved);
            }
        }
    }

    private class DeleteHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            progressBar1.setVisibility(View.GONE);
            showToast(R.string.msg_operation_success);
            // Closing the activity on success means this screen's list is never reloaded after a
            // delete.
            finish();
        }
    }

}
