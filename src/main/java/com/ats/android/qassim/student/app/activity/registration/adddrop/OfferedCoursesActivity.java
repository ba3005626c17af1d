/*
 * Lists the offered courses after grouping them, one row per group, from the list passed in the
 * intent. Tapping a row marks that course as ADD and opens CourseSectionsActivity. The full
 * ungrouped list goes with it, so the sections can be derived there without a network call. Back
 * navigation is overridden: instead of just closing, it reopens AddDropMainTabActivity with
 * fragment type 1 and the same enable entity.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {

    /**
     * Holds the most recently created instance. Each onCreate overwrites it, and onDestroy clears
     * it while it still points to the instance being destroyed.
     */
    public static Activity OFFERED_COURSES_ACTIVITY;
    /**
     * The ungrouped list from the intent. It is kept because every row click forwards it whole to
     * the sections screen.
     */
    private List<AttemptedCoursesEntity> listOfferedCourses = new ArrayList<AttemptedCoursesEntity>();
    /**
     * The rows actually shown, built from the full list in onCreate.
     */
    private List<AttemptedCoursesEntity> listOfferedCoursesGrouped = new ArrayList<AttemptedCoursesEntity>();
    private FrameLayout frameLayout;
    private EnableServiceEntity enableEntity;
    private ListView listViewOffered;
    private AbsenceAdapter adapter;
    private AddDropBuissness addDropbBuissness = new AddDropBuissness();
    private ProgressBar progressBar1;

    @Override
    public void onBackPressed() {
        // Starts the tab activity explicitly instead of relying on the back stack, so the enable
        // entity and fragment type travel with it.
        Intent intent = new Intent(OfferedCoursesActivity.this, AddDropMainTabActivity.class);
        intent.putExtra("ENABLE_ENITIY", enableEntity);
        intent.putExtra("FRAGMENT_TYPE", 1);
        startActivity(intent);
        finish();
        // Called after startActivity and finish, so the switch uses the fade animations instead of
        // the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        View selectedView = LayoutInflater.from(OfferedCoursesActivity.this).inflate(R.layout.add_drop_offered_layout, null);
        frameLayout.addView(selectedView);
        // Overwritten by each new instance. onDestroy clears it only while it still points here.
        OFFERED_COURSES_ACTIVITY = this;
        listViewOffered = (ListView) findViewById(R.id.listViewOffered);
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        listOfferedCourses = ((ArrayList<AttemptedCoursesEntity>) extras.getSerializable("OFFERED_COURSES"));
        setHeadertitle(getResources().getString(R.string.available_courses));
        // Grouping happens once per creation. The adapter then holds the grouped list, not the
        // full one.
        listOfferedCoursesGrouped = addDropbBuissness.groupOfferedCourses(listOfferedCourses);
        adapter = new AbsenceAdapter(OfferedCoursesActivity.this, listOfferedCoursesGrouped);
        listViewOffered.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        if (OFFERED_COURSES_ACTIVITY == this) {
            OFFERED_COURSES_ACTIVITY = null;
        }
        super.onDestroy();
    }

    /**
     * ListView Adapter
     *
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<AttemptedCoursesEntity> mAbsencesList;

        /**
         * Stores the grouped list by reference. The adapter does not copy it.
         */
        public AbsenceAdapter(Context context, List<AttemptedCoursesEntity> faculties) {
            this.mAbsencesList = faculties;
            this.mContext = context;

        }

        @Override
        public int getCount() {

            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int postion, View view, ViewGroup viewGroup) {
            // Final so the click listener below can capture the grouped entry for this position.
            final AttemptedCoursesEntity data = mAbsencesList.get(postion);
            ViewHolder holder = null;
            // A holder with all eight views is built only for a newly inflated row. Recycled rows
            // reuse it through the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_attempted_course_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName=(TextView)view.findViewById(R.id.textViewCourseName);
                holder.textViewActivity=(TextView)view.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode=(TextView)view.findViewById(R.id.textViewCourseCode);
                holder.textViewCreditHours=(TextView)view.findViewById(R.id.textViewCreditHours);
                holder.textViewInstructor=(TextView)view.findViewById(R.id.textViewInstructor);
                holder.textViewSection=(TextView)view.findViewById(R.id.textViewSection);
                holder.linearInstructor=(LinearLayout)view.findViewById(R.id.linearInstructor);
                holder.linearSection=(LinearLayout)view.findViewById(R.id.linearSection);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewInstructor.setText(data.getTeacherName());
            holder.textViewSection.setText(data.getSectionSeq());
            // Concatenated into a string because TextView.setText with an int would be treated as
            // a resource id.
            holder.textViewCreditHours.setText(data.getCreditHours()+"");
            // The instructor and section rows are hidden on every bind, even though their texts
            // were set just above.
            holder.linearInstructor.setVisibility(View.GONE);
            holder.linearSection.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OfferedCoursesActivity.this, CourseSectionsActivity.class);
                    // Marks the tapped entry as ADD, which makes CourseSectionsActivity derive its
                    // sections locally from the list sent below. This changes the entity held in
                    // the grouped list.
                    data.setOperationType(OperationTypes.ADD.getValue());
                    intent.putExtra("ENABLE_ENITIY", enableEntity);
                    intent.putExtra("SELECTED_OFFERED_ENITIY", data);
                    // The full list, not the grouped one, is sent. The cast selects the
                    // Serializable overload of putExtra.
                    intent.putExtra("OFFERED_COURSES", (ArrayList) listOfferedCourses);
                    startActivity(intent);
                }
            });
            // Even positions get gray_color2 and odd positions get white_color, e.g. position 3
            // gives 3 % 2 = 1, so white.
            int colorPos = postion % colors.length;
            view.setBackgroundColor(colors[colorPos]);
            return view;
        }

        private int[] colors = new int[]{getResources().getColor(R.color.gray_color2), getResources().getColor(R.color.white_color)};

        class ViewHolder {
            LinearLayout linearInstructor,linearSection;
            TextView textViewCourseCode,textViewCourseName,textViewActivity,textViewInstructor,textViewSection,textViewCreditHours;
        }

    }
}
