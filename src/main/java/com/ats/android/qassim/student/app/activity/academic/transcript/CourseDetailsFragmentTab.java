/*
 * Shows the course rows of a transcript as a list. When its view is created, the fragment reads
 * the transcript entity from its hosting TabActivity and binds that entity's semester course list
 * to a ListView through the inner adapter. The adapter inflates a row layout only when no recycled
 * row is offered. Recycled rows carry a holder in their tag, so each later call only rewrites five
 * text fields.
 */
package com.ats.android.qassim.student.app.activity.academic.transcript;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.qassim.student.app.entity.academic.transcrips.TransSemDtlTableEntity;

import java.util.List;

public class CourseDetailsFragmentTab extends Fragment {

    /**
     * Host activity, cast in onCreateView; the fragment can only be attached to a TabActivity, or
     * the cast throws.
     */
    private TabActivity activity;
    private ListView listViewAbsences;

    private TranscripsAdapter adapter;
    /**
     * Placeholder instance that onCreateView replaces with the activity's entity.
     */
    private AllTranscriptEntity allTranscriptEntity = new AllTranscriptEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (TabActivity) getActivity();

        View view = inflater.inflate(R.layout.absences, container, false);

        listViewAbsences = (ListView) view.findViewById(R.id.listViewAbsences);

        // TabActivity assigns its entity in onCreate before committing this fragment, so the value
        // is already set when this view is built.
        allTranscriptEntity = activity.getAllTranscriptEntity();

        // With an empty course list no adapter is attached and the ListView stays blank.
        if (allTranscriptEntity.getListOfTransSemDtlTableEntity().size() > 0) {
            adapter = new TranscripsAdapter(getActivity(), allTranscriptEntity.getListOfTransSemDtlTableEntity());
            listViewAbsences.setAdapter(adapter);
        }

        return view;
    }

    /**
     * Adapter over the list it is given; it keeps a reference, so count and positions follow that
     * list directly, e.g. three entries give getCount 3 and getItemId(2) returns 2.
     */
    private class TranscripsAdapter extends BaseAdapter {

        private Context context;
        List<TransSemDtlTableEntity> list;
        private LayoutInflater mInflater;

        TranscripsAdapter(Context context, List<TransSemDtlTableEntity> list) {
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

            TransSemDtlTableEntity entity = list.get(position);

            // A null rowView means no recycled row is available, so a new row is inflated and its
            // five views are looked up once and saved in a holder; otherwise the saved holder is
            // read back from the tag.
            if (rowView == null) {
                rowView = mInflater.inflate(R.layout.cell_course_details_transcript, parent, false);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) rowView.findViewById(R.id.textViewCourseName);
                holder.textViewCreditHours = (TextView) rowView.findViewById(R.id.textViewCreditHours);
                holder.textViewMark = (TextView) rowView.findViewById(R.id.textViewMark);
                holder.textViewPoints = (TextView) rowView.findViewById(R.id.textViewPoints);
                holder.textViewCourseCode = (TextView) rowView.findViewById(R.id.textViewCourseCode);

                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // Every field is rewritten on each call because a recycled row still shows the data of
            // the item it last displayed.
            holder.textViewCourseName.setText(entity.getCourseName());
            holder.textViewCreditHours.setText(entity.getCrdtHrs());
            holder.textViewMark.setText(entity.getGradeDesc());
            holder.textViewPoints.setText(entity.getQltyPoints());
            holder.textViewCourseCode.setText(entity.getCourseCode());

            return rowView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCreditHours;
            TextView textViewMark;
            TextView textViewPoints;
            TextView textViewCourseCode;

        }
    }
}
