/*
 * Lists the assessments of a course section so the instructor can choose one to enter marks for.
 * Startup runs a chain of requests, each sent from the previous callback: the marks-period check
 * returns the semester, and a blank semester stops the chain. The validate-before check then sets
 * a flag and may show its message first, the course-status switch sets a second flag, and the
 * section's assessments finally fill the list. Tapping an item opens StudentListActivity with the
 * semester, both flags, the section and the chosen assessment.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertmarks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.insertmarks.GetSectionAssessmentsEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class AssessmetListActivity extends BaseFragmentActivity {

	private EnableServiceEntity enableEntity;
	private SectionsListEntity entity;
	private String marksSemester;
	/**
	 * True only when the validate-before check returned blank text; stays false while the chain is
	 * running.
	 */
	private boolean validateBefore;

	private AbsenceAdapter adapter;
	private ListView listViewAbsences;
	private FrameLayout frameLayout;
	private UserSession userPref;
	private ProgressBar progressBar1;
	/**
	 * True only when the switch reply is exactly "true"; any other text, such as "True" or "true "
	 * with a trailing space, gives false.
	 */
	private boolean isShowCourseStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

		Bundle bundle = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
		entity = (SectionsListEntity) bundle.getSerializable("SECTIONS_LIST_ENTITY");
		// getExtras returns null when the intent has no extras, so this screen must be opened with
		// these keys set.
		initViews(enableEntity);

		// The spinner stays on through the whole chain until any step fails or the assessments
		// arrive.
		progressBar1.setVisibility(View.VISIBLE);
		ApiInstructorHandler.getInstance(this).checkMarksPeriod(entity.getDegreeCode(), entity.getCourseNo(),
				new MarksPeriodHandlerListener());

		listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				// The item comes from the adapter's getItem, which returns the assessment entity
				// at that position.
				GetSectionAssessmentsEntity asssEntity = (GetSectionAssessmentsEntity) listViewAbsences.getItemAtPosition(position);
				Intent intent = new Intent(AssessmetListActivity.this, StudentListActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				intent.putExtra("SECTIONS_LIST_ENTITY", entity);
				intent.putExtra("ASSESSMENT_ENTITY", asssEntity);
				intent.putExtra("MARK_SEMESTER", marksSemester);
				intent.putExtra("VALIDATE_BEFORE", validateBefore);
				intent.putExtra("IS_SHOW_COURSE_STATUS", isShowCourseStatus);
				startActivity(intent);
				AssessmetListActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}

	private class MarksPeriodHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(String sem) {
			// The semester is stored even when blank; a blank reply means no marks period, so the
			// chain stops and the list stays empty.
			marksSemester = sem;
			if (marksSemester.trim().equals("")) {
				progressBar1.setVisibility(View.GONE);
				showToast(R.string.msg_not_period_to_insert_marks);
			} else {
				// The user id and the app language come from the saved session; the language is
				// turned into a String by concatenating it with an empty string.
				ApiInstructorHandler.getInstance(AssessmetListActivity.this).validateBefore(userPref.retrieveUserId(),
						marksSemester, entity.getCampusNo(), entity.getDegreeCode(), entity.getCourseNo(), entity.getCourseEdition(),
						entity.getActivityCode(), entity.getSection(), userPref.retrieveAppLang() + "", new ValidateBeforeHandlerListener());
			}
		}
	}

	private class ValidateBeforeHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(String msg) {
			// A blank reply sets the flag and moves on with no dialog.
			if (msg.trim().equals("")) {
				validateBefore = true;
				ApiInstructorHandler.getInstance(AssessmetListActivity.this).isShowCourseStatusEnabled(new IsShowCourseStatusEnabled());
			} else {
				// A non-blank reply is shown in a dialog that cannot be cancelled, and the chain
				// resumes only when OK is pressed, so the assessments still load with
				// validateBefore false.
				validateBefore = false;
				progressBar1.setVisibility(View.GONE);

				AlertDialog.Builder builder = new AlertDialog.Builder(AssessmetListActivity.this);
				builder.setMessage(msg).setCancelable(false)
						.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								progressBar1.setVisibility(View.VISIBLE);
								ApiInstructorHandler.getInstance(AssessmetListActivity.this).isShowCourseStatusEnabled(
										new IsShowCourseStatusEnabled());
							}
						});
				builder.create().show();
			}
		}
	}

	private class IsShowCourseStatusEnabled implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(String msg) {
			if (msg.equals("true")) {
				isShowCourseStatus = true;
			} else {
				isShowCourseStatus = false;
			}
			// Uses the semester saved in the first step, so this request always comes after a
			// non-blank marks-period reply.
			ApiInstructorHandler.getInstance(AssessmetListActivity.this).getSectionAssessments(marksSemester, entity.getCampusNo(),
					entity.getDegreeCode(), entity.getCourseNo(), entity.getCourseEdition(), entity.getActivityCode(), entity.getSection(),
					userPref.retrieveAppLang() + "", new GetSectionAssessmentsHandlerListener());
		}
	}

	private class GetSectionAssessmentsHandlerListener implements ApiHandlerListener<List<GetSectionAssessmentsEntity>> {

		@Override
		public void onFail(Exception exp) {
			progressBar1.setVisibility(View.GONE);
			showToast(exp.getMessage());
		}

		@Override
		public void onSuccess(List<GetSectionAssessmentsEntity> entityList) {
			progressBar1.setVisibility(View.GONE);
			// An empty result shows a toast and sets no adapter, so nothing can be tapped.
			if (entityList.size() > 0) {

				adapter = new AbsenceAdapter(AssessmetListActivity.this, entityList);
				listViewAbsences.setAdapter(adapter);
			} else {
				showToast(R.string.msg_there_is_no_assessment);
			}
		}
	}

	class AbsenceAdapter extends BaseAdapter {
		private List<GetSectionAssessmentsEntity> mAbsencesList;
		private Context mContext;

		/**
		 * Both colours are read from the activity's resources once, when the adapter is built.
		 */
		private int[] colors = new int[] { getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2) };

		public AbsenceAdapter(Context context, List<GetSectionAssessmentsEntity> plans) {
			mAbsencesList = plans;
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
			// The row position doubles as its id.
			return position;
		}

		class ViewHolder {
			TextView textViewAssessmentDesc;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			GetSectionAssessmentsEntity entity = mAbsencesList.get(position);

			// A new row is inflated only when there is no recycled view; a recycled row gets its
			// ViewHolder back from its tag, which skips findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_assessment_layout, null);
				holder = new ViewHolder();
				holder.textViewAssessmentDesc = (TextView) convertView.findViewById(R.id.textViewAssessmentDesc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The text is set on every call because a recycled row still shows the text of its
			// previous item.
			holder.textViewAssessmentDesc.setText(entity.getAssessmentDesc());

			return convertView;
		}

	}

}
