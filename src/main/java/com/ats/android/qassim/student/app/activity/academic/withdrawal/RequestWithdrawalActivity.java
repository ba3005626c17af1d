/*
 * Lets a student pick a course and file a withdrawal request for it, through a chain of
 * asynchronous calls on ApiAcademicHandler where each listener starts the next call. onCreate
 * first runs a halted-student check; an empty reply loads the withdrawal semesters, and a first
 * semester whose item value is not "0" loads the courses into the list. Tapping a row checks
 * whether that course can be withdrawn, asks the user to confirm, requests an SMS code, then opens
 * a prompt where the typed code must match before the save request is sent. listOfSemester and
 * smsRecived carry state between these steps, and progressBar1 is shown before a chain starts and
 * hidden wherever a step ends it.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.CourseWithdrawalToBeDeletedEntity;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class RequestWithdrawalActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ListView listViewTakenRemain;
    private ProgressBar progressBar1;
    private AbsenceAdapter adapter;
    /**
     * Code returned by sendTransSms, kept so the SMS prompt's positive button can compare the
     * user's entry against it; it stays null until that call succeeds.
     */
    private String smsRecived;
    private UserSession userPref;
    /**
     * Starts empty and is replaced by the semester reply; element 0's item value is the semester
     * sent with the course, eligibility and save calls.
     */
    private List<WithdrawalSemesterEntity> listOfSemester = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // No setContentView runs here, so these views must already exist in the content view set
        // up by super.onCreate; this screen's own layout is then inflated into the container.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this)
                .inflate(R.layout.list_taken_remain_cat, null));
        // Looked up only after the inflated layout has been added to the container, since the list
        // belongs to that layout.
        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);
        //--------------- Get Transferd object ----------------
        initViews((EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY"));

        ///-----------------------------Call api
        progressBar1.setVisibility(View.VISIBLE);
        // Starts the chain; the progress bar shown just above stays visible through every later
        // call until a listener ends the flow.
        ApiAcademicHandler.getInstance(this)
                .checkHaltedStudent(userPref.retrieveUserId(), userPref.retrieveAppLang() + "",
                        new ChaeckHaltedStudentHandlerListener());
    }

    /**
     * Shows one row per course with code, name and credit hours; the given list is stored as is,
     * so the adapter reads whatever that list holds.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseWithdrawalToBeDeletedEntity> mAbsencesList;

        public AbsenceAdapter(Context pContext, List<CourseWithdrawalToBeDeletedEntity> pAbsencesList) {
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
         * Reuses convertView and its ViewHolder tag to skip repeated findViewById, then rebinds
         * the texts and a new click listener on every call, so a recycled row always acts on the
         * course now at its position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            final CourseWithdrawalToBeDeletedEntity data = mAbsencesList.get(position);
            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_request_withdrawal, null);
                holder = new ViewHolder();
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCreditHours.setText(data.getCreditHours());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar1.setVisibility(View.VISIBLE);
                    // Eligibility is asked with the first semester's value and this row's course
                    // number; the row's entity travels in the listener so the confirm dialog can
                    // name the course.
                    ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this)
                            .checkCanWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                                    data.getCourseNo(), userPref.retrieveAppLang() + "",
                                    new checkCanWithdrawalCourseHandlerListener(data));
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode,
                    textViewCourseName,
                    textViewCreditHours;
        }
    }

    /**
     * Handles the halted-student check, where a blank reply means the student may go on and any
     * other text is the message that stops the flow.
     */
    private class ChaeckHaltedStudentHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            // For example a reply of "  " trims to empty and loads semesters with the bar still
            // showing, while any non-blank text hides the bar and is shown as a toast.
            if (result.trim().equals(""))
                ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this)
                        .getWithdrawalSemester(userPref.retrieveUserId(), userPref.retrieveAppLang() + "",
                                new withdrawalSemesterHandlerListener());
            else {
                progressBar1.setVisibility(View.GONE);
                showToast(result);
            }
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
            if (listOfSemester.size() > 0) {
                // An item value of "0" in the first semester makes the screen show the
                // closed-period message and finish instead of loading courses.
                if (listOfSemester.get(0).getItemValue().equals("0")) {
                    showToast(R.string.msg_closed_withdrawal_period);
                    finish();
                } else
                    ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this)
                            .getCourses(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                                    userPref.retrieveAppLang() + "",
                                    new AbsenceHndlerListener());
            } else {
                // With no semesters nothing more is loaded and the list stays empty with no
                // message.
                progressBar1.setVisibility(View.GONE);
            }
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<CourseWithdrawalToBeDeletedEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<CourseWithdrawalToBeDeletedEntity> result) {
            progressBar1.setVisibility(View.GONE);
            // An empty course list sets no adapter and only shows the no-data toast.
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(RequestWithdrawalActivity.this, result);
                listViewTakenRemain.setAdapter(adapter);
            } else
                showToast(R.string.msg_there_is_no_data);
        }
    }

    /**
     * Handles the eligibility reply for one course; only the exact text "true" opens the confirm
     * dialog, with no trimming or case folding, and any other text is shown as a toast.
     */
    private class checkCanWithdrawalCourseHandlerListener implements ApiHandlerListener<String> {

        CourseWithdrawalToBeDeletedEntity entity;

        private checkCanWithdrawalCourseHandlerListener(CourseWithdrawalToBeDeletedEntity data) {
            this.entity = data;
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            progressBar1.setVisibility(View.GONE);
            if (result.equals("true"))
                createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_withdraw) +
                        " " + entity.getCourseName() + " ?", entity);
            else
                showToast(result);
        }
    }

    /**
     * Confirmation dialog whose positive button asks the server to send an SMS code for the chosen
     * course; cancel only dismisses it and makes no call.
     */
    private void createAndShowAlertDialog(String message, final CourseWithdrawalToBeDeletedEntity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressBar1.setVisibility(View.VISIBLE);
                ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this)
                        .sendTransSms(userPref.retrieveUserId(), userPref.retrieveAppLang() + "",
                                new SendTransSmsHandlerListsner(data));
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

    /**
     * Last step of a request; whatever text the save call returns is shown as is.
     */
    private class SaveWithdrawRequestHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            progressBar1.setVisibility(View.GONE);
            showToast(result);
        }
    }

    /**
     * Receives the SMS code and opens the code prompt; the course entity is carried in so the save
     * call knows which course to withdraw.
     */
    private class SendTransSmsHandlerListsner implements ApiHandlerListener<String> {
        private CourseWithdrawalToBeDeletedEntity mData;

        public SendTransSmsHandlerListsner(CourseWithdrawalToBeDeletedEntity data) {
            this.mData = data;
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            // Kept in the activity field so the button listener set below can compare against it
            // after the user types.
            smsRecived = result;
            progressBar1.setVisibility(View.GONE);
            View prompsView = LayoutInflater.from(RequestWithdrawalActivity.this).inflate(R.layout.prombt_sms, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RequestWithdrawalActivity.this);
            alertDialogBuilder.setView(prompsView);
            final EditText userInput = (EditText) prompsView.findViewById(R.id.editTextDialogUserInput);
            // setCancelable(false) stops back presses and outside taps from closing the prompt, so
            // only the two buttons end it.
            alertDialogBuilder.setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

            // Replace the default click handling so the dialog stays open on a wrong code
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // AlertDialog.getButton returns the button only once show() has run, so this listener
            // can only be attached after alertDialog.show().
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean wantToCloseDialog = false;

                    // The stored code is trimmed but the typed text is not, so a stored "1234 "
                    // matches a typed "1234" while a typed " 1234" does not.
                    if (smsRecived.trim().equals(userInput.getText().toString())) {

                        // Sends the save with the first semester, the carried course number, the
                        // language and the student's degree code; the prompt closes at once
                        // without waiting for the reply.
                        ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this)
                                .saveWithdrawalCourseRequest(userPref.retrieveUserId(), listOfSemester.get(0)
                                        .getItemValue(), mData.getCourseNo(), userPref.retrieveAppLang() + "",
                                        userPref.retrieveStudentDetails().getDegreeCode(),
                                        new SaveWithdrawRequestHandlerListener());
                        wantToCloseDialog = true;
                    } else
                        showToast(getResources().getString(R.string.wrong_activiation_code));

                    if (wantToCloseDialog)
                        alertDialog.dismiss();
                }
            });
        }
    }
}
