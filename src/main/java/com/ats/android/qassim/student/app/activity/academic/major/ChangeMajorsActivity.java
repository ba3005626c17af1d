/*
 * Walks a student through picking a new study type, campus, faculty and major, then sends every
 * pick on to SaveMajorActivity. Each chooser button calls ApiAcademicHandler with filters taken
 * from the session's student details, the semester and the picks made so far. Its listener copies
 * the reply into parallel description and value arrays, then calls showAlert with an operation
 * code from 0 to 3. The dialog click stores the pick in the matching selected fields. Any pick
 * hides Next; only a blank reply from the policy check after a major pick shows it again.
 */
package com.ats.android.qassim.student.app.activity.academic.major;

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
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.major.MajorEntity;
import com.ats.android.qassim.student.app.entity.major.SemesterEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeMajorsActivity extends BaseFragmentActivity {
	private Button buttonChooseStudyType;// for the allowed study types for student
	private Button buttonChooseCampus;// for the allowed campuses for student
	private Button buttonChooseFaculty;// for the allowed faculties for student
	private Button buttonChooseMajor;// for the allowed majors for student
	private Button buttonNext;
	private EnableServiceEntity enableEntity;// to hold the enable service entity

	private FrameLayout frameLayout;
	/**
	 * This default instance is replaced in onCreate by the SEMESTER_ENITIY extra; its item value
	 * is the semester sent with every request.
	 */
	private SemesterEntity semesterEntity = new SemesterEntity();
	private TextView textViewErrorMessge;
	// to store the data from the responses in it
	private String[] studyTypesArrayDesc;
	/**
	 * Parallel to studyTypesArrayDesc: the dialog shows the descriptions and its row index picks
	 * the value at the same index. The campus, faculty and major array pairs below follow the same
	 * rule.
	 */
	private String[] studyTypesArrayValue;
	/**
	 * Selected fields stay null until a row is picked, and they are sent as they stand to later
	 * requests and to the next screen.
	 */
	private String selectedStudyTypeDesc;
	private String selectedStudyTypeValue;
	private String[] campusArrayDesc;
	private String[] campusArrayValue;
	private String selectedCampusTypeDesc;
	private String selectedCampusTypeValue;
	private String[] facuiltyArrayDesc;
	private String[] facuiltyArrayValue;
	private String selectedFacuiltyTypeDesc;
	private String selectedFacuiltyTypeValue;
	private String[] majorArrayDesc;
	private String[] majorArrayValue;
	private String selectedMajorTypeDesc;
	private String selectedMajorTypeValue;
	/**
	 * Set to the entry of ListOfMajorEntity at the tapped row. Its plan type goes to the policy
	 * check, and the whole entity goes to SaveMajorActivity as MAJOR_ENITIY.
	 */
	private MajorEntity selectedMajorEntity = new MajorEntity();
	/**
	 * Keeps the last major reply so a dialog row index can be mapped back to the full MajorEntity,
	 * not only its name and number.
	 */
	private List<MajorEntity> ListOfMajorEntity = new ArrayList<MajorEntity>();

	private UserSession userPref;
	private ProgressBar progressBar1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(ChangeMajorsActivity.this);
		// The change-major layout is inflated into this container before the findViewById calls
		// below, which look up views that exist only in that layout.
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		LayoutInflater inflater = LayoutInflater
				.from(ChangeMajorsActivity.this);
		View layoutView = inflater.inflate(R.layout.change_major_layout, null);

		frameLayout.addView(layoutView);

		// The activity must be started with both extras; if it gets no extras bundle at all,
		// extras is null and the next line throws a NullPointerException.
		Bundle extras = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");// get the enable/disable entity
		semesterEntity = (SemesterEntity) extras.getSerializable("SEMESTER_ENITIY");// get the semester entity

		initViews(enableEntity);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		buttonChooseStudyType = (Button) findViewById(R.id.buttonChooseStudyType);
		buttonChooseCampus = (Button) findViewById(R.id.buttonChooseCampus);
		buttonChooseFaculty = (Button) findViewById(R.id.buttonChooseFaculty);
		buttonChooseMajor = (Button) findViewById(R.id.buttonChooseMajor);
		buttonNext = (Button) findViewById(R.id.buttonNext);
		textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);

		// Forwards every current pick plus the entry entities; finish() drops this screen from the
		// back stack, and the fade pair then sets the transition for that switch.
		buttonNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent next = new Intent(ChangeMajorsActivity.this,
						SaveMajorActivity.class);
				next.putExtra("ENABLE_ENITIY", enableEntity);
				next.putExtra("SEMESTER_ENITIY", semesterEntity);
				next.putExtra("MAJOR_ENITIY", selectedMajorEntity);
				next.putExtra("STUDY_TYPE_NEW_DESC", selectedStudyTypeDesc);// new study type desc
				next.putExtra("STUDY_TYPE_NEW_VALUE", selectedStudyTypeValue);// new study type value
				next.putExtra("CAMPUS_TYPE_NEW_DESC", selectedCampusTypeDesc);// new campus desc
				next.putExtra("CAMPUS_TYPE_NEW_VALUE", selectedCampusTypeValue);// new campus value
				next.putExtra("FACUIL_TYTYPE_NEW_DESC", selectedFacuiltyTypeDesc);// new faculty desc
				next.putExtra("FACUILTY_TYPE_NEW_VALUE", selectedFacuiltyTypeValue);// new faculty value
				next.putExtra("MAJOR_TYPE_NEW_DESC", selectedMajorTypeDesc);// new major desc
				next.putExtra("MAJOR_TYPE_NEW_VALUE", selectedMajorTypeValue);// new major value

				startActivity(next);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		// First step: the study type request uses only session details, the semester and the app
		// language, and no earlier pick.
		buttonChooseStudyType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The progress bar stays visible until the listener hides it in onSuccess or
				// onFail.
				progressBar1.setVisibility(View.VISIBLE);

				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
						.getStudyTypes(
								Constant.STUDENT_GPA,
								semesterEntity.getItemValue(),
								userPref.retrieveStudentDetails().getCampusNo(),
								userPref.retrieveStudentDetails()
										.getFacultyId(),
								userPref.retrieveStudentDetails().getStudyCode(),
								userPref.retrieveStudentDetails().getPlaneType(),
								userPref.retrieveStudentDetails().getMajorId(),
								userPref.retrieveStudentDetails().getStreamCode(),
								userPref.retrieveAppLang() + "",
								new StudyTypesHandlerListener());

			}
		});

		// Narrowed by the study type picked in step one, so it sends null if that step was
		// skipped.
		buttonChooseCampus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
						.getCampuses(
								Constant.STUDENT_GPA,
								semesterEntity.getItemValue(),
								userPref.retrieveStudentDetails().getCampusNo(),
								userPref.retrieveStudentDetails()
										.getFacultyId(),
								userPref.retrieveStudentDetails().getStudyCode(),
								userPref.retrieveStudentDetails().getPlaneType(),
								userPref.retrieveStudentDetails().getMajorId(),
								userPref.retrieveStudentDetails().getGender(),
								userPref.retrieveAppLang() + "",
								userPref.retrieveStudentDetails().getStreamCode(),
								userPref.retrieveStudentDetails().getDegreeCode(),
								selectedStudyTypeValue,
								new CampusesHandlerListener());
			}
		});
		// Narrowed by both the study type and campus picks.
		buttonChooseFaculty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
						.getFacuilties(
								Constant.STUDENT_GPA,
								semesterEntity.getItemValue(),
								userPref.retrieveStudentDetails().getCampusNo(),
								userPref.retrieveStudentDetails()
										.getFacultyId(),
								userPref.retrieveStudentDetails().getStudyCode(),
								userPref.retrieveStudentDetails().getPlaneType(),
								userPref.retrieveStudentDetails().getMajorId(),
								userPref.retrieveStudentDetails().getGender(),
								userPref.retrieveAppLang() + "",
								selectedStudyTypeValue, selectedCampusTypeValue,
								userPref.retrieveStudentDetails().getStreamCode(),
								new FacuiltyHandlerListener());
			}
		});
		// Narrowed by the campus, study type and faculty picks, and also sends the session's
		// degree code and plan edition.
		buttonChooseMajor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
						.getMajors(
								Constant.STUDENT_GPA,
								semesterEntity.getItemValue(),
								userPref.retrieveStudentDetails().getCampusNo(),
								userPref.retrieveStudentDetails()
										.getFacultyId(),
								userPref.retrieveStudentDetails().getStudyCode(),
								userPref.retrieveStudentDetails().getPlaneType(),
								userPref.retrieveStudentDetails().getMajorId(),
								userPref.retrieveStudentDetails().getGender(),
								userPref.retrieveStudentDetails().getDegreeCode(),
								userPref.retrieveAppLang() + "",
								selectedCampusTypeValue,
								userPref.retrieveStudentDetails().getStreamCode(),userPref.retrieveStudentDetails().getPlanEdition(),selectedStudyTypeValue,selectedFacuiltyTypeValue,
								new MajorHandlerListener());
			}
		});

	}

	/**
	 * Turns the study type reply into dialog rows with operation code 0. On failure it hides the
	 * progress bar and toasts the exception message; the earlier arrays and picks are kept.
	 */
	private class StudyTypesHandlerListener implements
			ApiHandlerListener<List<SemesterEntity>> {

		@Override
		public void onFail(Exception error) {
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ChangeMajorsActivity.this, error.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSuccess(List<SemesterEntity> result) {
			// Both arrays are sized from the same list and filled with one counter, so index i in
			// each holds item i. For example, a reply of two items gives two rows, and tapping the
			// second row (which = 1) selects studyTypesArrayValue[1].
			studyTypesArrayDesc = new String[result.size()];
			studyTypesArrayValue = new String[result.size()];
			int counter = 0;
			for (SemesterEntity entity : result) {
				studyTypesArrayDesc[counter] = entity.getItemDesc();
				studyTypesArrayValue[counter] = entity.getItemValue();
				counter++;
			}

			// An empty reply gives zero-length arrays and a dialog with a title and no rows.
			progressBar1.setVisibility(View.GONE);
			showAlert(
					0,
					studyTypesArrayDesc,
					ChangeMajorsActivity.this.getResources().getString(
							R.string.choose_study_type));

		}

	}

	/**
	 * Same as the study type listener, but fills the campus arrays and opens the dialog with
	 * operation code 1.
	 */
	private class CampusesHandlerListener implements
			ApiHandlerListener<List<SemesterEntity>> {

		@Override
		public void onFail(Exception error) {
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ChangeMajorsActivity.this, error.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSuccess(List<SemesterEntity> result) {
			campusArrayDesc = new String[result.size()];
			campusArrayValue = new String[result.size()];
			int counter = 0;
			for (SemesterEntity entity : result) {
				campusArrayDesc[counter] = entity.getItemDesc();
				campusArrayValue[counter] = entity.getItemValue();
				counter++;
			}

			progressBar1.setVisibility(View.GONE);
			showAlert(1, campusArrayDesc, ChangeMajorsActivity.this
					.getResources().getString(R.string.choose_campus));

		}

	}

	/**
	 * Same pattern for faculties, with operation code 2.
	 */
	private class FacuiltyHandlerListener implements
			ApiHandlerListener<List<SemesterEntity>> {

		@Override
		public void onFail(Exception error) {
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ChangeMajorsActivity.this, error.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSuccess(List<SemesterEntity> result) {
			facuiltyArrayDesc = new String[result.size()];
			facuiltyArrayValue = new String[result.size()];
			int counter = 0;
			for (SemesterEntity entity : result) {
				facuiltyArrayDesc[counter] = entity.getItemDesc();
				facuiltyArrayValue[counter] = entity.getItemValue();
				counter++;
			}

			progressBar1.setVisibility(View.GONE);
			showAlert(2, facuiltyArrayDesc, ChangeMajorsActivity.this
					.getResources().getString(R.string.choose_faculty));

		}

	}

	/**
	 * Major rows come from MajorEntity name and number instead of item description and value, and
	 * the dialog uses operation code 3.
	 */
	private class MajorHandlerListener implements
			ApiHandlerListener<List<MajorEntity>> {

		@Override
		public void onFail(Exception error) {
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ChangeMajorsActivity.this, error.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSuccess(List<MajorEntity> result) {

			// The reply list is kept as is so case 3 of showAlert can take the entity by its row
			// index.
			ListOfMajorEntity = result;
			majorArrayDesc = new String[result.size()];
			majorArrayValue = new String[result.size()];
			int counter = 0;
			for (MajorEntity entity : result) {
				majorArrayDesc[counter] = entity.getMajorName();
				majorArrayValue[counter] = entity.getMajorNo();
				counter++;
			}

			progressBar1.setVisibility(View.GONE);
			showAlert(3, majorArrayDesc,
					ChangeMajorsActivity.this.getResources().getString(
							R.string.choose_major));

		}

	}

	/**
	 * Builds a list dialog from items; operationType chooses which array pair, selected fields and
	 * button the click updates. The arrays are read from the fields at click time, so they must
	 * still match the items shown. Codes other than 0 to 3 make the click do nothing.
	 */
	public void showAlert(final int operationType, final String[] items,
			String title) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (operationType) {
				case 0:
					selectedStudyTypeDesc = studyTypesArrayDesc[which];
					selectedStudyTypeValue = studyTypesArrayValue[which];
					buttonChooseStudyType.setText(selectedStudyTypeDesc);
					// A changed pick hides Next, so the student cannot move on until a major pick
					// passes a new policy check.
					buttonNext.setVisibility(View.GONE);
					break;
				case 1:

					selectedCampusTypeDesc = campusArrayDesc[which];
					selectedCampusTypeValue = campusArrayValue[which];
					buttonChooseCampus.setText(selectedCampusTypeDesc);
					buttonNext.setVisibility(View.GONE);

					break;
				case 2:

					selectedFacuiltyTypeDesc = facuiltyArrayDesc[which];
					selectedFacuiltyTypeValue = facuiltyArrayValue[which];
					buttonChooseFaculty.setText(selectedFacuiltyTypeDesc);
					buttonNext.setVisibility(View.GONE);

					break;
				case 3:
					selectedMajorTypeDesc = majorArrayDesc[which];
					selectedMajorTypeValue = majorArrayValue[which];
					buttonChooseMajor.setText(selectedMajorTypeDesc);
					buttonNext.setVisibility(View.GONE);

					// Picking a major starts the policy check right away with the picks current at
					// that moment. Changing an earlier field afterwards hides Next again, and only
					// a new major pick runs a new check.
					progressBar1.setVisibility(View.VISIBLE);
					// Uses the same row index as the arrays; this relies on ListOfMajorEntity
					// being the list the arrays were built from in MajorHandlerListener.
					selectedMajorEntity = ListOfMajorEntity.get(which);
					//check policies
					ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
							.checkMajorPolicies(
									userPref.retrieveUserId(),
									semesterEntity.getItemValue(),
									userPref.retrieveStudentDetails().getCampusNo(),
									userPref.retrieveStudentDetails().getMajorId(),
									userPref.retrieveStudentDetails().getPlaneType(),
									userPref.retrieveStudentDetails().getPlanEdition(),
									Constant.STUDENT_GPA,
									selectedCampusTypeValue,
									selectedMajorTypeValue,
									selectedMajorEntity.getPlanType(),
									userPref.retrieveStudentDetails().getStudyCode(),
									selectedStudyTypeValue,
									new CheckMajorPolicesHandlerListener());

					break;
				default:

					break;
				}
			}
		});
		// Shows the dialog without waiting; picks are stored only from the item click callback.
		builder.show();

	}
	
	/**
	 * Handles the policy check reply as a string. Failure only toasts the message, so Next stays
	 * hidden from the major pick.
	 */
	private class CheckMajorPolicesHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception error) {
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ChangeMajorsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSuccess(String result) {
			progressBar1.setVisibility(View.GONE);
			// an empty result means the new major passes the policies
			if(result.trim().length()==0)  {
				buttonNext.setVisibility(View.VISIBLE);
				textViewErrorMessge.setVisibility(View.GONE);
			}
				
			else {
				// A non-blank reply is shown to the student unchanged as the reason the major
				// cannot be chosen, and Next stays hidden.
				buttonNext.setVisibility(View.GONE);
				textViewErrorMessge.setVisibility(View.VISIBLE);
				textViewErrorMessge.setText(result);
			}
		} 

	}

}
