/*
 * Collects a petition section and a reason from the student, then submits them in two server
 * steps. On create it inflates the form and requests the section list. The section labels and
 * values are kept in two parallel lists whose indexes match the spinner positions. Saving first
 * calls the over-allow check, and only a "false" reply leads to the insert call. A "true" insert
 * reply opens the request list and closes this form; any other reply or failure shows a message
 * and hides the progress bar.
 */
package com.ats.android.qassim.student.app.activity.academic.studentpetition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.AtmRequestTypeEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class AddStudentPetitionRequest extends BaseFragmentActivity {
	private ProgressBar progressBar1;
	private FrameLayout frameLayout;
	private UserSession userPref;
	/**
	 * Spinner labels. Index i here pairs with index i in listOfSectionsValues, so both lists are
	 * always appended together.
	 */
	private List<String> listOfSectionsStrings = new ArrayList<String>();
	private List<String> listOfSectionsValues = new ArrayList<String>();
	private Spinner spinnerPetitionSection;
	/**
	 * Section value taken at the last save tap; the check and insert listeners read it later.
	 */
	private String selectedPetitionSection;
	private EditText EditTextReason;
	private Button buttonSave;
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// The form must be in the container before the lookups below, or findViewById would not
		// find its views.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.add_student_pitition_layout, null));
		
		buttonSave = (Button) findViewById(R.id.buttonSave);
		spinnerPetitionSection = (Spinner) findViewById(R.id.spinnerPetitionSection);
		EditTextReason = (EditText) findViewById(R.id.EditTextReason);
		// The caller must supply extras holding an EnableServiceEntity under "ENABLE_ENITIY". It
		// is kept so it can be forwarded to the list screen after saving.
		enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);
		progressBar1.setVisibility(View.VISIBLE);
		ApiAcademicHandler.getInstance(this).getPetitionSectionItems(userPref.retrieveAppLang()+"", new PetitionSectionHandlerListener());
		buttonSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = spinnerPetitionSection.getSelectedItemPosition();
				// no section loaded or selected is treated like the "-1" placeholder entry
				selectedPetitionSection = (position >= 0 && position < listOfSectionsValues.size())
						? listOfSectionsValues.get(position) : "-1";
				// The reason is checked before the section, so an empty reason is reported first
				// when both are missing. Whitespace-only text counts as empty.
				if (EditTextReason.getText().toString().trim().equals("")) {
					showToast(getResources().getString(R.string.msg_please_fill_reason));
				} else if (selectedPetitionSection.trim().equals("-1")) {
					showToast(getResources().getString(R.string.msg_please_choose_section));
				} else {
					// The bar stays visible across both network calls and is hidden only by the
					// final reply or a failure.
					progressBar1.setVisibility(View.VISIBLE);
					ApiAcademicHandler.getInstance(AddStudentPetitionRequest.this).checkOverAllowRequest(userPref.retrieveUserId() + "",
							userPref.retrieveSemesterEntity().getCurrentSemester(), selectedPetitionSection, userPref.retrieveAppLang() + "",
							new CheckOverAllowRequestHandlerListener());
				}
			}
		});
	}

	private class CheckOverAllowRequestHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String t) {
			// Only the trimmed text "false" continues to the insert. Any other reply is shown to
			// the student as-is and ends the save.
			if (t.trim().equals("false")) {
				// The reason is read here rather than at tap time, so the text sent is whatever
				// the field holds when the check replies.
				ApiAcademicHandler.getInstance(AddStudentPetitionRequest.this).insertPetition(userPref.retrieveUserId() + "",
						userPref.retrieveSemesterEntity().getCurrentSemester(), selectedPetitionSection,
						EditTextReason.getText().toString() + "", new AddRequestHandlerListener());
			} else {
				progressBar1.setVisibility(View.GONE);
				showToast(t);
			}
		}

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
		}

	}

	private class AddRequestHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String t) {
			progressBar1.setVisibility(View.GONE);
			// Any reply but "true" leaves the form open with its input for another try.
			if (t.trim().equals("true")) {
				Toast.makeText(AddStudentPetitionRequest.this, R.string.msg_request_saved_successfully, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(AddStudentPetitionRequest.this,ShowPetetionRequests.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				// Finishing drops the form from the back stack, so Back from the list does not
				// return to a submitted form.
				finish();
			} else {
				showToast(R.string.msg_request_not_saved_successfully);
			}
		}

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
		}

	}

	private class PetitionSectionHandlerListener implements ApiHandlerListener<List<AtmRequestTypeEntity>> {
		@Override
		public void onSuccess(List<AtmRequestTypeEntity> t) {
			for (AtmRequestTypeEntity entity : t) {
				listOfSectionsStrings.add(entity.getLabel());
				listOfSectionsValues.add(entity.getValue());
			}
			// With an empty list no adapter is set and the spinner has no selection, so save shows
			// the choose-section message.
			if (t.size() > 0) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddStudentPetitionRequest.this,
						R.layout.custom_spinner_item, listOfSectionsStrings);
				spinnerPetitionSection.setAdapter(adapter);
			}
			progressBar1.setVisibility(View.GONE);
		}

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());
		}
	}
}
