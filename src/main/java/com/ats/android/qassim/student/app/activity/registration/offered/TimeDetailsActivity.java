/*
 * Lists the meeting times of one offered course chosen in OfferedCoursesActivity. onCreate
 * inflates the list layout into the base container and reads the enable-service entity and the
 * OfferedCoursesEntity from the intent extras. It passes the first to initViews and the course's
 * TimeTable list to TimeTableAdapter. The adapter draws time, day and room into recycled rows with
 * the instructor block hidden.
 */
package com.ats.android.qassim.student.app.activity.registration.offered;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {


    private FrameLayout frameLayout;
    private ListView listViewAbsences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // Must run before the findViewById for the list, which only finds views already attached
        // to the activity.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // Extras must be present, and OFFERED_ENTITY must hold an OfferedCoursesEntity or the cast
        // below fails; OfferedCoursesActivity puts it under that key.
        Bundle bundle = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

        OfferedCoursesEntity offeredEntity = (OfferedCoursesEntity) bundle.getSerializable("OFFERED_ENTITY");

        initViews(enableEntity);

        // The course's list is handed over as is; a null list would make getCount throw once the
        // ListView queries it.
        TimeTableAdapter adapter = new TimeTableAdapter(this , offeredEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);


    }

    class TimeTableAdapter extends BaseAdapter {

        private List<TimeTable> mAbsencesList;
        private Context mContext;

        public TimeTableAdapter (Context mContext, List<TimeTable> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            TimeDetailsActivity.TimeTableAdapter.ViewHolder holder;
            TimeTable item = mAbsencesList.get(position);

            // Without a recycled row, the cell is inflated and its views cached once in a
            // ViewHolder tag; recycled rows reuse the cached holder.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                holder = new TimeDetailsActivity.TimeTableAdapter.ViewHolder();
                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) view.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) view.findViewById(R.id.textViewRoom);
                holder.linearInstructor = (LinearLayout) view.findViewById(R.id.linearInstructor);
                view.setTag(holder);
            }
            else {
                holder= (TimeDetailsActivity.TimeTableAdapter.ViewHolder) view.getTag();
            }

            holder.textViewTime.setText(item.getTime());
            holder.textViewDay.setText(item.getDay());
            holder.textViewRoom.setText(item.getRoom());

            // Hidden on every row, including recycled ones, so the instructor block never appears
            // here.
            holder.linearInstructor.setVisibility(View.GONE);
            return view;
        }

        class ViewHolder {
            TextView textViewTime, textViewDay,textViewRoom;
            LinearLayout linearInstructor;
        }
    }


}
