/*
 * Lists the course sections the logged-in instructor teaches in the current semester and opens the
 * message screen for the one tapped. onCreate starts the section request with the user id, the
 * semester and the app language. On a non-empty reply, AbsenceHndlerListener fills the list
 * through AbsenceAdapter; on an empty one it shows a no-data toast. A tap passes both the chosen
 * StaffSectionEntity and the received EnableServiceEntity to SendSmsActivity, which reads them
 * under the same keys.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendsms;

import android.content.Context;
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

import com.ats.android.qassim.instructor.app.entity.sendsms.StaffSectionEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class StaffSectionsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private UserSession userPref;
	private ProgressBar progressBar1;

	private EnableServiceEntity enableEntity;
	private ListView listViewAbsences;

	private AbsenceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		// Inflated into the container before listViewAbsences is looked up, because the list
		// belongs to this layout.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

		Bundle extras = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);

		// Either listener outcome hides the spinner again.
		progressBar1.setVisibility(View.VISIBLE);
		ApiInstructorHandler.getInstance(this).getStaffSections(userPref.retrieveUserId(),
				userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(),
				new AbsenceHndlerListener());

		listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {

				// getItemAtPosition returns the adapter's getItem, so this is the entity at that
				// row; taps can only happen after the adapter is set.
				StaffSectionEntity entity = (StaffSectionEntity) listViewAbsences.getItemAtPosition(position);

				Intent intent = new Intent(getApplicationContext(), SendSmsActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				intent.putExtra("SECTION_ENTITY", entity);
				startActivity(intent);

				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

			}
		});

	}

	/**
	 * 
	 * Adapter For ListView
	 * 
	 */
	class AbsenceAdapter extends BaseAdapter {

		/**
		 * Holds the given list itself; the adapter reads it on every call, and nothing here
		 * changes it.
		 */
		public AbsenceAdapter(Context context, List<StaffSectionEntity> objects) {
			super();

			this.mAbsencesList = objects;
			this.mContext = context;
		}

		private List<StaffSectionEntity> mAbsencesList;
		private Context mContext;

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
			// The position doubles as the row id.
			return position;
		}

		/**
		 * Keeps the four row views, found once per inflated row, so that recycled rows skip the
		 * lookups.
		 */
		class ViewHolder {

			TextView textViewCourseName, textViewCourseCode, textViewSection, textViewActivity;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			final StaffSectionEntity absenceEntity = mAbsencesList.get(position);

			// A null convertView means there is no row to recycle, so one is inflated and its
			// holder is stored as the tag; otherwise the tag written here is read back.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_section_list_layout, null);
				holder = new ViewHolder();
				holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
				holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			// Every bound field is set on each call, so a recycled row shows no text left over
			// from its previous entity.
			holder.textViewCourseName.setText(absenceEntity.getCourseName());
			holder.textViewCourseCode.setText(absenceEntity.getCourseCode());
			holder.textViewSection.setText(absenceEntity.getSectionSeq());
			holder.textViewActivity.setText(absenceEntity.getActivityDesc());

			return convertView;
		}
	}

	private class AbsenceHndlerListener implements ApiHandlerListener<List<StaffSectionEntity>> {

		@Override
		public void onSuccess(List<StaffSectionEntity> result) {

			progressBar1.setVisibility(View.GONE);
			// On an empty list no adapter is set, so the list stays blank and only the toast
			// explains why.
			if (result.size() > 0) {
				adapter = new AbsenceAdapter(StaffSectionsActivity.this, result);
				listViewAbsences.setAdapter(adapter);

			} else {
				showToast(R.string.msg_there_is_no_data);
			}

		}

		@Override
		public void onFail(Exception ex) {

			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

	}

}
