/*
 * Shows the two courses behind a clash that the server reported in the string OVERLAP_RESPONSE.
 * onCreate first merges the static pending list with the courses passed in PENDING_COURSES. It
 * then splits the response into '@'-separated entries and '_'-separated fields, and collects every
 * attempted or pending course whose fields match. Operation type 1 matches time clashes by id,
 * edition, activity code and section, and keeps the time details button. Any other type matches
 * exam clashes by id and exam period, and hides the button. The two panels are filled only when
 * exactly two courses match.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverLapActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    /**
     * Assigned the shared static list in onCreate, not a copy.
     */
    private List<AttemptedCoursesEntity> listOfAttemptedCourses = new ArrayList<AttemptedCoursesEntity>();
    private TextView textViewCourseName1, textViewSection1, textViewActivity1, textViewStatus1,
            textViewCourseName2, textViewSection2, textViewActivity2, textViewStatus2, textViewOverlapDesc;
    private String overlapResult;
    /**
     * Comes from the intent. Its values are appended after the static pending courses.
     */
    private Map<Integer, AttemptedCoursesEntity> pendingCourses = new HashMap<Integer, AttemptedCoursesEntity>();
    /**
     * Collects matches from both lists in the order found. The panels read only its first two
     * entries.
     */
    private List<AttemptedCoursesEntity> listOfOverlapedData = new ArrayList<AttemptedCoursesEntity>();
    private List<AttemptedCoursesEntity> newListOfPending = new ArrayList<AttemptedCoursesEntity>();
    private int operationType;
    private Button buttonTimeDetails;

    /**
     * Must run before either matching method, because both search newListOfPending. HashMap
     * iteration order decides where the passed courses fall after the static ones.
     */
    private void addSelectedCourseToPendingList() {
        /*Add pending courses*/
        newListOfPending.addAll(Constant.LIST_OF_PENDING_COURSES);
        /*Add selected course*/
        for (Map.Entry<Integer, AttemptedCoursesEntity> entry : pendingCourses.entrySet()) {
            AttemptedCoursesEntity attemptedCoursesEntity = entry.getValue();
            newListOfPending.add(attemptedCoursesEntity);
        }
    }

    /**
     * Maps 1, 3 and 5 to the ready-to-add, ready-to-delete and ready-to-update strings. Every
     * other value shows the registered string.
     */
    private String getStatusType(int operationType) {
        String status = "";
        switch (operationType) {
            case 1:
                status = getResources().getString(R.string.ready_to_add);
                break;
            case 3:
                status = getResources().getString(R.string.ready_to_delete);
                break;
            case 5:
                status = getResources().getString(R.string.ready_to_update);
                break;
            default:
                status = getResources().getString(R.string.registered);
                break;
        }
        return status;
    }

    /**
     * Each entry needs at least two '_' fields. For example, "101_2@205_2" gives ["101","2"] and
     * ["205","2"], and an entity with course id "101" and exam period "2" matches the first. A
     * course present in both lists is added twice.
     */
    public void doExamOverlap() {
        String[] overlapCourses = overlapResult.split("@");
        for (int i = 0; i < overlapCourses.length; i++) {
            // Field 0 is compared with the course id and field 1 with the exam period.
            String[] dupData = overlapCourses[i].split("_");
            for (int k = 0; k < listOfAttemptedCourses.size(); k++) {
                if (listOfAttemptedCourses.get(k).getCourseId().equals(dupData[0]) && listOfAttemptedCourses.get(k).getExamPeriod().equals(dupData[1])) {
                    listOfOverlapedData.add(listOfAttemptedCourses.get(k));
                }
            }
            for (int k = 0; k < newListOfPending.size(); k++) {
                if (newListOfPending.get(k).getCourseId().equals(dupData[0]) && newListOfPending.get(k).getExamPeriod().equals(dupData[1])) {
                    listOfOverlapedData.add(newListOfPending.get(k));
                }
            }
        }
    }

    /**
     * Each entry needs four '_' fields, compared in order with course id, edition, activity code
     * and course section. For example, "101_1_L_3" matches only an entity with exactly those four
     * values.
     */
    public void doOverlapAnalytics() {
        String[] overlapCourses = overlapResult.split("@");
        for (int i = 0; i < overlapCourses.length; i++) {
            String[] dupData = overlapCourses[i].split("_");
            for (int k = 0; k < listOfAttemptedCourses.size(); k++) {
                if (listOfAttemptedCourses.get(k).getCourseId().equals(dupData[0]) && listOfAttemptedCourses.get(k).getCourseEdition().equals(dupData[1])
                        && listOfAttemptedCourses.get(k).getActivityCode().equals(dupData[2]) && listOfAttemptedCourses.get(k).getCourseSection().equals(dupData[3])) {
                    listOfOverlapedData.add(listOfAttemptedCourses.get(k));
                }
            }
            for (int k = 0; k < newListOfPending.size(); k++) {
                if (newListOfPending.get(k).getCourseId().equals(dupData[0]) && newListOfPending.get(k).getCourseEdition().equals(dupData[1])
                        && newListOfPending.get(k).getActivityCode().equals(dupData[2]) && newListOfPending.get(k).getCourseSection().equals(dupData[3])) {
                    listOfOverlapedData.add(newListOfPending.get(k));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        View selectedView = LayoutInflater.from(this).inflate(R.layout.overlap_description_layout, null);
        frameLayout.addView(selectedView);
        Bundle extras = getIntent().getExtras();
        listOfAttemptedCourses = Constant.LIST_OF_ATTEMPTED_COURSES;
        // The cast holds only if the sender stored a HashMap under this key.
        pendingCourses = (HashMap<Integer, AttemptedCoursesEntity>) extras.getSerializable("PENDING_COURSES");
        overlapResult = extras.getString("OVERLAP_RESPONSE");
        // Bundle.getInt returns 0 when the key is absent, which sends control to the exam branch.
        operationType = extras.getInt("OPERATION_TYPE");
        // Builds the merged pending list now, so both matching methods below can search it.
        addSelectedCourseToPendingList();
        setHeadertitle(getResources().getString(R.string.Overlap_Courses_title));
        textViewCourseName1 = (TextView) findViewById(R.id.textViewCourseName1);
        textViewSection1 = (TextView) findViewById(R.id.textViewSection1);
        textViewActivity1 = (TextView) findViewById(R.id.textViewActivity1);
        textViewStatus1 = (TextView) findViewById(R.id.textViewStatus1);
        textViewCourseName2 = (TextView) findViewById(R.id.textViewCourseName2);
        textViewSection2 = (TextView) findViewById(R.id.textViewSection2);
        textViewActivity2 = (TextView) findViewById(R.id.textViewActivity2);
        textViewStatus2 = (TextView) findViewById(R.id.textViewStatus2);
        textViewOverlapDesc = (TextView) findViewById(R.id.textViewOverlapDesc);
        buttonTimeDetails = (Button) findViewById(R.id.buttonTimeDetails);
        // Type 1 takes the time-clash path and keeps the details button. Every other type takes
        // the exam path.
        if (operationType == 1) {
            textViewOverlapDesc.setText(getResources().getString(R.string.msg_time_overlap));
            doOverlapAnalytics();
        } else {
            textViewOverlapDesc.setText(getResources().getString(R.string.msg_final_exam_overlap));
            doExamOverlap();
            buttonTimeDetails.setVisibility(View.GONE);
        }
        // With any count other than two, the panels keep whatever the layout defines. Both
        // statuses are colored green_field whatever their operation type.
        if (listOfOverlapedData.size() == 2) {
            textViewCourseName1.setText(listOfOverlapedData.get(0).getCourseName());
            textViewSection1.setText(listOfOverlapedData.get(0).getSectionSeq());
            textViewActivity1.setText(listOfOverlapedData.get(0).getActivityDesc());
            textViewStatus1.setText(getStatusType(listOfOverlapedData.get(0).getOperationType()));
            textViewStatus1.setTextColor(getResources().getColor(R.color.green_field));
            textViewCourseName2.setText(listOfOverlapedData.get(1).getCourseName());
            textViewSection2.setText(listOfOverlapedData.get(1).getSectionSeq());
            textViewActivity2.setText(listOfOverlapedData.get(1).getActivityDesc());
            textViewStatus2.setText(getStatusType(listOfOverlapedData.get(1).getOperationType()));
            textViewStatus2.setTextColor(getResources().getColor(R.color.green_field));
        }
        // Attached in both branches, but in the exam branch the button is already hidden.
        buttonTimeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OverLapActivity.this, OverlapTimeDetailsActivity.class);
                // Passes every match, not just the two shown. The cast selects the Serializable
                // overload of putExtra.
                intent.putExtra("LIST_OF_OVERLAPS", (ArrayList) listOfOverlapedData);
                startActivity(intent);
            }
        });
    }
}
