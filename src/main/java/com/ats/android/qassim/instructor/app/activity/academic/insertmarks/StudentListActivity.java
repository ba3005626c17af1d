/*
 * Lets an instructor enter one assessment's marks for each student in a section and send them to
 * the server. onCreate reads the section, the assessment and some flags from the intent extras.
 * When course statuses are shown, it loads the status choices first and starts the marks request
 * from that success handler; otherwise it loads the marks directly. Each marks response becomes
 * both listOfStudentMarks and the adapter's data, so row edits and status picks write into the
 * same objects. Saving goes through a confirmation dialog that checks and stores the typed marks,
 * posts the list in an AsyncTask, and then reloads the marks, which builds a new adapter and
 * resets marksMap.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertmarks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.ats.android.qassim.instructor.app.entity.insertmarks.GetCourseStatusesEntity;
import com.ats.android.qassim.instructor.app.entity.insertmarks.GetSectionAssessmentsEntity;
import com.ats.android.qassim.instructor.app.entity.insertmarks.GetStudentsMarksEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;
import com.ats.android.qassim.student.app.util.network.ApiInstructorPaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class StudentListActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private AbsenceAdapter adapter;
    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    private EnableServiceEntity enableEntity;
    private SectionsListEntity entity;
    /**
     * Text typed into each row's mark field, keyed by row position. The row TextWatcher fills it,
     * including whenever getView sets the text, and it is replaced with an empty map each time a
     * new adapter is built.
     */
    private Map<Integer, String> marksMap;
    private Map<Integer, String> selectedStatusMap;
    private Button buttonSave;
    private TextView textAssessmentDesc;
    private String marksSemester;
    private GetSectionAssessmentsEntity getSectionAssessmentsEntity;
    private boolean validateBefore;
    private boolean isShowCourseStatus;
    private List<GetCourseStatusesEntity> listOfCoursesStatuses = new ArrayList<>();
    private List<String> listOfStatusesDesc = new ArrayList<>();
    private List<String> listOfStatusesValue = new ArrayList<>();
    /**
     * Parallel arrays built from the course-statuses response: the chooser shows index i of the
     * descriptions and stores index i of the values. Both stay null unless the statuses request
     * succeeded.
     */
    private String[] listOfStatusesArrayDes;
    private String[] listOfStatusesArrayValue;
    private String selectedStatus;
    private boolean haveValue;

    /**
     * Rows from the latest marks response. This is the same list instance the adapter shows, and
     * the one serialised and posted on save.
     */
    private List<GetStudentsMarksEntity> listOfStudentMarks = new ArrayList<>();

    /**
     * Returns true as soon as one entry is non-blank after trimming. An empty map, or one holding
     * only whitespace, gives false. Each value must be non-null because it is trimmed.
     */
    private boolean checkHaveValue(Map<Integer, String> map) {
        boolean haveValue = false;

        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            if (entry.getValue().trim().length() > 0) {
                haveValue = true;
                break;
            }
        }
        return haveValue;

    }

    /**
     * Asks for confirmation first. Only the positive button checks and saves; the negative button
     * does nothing.
     */
    private void showDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:


                        boolean validate = true;

                        // Nothing is sent when no row has been typed in or every typed text is
                        // blank. The user gets a toast instead.
                        if (marksMap != null && marksMap.size() > 0) {
                            if (checkHaveValue(marksMap)) {

                                // Entries are checked in map iteration order, and the loop stops
                                // at the first bad one and scrolls the list to that row. Rows
                                // checked before it have already been written by addNewMark, but
                                // nothing is posted. For example, with a maximum of 20, "25" fails
                                // the range check and "1a" fails parsing.
                                for (Map.Entry<Integer, String> entry : marksMap.entrySet()) {

                                    int inval = entry.getKey();

                                    try {
                                        String val = entry.getValue();

                                        if (val.trim().length() > 0) {

                                            Float enteredValue = Float.valueOf(val);
                                            Float maxValue = Float.valueOf(getSectionAssessmentsEntity.getMaxMark());

                                            // Only the upper bound is checked, so a value equal to
                                            // the maximum is accepted.
                                            if (enteredValue > maxValue) {

                                                showToast(getResources().getString(R.string.msg_entered_value_must_not_large_maximum));
                                                listViewAbsences.setSelection(inval);
                                                validate = false;
                                                break;

                                            } else {
                                                addNewMark(inval, val);
                                            }

                                        } else {
                                            // A cleared field is stored as an empty mark, and
                                            // addNewMark then gives it a total of "0.0".
                                            addNewMark(inval, "");
                                        }

                                    } catch (NumberFormatException f) {

                                        showToast(R.string.msg_enter_valid_mark_value);
                                        listViewAbsences.setSelection(inval);
                                        validate = false;
                                        break;

                                    }

                                }

                                // The post runs off the main thread, and the progress bar stays up
                                // until onPostExecute.
                                if (validate) {

                                    progressBar1.setVisibility(View.VISIBLE);
                                    new LoadWebPageASYNC().execute(ApiInstructorPaths.saveMarksPost());

                                }


                            } else {

                                showToast(R.string.msg_should_enter_marks_before_save);
                            }

                        } else {
                            showToast(getResources().getString(R.string.msg_should_enter_marks_before_save));
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(StudentListActivity.this);
        builder.setMessage(getResources().getString(R.string.msg_sure_save_marks))
                .setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.no), dialogClickListener).show();
    }

    /**
     * Writes a mark and its weighted total into the row at position, and stamps the row with the
     * semester, section keys and language for the save. The total scales the mark from the
     * assessment's maximum to its weight: mark "15", maximum "20" and weight "10" give 15 / 20 *
     * 10 = 7.5, stored as "7.5". A blank mark keeps the total at 0. The position must be a valid
     * index into listOfStudentMarks.
     */
    public void addNewMark(int position, String mark) {

        float totalMark = (float) 0;
        listOfStudentMarks.get(position).setMark(mark);

        if (!mark.trim().equals("")) {
            totalMark = (Float.valueOf(mark) / Float
                    .valueOf(getSectionAssessmentsEntity.getMaxMark()))
                    * Float.valueOf(getSectionAssessmentsEntity.getWeight());
        }
        listOfStudentMarks.get(position).setTotalMark(totalMark + "");

        listOfStudentMarks.get(position).setMark(mark);
        listOfStudentMarks.get(position).setSemester(marksSemester);
        listOfStudentMarks.get(position).setCampusNo(entity.getCampusNo());
        listOfStudentMarks.get(position).setDegreeCode(entity.getDegreeCode());
        listOfStudentMarks.get(position).setCourseNo(entity.getCourseNo());
        listOfStudentMarks.get(position).setCourseEdition(entity.getCourseEdition());
        listOfStudentMarks.get(position).setActivityCode(entity.getActivityCode());
        listOfStudentMarks.get(position).setSection(entity.getSection());
        listOfStudentMarks.get(position).setLangId(userPref.retrieveAppLang());
    }

    /**
     * The save button is enabled and orange only when the VALIDATE_BEFORE extra was true.
     * Otherwise it is disabled and grey, so no save can start from it.
     */
    public void buissnessProccess() {
        if (validateBefore) {
            buttonSave.setEnabled(true);
            buttonSave.setBackgroundColor(getResources().getColor(R.color.orange_button));
        } else {
            buttonSave.setEnabled(false);
            buttonSave.setBackgroundColor(getResources().getColor(R.color.gray_background));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(StudentListActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(StudentListActivity.this);
        // The layout goes into Fragment_Container before the lookups below, because the list, the
        // button and the description text all live in it.
        frameLayout.addView(inflater.inflate(R.layout.student_list_mark, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        buttonSave = (Button) findViewById(R.id.buttonSave);
        textAssessmentDesc = (TextView) findViewById(R.id.textAssessmentDesc);

        // The extras must hold the section entity, the assessment entity and the semester. Absent
        // booleans read as false.
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        entity = (SectionsListEntity) bundle.getSerializable("SECTIONS_LIST_ENTITY");
        marksSemester = bundle.getString("MARK_SEMESTER");
        validateBefore = bundle.getBoolean("VALIDATE_BEFORE");
        isShowCourseStatus = bundle.getBoolean("IS_SHOW_COURSE_STATUS");
        getSectionAssessmentsEntity = (GetSectionAssessmentsEntity) bundle.getSerializable("ASSESSMENT_ENTITY");

        initViews(enableEntity);

        buissnessProccess();
        textAssessmentDesc.setText(getSectionAssessmentsEntity.getAssessmentDesc());

        // The progress bar stays up through the chained requests. It is hidden by the marks
        // listener or by either onFail.
        progressBar1.setVisibility(View.VISIBLE);


        // When statuses are shown, the marks request is issued from
        // GetCourseStatusesHandlerListser.onSuccess, so the status arrays exist before the status
        // buttons can be tapped.
        if (isShowCourseStatus) {

            ApiInstructorHandler.getInstance(StudentListActivity.this).getCourseStatuses(marksSemester,
                    entity.getCampusNo(),
                    entity.getDegreeCode(),
                    entity.getCourseNo(),
                    entity.getCourseEdition(),
                    entity.getActivityCode(),
                    entity.getSection(),
                    userPref.retrieveAppLang() + "",
                    new GetCourseStatusesHandlerListser());

        } else {

            ApiInstructorHandler.getInstance(StudentListActivity.this).getStudentMarks(marksSemester,
                    entity.getCampusNo(),
                    entity.getDegreeCode(),
                    entity.getCourseNo(),
                    entity.getCourseEdition(),
                    entity.getActivityCode(),
                    entity.getSection(),
                    userPref.retrieveAppLang() + "",
                    getSectionAssessmentsEntity.getAssessmentCode(),
                    new GetStudentMarksHandlerListener());

        }


        buttonSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }

    /**
     * Binds each GetStudentsMarksEntity to a row with the student's name, number and total, an
     * editable mark field and a status button.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<GetStudentsMarksEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<GetStudentsMarksEntity> AbsencesList) {

            this.mAbsencesList = AbsencesList;
            this.mContext = context;
            // Building a new adapter discards earlier typed marks. This happens on every marks
            // response, including the reload after a save.
            marksMap = new HashMap<>();
            selectedStatusMap = new HashMap<>();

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            GetStudentsMarksEntity listEntity = mAbsencesList.get(position);
            final ViewHolder holder;
            // The TextWatcher below is attached once per inflated view, not once per bind. Because
            // a recycled view later shows other rows, the watcher looks up the position at change
            // time rather than capturing it.
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_student_list_mark_layout, null);

                holder = new ViewHolder();
                holder.textStudentName = (TextView) convertView.findViewById(R.id.textStudentName);
                holder.textViewStudentNumber = (TextView) convertView.findViewById(R.id.textViewStudentNumber);
                holder.textViewTotalMarks = (TextView) convertView.findViewById(R.id.textViewTotalMarks);
                holder.textViewErrorMessage = (TextView) convertView.findViewById(R.id.textViewErrorMessage);
                holder.EditTextMark = (EditText) convertView.findViewById(R.id.EditTextMark);
                holder.ButtonStudentStatuse = (Button) convertView.findViewById(R.id.ButtonStudentStatuse);

                // The EditText tag holds the row position it currently shows
                holder.EditTextMark.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every change is recorded both in marksMap and on the row entity,
                        // including changes made by the setText calls in getView.
                        marksMap.put((Integer) holder.EditTextMark.getTag(), String.valueOf(s));
                        listOfStudentMarks.get((Integer) holder.EditTextMark.getTag())
                                .setMark(String.valueOf(s));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.textStudentName.setText(listEntity.getStudentName());
            holder.textViewStudentNumber.setText(listEntity.getStudentId());
            holder.textViewTotalMarks.setText(listEntity.getTotalMark());

            holder.EditTextMark.clearFocus();
            // The tag is set before the text, so the watcher fired by setText writes to this row's
            // position and not to the row the recycled view showed before.
            holder.EditTextMark.setTag(position);

            holder.ButtonStudentStatuse.setText(listEntity.getCrsStatusTxt());
            holder.ButtonStudentStatuse.setTag(position);


            // A server mark takes priority, and the literal text "null" counts as no mark. With no
            // mark, the field shows what marksMap holds for this position.
            if (listEntity.getMark().trim().length() > 0 && !listEntity.getMark().equals("null")) {
                holder.EditTextMark.setText(listEntity.getMark());
            } else {
                holder.EditTextMark.setText(marksMap.get(position));
            }

            // The status button also finds its row through its tag, which is set just above.
            holder.ButtonStudentStatuse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    updateStatus((int) v.getTag());

                }
            });

            // The mark field is editable only when the student is both financially cleared and
            // enabled. The financial-problem message appears only when the financial check fails,
            // so a row that is disabled but financially cleared shows no message.
            if (listEntity.isFinancialOk() && listEntity.isEnabled()) {
                holder.EditTextMark.setEnabled(true);
                holder.textViewErrorMessage.setVisibility(View.GONE);

            } else {
                holder.EditTextMark.setEnabled(false);

                if (listEntity.isFinancialOk()) {
                    holder.textViewErrorMessage.setVisibility(View.GONE);
                    holder.textViewErrorMessage.setText("");

                } else {
                    holder.textViewErrorMessage.setText(getResources().getString(R.string.msg_financial_problem));
                    holder.textViewErrorMessage.setVisibility(View.VISIBLE);

                }

            }

            return convertView;
        }

        /**
         * Lists the status descriptions loaded by GetCourseStatusesHandlerListser. On a pick, it
         * stores the matching value and description on the row at position, and
         * notifyDataSetChanged redraws the row so the button shows the new text.
         */
        public void updateStatus(final int position) {

            AlertDialog.Builder builder = new AlertDialog.Builder(StudentListActivity.this);
            builder.setTitle(getResources().getString(R.string.choose_status));
            builder.setItems(listOfStatusesArrayDes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            listOfStudentMarks.get(position).setCrsStatus(listOfStatusesArrayValue[item]);
                            listOfStudentMarks.get(position).setCrsStatusTxt(listOfStatusesArrayDes[item]);
                            adapter.notifyDataSetChanged();

                        }
                    });
            builder.show();

        }

        class ViewHolder {

            TextView textStudentName;
            TextView textViewStudentNumber;
            TextView textViewTotalMarks;
            TextView textViewErrorMessage;
            EditText EditTextMark;
            Button ButtonStudentStatuse;

        }

    }

    private class GetStudentMarksHandlerListener implements ApiHandlerListener<List<GetStudentsMarksEntity>> {

        @Override
        public void onSuccess(List<GetStudentsMarksEntity> response) {

            progressBar1.setVisibility(View.GONE);
            // One list object becomes both listOfStudentMarks and the adapter's data, so edits
            // made through either one reach the other.
            listOfStudentMarks = response;
            adapter = new AbsenceAdapter(StudentListActivity.this, response);
            listViewAbsences.setAdapter(adapter);

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);

            showToast(ex.getMessage());
        }

    }

    private class GetCourseStatusesHandlerListser implements ApiHandlerListener<List<GetCourseStatusesEntity>> {

        @Override
        public void onSuccess(List<GetCourseStatusesEntity> response) {

            listOfCoursesStatuses = response;

            listOfStatusesArrayDes = new String[response.size()];
            listOfStatusesArrayValue = new String[response.size()];


            // Descriptions and values are written at matching indexes, so a pick at index i in the
            // dialog maps to the value at index i.
            int i = 0;
            for (GetCourseStatusesEntity o : listOfCoursesStatuses) {

                listOfStatusesValue.add(o.getItemValue());
                listOfStatusesDesc.add(o.getItemDesc());

                listOfStatusesArrayDes[i] = o.getItemDesc();
                listOfStatusesArrayValue[i] = o.getItemValue();

                i++;
            }


            // The progress bar is left visible here, because the marks request that follows hides
            // it when it finishes.
            ApiInstructorHandler.getInstance(StudentListActivity.this).getStudentMarks(marksSemester,
                    entity.getCampusNo(),
                    entity.getDegreeCode(),
                    entity.getCourseNo(),
                    entity.getCourseEdition(),
                    entity.getActivityCode(),
                    entity.getSection(),
                    userPref.retrieveAppLang() + "",
                    getSectionAssessmentsEntity.getAssessmentCode(),
                    new GetStudentMarksHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            // On failure no marks request is made, so the list stays empty.
            progressBar1.setVisibility(View.GONE);

            showToast(ex.getMessage());
        }

    }

    /**
     * Posts listOfStudentMarks as JSON to the URL given to execute, off the main thread, and
     * reloads the marks afterwards.
     */
    private class LoadWebPageASYNC extends AsyncTask<String, Void, String> {
        String mResult;

        @Override
        protected String doInBackground(String... urls) {

            JSONArray postParams = Util.convertArrayToJSONArray3(listOfStudentMarks);

            // The response text is kept in mResult for onPostExecute.
            mResult = Util.POST(urls[0], postParams);

            return mResult;
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            progressBar1.setVisibility(View.GONE);
            // Success means a trimmed body of exactly "true". Anything else, including a null
            // result, is shown as the toast text.
            if (result == null || !result.trim().equals("true"))
                showToast(mResult);
            else
                showToast(getResources()
                        .getString(R.string.msg_insert_marks_successfully));

            // Marks are reloaded whatever the outcome, so the list shows the server's data and the
            // new adapter resets marksMap.
            progressBar1.setVisibility(View.VISIBLE);

            ApiInstructorHandler.getInstance(StudentListActivity.this).getStudentMarks(marksSemester,
                    entity.getCampusNo(),
                    entity.getDegreeCode(),
                    entity.getCourseNo(),
                    entity.getCourseEdition(),
                    entity.getActivityCode(),
                    entity.getSection(),
                    userPref.retrieveAppLang() + "",
                    getSectionAssessmentsEntity.getAssessmentCode(),
                    new GetStudentMarksHandlerListener());
        }


    }

}
