/*
 * Shows two courses whose class times overlap. The activity reads a list of course entities from
 * the launching intent. It shows the first course's name, plus the day, time and room of that
 * course's first timetable entry, in fixed text views. It lists every timetable entry of the
 * second course through the nested adapter. The detail layout is inflated into the container
 * supplied by the base activity. The adapter writes each row's values through the activity's day2,
 * time2 and room2 fields, which every row overwrites.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.util.ArrayList;
import java.util.List;

public class OverlapTimeDetailsActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private TextView textViewCourseName1, textViewCourseName2, textViewTime1, textViewDay1, textViewRoom1;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private String courseName1, courseName2, time1, day1, room1, room2, time2, day2;
    /**
     * Starts as an empty list, but onCreate replaces it with the list passed in the intent extras.
     */
    private List<AttemptedCoursesEntity> listOfOverlapedData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The detail layout must be added to the container before the findViewById calls below, or
        // those lookups would find no views and return null.
        frameLayout.addView(((LayoutInflater.from(this)).inflate(R.layout.time_overlap_details, null)));
        // The extras must hold a serializable list under this key, and the cast expects an
        // ArrayList. The code below reads indexes 0 and 1, so the list needs at least two entries.
        listOfOverlapedData = (ArrayList<AttemptedCoursesEntity>) getIntent().getExtras().getSerializable("LIST_OF_OVERLAPS");
        setHeadertitle(getResources().getString(R.string.time_details));
        textViewCourseName1 = (TextView) findViewById(R.id.textViewCourseName1);
        textViewCourseName2 = (TextView) findViewById(R.id.textViewCourseName2);
        textViewTime1 = (TextView) findViewById(R.id.textViewTime1);
        textViewDay1 = (TextView) findViewById(R.id.textViewDay1);
        textViewRoom1 = (TextView) findViewById(R.id.textViewRoom1);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        // Index 0 is taken as the first course and index 1 as the second. A null course name, day,
        // time or room is shown as an empty string. Only the first timetable entry of the first
        // course is read, so that timetable must not be empty.
        courseName1 = listOfOverlapedData.get(0).getCourseName() != null ? listOfOverlapedData.get(0).getCourseName() : "";
        day1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getDay() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getDay() : "";
        time1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getTime() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getTime() : "";
        room1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getRoom() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getRoom() : "";
        courseName2 = listOfOverlapedData.get(1).getCourseName() != null ? listOfOverlapedData.get(1).getCourseName() : "";
        textViewCourseName1.setText(courseName1);
        textViewCourseName2.setText(courseName2);
        textViewDay1.setText(day1);
        textViewTime1.setText(time1);
        textViewRoom1.setText(room1);
        // The second course's timetable feeds the list only when it has entries. Otherwise no
        // adapter is set and a no-data toast is shown.
        if (listOfOverlapedData.get(1).getListOfTimeTable().size() > 0) {
            adapter = new AbsenceAdapter(OverlapTimeDetailsActivity.this, listOfOverlapedData.get(1).getListOfTimeTable());
            listViewAbsences.setAdapter(adapter);

        } else {
            showToast(R.string.msg_there_is_no_data);

        }


    }

    /**
     * Adapter over a list of timetable entries, one row per entry. It uses a view holder so
     * recycled rows skip the view lookups.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<TimeTable> mAbsencesList;

        public AbsenceAdapter(Context context, List<TimeTable> AbsencesList) {
            mAbsencesList = AbsencesList;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeTable mAcademicRecordEntity = mAbsencesList.get(position);
            ViewHolder holder = null;
            // A null convertView means there is no recycled row. A new row is inflated and its
            // text views are cached in a holder stored as the view's tag. Recycled rows get their
            // holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_overlaptime_details, null);
                holder = new ViewHolder();
                holder.textViewDay2 = (TextView) convertView.findViewById(R.id.textViewDay2);
                holder.textViewTime2 = (TextView) convertView.findViewById(R.id.textViewTime2);
                holder.textViewRoom2 = (TextView) convertView.findViewById(R.id.textViewRoom2);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Null day, time or room values become empty strings. The values pass through
            // activity-level fields that each row overwrites before setting its own text.
            day2 = mAcademicRecordEntity.getDay() != null ? mAcademicRecordEntity.getDay() : "";
            time2 = mAcademicRecordEntity.getTime() != null ? mAcademicRecordEntity.getTime() : "";
            room2 = mAcademicRecordEntity.getRoom() != null ? mAcademicRecordEntity.getRoom() : "";
            holder.textViewDay2.setText(day2);
            holder.textViewTime2.setText(time2);
            holder.textViewRoom2.setText(room2);
            return convertView;

        }

        class ViewHolder {
            TextView textViewTime2, textViewDay2, textViewRoom2;
        }
    }
}
