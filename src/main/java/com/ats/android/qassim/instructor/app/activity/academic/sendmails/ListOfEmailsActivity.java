/*
 * Shows students grouped by section, each with a checkbox, and returns the ones the user ticks.
 * onCreate folds the incoming GetAdvisorStudentsEntity list into map, which links each section
 * description to its students, and into listOfKyes, which holds the same descriptions in the same
 * order. SectionsAdapter reads both by position to build one list row per section with a nested
 * row per student. Taps on a student row toggle its entry in selectedAttemptedMap. The add button
 * copies that map's values into an ArrayList, sets it as the "result" extra with RESULT_OK and
 * finishes, which hands the picks back to the activity that started this one.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendmails;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.sendemail.GetAdvisorStudentsEntity;
import com.ats.android.qassim.instructor.app.entity.sendemail.SectionStudentsEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListOfEmailsActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private EnableServiceEntity enableEntity;
    /**
     * Replaced in onCreate by the LIST_OF_SECTIONS extra.
     */
    private List<GetAdvisorStudentsEntity> list = new ArrayList<GetAdvisorStudentsEntity>();
    // Insertion order keeps sections aligned with listOfKyes
    private Map<String,List<SectionStudentsEntity>> map = new LinkedHashMap<String, List<SectionStudentsEntity>>();
    /**
     * Keyed by the student's id, so picks in different sections do not overwrite each other.
     */
    private Map<String,SectionStudentsEntity> selectedAttemptedMap = new HashMap<String, SectionStudentsEntity>();
    private List<String> listOfKyes = new ArrayList<String>();
    /**
     * Filled only when the add button is pressed, then sent back as the result.
     */
    private List<SectionStudentsEntity> listOfSelectedStudents = new ArrayList<SectionStudentsEntity>();
    private SectionsAdapter adapter;
    private Button buttonAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        View view = LayoutInflater.from(this).inflate(R.layout.course_activity_layout,null);
        frameLayout.addView(view);

        buttonAdd = (Button) findViewById(R.id.buttonAdd);
        listViewAbsences = (ListView)findViewById(R.id.listViewAbsences);

        Bundle extra = getIntent().getExtras();
        enableEntity = (EnableServiceEntity)extra.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Read as an ArrayList, the same type SendEmailsActivity puts under this key.
        list = (ArrayList<GetAdvisorStudentsEntity>)extra.getSerializable("LIST_OF_SECTIONS");

        for(GetAdvisorStudentsEntity getAdvisorStudentsEntity : list){
            // A repeated section description adds its students to the earlier entry, so map and
            // listOfKyes hold each key once.
            List<SectionStudentsEntity> existing = map.get(getAdvisorStudentsEntity.getSectionDesc());
            if (existing != null) {
                // The students are merged into a new list rather than appended to the entity's own
                // list; for example, section "A" with 2 students followed by "A" with 3 gives one
                // key with 5 students.
                List<SectionStudentsEntity> merged = new ArrayList<SectionStudentsEntity>(existing);
                merged.addAll(getAdvisorStudentsEntity.getListOfSections());
                map.put(getAdvisorStudentsEntity.getSectionDesc(), merged);
            } else {
                map.put(getAdvisorStudentsEntity.getSectionDesc(),getAdvisorStudentsEntity.getListOfSections());
                // A description is added to listOfKyes only on first sight, so its index stays
                // equal to its position among the map's keys.
                listOfKyes.add(getAdvisorStudentsEntity.getSectionDesc());
            }
        }

        adapter = new SectionsAdapter(ListOfEmailsActivity.this,map);
        listViewAbsences.setAdapter(adapter);

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // HashMap iteration order is not defined, so the returned list need not follow the
                // order shown on screen.
                Set set = selectedAttemptedMap.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry me = (Map.Entry) iterator.next();
                    SectionStudentsEntity entity = (SectionStudentsEntity) me.getValue();
                    listOfSelectedStudents.add(entity);
                }

                Intent intent = new Intent();
                // The cast holds because the field was created as an ArrayList, and it puts the
                // list in the intent as a Serializable.
                intent.putExtra("result", (ArrayList<SectionStudentsEntity>) listOfSelectedStudents);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Each adapter position is one section; its student rows are built inside that section's cell.
     */
    class SectionsAdapter extends BaseAdapter {

        private Context mContext;
        private Map<String,List<SectionStudentsEntity>> mSectionsMap;

        class ViewHolder {
            TextView sectionDesc;
            LinearLayout parentLayout;
        }

        public SectionsAdapter(Context context ,Map<String,List<SectionStudentsEntity>> sectionsMap) {
            this.mSectionsMap = sectionsMap;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // The count is the number of distinct section descriptions, because onCreate merged
            // any repeats.
            return mSectionsMap.size();
        }

        @Override
        public Object getItem(int position) {
            // Copies the keys to an array and indexes it by position; the LinkedHashMap keeps
            // insertion order, so position p is the p-th section added.
            return mSectionsMap.get(mSectionsMap.keySet().toArray()[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            List<SectionStudentsEntity> list = mSectionsMap.get(mSectionsMap.keySet().toArray()[position]);
            // Per-section arrays, one slot per student, that the row click listeners capture and
            // index into.
            View[] v = new View[list.size()];
            final TextView[] studentName = new TextView[list.size()];
            final TextView[] email = new TextView[list.size()];
            final CheckBox[] checkBox = new CheckBox[list.size()];
            final RelativeLayout[] rl = new RelativeLayout[list.size()];
            final SectionStudentsEntity[] sectionStudSearchEntity = new SectionStudentsEntity[list.size()];

            viewHolder = new ViewHolder();

            // convertView is not reused: a new cell is inflated on every call, so each time a
            // section scrolls into view its student rows and checked states are rebuilt from
            // selectedAttemptedMap.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_email_section, null);

            viewHolder.sectionDesc = (TextView) convertView.findViewById(R.id.sectionDesc);
            viewHolder.parentLayout = (LinearLayout)convertView.findViewById(R.id.parentLayout);

            convertView.setTag(viewHolder);

            // The heading text comes from listOfKyes at the same position, which names the key
            // looked up above because both follow the same insertion order.
            viewHolder.sectionDesc.setText(listOfKyes.get(position));

            int index = 0;
            for (final SectionStudentsEntity sectionStudentSearchEntity : list) {

                v[index] = LayoutInflater.from(ListOfEmailsActivity.this).inflate(R.layout.cell_student_mail_layout, null);
                sectionStudSearchEntity[index] = sectionStudentSearchEntity;
                studentName[index] = (TextView) v[index].findViewById(R.id.textViewStudentName);
                email[index] = (TextView) v[index].findViewById(R.id.textViewEmail);
                checkBox[index] = (CheckBox) v[index].findViewById(R.id.checkBoxChecked);
                rl[index] = (RelativeLayout) v[index].findViewById(R.id.rlHolder);
                // Row index within the section, read back in the click listener
                rl[index].setTag(index);

                studentName[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                email[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));

                studentName[index].setText(sectionStudentSearchEntity.getStudentName());
                email[index].setText(sectionStudentSearchEntity.getEmail());
                // Rows are built checked for students already in selectedAttemptedMap.
                checkBox[index].setChecked(selectedAttemptedMap.containsKey(sectionStudentSearchEntity.getStudentId()));

                rl[index].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example, tapping the second student of a section reads tag 1 and
                        // toggles checkBox[1] in that section's arrays.
                        int i = (int) view.getTag();
                        // A tap toggles the box and adds or removes the entry.
                        if (selectedAttemptedMap.containsKey(sectionStudentSearchEntity.getStudentId())) {
                            checkBox[i].setChecked(false);
                            selectedAttemptedMap.remove(sectionStudentSearchEntity.getStudentId());
                        } else {
                            checkBox[i].setChecked(true);
                            selectedAttemptedMap.put(sectionStudentSearchEntity.getStudentId(),sectionStudentSearchEntity);
                        }
                    }
                });

                // Each student row is appended to this section's parentLayout, so the cell grows
                // with the number of students in the section.
                viewHolder.parentLayout.addView(v[index]);
                index++;
            }

            return convertView;
        }
    }

}
