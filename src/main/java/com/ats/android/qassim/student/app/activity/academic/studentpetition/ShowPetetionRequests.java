/*
 * Lists the student's entered petitions for the current semester and lets the student delete a row
 * or read its section note. On create it requests the table, and AbsenceHndlerListener binds the
 * result to the list through AbsenceAdapter. A row's delete button, shown only when that entry
 * allows deletion, asks for confirmation and then calls the delete service. Whatever the delete
 * reply, the table is fetched again with the same listener, so the list matches the server. The
 * note button opens SectionConcernedNoteActivity with the entry's note text.
 */
package com.ats.android.qassim.student.app.activity.academic.studentpetition;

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

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.studentpetetion.PetetionTableEntity;
import com.ats.android.qassim.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ShowPetetionRequests extends BaseFragmentActivity {
	private ProgressBar progressBar1;
	private FrameLayout frameLayout;
	private ListView listViewAbsences;
	private AbsenceAdapter adapter;
	private UserSession userPref;
	private List<WithdrawalSemesterEntity> listOfSemester = new ArrayList<WithdrawalSemesterEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		// Requires the "ENABLE_ENITIY" extra, which both the menu screen and the add form pass.
		EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);
		// AbsenceHndlerListener hides the bar again on success or on failure.
		progressBar1.setVisibility(View.VISIBLE);
		ApiAcademicHandler.getInstance(this).showEnteredPetitionTable(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(),
				userPref.retrieveAppLang() + "", new AbsenceHndlerListener());
	}

	private class AbsenceHndlerListener implements ApiHandlerListener<List<PetetionTableEntity>> {
		@Override
		public void onSuccess(List<PetetionTableEntity> t) {
			progressBar1.setVisibility(View.GONE);
			// A new adapter is set even for an empty list, so rows from an earlier load disappear
			// before the no-data message shows.
			adapter = new AbsenceAdapter(ShowPetetionRequests.this, t);
			listViewAbsences.setAdapter(adapter);
			if (t.size() == 0) {
				showToast(R.string.msg_there_is_no_data);
			}
		}

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
		}
	}

	class AbsenceAdapter extends BaseAdapter {
		/**
		 * The list passed in is held directly, and each load builds a new adapter around its own
		 * list.
		 */
		private List<PetetionTableEntity> mAbsencesList;
		private Context mContext;

		public AbsenceAdapter(Context context, List<PetetionTableEntity> absencesList) {
			mAbsencesList = absencesList;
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
			// The row position serves as the id, because entries expose no stable id here.
			return position;
		}

		class ViewHolder {
			TextView textViewEntryDate;
			TextView textViewSectionConcerned;
			TextView textViewSemester;
			TextView textViewStatus;
			TextView textViewTextOfRequest;
			Button buttonDelete;
			Button buttonSectionConcernedNote;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			final PetetionTableEntity data = mAbsencesList.get(position);
			// Rows are recycled. A view is inflated and its children cached in a ViewHolder tag
			// only when no view is offered; otherwise the cached holder is reused.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_view_student_petetion_layout, null);
				viewHolder = new ViewHolder();
				viewHolder.textViewSectionConcerned = (TextView) convertView.findViewById(R.id.textViewSectionConcerned);
				viewHolder.textViewEntryDate = (TextView) convertView.findViewById(R.id.textViewEntryDate);
				viewHolder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
				viewHolder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
				viewHolder.textViewTextOfRequest = (TextView) convertView.findViewById(R.id.textViewTextOfRequest);
				viewHolder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);
				viewHolder.buttonSectionConcernedNote = (Button) convertView.findViewById(R.id.buttonSectionConcernedNote);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.textViewSectionConcerned.setText(data.getPartieCodeDesc());
			viewHolder.textViewEntryDate.setText(data.getEntryDate());
			viewHolder.textViewSemester.setText(data.getEntrySemster());
			viewHolder.textViewStatus.setText(data.getStatusCodeDesc());
			viewHolder.textViewTextOfRequest.setText(data.getStudentText());
			// Visibility is set in both branches because a recycled row may still carry another
			// entry's state.
			if (data.isEnableDelete())
				viewHolder.buttonDelete.setVisibility(View.VISIBLE);
			else
				viewHolder.buttonDelete.setVisibility(View.GONE);
			// Listeners are replaced on every bind, so the captured data is the entry now at this
			// position rather than the one the recycled view showed before.
			viewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog title is the localized confirm message with " ?" appended.
					createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
				}
			});
			viewHolder.buttonSectionConcernedNote.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ShowPetetionRequests.this, SectionConcernedNoteActivity.class);
					intent.putExtra("NOTES", data.getPartieText());
					startActivity(intent);
				}
			});
			return convertView;
		}
	}

	// ------------Dialogs---------
	private void createAndShowAlertDialog(String message, final PetetionTableEntity data) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(message);
		builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// The bar stays visible through the delete and the reload that follows.
				// AbsenceHndlerListener hides it, or onFail below hides it if the delete itself
				// fails.
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ShowPetetionRequests.this).deleteEnteredPetition(data.getRequestSeq(), data.getRequestType(),
						userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), new DeleteWithdrawRequestHandlerListener());
			}
		});
		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int butotn) {
				// Cancel only closes the dialog; nothing is sent.
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private class DeleteWithdrawRequestHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String t) {
			// The reply is compared ignoring case, so "TRUE" or "True" also count as success.
			if (t.trim().equalsIgnoreCase("true")) {
				showToast(R.string.msg_operation_success);
			} else {
				showToast(R.string.msg_operation_failed);
			}
			// The reload runs for both outcomes, so the list is refreshed even after a failed
			// delete.
			ApiAcademicHandler.getInstance(ShowPetetionRequests.this).showEnteredPetitionTable(userPref.retrieveUserId(),
					userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveAppLang() + "", new AbsenceHndlerListener());
		}

		@Override
		public void onFail(Exception e) {
			// On failure there is no reload, and the rows already shown stay.
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
		}

	}
}
