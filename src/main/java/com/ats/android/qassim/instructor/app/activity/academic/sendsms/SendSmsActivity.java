/*
 * Lets an instructor write one text message and send it to chosen students of one course section.
 * On create it chains three requests, and each starts from the previous one's success: the configs
 * (per-student quota, character limit and a value passed on to the student request), then the
 * instructor's sent-message count, then the section's students, from which the totals are shown.
 * The choose button hands the student list to ListOfSmsStudentsActivity and reads the picked
 * students back in onActivityResult. The send button posts one record per picked student and
 * closes the screen once the counted successes cover the whole selection.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendsms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.qassim.instructor.app.entity.sendsms.GetStaffSectionStudentsEntity;
import com.ats.android.qassim.instructor.app.entity.sendsms.StaffSectionEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.ArrayList;
import java.util.List;

public class SendSmsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private UserSession userPref;
	private ProgressBar progressBar1;

	private EnableServiceEntity enableEntity;
	private StaffSectionEntity selectedSectionEntity;

	private TextView textViewTotalMessagesCount, textViewSentSmsCount, textViewRemainingSmsCount,
			textViewNumberOfCharsAvailable, textViewError, textViewCounter;
	private LinearLayout linearContainer;
	private EditText EditTextTo, EditTextContent;
	private Button buttonChooseStudent, buttonSend;
	/**
	 * Every student of the section, filled by GetStaffSectionStudentsHandlerListener and handed to
	 * the chooser; it stays empty until that reply arrives.
	 */
	private List<GetStaffSectionStudentsEntity> listOfSectionStudents = new ArrayList<GetStaffSectionStudentsEntity>();
	/**
	 * Students picked in the chooser; replaced as a whole on each RESULT_OK and read by the send
	 * button.
	 */
	private List<GetStaffSectionStudentsEntity> listOfSelectedStudents = new ArrayList<GetStaffSectionStudentsEntity>();

	/**
	 * Config strings set by ConfigHandlerListener, and the sent count set by
	 * GetSentMessagesCountHandlerListener; the student reply parses both as integers, so it must
	 * come after them, which the chained calls ensure.
	 */
	private String availableMessagesForEvryStudent, NumberOfCharsAvailable, sentMessagesCount,mainInstructorValue;
	private int totalMessagesCount, remainingSmsCount;
	private String studentIds;

	/**
	 * Progress of one send: reset to 0 on each tap, raised once for each already-sent student in
	 * the loop and once for each successful reply.
	 */
	private int count = 0;
	/**
	 * Students whose insert succeeded; kept across taps so that a retry after a failure skips them
	 * instead of sending to them twice.
	 */
	private List<GetStaffSectionStudentsEntity> listOfSentStudents = new ArrayList<GetStaffSectionStudentsEntity>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one the choose-student button starts with; other codes and
		// cancelled results leave the selection as it was.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				Bundle extras = data.getExtras();
				listOfSelectedStudents = (ArrayList<GetStaffSectionStudentsEntity>) extras.getSerializable("result");
				// On an empty result the To field is cleared.
				if (listOfSelectedStudents.size() > 0) {
					// Joins the names with a trailing separator; for example, picks A and B give
					// "A;B;".
					String toValue = "";
					for (GetStaffSectionStudentsEntity student : listOfSelectedStudents) {
						toValue = toValue + student.getStudentName() + ";";
					}
					EditTextTo.setText(toValue);
				} else {
					EditTextTo.setText("");
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(SendSmsActivity.this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.send_sms_layout, null));
		textViewTotalMessagesCount = (TextView) findViewById(R.id.textViewTotalMessagesCount);
		textViewSentSmsCount = (TextView) findViewById(R.id.textViewSentSmsCount);
		textViewRemainingSmsCount = (TextView) findViewById(R.id.textViewRemainingSmsCount);
		textViewNumberOfCharsAvailable = (TextView) findViewById(R.id.textViewNumberOfCharsAvailable);
		textViewError = (TextView) findViewById(R.id.textViewError);
		linearContainer = (LinearLayout) findViewById(R.id.linearContainer);

		EditTextTo = (EditText) findViewById(R.id.EditTextTo);
		EditTextContent = (EditText) findViewById(R.id.EditTextContent);
		buttonChooseStudent = (Button) findViewById(R.id.buttonChooseStudent);
		buttonSend = (Button) findViewById(R.id.buttonSend);
		textViewCounter = (TextView) findViewById(R.id.textViewCounter);

		Bundle extras = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
		selectedSectionEntity = (StaffSectionEntity) extras.getSerializable("SECTION_ENTITY");
		initViews(enableEntity);

		// The spinner stays up through the whole config, count and students chain; each failure
		// hides it, and the students reply hides it on success.
		progressBar1.setVisibility(View.VISIBLE);
		ApiInstructorHandler.getInstance(this).getConfigs(new ConfigHandlerListener());

		buttonChooseStudent.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				progressBar1.setVisibility(View.GONE);
				Intent intent = new Intent(SendSmsActivity.this, ListOfSmsStudentsActivity.class);
				// The chooser gets whatever has loaded so far; before the student reply arrives,
				// this list is empty.
				intent.putExtra("LIST_OF_SECTION_STUDENTS", (ArrayList<GetStaffSectionStudentsEntity>) listOfSectionStudents);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				// Code 1 ties the result to the check in onActivityResult.
				startActivityForResult(intent, 1, null);
			}
		});

		buttonSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listOfSelectedStudents.isEmpty()) {
					return;
				}
				progressBar1.setVisibility(View.VISIBLE);
				// Disabled so that a second tap can't start a parallel round; only a failed reply
				// enables it again, and full success closes the activity.
				buttonSend.setEnabled(false);
				count = 0;
				// Sends one insert request per selected student not yet sent to, all with the
				// same text. The replies are counted in InsertSmsRecordHandlerListener. With
				// nothing selected nothing is done.
				for (GetStaffSectionStudentsEntity student : listOfSelectedStudents) {
					if (listOfSentStudents.contains(student)) {
						count++;
						continue;
					}
					// Each request carries the student's own routing fields plus the current
					// semester, the typed text and the instructor's id; the listener keeps the
					// student so that its success can be recorded.
					ApiInstructorHandler.getInstance(SendSmsActivity.this).insertSMSRecord(student.getMobileNo(),
							student.getStudentId(), student.getDegreeCode(), student.getStudyCode(),
							student.getBridging(), student.getCampusNo(), student.getSectionSeq(),
							userPref.retrieveSemesterEntity().getCurrentSemester(), EditTextContent.getText().toString(),
							userPref.retrieveUserId(), new InsertSmsRecordHandlerListener(student));
				}
			}
		});

		EditTextContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The counter shows how many characters are typed; the length filter set from the
				// config caps this number.
				int totalChars = EditTextContent.getText().toString().length();
				textViewCounter.setText("" + totalChars);

			}
		});

	}

	private class GetStaffSectionStudentsHandlerListener
			implements ApiHandlerListener<List<GetStaffSectionStudentsEntity>> {

		@Override
		public void onSuccess(List<GetStaffSectionStudentsEntity> result) {

			progressBar1.setVisibility(View.GONE);
			if (result.size() > 0) {
				listOfSectionStudents = result;
				
				// The total quota is the per-student allowance times the number of students: for
				// example, 5 × 20 = 100, and with 30 already sent the remaining count is 70. A
				// non-numeric config or count string makes parseInt throw.
				totalMessagesCount = (Integer.parseInt(availableMessagesForEvryStudent) * result.size());
				remainingSmsCount = totalMessagesCount - Integer.parseInt(sentMessagesCount);

				textViewTotalMessagesCount.setText("" + totalMessagesCount);
				textViewSentSmsCount.setText(sentMessagesCount);
				textViewRemainingSmsCount.setText("" + remainingSmsCount);
				textViewNumberOfCharsAvailable.setText(NumberOfCharsAvailable);
				textViewCounter.setText(NumberOfCharsAvailable);
			} else {
				// With no students there is nothing to send to, so the form is hidden and only the
				// message shows.
				linearContainer.setVisibility(View.GONE);
				textViewError.setVisibility(View.VISIBLE);
				textViewError.setText(getResources().getString(R.string.msg_no_students_have_registered));
			}

		}

		@Override
		public void onFail(Exception ex) {

			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

	}

	private class InsertSmsRecordHandlerListener implements ApiHandlerListener<String> {

		private final GetStaffSectionStudentsEntity student;

		InsertSmsRecordHandlerListener(GetStaffSectionStudentsEntity student) {
			this.student = student;
		}

		@Override
		public void onSuccess(String result) {

			listOfSentStudents.add(student);
			// Finishes when count reaches size − 1. With 3 selected and 1 already sent, the loop
			// leaves count at 1; with replies arriving after the loop, the first moves it to 2 and
			// the second sees 2 == 3 − 1, shows success and closes.
			if (count == (listOfSelectedStudents.size() - 1)) {
				progressBar1.setVisibility(View.GONE);
				Toast.makeText(SendSmsActivity.this, R.string.msg_operation_success, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				count++;
			}

		}

		@Override
		public void onFail(Exception ex) {
			// A failed student is not added to listOfSentStudents, so re-enabling the button lets
			// the next tap resend only to the students still missing.
			progressBar1.setVisibility(View.GONE);
			buttonSend.setEnabled(true);
			showToast(ex.getMessage());
		}

	}

	private class GetSentMessagesCountHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String result) {

			sentMessagesCount = result;
			// The third step needs mainInstructorValue from the config reply and the section
			// chosen on the previous screen.
			ApiInstructorHandler.getInstance(SendSmsActivity.this).getStaffSectionStudents(userPref.retrieveUserId(),
					userPref.retrieveSemesterEntity().getCurrentSemester(),mainInstructorValue, selectedSectionEntity.getSectionSeq(), ""+userPref.retrieveAppLang(),
					new GetStaffSectionStudentsHandlerListener());
		}

		@Override
		public void onFail(Exception ex) {

			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

	}
	
	
	private class ConfigHandlerListener implements ApiHandlerListener<List<String>> {

		@Override
		public void onSuccess(List<String> result) {

			// Expects at least three entries in this order: the per-student quota, the character
			// limit, then the value passed to the student request.
			availableMessagesForEvryStudent = result.get(0);
			NumberOfCharsAvailable = result.get(1);
			mainInstructorValue = result.get(2);
			// Caps the message body at the configured number of characters.
			EditTextContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter( Integer.parseInt(NumberOfCharsAvailable))});
			ApiInstructorHandler.getInstance(SendSmsActivity.this).getSentMessagesCount(userPref.retrieveUserId(),
					userPref.retrieveSemesterEntity().getCurrentSemester(), new GetSentMessagesCountHandlerListener());
		}

		@Override
		public void onFail(Exception ex) {

			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

	}

}
