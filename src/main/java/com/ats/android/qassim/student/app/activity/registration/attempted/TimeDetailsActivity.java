/*
 * Shows the meeting times of one course as a list of time, day and room rows, using a serialized
 * schedule entity from the launching intent. onCreate inflates the list layout into the base
 * container and reads the extras. It passes the enable-service entity to initViews and hands the
 * schedule entity to TimeTableAdapter, which draws each TimeTable entry into a recycled row. The
 * semester-finished flag and, when that flag is false, three date strings from the extras are kept
 * in fields on the activity.
 */
package com.ats.android.qassim.student.app.activity.registration.attempted;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.util.Arrays;
import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {


    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private UserSession userPref;
    /**
     * Set from the SEMESTER_FINISHED extra; when it is true the three date fields below stay null,
     * because only the else branch fills them.
     */
    private boolean semesterFinished;
    private String currentDate;
    private String semesterStartDate;
    private String semesterEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The list layout must be attached before the next findViewById, since that lookup
        // searches the activity's view hierarchy and would find nothing before this content is
        // added.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // getExtras() is dereferenced directly, so the launching intent must carry extras or this
        // throws; the keys, including the spelling "ENABLE_ENITIY", must match what the sender
        // used.
        Bundle bundle = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        SchaduleEntity offeredEntity = (SchaduleEntity) bundle.getSerializable("OFFERED_ENTITY");

        // getBoolean returns false when the key is absent, so a missing flag takes the
        // not-finished path and reads the three date strings.
        if (bundle.getBoolean("SEMESTER_FINISHED")) {
            semesterFinished = true;
        } else {
            semesterFinished = false;
            currentDate = bundle.getString("CURRENT_DATE");
            semesterStartDate = bundle.getString("START_DATE");
            semesterEndDate = bundle.getString("END_DATE");
        }
        initViews(enableEntity);

        TimeTableAdapter adapter = new TimeTableAdapter(this, offeredEntity);
        listViewAbsences.setAdapter(adapter);


    }

    /**
     * Rows come from the schedule entity's TimeTable list, fetched once in the constructor; a null
     * entity or null list makes construction or getCount throw.
     */
    class TimeTableAdapter extends BaseAdapter {

        private List<TimeTable> mAbsencesList;
        private Context mContext;
        private ArrayAdapter<String> mCalenderIntervalsAdapter;
        private SchaduleEntity mOfferedEntity;

        public TimeTableAdapter(Context mContext, SchaduleEntity mOfferedEntity) {
            this.mOfferedEntity = mOfferedEntity;
            this.mAbsencesList = mOfferedEntity.getListOfTimeTable();
            this.mContext = mContext;

            // Loads the calendar_reminder_intervals string array through the enclosing activity's
            // getResources(), reachable because this inner class is non-static, and wraps it in an
            // ArrayAdapter with the custom spinner item layout.
            List<String> reminderOptions = Arrays.asList(
                    getResources().getStringArray(R.array.calendar_reminder_intervals));
            mCalenderIntervalsAdapter = new ArrayAdapter<>(this.mContext,
                    R.layout.custom_spinner_item, reminderOptions);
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
            // The row position doubles as the id, since rows carry no other identifier here.
            return position;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {

            TimeDetailsActivity.TimeTableAdapter.ViewHolder holder;
            TimeTable item = mAbsencesList.get(position);

            // A null view means no recycled row is available, so a new row is inflated, its child
            // views are looked up once and cached in a ViewHolder stored as the tag; recycled rows
            // reuse that holder instead of searching again.
            if (view == null) {

                view = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);

                holder = new TimeDetailsActivity.TimeTableAdapter.ViewHolder();

                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) view.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) view.findViewById(R.id.textViewRoom);
                holder.linearInstructor = (LinearLayout) view.findViewById(R.id.linearInstructor);

                view.setTag(holder);
            } else {
                holder = (TimeDetailsActivity.TimeTableAdapter.ViewHolder) view.getTag();

            }

            holder.textViewTime.setText(item.getTime());
            holder.textViewDay.setText(item.getDay());
            holder.textViewRoom.setText(item.getRoom());

            // Hidden on every row, new or recycled, so a reused row never shows the instructor
            // block.
            holder.linearInstructor.setVisibility(View.GONE);
            return view;
        }

        class ViewHolder {
            TextView textViewTime, textViewDay,textViewRoom;
            LinearLayout linearInstructor;
        }
    }
}
