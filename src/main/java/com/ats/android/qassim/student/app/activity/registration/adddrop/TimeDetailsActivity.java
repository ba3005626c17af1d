/*
 * Shows the class meeting times of one course that the launching intent supplies. onCreate
 * inflates the absences layout into the base activity's fragment container and reads the
 * AttemptedCoursesEntity extra. It hands that entity's timetable list to TimeTableAdapter, which
 * binds each TimeTable row to a recycled cell. The instructor column comes from the course entity,
 * not from the row, so every row shows the same teacher name.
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

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;

    private ListView listViewAbsences;

    private AttemptedCoursesEntity attemptedEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout must be added to this container before the list view is looked up
        // below; until then findViewById cannot find it.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        // Requires the intent to carry extras under this exact key; getExtras returns null when
        // there are none, so a missing extra fails here.
        attemptedEntity = (AttemptedCoursesEntity) getIntent().getExtras().getSerializable("ATTEMPTEED_ENTITY");
        setHeadertitle(getResources().getString(R.string.section_details));

        TimeTableAdapter adapter = new TimeTableAdapter(this, attemptedEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);
    }

    /**
     * Non-static inner class, so getView can read the activity's attemptedEntity for the
     * instructor column.
     */
    class TimeTableAdapter extends BaseAdapter {
        private Context mContext;
        private List<TimeTable> mAbsencesList;

        public TimeTableAdapter(Context cotext, List<TimeTable> AbsencesList) {
            mAbsencesList = AbsencesList;
            mContext = cotext;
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
            // Ids are plain positions, so an item's id changes if the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            TimeTable entity = mAbsencesList.get(position);
            // Inflate and cache the four TextViews only for a fresh row; a recycled row reuses the
            // holder stored in its tag and skips the lookups.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                holder = new ViewHolder();

                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) convertView.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every field is set on each bind, because a recycled view still holds the previous
            // row's text.
            holder.textViewTime.setText(entity.getTime());
            holder.textViewDay.setText(entity.getDay());
            holder.textViewRoom.setText(entity.getRoom());
            holder.textViewInstructor.setText(attemptedEntity.getTeacherName());


            return convertView;
        }

        class ViewHolder {
            private TextView textViewTime;
            private TextView textViewDay;
            private TextView textViewInstructor;
            private TextView textViewRoom;

        }
    }
}
