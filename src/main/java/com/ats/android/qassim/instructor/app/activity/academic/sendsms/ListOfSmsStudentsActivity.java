/*
 * Lets the instructor tick students from a list passed in the intent and returns the ticked ones
 * to the calling activity. onCreate reads the enable-service entity and the student list from the
 * extras, sizes checkBoxAbsenceState to the list and binds a SectionsAdapter. Row clicks and the
 * select-all button both update checkBoxAbsenceState and selectedAttemptedMap together, keyed by
 * row position. getView draws each checkbox from the array. The add button copies the map's
 * students into listOfSelectedStudents, returns them under "result" with RESULT_OK and finishes.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendsms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.sendsms.GetStaffSectionStudentsEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListOfSmsStudentsActivity extends BaseFragmentActivity {

    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;
    private SectionsAdapter adapter;
    private ListView listViewAbsences;
    private EnableServiceEntity enableEntity;
    /**
     * Replaced in onCreate by the list read from the extras; the adapter and the select-all loop
     * both work on that list.
     */
    private List<GetStaffSectionStudentsEntity> list = new ArrayList<>();
    private Map<String, List<GetStaffSectionStudentsEntity>> map = new HashMap<String, List<GetStaffSectionStudentsEntity>>();
    private Button buttonAdd, buttonSeclectAll;
    /**
     * One flag per row position; it is allocated in onCreate with the list's length, so a position
     * from the adapter always indexes it.
     */
    private boolean[] checkBoxAbsenceState;
    // selected students keyed by their row position
    private Map<Integer, GetStaffSectionStudentsEntity> selectedAttemptedMap = new HashMap<>();
    /**
     * Holds the select-all button state and is changed only by that button, not by row clicks. If
     * all rows are selected and one is then unticked, the next press still deselects everything.
     */
    private boolean isAllSelected;
    /**
     * Filled only when the add button is pressed.
     */
    private List<GetStaffSectionStudentsEntity> listOfSelectedStudents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(ListOfSmsStudentsActivity.this).inflate(R.layout.course_activity_layout, null);
        frameLayout.addView(v);

        buttonAdd = (Button) findViewById(R.id.buttonAdd);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        buttonSeclectAll = (Button) findViewById(R.id.buttonSeclectAll);
        buttonSeclectAll.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras
                .getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        // The student list must arrive as an ArrayList under this key. The flag array is sized
        // from it before the adapter is created because getView reads the array.
        list = (ArrayList<GetStaffSectionStudentsEntity>) extras.getSerializable("LIST_OF_SECTION_STUDENTS");
        checkBoxAbsenceState = new boolean[list.size()];
        adapter = new SectionsAdapter(ListOfSmsStudentsActivity.this, list);
        listViewAbsences.setAdapter(adapter);

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw Map.Entry requires a cast of each value. HashMap iteration order decides
                // the order of the returned students.
                for (Map.Entry entry : selectedAttemptedMap.entrySet()) {
                    GetStaffSectionStudentsEntity student = (GetStaffSectionStudentsEntity) entry.getValue();
                    listOfSelectedStudents.add(student);
                }

                Intent returnIntent = new Intent();
                // Cast to ArrayList so the list can be put as a Serializable extra.
                returnIntent.putExtra("result", (ArrayList<GetStaffSectionStudentsEntity>) listOfSelectedStudents);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        buttonSeclectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between clearing and setting every row, and flips the button label to
                // match the new state.
                if (isAllSelected) {
                    isAllSelected = false;
                    buttonSeclectAll.setText(getResources().getString(R.string.select_all));
                    int all = 0;
                    for (GetStaffSectionStudentsEntity data : list) {
                        checkBoxAbsenceState[all] = false;
                        // The int is boxed to an Integer, so this removes the map entry keyed by
                        // that position.
                        selectedAttemptedMap.remove(all);
                        all++;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    isAllSelected = true;
                    buttonSeclectAll.setText(getResources().getString(R.string.deselect_all));
                    int all = 0;
                    for (GetStaffSectionStudentsEntity data : list) {
                        checkBoxAbsenceState[all] = true;
                        // Every position is put, overwriting any entry a row click already added
                        // for it.
                        selectedAttemptedMap.put(all, data);
                        all++;
                    }
                    // Redraws the visible rows so their checkboxes follow the updated flag array.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Binds each student's name and email to a row with a checkbox, and handles row taps that
     * toggle selection.
     */
    class SectionsAdapter extends BaseAdapter {

        private List<GetStaffSectionStudentsEntity> mlistOfSections;
        private Context mContext;

        public SectionsAdapter(Context context, List<GetStaffSectionStudentsEntity> listOfSections) {
            mlistOfSections = listOfSections;
            mContext = context;
        }

        public int getCount() {
            return mlistOfSections.size();
        }

        public Object getItem(int position) {
            return mlistOfSections.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            GetStaffSectionStudentsEntity data = mlistOfSections.get(position);

            // A new row is inflated and its views are cached in a ViewHolder only when no recycled
            // view is given.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_mail_layout, null);

                holder.textViewStudentName = (TextView) convertView.findViewById(R.id.textViewStudentName);
                holder.textViewEmail = (TextView) convertView.findViewById(R.id.textViewEmail);
                holder.checkBoxChecked = (CheckBox) convertView.findViewById(R.id.checkBoxChecked);
                holder.rlHolder = (RelativeLayout) convertView.findViewById(R.id.rlHolder);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            // The row container's tag is reset to the current position on every bind, because a
            // recycled row may have held a different position before.
            holder.rlHolder.setTag(position);

            // getDimension returns pixels, so the size is set in pixel units to match.
            holder.textViewStudentName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.app_standard_font_size));

            holder.textViewEmail.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.app_standard_font_size));

            holder.textViewStudentName.setText(data.getStudentName());
            holder.textViewEmail.setText(data.getEmail());
            holder.checkBoxChecked.setTag(new Integer(position));

            // Set on every bind, because a recycled checkbox would otherwise keep the checked
            // state of the row it showed before.
            if (checkBoxAbsenceState[position]) {
                holder.checkBoxChecked.setChecked(true);
            } else {
                holder.checkBoxChecked.setChecked(false);
            }

            // A new listener is set on each bind and captures this position's student. For
            // example, tapping the unticked row at position 3 sets checkBoxAbsenceState[3] to true
            // and puts position 3 into the map; tapping it again clears both.
            holder.rlHolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();

                    if (checkBoxAbsenceState[pos]) {
                        checkBoxAbsenceState[pos] = false;
                        selectedAttemptedMap.remove(pos);
                    } else {
                        checkBoxAbsenceState[pos] = true;
                        selectedAttemptedMap.put(pos, data);
                    }
                    // Redraws the list so the checkbox picks up the changed flag.
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView textViewStudentName, textViewEmail;
            CheckBox checkBoxChecked;
            RelativeLayout rlHolder;
        }
    }
}
