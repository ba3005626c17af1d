/*
 * Shows a student's course results and GPA for a chosen semester. onCreate inflates result_layout
 * into the Fragment_Container frame and fills a spinner with the current semester from UserSession
 * and, when it differs, the previous one. Each selection requests that semester's course results.
 * ResultHndlerListener binds them through ResultAdapter and, for a non-empty list, chains a GPA
 * request whose StudentGpaHandlerListener fills both GPA labels. selectedSemester carries the
 * chosen code from the first request to the second.
 */
package com.ats.android.qassim.student.app.activity.registration.result;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityResult extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private TextView textViewCumulativeGpa, textViewSemesterGpa;
    private ListView listViewAttempted;

    private ResultAdapter adapter;
    private EnableServiceEntity enableEntity;
    private UserSession userPref;

    /**
     * Parallel lists: index i in both refers to the same semester, the description shown in the
     * spinner and the code sent with the request, so entries must always be appended to both
     * together.
     */
    private List<String> listOfSemestersDes = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();

    private Spinner spinnerSemester;
    private ProgressBar progressBar1;

    /**
     * Code of the semester last picked in the spinner; ResultHndlerListener reads it for the GPA
     * request so the GPA matches the results just loaded.
     */
    private String selectedSemester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // The layout is inflated without a parent and added to the frame first; the findViewById
        // calls below only find its views after this addView.
        View myView = LayoutInflater.from(this).inflate(R.layout.result_layout, null);
        frameLayout.addView(myView);

        textViewCumulativeGpa = (TextView) findViewById(R.id.textViewCumulativeGpa);
        textViewSemesterGpa = (TextView) findViewById(R.id.textViewSemesterGpa);
        listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);
        spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);

        Bundle extras = getIntent().getExtras();
        // The extra key must match the one the launching screen used, spelling included; with no
        // extras at all this line throws a NullPointerException.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);

        SemesterEntity semsterEntity = userPref.retrieveSemesterEntity();
        // The codes are compared trimmed and case-insensitively. When the previous code equals the
        // current one, only one entry is added; otherwise the current semester sits at position 0
        // and the previous one at position 1. For example, codes "S1" and "s1 " count as equal and
        // give a one-item spinner.
        if (semsterEntity.getCurrentSemester().trim().equalsIgnoreCase(semsterEntity.getPrevSemester().trim())) {

            listOfSemestersDes.add(semsterEntity.getCurrentSemesterDesc().trim());
            listOfSemestersValues.add(semsterEntity.getCurrentSemester().trim());

        } else {

            listOfSemestersDes.add(semsterEntity.getCurrentSemesterDesc().trim());
            listOfSemestersValues.add(semsterEntity.getCurrentSemester().trim());

            listOfSemestersDes.add(semsterEntity.getPrevSemesterDesc().trim());
            listOfSemestersValues.add(semsterEntity.getPrevSemester().trim());
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, listOfSemestersDes);
        spinnerSemester.setAdapter(spinnerAdapter);

        // A Spinner reports its initial selection once laid out, so position 0, the current
        // semester, is requested without a tap; every later change sends a new request.
        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedSemester = listOfSemestersValues.get(position);

                ApiRegistrationHandler.getInstance(ActivityResult.this).getCoursesResults(userPref.retrieveUserId(), selectedSemester, userPref.retrieveAppLang() + "", new ResultHndlerListener());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds one cell_course_result row per course result, showing code, name and grade
     * description; getItemId is simply the position.
     */
    class ResultAdapter extends BaseAdapter {
        private Context mContext;
        private List<CoursesResultsEntity> mAbsencesList;
        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};

        public ResultAdapter(Context context, List<CoursesResultsEntity> tranList) {
            this.mAbsencesList = tranList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return mAbsencesList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        class ViewHolder {
            TextView textViewCourseCode, textViewCourseName, textViewGrade;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {

            CoursesResultsEntity entity = mAbsencesList.get(position);

            ViewHolder holder;

            // Only when no recycled view is passed is a row inflated and its three TextViews
            // looked up; otherwise the cached holder comes from the tag. All three texts are set
            // on every call because a recycled row still shows another course's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_result, null);

                holder = new ViewHolder();

                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewGrade = (TextView) convertView.findViewById(R.id.textViewGrade);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            holder.textViewCourseName.setText(entity.getCourseName());
            holder.textViewCourseCode.setText(entity.getCourseCode());
            holder.textViewGrade.setText(entity.getGradeDesc());

            return convertView;
        }
    }


    private class ResultHndlerListener implements ApiHandlerListener<List<CoursesResultsEntity>> {

        @Override
        public void onFail(Exception e) {

            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());

        }

        @Override
        public void onSuccess(List<CoursesResultsEntity> listOfCoursesResults) {

            progressBar1.setVisibility(View.GONE);

            // A fresh adapter replaces any previous one, so switching semesters never mixes rows
            // from two requests.
            adapter = new ResultAdapter(ActivityResult.this, listOfCoursesResults);
            listViewAttempted.setAdapter(adapter);

            // Only a non-empty result chains the GPA request. An empty one clears both GPA labels
            // so values from the previously shown semester do not remain.
            if (listOfCoursesResults.size() > 0) {
                ApiRegistrationHandler.getInstance(ActivityResult.this).getStudentGPA(userPref.retrieveUserId(), selectedSemester, new StudentGpaHandlerListener());
            } else {
                textViewSemesterGpa.setText("");
                textViewCumulativeGpa.setText("");
                showToast(R.string.msg_there_is_no_data);
            }

        }

    }

    private class StudentGpaHandlerListener implements ApiHandlerListener<JSONObject> {

        @Override
        public void onFail(Exception e) {

            progressBar1.setVisibility(View.GONE);
            // Show an error message if something went wrong
            showToast(e.getMessage());

        }

        @Override
        public void onSuccess(JSONObject userObj) {


            progressBar1.setVisibility(View.GONE);

            // getString throws JSONException when a key is absent. Because the semester label is
            // set first, a response holding only "semesterGPA" updates that label and leaves the
            // cumulative one at its earlier text.
            try {

                textViewSemesterGpa.setText(userObj.getString("semesterGPA"));
                textViewCumulativeGpa.setText(userObj.getString("cumGPA"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


}
