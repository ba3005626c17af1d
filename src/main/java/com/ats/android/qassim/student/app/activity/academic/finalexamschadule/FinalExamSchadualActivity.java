/*
 * Shows the student's final exam schedule and lets the student add or remove a calendar reminder
 * for each exam. onCreate reads the service entity from the intent, shows the progress bar and
 * first asks the server whether the viewing period is open. Only a reply of "true" triggers the
 * exam request, whose listener binds AbsenceAdapter. Each row pairs a remind-me checkbox with a
 * spinner of reminder intervals, and CalenderHelper adds or removes the calendar event. The
 * reminder type saved in the session map decides how a row is restored each time it is drawn.
 */
package com.ats.android.qassim.student.app.activity.academic.finalexamschadule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.finalexam.FinalExamEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.time.CalendarReminderInfo;
import com.ats.android.qassim.student.app.util.time.CalenderHelper;
import com.ats.android.qassim.student.app.util.time.CustomCalendarEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FinalExamSchadualActivity extends BaseFragmentActivity{

    private ListView listViewAbsences;

    //	------------------------- Data --------------------------
    private EnableServiceEntity enableEntity;

    private AbsenceAdapter adapter;

    //	------------------------- Objects --------------------------
    private UserSession userPref;

    private FrameLayout frameLayout;

    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);


        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        View myView = LayoutInflater.from(this).inflate(R.layout.absences, null);

        frameLayout.addView(myView);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The launching intent must carry the entity under this key; the entity is then handed to
        // initViews.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");


        initViews(enableEntity);

        // The progress bar stays visible across both the period check and the exam request, and is
        // hidden by whichever listener ends that chain.
        progressBar1.setVisibility(View.VISIBLE);

        ApiHandler.getInstance(FinalExamSchadualActivity.this)
                .checkPeriodValid(userPref.retrieveUserId(),new checkPeriodValidHandlerListener());
    }


    class AbsenceAdapter extends BaseAdapter{
        private Context mContext;
        private List<FinalExamEntity> mAbsencesList;

        /**
         * One adapter is built from the calendar_reminder_intervals array in the constructor and
         * shared by every row's spinner.
         */
        private ArrayAdapter<String> mCalenderIntervalsAdapter;

        public AbsenceAdapter(Context context, List<FinalExamEntity> usersList){
            this.mAbsencesList=usersList;
            this.mContext=context;
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.calendar_reminder_intervals));

            mCalenderIntervalsAdapter = new ArrayAdapter<String>(mContext, R.layout.custom_spinner_item, list);
        }

        @Override
        public int getCount() {
            return (mAbsencesList.size());
        }

        @Override
        public Object getItem(int arg0) {
            return (mAbsencesList.get(arg0));
        }

        @Override
        public long getItemId(int position) {
            return (position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final FinalExamEntity data = mAbsencesList.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_final_exam_layout, null);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewExamTime = (TextView) convertView.findViewById(R.id.textViewExamTime);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.textViewCampus = (TextView) convertView.findViewById(R.id.textViewCampus);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                holder.cbRemindMe = (CheckBox) convertView.findViewById(R.id.cbRemindMe);
                holder.spRemindertime = (Spinner) convertView.findViewById(R.id.spRemindertime);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewSection.setText(data.getSection());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewExamTime.setText(data.getExamDateTime());
            holder.textViewRoom.setText(data.getExamRoom());
            holder.textViewCampus.setText(data.getCampusName());
            holder.textViewStatus.setText(data.getStatusCodeDesc());

            // A helper is created on each bind. The event is looked up from the course number,
            // section, course name and the entity, which gives each exam its own reminder
            // identity.
            final CalenderHelper calenderHelper = new CalenderHelper(mContext);
            final CustomCalendarEvent calenderEvent =  calenderHelper.getCalenderEventId(data.getCourseNo(), data.getSection(), data.getCourseName(), data);
            // The holder and the event are stored as tags on the checkbox, so the click listener
            // reads the values of the row the recycled view currently shows rather than the row it
            // was first inflated for.
            holder.cbRemindMe.setTag(R.id.calender_checkbox_holder,holder);
            holder.cbRemindMe.setTag(R.id.calender_spinner_event,calenderEvent);
            holder.cbRemindMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag(R.id.calender_checkbox_holder);
                    CustomCalendarEvent calenderEvent = (CustomCalendarEvent) v.getTag(R.id.calender_spinner_event);
                    // Checking the box enables the spinner with the intervals. Unchecking it
                    // disables the spinner, clears its adapter, restores its background colour and
                    // removes the calendar event.
                    if(holder.cbRemindMe.isChecked()) {
                        holder.spRemindertime.setEnabled(true);
                        holder.spRemindertime.setAdapter(mCalenderIntervalsAdapter);
                    } else {
                        holder.spRemindertime.setEnabled(false);
                        holder.spRemindertime.setAdapter(null);
                        holder.spRemindertime.setBackgroundColor(getResources().getColor(R.color.bahit_color));
                        calenderHelper.removeEvent(calenderEvent);
                    }
                }
            });

            // The spinner's tag holds the event, which onItemSelected reads back through its
            // parent argument.
            holder.spRemindertime.setTag(calenderEvent);
            // The spinner starts disabled with the background colour on every bind, and is
            // re-enabled below only if a saved reminder exists.
            holder.spRemindertime.setEnabled(false);
            holder.spRemindertime.setBackgroundColor(getResources().getColor(R.color.bahit_color));
            holder.spRemindertime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Any existing event is removed first, so choosing a new interval replaces the
                    // reminder instead of adding a second one.
                    CustomCalendarEvent calenderEvent = (CustomCalendarEvent) parent.getTag();
                    calenderHelper.removeEvent(calenderEvent);
                    // The reminder type passed is the position plus one: 0 gives 1, 1 gives 2 and
                    // 2 gives 3. Any other position only removes the event.
                    switch (position) {
                        case 0:
                            calenderHelper.addEventNew(calenderEvent,1);
                            break;
                        case 1:
                            calenderHelper.addEventNew(calenderEvent,2);
                            break;
                        case 2:
                            calenderHelper.addEventNew(calenderEvent,3);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The session map is keyed by event id; an entry means a reminder was saved for this
            // exam.
            Map<String, CalendarReminderInfo> calendarEntityMap = userPref.retrieveCalendarUriMap();
            if(calendarEntityMap != null && calendarEntityMap.containsKey(calenderEvent.getEventId())) {
                holder.cbRemindMe.setChecked(true);
                holder.spRemindertime.setEnabled(true);
                holder.spRemindertime.setAdapter(mCalenderIntervalsAdapter);
                // Subtracting one reverses the mapping used on selection, so a saved type 2
                // selects position 1.
                holder.spRemindertime.setSelection(calendarEntityMap.get(calenderEvent.getEventId()).reminderType-1);
            } else {
                // Rows without a saved reminder get no adapter, so their disabled spinner shows no
                // choice.
                holder.cbRemindMe.setChecked(false);
                holder.spRemindertime.setAdapter(null);
            }

            return convertView;
        }

        class ViewHolder{
            TextView textViewCourseName;
            TextView textViewSection;
            TextView textViewCourseCode;
            TextView textViewExamTime;
            TextView textViewRoom;
            TextView textViewCampus;
            TextView textViewStatus;
            CheckBox cbRemindMe;
            Spinner spRemindertime;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<FinalExamEntity>> {
        @Override
        public void onSuccess(List<FinalExamEntity> arg0) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            // An empty result sets no adapter and only shows the no-data toast.
            if(arg0.size() > 0) {
                adapter = new AbsenceAdapter(FinalExamSchadualActivity.this, arg0);
                listViewAbsences.setAdapter(adapter);
            }else {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception e) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            showToast(e.getMessage());
        }
    }

    private class checkPeriodValidHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String result) {
            // The reply is trimmed and then compared exactly with "true". Any other text,
            // including "TRUE" or "false", ends with the not-time message.
            if(result.trim().equals("true")) {
                // The exam query uses the user id, current semester, campus, faculty, department
                // and language, all read from the session.
                ApiHandler.getInstance(FinalExamSchadualActivity.this)
                        .getFinalExamsRecords(
                                userPref.retrieveUserId(),
                                userPref.retrieveSemesterEntity().getCurrentSemester(),
                                userPref.retrieveStudentDetails().getCampusNo(),
                                userPref.retrieveStudentDetails().getFacultyId(),
                                userPref.retrieveStudentDetails().getDeptId(),
                                userPref.retrieveAppLang() + "",
                                new AbsenceHndlerListener());
            } else {
                // The progress bar is hidden here because no second request follows.
                progressBar1.setVisibility(View.GONE);
                showToast(getResources().getString(R.string.msg_this_is_not_time_to_show_final_exam));
            }
        }

        @Override
        public void onFail(Exception e) {
            //Hide progress
            progressBar1.setVisibility(View.GONE);

            // If the period check fails, its message is shown and no exam request is made.
            showToast(e.getMessage());
        }
    }
}
