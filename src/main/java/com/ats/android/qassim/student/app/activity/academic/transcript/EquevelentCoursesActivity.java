/*
 * Lists equivalent courses passed in by the launching intent. onCreate inflates the shared list
 * layout into the base activity's container, reads the serialized list from the extras, sets the
 * header title and hands the list to the inner adapter. The adapter binds semester, code, name and
 * hours into rows, reusing recycled row views through a holder kept in each row's tag.
 */
package com.ats.android.qassim.student.app.activity.academic.transcript;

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
import com.ats.android.qassim.student.app.entity.academic.loans.EquivalentCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class EquevelentCoursesActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;

    private FrameLayout frameLayout;

    private TranscripsAdapter adapter;

    private List<EquivalentCoursesEntity> listOfEquevelent = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The list layout is added into the container provided by BaseFragmentActivity, so the
        // ListView can only be found after this addView.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // Precondition: the launching intent must carry extras holding an ArrayList of
        // EquivalentCoursesEntity under the key "EQUEVELENT_COURSES".
        listOfEquevelent = (ArrayList<EquivalentCoursesEntity>) getIntent().getExtras().getSerializable("EQUEVELENT_COURSES");

        setHeadertitle(getResources().getString(R.string.equivelant_courses));

        // Unlike the transcript course tab, the adapter is attached even when the list is empty,
        // which simply leaves the ListView without rows.
        adapter = new TranscripsAdapter(this, listOfEquevelent);
        listViewAbsences.setAdapter(adapter);
    }


    /**
     * Keeps a reference to the passed list; count and item lookups index it directly, and the item
     * id is the position itself, so position 4 has id 4.
     */
    private class TranscripsAdapter extends BaseAdapter {

        private Context context;
        List<EquivalentCoursesEntity> list;
        private LayoutInflater mInflater;

        TranscripsAdapter(Context context, List<EquivalentCoursesEntity> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {

            ViewHolder holder;

            EquivalentCoursesEntity entity = list.get(position);

            // Inflates the row and caches its four text views only when no recycled row is
            // offered; a recycled row's holder is taken from its tag instead.
            if (rowView == null) {
                rowView = mInflater.inflate(R.layout.cell_equevelent_course_layout, parent, false);
                holder = new ViewHolder();

                holder.textViewSemester = (TextView) rowView.findViewById(R.id.textViewSemester);
                holder.textViewCourseCode = (TextView) rowView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) rowView.findViewById(R.id.textViewCourseName);
                holder.textViewHourse = (TextView) rowView.findViewById(R.id.textViewHourse);

                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // All four fields are set on every call so a reused row never keeps the previous
            // item's text.
            holder.textViewSemester.setText(entity.getSemesterDesc());
            holder.textViewCourseCode.setText(entity.getCourseCode());
            holder.textViewCourseName.setText(entity.getCourseName());
            holder.textViewHourse.setText(entity.getCrdHrs());

            return rowView;
        }

        class ViewHolder {
            TextView textViewHourse;
            TextView textViewSemester;
            TextView textViewCourseCode;
            TextView textViewCourseName;
        }
    }
}
