/*
 * Shows the weekly time-table slots of one course section in a list and lets the user turn a
 * calendar reminder on or off for each slot. onCreate reads the schedule entity and the semester
 * flags from the launching intent, then hands the entity to TimeTableAdapter, which builds one row
 * per TimeTable. A row gets reminder controls only when the semester is not finished and the slot
 * has a time. For such a row, a CalenderHelper looks up the slot's CustomCalendarEvent, the
 * checkbox turns the interval spinner on or off, and each spinner selection removes and re-adds
 * the event. Stored reminders from UserSession restore the row's state, keyed by event id.
 */
package com.ats.android.qassim.instructor.app.activity.personal.instructorschedule;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;
import com.ats.android.qassim.student.app.util.time.CalendarReminderInfo;
import com.ats.android.qassim.student.app.util.time.CalenderHelper;
import com.ats.android.qassim.student.app.util.time.CustomCalendarEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TimeDetailsActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private UserSession userPref;
    /**
     * Set once in onCreate from the intent; the adapter reads it to decide whether reminder
     * controls are shown at all.
     */
    private boolean semesterFinished;
    /**
     * Passed, with the two semester dates below, to every addEvent call; these stay null when the
     * semester is finished, which is also the case where no reminder can be added.
     */
    private String currentDate;
    private String semesterStartDate;
    private String semesterEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The shared absences layout is inflated into the base activity's container, so the
        // ListView can only be looked up after addView.
        View view = LayoutInflater.from(this).inflate(R.layout.absences, null);
        frameLayout.addView(view);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        Bundle bundle = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        InstructorScheduleEntity instructorScheduledata = (InstructorScheduleEntity) bundle.getSerializable("OFFERED_ENTITY");
        // The three date extras are read only when the semester is still running.
        if (!bundle.getBoolean("SEMESTER_FINISHED")) {
            semesterFinished = false;
            currentDate = bundle.getString("CURRENT_DATE");
            semesterStartDate = bundle.getString("START_DATE");
            semesterEndDate = bundle.getString("END_DATE");
        } else {
            semesterFinished = true;
        }
        // Passes the enable entity from the intent on to initViews.
        initViews(enableEntity);
        // The adapter reads semesterFinished in its rows, so it is created only after the flag is
        // set above.
        TimeTableAdapter adapter = new TimeTableAdapter(this, instructorScheduledata);
        listViewAbsences.setAdapter(adapter);
    }

    /**
     * Adapts the entity's time-table list to rows showing time, day and room, plus optional
     * reminder controls bound to one calendar event per slot.
     */
    class TimeTableAdapter extends BaseAdapter {
        /**
         * Caches a row's child views on the recycled row via setTag, so findViewById runs only
         * when a row is first inflated.
         */
        class ViewHolder {
            TextView textViewTime, textViewDay, textViewRoom, tvReminderMe;
            LinearLayout linearInstructor;
            CheckBox cbRemindMe;
            Spinner spRemindertime;
        }

        private ArrayAdapter<String> mCalenderIntervalsAdapter;
        private List<TimeTable> mAbsencesList;
        private InstructorScheduleEntity mOfferedEntity;
        private Context mContext;

        public TimeTableAdapter(Context mContext, InstructorScheduleEntity mOfferedEntity) {
            this.mOfferedEntity = mOfferedEntity;
            // Row count and positions come straight from this list; the entity is kept too because
            // every row's calendar event needs its course number, section and name.
            this.mAbsencesList = mOfferedEntity.getListOfTimeTable();
            this.mContext = mContext;
            // The interval labels are loaded once and shared by every row's spinner; a row
            // attaches this adapter only while its checkbox is checked and detaches it otherwise.
            List<String> calenderIntervalsList = Arrays.asList(getResources().getStringArray(R.array.calendar_reminder_intervals));
            mCalenderIntervalsAdapter = new ArrayAdapter<>(mContext, R.layout.custom_spinner_item,
                    calenderIntervalsList);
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
            // Rows have no stable id, so the position serves as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeTableAdapter.ViewHolder genericViewHolder;
            TimeTable timeTableItem = mAbsencesList.get(position);
            if (convertView == null) {
                // New rows are inflated only when no recycled view is offered; recycled rows reuse
                // the holder stored in their tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                genericViewHolder = new TimeTableAdapter.ViewHolder();
                genericViewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                genericViewHolder.textViewDay = (TextView) convertView.findViewById(R.id.textViewDay);
                genericViewHolder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                genericViewHolder.linearInstructor = (LinearLayout) convertView.findViewById(R.id.linearInstructor);
                genericViewHolder.cbRemindMe = (CheckBox) convertView.findViewById(R.id.cbRemindMe);
                genericViewHolder.spRemindertime = (Spinner) convertView.findViewById(R.id.spRemindertime);
                genericViewHolder.tvReminderMe = (TextView) convertView.findViewById(R.id.tvRemindMe);

                if (semesterFinished) {
                    genericViewHolder.cbRemindMe.setVisibility(View.GONE);
                    genericViewHolder.spRemindertime.setVisibility(View.GONE);
                    genericViewHolder.tvReminderMe.setVisibility(View.GONE);
                }
                convertView.setTag(genericViewHolder);
            } else {
                genericViewHolder = (TimeTableAdapter.ViewHolder) convertView.getTag();
            }
            genericViewHolder.textViewTime.setText(timeTableItem.getTime());
            genericViewHolder.textViewDay.setText(timeTableItem.getDay());
            genericViewHolder.textViewRoom.setText(timeTableItem.getRoom());
            // The instructor section of the cell layout is hidden on every row.
            genericViewHolder.linearInstructor.setVisibility(View.GONE);
            // Visibility is reset on every bind, because a recycled row may have held controls for
            // a different slot; a blank or whitespace-only time hides them.
            if (semesterFinished || timeTableItem.getTime().trim().equals("")) {
                genericViewHolder.cbRemindMe.setVisibility(View.GONE);
                genericViewHolder.spRemindertime.setVisibility(View.GONE);
                genericViewHolder.tvReminderMe.setVisibility(View.GONE);
            } else {
                // The helper is created per bind and captured by both listeners below, so each
                // row's listeners act through their own instance.
                final CalenderHelper calenderHelper = new CalenderHelper(mContext);
                CustomCalendarEvent coursecalenderEvent = calenderHelper.getCalenderEventId(mOfferedEntity.getCourseNo(),
                        mOfferedEntity.getSectionSeq(), mOfferedEntity.getCourseName(), timeTableItem);
                genericViewHolder.cbRemindMe.setVisibility(View.VISIBLE);
                genericViewHolder.spRemindertime.setVisibility(View.VISIBLE);
                genericViewHolder.tvReminderMe.setVisibility(View.VISIBLE);
                // The holder and event are stored on the checkbox under separate resource-id keys,
                // and the click listener reads them back from the clicked view.
                genericViewHolder.cbRemindMe.setTag(R.id.calender_checkbox_holder, genericViewHolder);
                genericViewHolder.cbRemindMe.setTag(R.id.calender_spinner_event, coursecalenderEvent);

                genericViewHolder.cbRemindMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View buttonView) {
                        ViewHolder viewHolder = (ViewHolder) buttonView.getTag(R.id.calender_checkbox_holder);
                        CustomCalendarEvent event = (CustomCalendarEvent) buttonView.getTag(R.id.calender_spinner_event);
                        boolean isChecked = viewHolder.cbRemindMe.isChecked();
                        // Checking only enables the spinner and attaches the intervals; no event
                        // is added until the spinner reports a selection.
                        if (isChecked) {
                            viewHolder.spRemindertime.setEnabled(true);
                            viewHolder.spRemindertime.setAdapter(mCalenderIntervalsAdapter);
                        } else {
                            viewHolder.spRemindertime.setEnabled(false);
                            viewHolder.spRemindertime.setAdapter(null);
                            viewHolder.spRemindertime.setBackgroundColor(getResources().getColor(R.color.bahit_color));
                            // Unchecking detaches the intervals and removes the slot's event from
                            // the calendar.
                            calenderHelper.removeEvent(event);
                        }
                    }
                });

                // The spinner carries the event as its plain tag, which onItemSelected reads back
                // from its parent argument.
                genericViewHolder.spRemindertime.setTag(coursecalenderEvent);
                // The spinner starts disabled; the stored-reminder check below enables it again
                // when this event already has a reminder.
                genericViewHolder.spRemindertime.setEnabled(false);
                genericViewHolder.spRemindertime.setBackgroundColor(getResources().getColor(R.color.bahit_color));
                genericViewHolder.spRemindertime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        CustomCalendarEvent calendarEvent = (CustomCalendarEvent) parent.getTag();
                        // Each selection first removes the event, then adds it with a reminder
                        // type of position plus one; e.g. the second entry (position 1) passes
                        // type 2, and a position past 2 only removes.
                        calenderHelper.removeEvent(calendarEvent);
                        switch (position) {
                            case 0:
                                calenderHelper.addEvent(calendarEvent, 1, currentDate, semesterStartDate, semesterEndDate);
                                break;
                            case 1:
                                calenderHelper.addEvent(calendarEvent, 2, currentDate, semesterStartDate, semesterEndDate);
                                break;
                            case 2:
                                calenderHelper.addEvent(calendarEvent, 3, currentDate, semesterStartDate, semesterEndDate);
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                Map<String, CalendarReminderInfo> calendarUriMap = userPref.retrieveCalendarUriMap();
                // A null map is handled the same as a map without this event, and both leave the
                // checkbox unchecked with no intervals attached.
                if (calendarUriMap != null && calendarUriMap.containsKey(coursecalenderEvent.getEventId())) {
                    genericViewHolder.cbRemindMe.setChecked(true);
                    genericViewHolder.spRemindertime.setEnabled(true);
                    genericViewHolder.spRemindertime.setAdapter(mCalenderIntervalsAdapter);
                    // The stored type maps back to a position by subtracting one, the inverse of
                    // the mapping above; e.g. stored type 3 selects position 2.
                    genericViewHolder.spRemindertime.setSelection(calendarUriMap.get(coursecalenderEvent.getEventId()).reminderType - 1);
                } else {
                    genericViewHolder.cbRemindMe.setChecked(false);
                    genericViewHolder.spRemindertime.setAdapter(null);
                }
            }

            return convertView;
        }
    }
}
