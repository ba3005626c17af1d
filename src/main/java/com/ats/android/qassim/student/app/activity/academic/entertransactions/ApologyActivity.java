/*
 * Lets a student choose a reason for the transaction item passed in from ItemsActivity and submit
 * it in two server round trips. onCreate reads the service and item extras, hides the semester
 * spinners and asks ApiAcademicHandler for the item's reasons, which ReasonsHandlerListener loads
 * into the parallel listOfStrings/listOfValues lists and the reason spinner. The save button sends
 * a validate request, and only an empty validation reply leads to the save request, whose reply is
 * shown as a toast. progressBar1 is shown before each request and hidden by every onFail.
 */
package com.ats.android.qassim.student.app.activity.academic.entertransactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ApologyActivity extends BaseFragmentActivity {
	private Spinner spinnerReason, spinnerPeriod, spinnerFromSemester;
	private Button buttonSave;
	/**
	 * Display texts for spinnerReason; index i here matches index i in listOfValues, with index 0
	 * the prompt entry.
	 */
	private List<String> listOfStrings = new ArrayList<String>();
	/**
	 * Reason codes parallel to listOfStrings; "-1" at index 0 marks the prompt, so spinner
	 * position 0 means no reason chosen.
	 */
	private List<String> listOfValues = new ArrayList<String>();
	/**
	 * From-semester texts and values, replaced as a pair on each
	 * FromPostponementSemestersHandlerListener response.
	 */
	private List<String> listOfStringsFrom = new ArrayList<String>();
	private List<String> listOfValuesFrom = new ArrayList<String>();
	/**
	 * Semester bounds checked by the save button; onCreate puts both back to "-1", the same marker
	 * used for no selection.
	 */
	private String fromSemester = "-1";
	private String toSemester = "-1";
	private String selectedPeriodValue = "-1";
	private String selectedSemesterFromValue = "-1";
	/**
	 * Set only from the first entry of a ToSemesterPostponmentHandlerListener response.
	 */
	private String selectedSemesterToValue = "-1";
	/**
	 * Period texts and values for spinnerPeriod, rebuilt as a pair on each
	 * PostponementPeriodHandlerListener response.
	 */
	private List<String> listOfStringsPeriod = new ArrayList<String>();
	private List<String> listOfValuesPeriod = new ArrayList<String>();
	private FrameLayout frameLayout;
	private EnableServiceEntity enableEntity;
	private ItemsEntity itemEntity;
	private ProgressBar progressBar1;
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// create instance of user pref
		userPref = new UserSession(ApologyActivity.this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// adding activity layout to frame container
		frameLayout.addView(LayoutInflater.from(ApologyActivity.this).inflate(R.layout.apology_layout, null));
		// init views
		buttonSave = (Button) findViewById(R.id.buttonSave);
		spinnerReason = (Spinner) findViewById(R.id.spinnerReason);
		spinnerFromSemester = (Spinner) findViewById(R.id.spinnerFromSemester);
		spinnerPeriod = (Spinner) findViewById(R.id.spinnerPeriod);
		// getting data from prev activity
		Bundle extras = getIntent().getExtras();
		// Extras must be present and these keys must match exactly the ones ItemsActivity puts, or
		// the casts receive null.
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
		itemEntity = (ItemsEntity) extras.getSerializable("ITEM_ENNTITY");
		// init views
		initViews(enableEntity);
		// semester spinners are hidden for every item
		if (itemEntity != null) {
			if (itemEntity.getItemCode().trim().equals("2")) {
				spinnerFromSemester.setVisibility(View.GONE);
				spinnerPeriod.setVisibility(View.GONE);
				fromSemester = "-1";
				toSemester = "-1";
			} else {
				spinnerFromSemester.setVisibility(View.GONE);
				spinnerPeriod.setVisibility(View.GONE);
				fromSemester = "-1";
				toSemester = "-1";
			}
			// progress bar visible
			progressBar1.setVisibility(View.VISIBLE);
			// call api
			ApiAcademicHandler.getInstance(ApologyActivity.this).reasons(itemEntity.getItemCode(),
					"" + userPref.retrieveAppLang(), new ReasonsHandlerListener());
		}
		// button save click
		buttonSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				// The position is bounds-checked because the spinner has no adapter until reasons
				// arrive, so it reports -1; both that and the prompt at position 0 map to "-1".
				int position = spinnerReason.getSelectedItemPosition();
				String selectedReason = (position >= 0 && position < listOfValues.size())
						? listOfValues.get(position) : "-1";
				// check on mandatory fields
				if ((fromSemester.equals("-1")) && (toSemester.equals("-1")) && (selectedReason.equals("-1"))) {
					// fill all fields
					progressBar1.setVisibility(View.GONE);
					// Since onCreate leaves both semester bounds at "-1", this branch is taken
					// exactly when no real reason is selected, e.g. position 0 or an empty reason
					// list.
					showToast(R.string.msg_fill_all_fields);
				} else {
					// The item's end semester and its semester (passed twice) go as the period;
					// the reply decides in ValidateEnteredTransactionHandlerListener whether a
					// save follows.
					ApiAcademicHandler.getInstance(ApologyActivity.this).validateEnteredTransaction(
							userPref.retrieveUserId(),itemEntity.getItemCode(),
							itemEntity.getEndSemester(), itemEntity.getSemester(),
							itemEntity.getSemester(), selectedReason,
							"" + userPref.retrieveAppLang(), new ValidateEnteredTransactionHandlerListener());
				}
			}
		});
	}

	// Reasons Handler
	private class ReasonsHandlerListener implements ApiHandlerListener<List<ReasonsEntity>> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

		@Override
		public void onSuccess(List<ReasonsEntity> result) {
			// The prompt goes first with value "-1" so that index 0 never carries a real reason
			// code.
			listOfStrings.add(getResources().getString(R.string.reason));
			listOfValues.add("-1");
			for (ReasonsEntity entity : result) {
				listOfStrings.add(entity.getItemDesc());
				listOfValues.add(entity.getItemValue());
			}
			// On an empty result no adapter is set, the spinner stays empty and a save click then
			// reports missing fields.
			if (result.size() > 0) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ApologyActivity.this, R.layout.custom_spinner_item,
						listOfStrings);
				spinnerReason.setAdapter(adapter);
			}
			progressBar1.setVisibility(View.GONE);
		}
	}

	// Validate Entered Transaction Handler
	private class ValidateEnteredTransactionHandlerListener implements ApiHandlerListener<String> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		@Override
		public void onSuccess(String result) {
			// Because of trim, a whitespace-only reply also counts as passed; any other text is
			// treated as the server's rejection message.
			if (result.trim().equals("")) { // empty result: validation passed, save the transaction
				// The reason is read again from the spinner at reply time, so a selection changed
				// while validating is the one that gets saved.
				String selectedReason = listOfValues.get(spinnerReason.getSelectedItemPosition());
				// The progress bar stays visible until SaveTransactionHandlerListener answers;
				// status, study and degree codes come from the stored student details.
				ApiAcademicHandler.getInstance(ApologyActivity.this).saveEnteredTransaction(
						userPref.retrieveUserId(),
						itemEntity.getSemester(),
						itemEntity.getItemCode(), selectedReason, userPref.retrieveStudentDetails().getStatusCode(),
						itemEntity.getEndSemester(), itemEntity.getSemester(), itemEntity.getSemester(),
						"" + userPref.retrieveAppLang(),
						userPref.retrieveStudentDetails().getStudyCode(),
						userPref.retrieveStudentDetails().getDegreeCode(), new SaveTransactionHandlerListener());
			} else {
				progressBar1.setVisibility(View.GONE);
				// Nothing is saved on this path; the server's text is shown to the user as is.
				showToast(result);
			}
		}
	}

	// Save Transaction Handler
	private class SaveTransactionHandlerListener implements ApiHandlerListener<String> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		@Override
		public void onSuccess(String result) {
			progressBar1.setVisibility(View.GONE);
			// The reply is shown whatever it says, and the activity stays open.
			showToast(result);
		}
	}

	// From Semesters Handler
	private class FromPostponementSemestersHandlerListener implements ApiHandlerListener<List<PostponementSemestersEntity>> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		@Override
		public void onSuccess(List<PostponementSemestersEntity> result) {
			// Fresh lists replace the old ones, so the spinner shows only the latest semesters,
			// prompt first with "-1".
			listOfStringsFrom = new ArrayList<String>();
			listOfValuesFrom = new ArrayList<String>();
			listOfStringsFrom.add(getResources().getString(R.string.from_semester));
			listOfValuesFrom.add("-1");
			for (PostponementSemestersEntity entity : result) {
				listOfStringsFrom.add(entity.getItemDesc());
				listOfValuesFrom.add(entity.getItemValue());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(ApologyActivity.this, R.layout.custom_spinner_item,
					listOfStringsFrom);
			spinnerFromSemester.setAdapter(adapter);
			progressBar1.setVisibility(View.GONE);
		}
	}

	// To Semester Handler
	private class ToSemesterPostponmentHandlerListener implements ApiHandlerListener<List<PostponementSemestersEntity>> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		@Override
		public void onSuccess(List<PostponementSemestersEntity> result) {
			// Expects at least one entry, keeps only the first value and leaves the progress bar
			// as it is.
			selectedSemesterToValue = result.get(0).getItemValue();
		}
	}

	// Postponement Period Handler
	private class PostponementPeriodHandlerListener implements ApiHandlerListener<List<PostponementSemestersEntity>> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		@Override
		public void onSuccess(List<PostponementSemestersEntity> result) {
			// Lists are rebuilt with a "-1" prompt first; the progress bar is not hidden here.
			listOfValuesPeriod = new ArrayList<String>();
			listOfStringsPeriod = new ArrayList<String>();
			listOfValuesPeriod.add("-1");
			listOfStringsPeriod.add(getResources().getString(R.string.semesters_count));
			for (PostponementSemestersEntity entity : result) {
				listOfValuesPeriod.add(entity.getItemValue());
				listOfStringsPeriod.add(entity.getItemDesc());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(ApologyActivity.this, R.layout.custom_spinner_item,
					listOfStringsPeriod);
			spinnerPeriod.setAdapter(adapter);
		}
	}



}
