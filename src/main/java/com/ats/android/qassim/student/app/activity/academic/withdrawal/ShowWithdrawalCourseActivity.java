/*
 * Lists the student's withdrawal course entries for the current withdrawal semester and lets them
 * delete those that allow it. onCreate loads the semesters, then the first semester's item value
 * is used to load the entries into the list. A row's delete button, shown only when the entity
 * allows deletion, opens a confirm dialog; confirming sends the delete with the course and serial
 * numbers, reports the outcome, then reloads the list for the same semester. listOfSemester is
 * shared by the load, delete and reload steps.
 */
package com.ats.android.qassim.student.app.activity.academic.withdrawal;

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
import com.ats.android.qassim.student.app.entity.academic.withdrawal.CourseWithdrawalEntity;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ShowWithdrawalCourseActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    /**
     * Replaced by the semester reply; element 0 supplies the semester for the load, delete and
     * reload calls.
     */
    private List<WithdrawalSemesterEntity> listOfSemester = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // No setContentView runs here, so these views must already exist in the content view set
        // up by super.onCreate before the absences layout is added to the container.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this)
                .inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        //--------------- Get Transferd object ----------------
        initViews((EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY"));

        ///-----------------------------Call api
        progressBar1.setVisibility(View.VISIBLE);
        // Loading starts straight with the semesters; this screen has no halted-student check and
        // no closed-period test.
        ApiAcademicHandler.getInstance(this)
                .getWithdrawalSemester(userPref.retrieveUserId(), userPref.retrieveAppLang() + "",
                        new withdrawalSemesterHandlerListener());
    }

    /**
     * Shows one row per entry with semester, code, name, credit hours and a delete button; the
     * given list is stored as is.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseWithdrawalEntity> mAbsencesList;

        public AbsenceAdapter(Context pContext, List<CourseWithdrawalEntity> pAbsencesList) {
            super();
            mAbsencesList = pAbsencesList;
            mContext = pContext;
        }

        public int getCount() {
            return mAbsencesList.size();
        }

        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through its ViewHolder tag and rebinds every field on each call,
         * since a recycled row may have shown another entry.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            final CourseWithdrawalEntity data = mAbsencesList.get(position);
            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_delete_request_withdrawal, null);
                holder = new ViewHolder();

                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewSemester.setText(data.getSemesterDesc());
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCreditHours.setText(data.getCreditHours());

            // Visibility is set in both branches because rows are recycled; a row reused from a
            // deletable entry would otherwise keep its button.
            if (data.isEnableDelete())
                holder.buttonDelete.setVisibility(View.VISIBLE);
            else
                holder.buttonDelete.setVisibility(View.GONE);

            // The listener is replaced on each bind so it always captures the entity now at this
            // position.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode,
                    textViewCourseName,
                    textViewCreditHours,
                    textViewSemester;
            Button buttonDelete;
        }
    }

    private class withdrawalSemesterHandlerListener implements ApiHandlerListener<List<WithdrawalSemesterEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<WithdrawalSemesterEntity> result) {
            listOfSemester = result;
            // Entries load for the first semester only; an empty semester list just hides the bar
            // and leaves the list blank.
            if (listOfSemester.size() > 0)
                ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this)
                        .getWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                                userPref.retrieveAppLang() + "",
                                new AbsenceHndlerListener());
            else {
                progressBar1.setVisibility(View.GONE);
            }
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<CourseWithdrawalEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<CourseWithdrawalEntity> result) {
            progressBar1.setVisibility(View.GONE);
            // The adapter is set even for an empty result, so a reload after deleting the last
            // entry clears the old rows.
            adapter = new AbsenceAdapter(ShowWithdrawalCourseActivity.this, result);
            listViewAbsences.setAdapter(adapter);
            if (result.size() == 0)
                showToast(R.string.msg_there_is_no_data);
        }
    }

    private class DeleteWithdrawRequestHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            // Success is the reply "true" after trimming, in any case, such as " TRUE "; any other
            // reply counts as failure.
            if (result.trim().equalsIgnoreCase("true"))
                showToast(R.string.msg_operation_success);
            else
                showToast(R.string.msg_operation_failed);
            // Reloads in both cases so the list matches the server after the attempt; the progress
            // bar shown at confirm time stays visible until that load ends.
            ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this)
                    .getWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0)
                                    .getItemValue(), userPref.retrieveAppLang() + "",
                            new AbsenceHndlerListener());
        }
    }

    /**
     * Confirmation dialog for deleting one entry; the positive button shows the bar and sends the
     * delete, while cancel only dismisses.
     */
    private void createAndShowAlertDialog(String message, final CourseWithdrawalEntity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressBar1.setVisibility(View.VISIBLE);

                // The delete is keyed by semester, course number and serial number, and unlike the
                // other calls here it sends no language.
                ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this)
                        .deleteWithdrawalCourseRequest(userPref.retrieveUserId(), listOfSemester.get(0)
                                        .getItemValue(), data.getCourseNo(), data.getSerialNo(),
                                new DeleteWithdrawRequestHandlerListener());
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
