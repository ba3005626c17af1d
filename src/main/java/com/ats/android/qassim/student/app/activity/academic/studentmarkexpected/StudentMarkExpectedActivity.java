/*
 * Lets the student type an expected mark for each course of the current semester and get the
 * resulting GPA back. onCreate requests the courses through ApiHandler, and AbsenceHndlerListener
 * then creates an AbsenceAdapter whose constructor replaces the shared listOfExpectedMarks field
 * and starts a fresh marksMap. As a row's EditText changes, its text is written both into that
 * row's entity and into marksMap. The button runs LoadWebPageASYNC, which converts
 * listOfExpectedMarks to JSON, posts it on a background thread and then shows the semester and
 * cumulative GPA from the reply.
 */
package com.ats.android.qassim.student.app.activity.academic.studentmarkexpected;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiPaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentMarkExpectedActivity extends BaseFragmentActivity {
    private EnableServiceEntity enableEntity;

    private TextView TextViewSemesterGpa, TextViewComulativeGpa;
    private ListView listViewAbsences;
    private Button buttonEnterExpectedMark;
    private AbsenceAdapter adapter;

    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;

    /**
     * Shared by the adapter, which replaces it, and LoadWebPageASYNC, which posts it; until the
     * courses load it is this empty list.
     */
    private List<GetCoursesResultsMarkExpectedEntity> listOfExpectedMarks = new ArrayList<GetCoursesResultsMarkExpectedEntity>();
    /**
     * Typed text per row position; null until the first AbsenceAdapter is made, and recreated each
     * time one is.
     */
    private Map<Integer, String> marksMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        frameLayout.addView(inflater.inflate(R.layout.student_mark_expected, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        buttonEnterExpectedMark = (Button) findViewById(R.id.buttonEnterExpectedMark);
        TextViewSemesterGpa = (TextView) findViewById(R.id.TextViewSemesterGpa);
        TextViewComulativeGpa = (TextView) findViewById(R.id.TextViewComulativeGpa);

        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);
        // Courses are fetched for the semester stored in the session, in the language held there,
        // and are handled by AbsenceHndlerListener.
        ApiHandler.getInstance(this).getCoursesResultsStudentMarkExpected(userPref.retrieveUserId(),
                userPref.retrieveSemesterEntity().getCurrentSemester(),
                "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());


        buttonEnterExpectedMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar stays visible until LoadWebPageASYNC.onPostExecute hides it.
                progressBar1.setVisibility(View.VISIBLE);
                // The URL holds only user and semester; the marks travel in the request body built
                // in doInBackground. If the button is pressed before the courses arrive, the
                // initial empty list is what gets posted.
                String getExpectedMarkURL = ApiPaths.calculateAverageStudentMarkExpected(userPref.retrieveUserId(),userPref.retrieveSemesterEntity().getCurrentSemester());

                new LoadWebPageASYNC().execute(getExpectedMarkURL);

            }


        });

    }

    /**
     * Returns true as soon as one entry holds text that is not blank after trimming; an empty map
     * yields false.
     */
    private boolean checkHaveValue( Map<Integer, String> map){

           for (Map.Entry<Integer, String> entry : map.entrySet()) {
               if (entry.getValue().trim().length() > 0) {
                   return true;
               }
           }
        return false;
    }

    class AbsenceAdapter extends BaseAdapter {

        private Context mContext;

        public AbsenceAdapter(Context context, List<GetCoursesResultsMarkExpectedEntity> absencesList) {
            // Assigns the activity's field rather than keeping a separate list in the adapter, so
            // the marks typed into rows are what LoadWebPageASYNC later sends.
            listOfExpectedMarks = absencesList;
            mContext = context;

            // Marks typed for an earlier course list are dropped whenever a new adapter is built.
            marksMap = new HashMap<Integer, String>();

        }

        @Override
        public int getCount() {
            return listOfExpectedMarks.size();
        }

        @Override
        public Object getItem(int position) {
            return listOfExpectedMarks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            GetCoursesResultsMarkExpectedEntity cellInfo = listOfExpectedMarks.get(position);

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_student_mark_expected, null);

                final ViewHolder newHolder = new ViewHolder();
                newHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                newHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                newHolder.EditTextMark = (EditText) convertView.findViewById(R.id.EditTextMark);

                // The row position is kept in the EditText tag, so a recycled view updates its current row
                newHolder.EditTextMark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The cast unboxes the Integer position stored by setTag in getView. Both
                        // stores also run when getView's setText changes the text, not only when
                        // the user types.
                        marksMap.put((int) newHolder.EditTextMark.getTag(), String.valueOf(s));
                        listOfExpectedMarks.get((int) newHolder.EditTextMark.getTag()).setMark(String.valueOf(s));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                convertView.setTag(newHolder);
                holder = newHolder;
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            holder.textViewCourseName.setText(cellInfo.getCourseName());
            holder.textViewCourseCode.setText(cellInfo.getCourseCode());
            // Must come before the setText calls below, because setText fires onTextChanged, which
            // writes to the row named by the tag; with the old tag, a recycled view would copy
            // this row's text into the row it showed before.
            holder.EditTextMark.setTag(position);

            // A stored mark that is blank or the literal text "null" counts as absent. Example:
            // getMark() "85" shows 85 and, through the watcher, re-stores "85" for this row in
            // both places; getMark() "null" falls back to marksMap.
            if (cellInfo.getMark().trim().length() > 0 && !cellInfo.getMark().equals("null")) {
                holder.EditTextMark.setText(cellInfo.getMark());
            } else {
                // For a row with no map entry, get returns null and the EditText shows nothing;
                // the watcher then stores "" for that row in the map and in the entity.
                holder.EditTextMark.setText(marksMap.get(position));
            }

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewCourseCode;
            EditText EditTextMark;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetCoursesResultsMarkExpectedEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<GetCoursesResultsMarkExpectedEntity> list) {
            progressBar1.setVisibility(View.GONE);
            if (list.size() > 0) {
                adapter = new AbsenceAdapter(StudentMarkExpectedActivity.this, list);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }

    }
    /**
     * Posts the marks on a background thread and passes the parsed reply to the UI thread through
     * mJsonObject; onPostExecute reads that field, since the String passed to it is always null.
     */
    private class LoadWebPageASYNC extends AsyncTask<String, Void, String> {

        JSONObject mJsonObject;
        @Override
        protected String doInBackground(String... params) {

            // Converts the same list the rows have been editing, so every mark typed so far goes
            // into the request.
            JSONArray jsonArray = Util.convertStudentExpectedMarkToJsonArray(listOfExpectedMarks);

            // If POSTExpectedMArk gives back null, getString in onPostExecute throws and the catch
            // path runs.
            mJsonObject = Util.POSTExpectedMArk(params[0], jsonArray);

            return null;
        }

        @Override
        protected void onPostExecute(String jsonString) {
            // The progress bar is hidden first, so it disappears even if reading the response
            // throws. On any exception the GPA fields are cleared and a message is shown.
            try {
                progressBar1.setVisibility(View.GONE);
                // Both keys are read one after the other; if the first setText succeeds and the
                // second key is missing, the catch still blanks both fields.
                TextViewSemesterGpa.setText(mJsonObject.getString("semesterGPA"));
                TextViewComulativeGpa.setText(mJsonObject.getString("cumulativeGPA"));
            } catch (Exception e) {
                e.printStackTrace();
                TextViewSemesterGpa.setText("");
                TextViewComulativeGpa.setText("");
                showToast(R.string.msg_there_is_no_data);
            }
        }
    }
}
