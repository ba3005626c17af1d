/*
 * Shows the student's entered academic transactions in a list and lets the student delete one.
 * onCreate inflates the list layout into the inherited container, shows the progress bar and
 * requests the transactions. AbsenceHndlerListener receives them and binds AbsenceAdapter. A row's
 * delete button opens a confirmation dialog whose positive button sends the delete request, and
 * DeleteHandlerListener closes the activity on success. Both listeners hide the shared progress
 * bar whether the request succeeds or fails.
 */
package com.ats.android.qassim.student.app.activity.academic.entertransactions;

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
import com.ats.android.qassim.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ShowAcademicTransactionActivity extends BaseFragmentActivity {

    /**
     * This list lives inside the inflated absences layout, so it can only be found after that
     * layout has been attached to the container.
     */
    private ListView listViewAbsences;

    //	------------------------- Data --------------------------
    private AbsenceAdapter adapter;

    //	------------------------- Objects --------------------------
    private UserSession userPref;

    private FrameLayout frameLayout;

    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session supplies the username, language and user id that the list and delete
        // requests send.
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);


        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        // The layout is inflated without a parent; the addView below attaches it, after which
        // findViewById on the activity reaches its children.
        View myView = LayoutInflater.from(this).inflate(R.layout.absences, null);

        frameLayout.addView(myView);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);


        setHeadertitle(getResources().getString(R.string.show_academic_transaction));

        // The progress bar is shown before the request starts, and each listener method hides it.
        // The language value is turned into a string by concatenating it with "".
        progressBar1.setVisibility(View.VISIBLE);
        ApiAcademicHandler.getInstance(ShowAcademicTransactionActivity.this)
                .getEnteredTransactions(
                        userPref.retrieveStudentDetails().getUsername(),
                        userPref.retrieveAppLang() + "",
                        new AbsenceHndlerListener());
    }


    /**
     * Adapts the server's transaction list to rows with alternating backgrounds and a delete
     * button shown only where the entity allows it.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<GetEnteredTransactionsEntity> mAbsencesList;
        /**
         * These two colours are read from the activity's resources when the adapter is built and
         * are picked by row position modulo their count.
         */
        private int colors[] = {getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};

        public AbsenceAdapter(Context context, List<GetEnteredTransactionsEntity> usersList) {
            this.mAbsencesList = usersList;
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

            // The entity is kept final so that the click listener created in this bind deletes
            // this exact row.
            final GetEnteredTransactionsEntity data = mAbsencesList.get(position);
            ViewHolder holder = null;
            // Views are inflated and their children looked up only when no recycled view is
            // offered; otherwise the cached holder is read back from the tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_get_entered_transaction_layout, null);

                holder = new ViewHolder();
                holder.textViewFromSemester = (TextView) convertView.findViewById(R.id.textViewFromSemester);
                holder.textViewToSemester = (TextView) convertView.findViewById(R.id.textViewToSemester);
                holder.textViewDescription = (TextView) convertView.findViewById(R.id.textViewDescription);
                holder.textViewReason = (TextView) convertView.findViewById(R.id.textViewReason);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                // The delete button is found under the id buttonLogin in the cell layout.
                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonLogin);
                holder.textViewentryType = (TextView) convertView.findViewById(R.id.textViewentryType);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // For example, position 0 gives 0 % 2 = 0 (white), 1 gives gray and 2 gives white
            // again. The colour is set on every bind because a recycled view keeps its previous
            // colour.
            int colorPos = position % colors.length;
            convertView.setBackgroundColor(colors[colorPos]);

            holder.textViewFromSemester.setText(data.getFromSemester());
            holder.textViewToSemester.setText(data.getToSemester());
            holder.textViewDescription.setText(data.getTransactionDesc());
            holder.textViewStatus.setText(data.getTransactionStatus());
            holder.textViewReason.setText(data.getReasonDesc());
            holder.textViewentryType.setText(data.getEntryUser());

            // Both branches set visibility because a recycled row would otherwise keep the
            // previous row's button state.
            if (data.isEnableDelete()) {
                holder.buttonDelete.setVisibility(View.VISIBLE);
            } else {
                holder.buttonDelete.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind so that a recycled button refers to the
            // current row's entity.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
                }
            });

            return convertView;
        }

        class ViewHolder {

            TextView textViewFromSemester;
            TextView textViewToSemester;
            TextView textViewDescription;
            TextView textViewReason;
            TextView textViewStatus;
            TextView textViewentryType;

            Button buttonDelete;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetEnteredTransactionsEntity>> {
        @Override
        public void onSuccess(List<GetEnteredTransactionsEntity> arg0) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            // An empty result leaves the list without an adapter and only shows the no-data toast.
            if (arg0.size() > 0) {
                adapter = new AbsenceAdapter(ShowAcademicTransactionActivity.this, arg0);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception e) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            // The exception message is shown as a toast, and the list stays empty.
            showToast(e.getMessage());
        }
    }

    /**
     * Builds a confirmation dialog titled with the given message. Nothing is sent unless the
     * positive button is pressed.
     */
    private void createAndShowAlertDialog(String message, final GetEnteredTransactionsEntity data) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(message);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressBar1.setVisibility(View.VISIBLE);
                // The delete is keyed by the user id together with the row's semester and
                // transaction type. The progress bar stays visible until DeleteHandlerListener
                // answers.
                ApiAcademicHandler.getInstance(ShowAcademicTransactionActivity.this)
                        .deleteEnteredTransaction(
                                userPref.retrieveUserId(),
                                data.getSemester(),
                                data.getTransactionType(),
                                new DeleteHandlerListener());
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private class DeleteHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String result) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            showToast(R.string.msg_operation_success);

            // After a successful delete the screen closes instead of reloading the list.
            finish();
        }

        @Override
        public void onFail(Exception e) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            // On failure the activity stays open and still shows the list as it was.
            showToast(e.getMessage());
        }
    }
}
