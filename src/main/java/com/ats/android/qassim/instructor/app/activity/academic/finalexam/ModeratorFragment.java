/*
 * Loads the sections the instructor moderates for the current semester and lists their exams,
 * letting each row set a calendar reminder. onCreateView starts the request, and the listener
 * clears the host's progress bar and either binds AbsenceAdapter or shows the error text for an
 * empty result. Rows look up saved reminders in the UserSession calendar map by event id, and
 * CalenderHelper creates or deletes the calendar entry as the checkbox and interval spinner
 * change. Both callbacks cast the activity to MainFinalExamActivity, which must host this
 * fragment.
 */
package com.ats.android.qassim.instructor.app.activity.academic.finalexam;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.finalexam.ModeratorExamsEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;
import com.ats.android.qassim.student.app.util.time.CalendarReminderInfo;
import com.ats.android.qassim.student.app.util.time.CalenderHelper;
import com.ats.android.qassim.student.app.util.time.CustomCalendarEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ModeratorFragment extends Fragment {

	private ListView listViewAbsences;
	private TextView textViewError;

	/**
	 * Null until the first successful response, then replaced by a new adapter on each response.
	 */
	private AbsenceAdapter adapter;

	/**
	 * Shared by the request in onCreateView and the saved-reminder lookup in getView.
	 */
	private UserSession userPref;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		userPref = new UserSession(getActivity());
		// Inflate the layout for this fragment
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.absences, container, false);

		listViewAbsences = (ListView) rootView.findViewById(R.id.listViewAbsences);
		textViewError = (TextView) rootView.findViewById(R.id.textViewError);
		
		// Session values supply user id, current semester and app language, with the language made
		// into text by string concatenation; the result reaches AbsenceHndlerListener.
		ApiInstructorHandler.getInstance(getActivity()).getModeratorExamsSections(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(),
				new AbsenceHndlerListener());

		return rootView;
	}

	/**
	 * Both outcomes turn off the host's progress bar; a failure also shows the exception message
	 * as a toast.
	 */
	private class AbsenceHndlerListener implements ApiHandlerListener<List<ModeratorExamsEntity>> {
		@Override
		public void onFail(Exception errorCode) {
			// A late reply after detachment would find no activity, so it stops before any cast or
			// view update.
			if (getActivity() == null) {
				return;
			}
			((MainFinalExamActivity) getActivity()).showProgressBar(false);
			((MainFinalExamActivity) getActivity()).showToast(errorCode.getMessage());
		}

		@Override
		public void onSuccess(List<ModeratorExamsEntity> absencesList) {
			if (getActivity() == null) {
				return;
			}
			((MainFinalExamActivity) getActivity()).showProgressBar(false);
			// A size above 0 shows the list; a size of 0 leaves only textViewError visible.
			if (absencesList.size() > 0) {
				textViewError.setVisibility(View.GONE);
				listViewAbsences.setVisibility(View.VISIBLE);
				adapter = new AbsenceAdapter(getActivity(), absencesList);
				listViewAbsences.setAdapter(adapter);
			} else {
				textViewError.setVisibility(View.VISIBLE);
				listViewAbsences.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Each row shows one moderated exam and links its checkbox and spinner to a calendar event for
	 * that exam.
	 */
	class AbsenceAdapter extends BaseAdapter {
		private List<ModeratorExamsEntity> mAbsencesList;
		private Context mContext;
		private ArrayAdapter<String> mCalenderIntervalsAdapter;

		public AbsenceAdapter(Context context, List<ModeratorExamsEntity> coursesList) {
			mAbsencesList = coursesList;
			mContext = context;

			// One ArrayAdapter of interval labels is built here and reused by every row's spinner.
			List<String> mList = Arrays.asList(getResources().getStringArray(R.array.calendar_reminder_intervals));
			mCalenderIntervalsAdapter = new ArrayAdapter<String>(mContext, R.layout.custom_spinner_item, mList);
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
			// The position doubles as the id, so ids change when the list does.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final ModeratorExamsEntity exam = mAbsencesList.get(position);

			ViewHolder holder = null;

			// Only fresh rows are inflated and searched; a recycled row brings its holder in the
			// tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_moderator_layout, null);

				holder = new ViewHolder();

				holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewCampus = (TextView) convertView.findViewById(R.id.textViewCampus);
				holder.textViewExamDay = (TextView) convertView.findViewById(R.id.textViewExamDay);
				holder.textViewExamTime = (TextView) convertView.findViewById(R.id.textViewExamTime);
				holder.textViewExamDate = (TextView) convertView.findViewById(R.id.textViewExamDate);
				holder.textViewExamRoom = (TextView) convertView.findViewById(R.id.textViewExamRoom);
				holder.cbRemindMe = (CheckBox) convertView.findViewById(R.id.cbRemindMe);
				holder.spRemindertime = (Spinner) convertView.findViewById(R.id.spRemindertime);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}


			// Set Values .
			holder.textViewCourseName.setText(exam.getCourseName());
			holder.textViewCourseCode.setText(exam.getCourseCode());
			holder.textViewCampus.setText(exam.getCampusName());
			holder.textViewExamDay.setText(exam.getExamDay());
			holder.textViewExamTime.setText(exam.getExamTime());
			holder.textViewExamDate.setText(exam.getExamDate());
			holder.textViewExamRoom.setText(exam.getExamRoom());
			
			final CalenderHelper calenderHelper = new CalenderHelper(mContext);
			// The trailing 2 differs from the 1 the final exam list passes. Together with course
			// number, section and name it goes to CalenderHelper, whose event id keys the saved
			// reminders.
			final CustomCalendarEvent mEvent = calenderHelper.getCalenderEventIdModeratorFinalExam( exam.getCourseNo(), exam.getSection(), exam.getCourseName(), exam,2);
			
			// Storing holder and event on the checkbox lets the click code find this row's spinner
			// and event from the clicked view alone.
			holder.cbRemindMe.setTag(R.id.calender_checkbox_holder, holder);
			holder.cbRemindMe.setTag(R.id.calender_spinner_event, mEvent);

			// Click on Remind me Checkbox Handle here.
			holder.cbRemindMe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ViewHolder mViewHolder = (ViewHolder) v.getTag(R.id.calender_checkbox_holder);
					CustomCalendarEvent mEvent = (CustomCalendarEvent) v.getTag(R.id.calender_spinner_event);
					// The checkbox toggles before this listener runs, so isChecked is the new
					// state. Checking only enables the spinner; the event is written when an
					// interval is selected.
					if (mViewHolder.cbRemindMe.isChecked()) {
						// Enable the Spinner and Bind the data to the spinner.
						mViewHolder.spRemindertime.setEnabled(true);
						mViewHolder.spRemindertime.setAdapter(mCalenderIntervalsAdapter);
					} else {
						// Remove Event From Calender here.
						mViewHolder.spRemindertime.setEnabled(false);
						mViewHolder.spRemindertime.setAdapter(null);
						mViewHolder.spRemindertime.setBackgroundColor(getResources().getColor(R.color.bahit_color));
						// Turning the reminder off deletes the calendar event and blanks the
						// spinner.
						calenderHelper.removeEvent(mEvent);
					}
				}
			});

			// Spinner Item Selected Event here.
			holder.spRemindertime.setTag(mEvent);
			// Spinner state resets on every bind; the saved-reminder check below re-enables it for
			// rows that have one.
			holder.spRemindertime.setEnabled(false);
			holder.spRemindertime.setBackgroundColor(getResources().getColor(R.color.bahit_color));
			holder.spRemindertime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int i, long pos) {
					// Reads the event from the spinner's tag, refreshed on every bind, so a
					// recycled spinner targets the row it shows now.
					CustomCalendarEvent mEvent = (CustomCalendarEvent) parent.getTag();
					// Deleting first keeps one event per row when the interval changes. For
					// example, i = 2 removes the old entry and adds one with type 3, while any i
					// above 2 hits default and adds none.
					calenderHelper.removeEvent(mEvent);
					switch (i) {
						case 0:
							calenderHelper.addEventNew(mEvent, 1);
							break;

						case 1:
							calenderHelper.addEventNew(mEvent, 2);
							break;

						case 2:
							calenderHelper.addEventNew(mEvent, 3);
							break;

						default:
							break;
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			// Retrieve saved reminders here.
			Map<String, CalendarReminderInfo> mSet = userPref.retrieveCalendarUriMap();
			// The presence of the event id in the map means a reminder was saved; a null map is
			// treated as none saved.
			if (mSet != null && mSet.containsKey(mEvent.getEventId())) {
				holder.cbRemindMe.setChecked(true);
				holder.spRemindertime.setEnabled(true);
				holder.spRemindertime.setAdapter(mCalenderIntervalsAdapter);
				// Stored types start at 1 and spinner positions at 0, so type 1 selects position 0
				// and type 2 selects position 1.
				holder.spRemindertime.setSelection(mSet.get(mEvent.getEventId()).reminderType - 1);
			} else {
				// Reset a recycled row that has no reminder.
				holder.cbRemindMe.setChecked(false);
				holder.spRemindertime.setAdapter(null);
			}

			return convertView;

		}

		/**
		 * Holds the row's views so lookups happen once per inflated row.
		 */
		class ViewHolder {
			CheckBox cbRemindMe;
			Spinner spRemindertime;
			TextView textViewCourseName;
			TextView textViewCourseCode;
			TextView textViewCampus;
			TextView textViewExamDay;
			TextView textViewExamTime;
			TextView textViewExamDate;
			TextView textViewExamRoom;
		}
	}

}
