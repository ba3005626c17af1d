/*
 * Lists the petitions the signed-in instructor has entered for the current semester, with a delete
 * action on each row and a button that opens the row's section note. onCreate requests the list,
 * and AbsenceHndlerListener builds a fresh adapter from each result. Delete goes through a
 * confirmation dialog, then deleteEnteredPetition. DeleteHandlerListener reports the outcome and
 * requests the whole list again with the same listener, so the rows are redrawn whether or not the
 * delete succeeded.
 */
package com.ats.android.qassim.instructor.app.activity.academic.staffpetition;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.ats.android.qassim.instructor.app.entity.staffpetition.ShowStaffEnteredPetitionsEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class ShowStaffPetitionActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;

    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    private AbsenceAdapter adapter;
    private UserSession userPref;

    /**
     * The message becomes the dialog title. The positive button sends the delete using the row
     * entity's request sequence and type; cancel only dismisses. The entity is final so the
     * button's listener can capture it.
     */
    private void createAndShowAlertDialog(String message, final ShowStaffEnteredPetitionsEntity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressBar1.setVisibility(View.VISIBLE);
                ApiInstructorHandler.getInstance(ShowStaffPetitionActivity.this).deleteEnteredPetition(data.getRequestSeq(), data.getRequestType(), userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getCurrentSemester(), new DeleteHandlerListener());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(ShowStaffPetitionActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater layoutInflater = LayoutInflater.from(ShowStaffPetitionActivity.this);
        View inflatedLayout = layoutInflater.inflate(R.layout.absences, null);
        frameLayout.addView(inflatedLayout);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        setHeadertitle(getResources().getString(R.string.show_academic_transaction));
        // Hidden again by AbsenceHndlerListener when the request succeeds or fails.
        progressBar1.setVisibility(View.VISIBLE);
        ApiInstructorHandler.getInstance(ShowStaffPetitionActivity.this).showStaffEnteredPetitions("" + userPref.retrieveUserId(),
                userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<ShowStaffEnteredPetitionsEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<ShowStaffEnteredPetitionsEntity> entries) {
            progressBar1.setVisibility(View.GONE);
            // An empty result still gets a new adapter, so rows from an earlier load are cleared
            // before the no-data message.
            adapter = new AbsenceAdapter(ShowStaffPetitionActivity.this, entries);
            listViewAbsences.setAdapter(adapter);
            if (entries.size() == 0) {
                showToast(R.string.msg_there_is_no_data);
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
        public void onSuccess(String s) {
            progressBar1.setVisibility(View.GONE);
            // Success is any case of "true", e.g. "TRUE"; every other answer is reported as a
            // failure.
            if (s.trim().equalsIgnoreCase("true")) {
                showToast(R.string.msg_operation_success);
            } else {
                showToast(R.string.msg_operation_failed);
            }
            // The list is fetched again after either outcome, and the progress bar is shown until
            // that reload finishes.
            progressBar1.setVisibility(View.VISIBLE);
            ApiInstructorHandler.getInstance(ShowStaffPetitionActivity.this).showStaffEnteredPetitions("" + userPref.retrieveUserId(),
                    userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());
        }
    }

    /**
     * Binds each petition entity to a recycled row view; it keeps the list it was given and reads
     * from it by position.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<ShowStaffEnteredPetitionsEntity> mAbsencesList;
        private Context mContext;


        public AbsenceAdapter(Context context, List<ShowStaffEnteredPetitionsEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        class ViewHolder {
            TextView textViewEntryDate, textViewRequestType, textViewRequestStatus, textViewSection, textViewReason;
            Button buttonDelete;
            Button buttonSectionConcernedNote;
        }


        @Override
        public int getCount() {
            return this.mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ShowStaffEnteredPetitionsEntity data = this.mAbsencesList.get(position);
            ViewHolder holder;
            // Rows are recycled through the ViewHolder stored in the view's tag, so a reused row
            // still shows the previous entity until every field, visibility and listener below is
            // set again.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.mContext).inflate(R.layout.cell_show_staff_petition, null);
                holder = new ViewHolder();
                holder.textViewEntryDate = (TextView) convertView.findViewById(R.id.textViewEntryDate);
                holder.textViewRequestType = (TextView) convertView.findViewById(R.id.textViewRequestType);
                holder.textViewRequestStatus = (TextView) convertView.findViewById(R.id.textViewRequestStatus);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewReason = (TextView) convertView.findViewById(R.id.textViewReason);
                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);
                holder.buttonSectionConcernedNote = (Button) convertView.findViewById(R.id.buttonSectionConcernedNote);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewEntryDate.setText(data.getEntryDate());
            holder.textViewRequestType.setText(data.getRequestTypeDesc());
            holder.textViewRequestStatus.setText(data.getStatusCodeDesc());
            holder.textViewReason.setText(data.getStaffText());
            holder.textViewSection.setText(data.getPartieCodeDesc());
            // Both branches are needed because a recycled row may have had the delete button
            // hidden or shown for another entity.
            if (data.isEnableDelete()) {
                holder.buttonDelete.setVisibility(View.VISIBLE);
            } else {
                holder.buttonDelete.setVisibility(View.GONE);
            }

            // Listeners are reassigned on every bind so that a recycled row acts on its current
            // entity, not the one it was first inflated for.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
                }
            });
            holder.buttonSectionConcernedNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ShowStaffPetitionActivity.this, SectionConcernedNoteActivity.class);
                    // The row's partie text is handed to SectionConcernedNoteActivity, which
                    // displays it under the "NOTES" key.
                    intent.putExtra("NOTES", data.getPartieText());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
