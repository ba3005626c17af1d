/*
 * Lets an instructor pick an absence date for a course section, then shows that date's week
 * number, day name and Hijri date before moving to the next step. The date button loads the
 * section's allowed dates and lists them in a dialog. Choosing one starts a chain of requests,
 * each sent from the previous callback: date info first, then the forbid-absence check. The
 * progress bar stays visible through the chain and is hidden by every failure handler or when the
 * forbid check returns. The Next button forwards the extras this screen received, plus the
 * selected date, its date info and the forbid text, to SectionTimesActivity.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertabsences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.insertabsences.AbsencesDatesEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.GetDateInfoEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.Calendar;
import java.util.List;

public class ValidateDateActivity extends BaseFragmentActivity {

	/**
	 * Starts as an empty entity, so Next always forwards a non-null value even before a date is
	 * chosen; each date-info response replaces it.
	 */
	private GetDateInfoEntity getDateInfoEntity = new GetDateInfoEntity();
	private EnableServiceEntity enableEntity;
	private SectionsListEntity sectionsListEntity;
	private String absenceSemester;
	/**
	 * Holds the forbid-absence check's response exactly as returned; it stays null until that
	 * check succeeds.
	 */
	private String forbidAbsenceStr;

	private TextView textViewWeekNumber, textViewDay, textViewHijriDate;
	private Button buttonDate, buttonNext;
	/**
	 * Set only when a date is picked from the dialog, so pressing Next earlier forwards null.
	 */
	private String selectedDate;
	private Calendar calendar;
	private int year, month, day;
	private FrameLayout frameLayout;
	private UserSession userPref;
	private ProgressBar progressBar1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// The views looked up below belong to this inflated layout, so those lookups must come
		// after addView.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.validate_date_layout, null));

		textViewWeekNumber = (TextView) findViewById(R.id.textViewWeekNumber);
		textViewDay = (TextView) findViewById(R.id.textViewDay);
		textViewHijriDate = (TextView) findViewById(R.id.textViewHijriDate);
		buttonDate = (Button) findViewById(R.id.buttonDate);
		buttonNext = (Button) findViewById(R.id.buttonNext);

		// getExtras returns null when the intent has no extras, so this screen must be opened with
		// these keys set; Next writes the same keys again for the next screen.
		Bundle bundle = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
		sectionsListEntity = (SectionsListEntity) bundle.getSerializable("SECTIONS_LIST_ENTITY");
		absenceSemester = bundle.getString("ABSENCE_SEMESTER");

		initViews(enableEntity);

		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		buttonDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shown here and left visible until the dates request fails or returns.
				progressBar1.setVisibility(View.VISIBLE);
				ApiInstructorHandler.getInstance(ValidateDateActivity.this).absencesDates(absenceSemester,
						sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(), sectionsListEntity.getCourseNo(),
						sectionsListEntity.getCourseEdition(), sectionsListEntity.getActivityCode(), sectionsListEntity.getSection(),
						new AbsencesDatesHandlerListener());
			}
		});

		buttonNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), SectionTimesActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				intent.putExtra("SECTIONS_LIST_ENTITY", sectionsListEntity);
				intent.putExtra("ABSENCE_SEMESTER", absenceSemester);
				intent.putExtra("GET_DATE_INFO_ENTITY", getDateInfoEntity);
				intent.putExtra("SELECTED_DATE", selectedDate);
				intent.putExtra("FORBID_ABSENCE_STR", forbidAbsenceStr);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}

	private class AbsencesDatesHandlerListener implements ApiHandlerListener<List<AbsencesDatesEntity>> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(List<AbsencesDatesEntity> entityList) {
			progressBar1.setVisibility(View.GONE);
			// An empty date list ends the flow with a toast and opens no dialog.
			if (entityList.size() > 0) {
				final String[] datesString = new String[entityList.size()];
				for (int i = 0; i < entityList.size(); i++) {
					// Keeps only the text before the first space, so "A B" becomes "A"; a value
					// with no space is kept whole.
					datesString[i] = entityList.get(i).getDate().split(" ")[0];
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(ValidateDateActivity.this);
				builder.setTitle(getResources().getString(R.string.date));
				// The array is final so the click handler can index it with which, the tapped
				// row's position.
				builder.setItems(datesString, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						progressBar1.setVisibility(View.VISIBLE);
						selectedDate = datesString[which];
						buttonDate.setText(selectedDate);
						// The app language is turned into a String by concatenating it with an
						// empty string; the spinner stays on until the forbid check ends.
						ApiInstructorHandler.getInstance(ValidateDateActivity.this).getDateInfo(selectedDate, absenceSemester,
								sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(), sectionsListEntity.getCourseNo(),
								sectionsListEntity.getCourseEdition(), sectionsListEntity.getActivityCode(),
								sectionsListEntity.getSection(), userPref.retrieveAppLang() + "", new DateInfoHandlerListener());
					}
				});
				// The dialog cannot be dismissed without choosing a date.
				builder.setCancelable(false);
				builder.create().show();
			} else {
				showToast(R.string.msg_there_is_no_data);
			}
		}
	}

	/**
	 * An empty reply goes on to fetch date info for selectedDate; any other reply clears the three
	 * info fields and shows the reply as a toast.
	 */
	private class validateDateHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(String msg) {
			// An empty answer means the date is valid
			if (msg.trim().equals("")) {
				ApiInstructorHandler.getInstance(ValidateDateActivity.this).getDateInfo(selectedDate, absenceSemester,
						sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(), sectionsListEntity.getCourseNo(),
						sectionsListEntity.getCourseEdition(), sectionsListEntity.getActivityCode(),
						sectionsListEntity.getSection(), userPref.retrieveAppLang() + "", new DateInfoHandlerListener());
			} else {
				progressBar1.setVisibility(View.GONE);
				textViewDay.setText("");
				textViewHijriDate.setText("");
				textViewWeekNumber.setText("");
				showToast(msg);
			}
		}
	}

	private class DateInfoHandlerListener implements ApiHandlerListener<GetDateInfoEntity> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(GetDateInfoEntity entity) {
			// Stored before the forbid check is sent, so Next forwards this info even if that
			// check later fails; the spinner is left on because that request is still pending.
			getDateInfoEntity = entity;
			ApiInstructorHandler.getInstance(ValidateDateActivity.this).checkForbidAbsence(selectedDate,
					userPref.retrieveAppLang() + "", new CheckForbidAbsenceHandlerListener());
			textViewWeekNumber.setText(entity.getWeekNo() + "");
			textViewDay.setText(entity.getDayName() + "");
			textViewHijriDate.setText(entity.getHijriDate() + "");
		}
	}

	private class CheckForbidAbsenceHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(String msg) {
			progressBar1.setVisibility(View.GONE);
			// Any reply, blank included, is stored unchanged and only forwarded by Next.
			forbidAbsenceStr = msg;
		}
	}

}
