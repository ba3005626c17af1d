/*
 * Shows the students of one course section for one selected date and time slot. The instructor
 * ticks absent, late or excused for each student, and the changes are sent to the server. onCreate
 * reads the section, date and time entities from the launching intent and requests the current
 * records. AbsenceHndlerListener stores the returned students, picks each student's record for the
 * selected time code and fills three boolean arrays, which the AbsenceAdapter reads and writes as
 * rows are ticked. The save button compares those arrays with each record's stored flags and
 * builds comma-separated student ID lists; showDialog asks for confirmation and posts them, and
 * InsertAbsenceHandlerListener reloads the list after a "true" reply.
 */
package com.ats.android.qassim.instructor.app.activity.academic.insertabsences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.instructor.app.entity.insertabsences.GetDateInfoEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.InsertAbsencesTableSectionListEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.SectionAbsencesEntity;
import com.ats.android.qassim.instructor.app.entity.insertabsences.SectionTimesEntity;
import com.ats.android.qassim.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.ArrayList;
import java.util.List;

public class SectionAbsenceActivity extends BaseFragmentActivity {
    private TextView textAssessmentDesc, textAllAttendent, textErrorMessage;
    private ListView listViewAbsences;
    private Button buttonSave;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private EnableServiceEntity enableEntity;
    private SectionsListEntity sectionsListEntity = new SectionsListEntity();
    private GetDateInfoEntity getDateInfoEntity = new GetDateInfoEntity();
    private String selectedDate, absenceSemester, forbidAbsenceStr;
    private SectionTimesEntity sectionTimesEntity = new SectionTimesEntity();
    private UserSession userPref;
    /**
     * Per-row checkbox states, indexed the same way as listOfSectionAbsences. They are created
     * only when a non-empty result arrives and are sized to that list, and both the adapter and
     * the save button index them by row position.
     */
    private boolean[] checkBoxAbsenceState, checkBoxLateState, checkBoxExcusedState;
    /**
     * Student ID lists built by the save button, each ID followed by a comma, for example
     * "101,205,". showDialog later turns an empty one into the literal text "null" before sending.
     */
    private String absenceStream = "", lateStream = "", excusedStream = "", deleteStream = "";
    /**
     * Replaced as a whole by each successful load. It starts empty, so a save tapped before the
     * first load only ends in the no-students toast.
     */
    private List<SectionAbsencesEntity> listOfSectionAbsences = new ArrayList<>();
    private AbsenceAdapter adapter;
    private boolean enableButtonAttendent = true;

    /**
     * Points each student at the record whose time code equals the trimmed selected code. The loop
     * does not stop at a match, so if two records share the code the later one wins, and a student
     * with no matching record is left untouched. The adapter and the save button both read the
     * current record, so this must run before either of them.
     */
    private void setCurrentInsertAbsenceTableSectionListEntity(String selected) {

        for (SectionAbsencesEntity absences : listOfSectionAbsences) {

            for (InsertAbsencesTableSectionListEntity entity : absences.getListOfAbsenceTableSectionEntity()) {

                if (selected.trim().equals(entity.getTimeCode())) {
                    absences.setCurrentInsertAbsenceTableSectionListEntity(entity);
                }
            }

        }

    }

    /**
     * Asks for confirmation, and only the Yes button sends. The four lists were already built by
     * the save button, so the dialog only finalises and posts them.
     */
    private void showDialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // With no loaded students the request is not sent and an error toast is
                        // shown instead.
                        if (listOfSectionAbsences.size() > 0) {
                            progressBar1.setVisibility(View.VISIBLE);
                            // Each empty list is sent as the text "null", and a non-empty one,
                            // which ends in a comma, goes through Util.replaceLastCharacter first.
                            // These assignments overwrite the fields, but the save button resets
                            // all four before rebuilding, so each save starts from empty lists.
                            if (absenceStream.trim().equals("")) {
                                absenceStream = "null";
                            } else {
                                absenceStream = Util.replaceLastCharacter(absenceStream);
                            }
                            if (lateStream.trim().equals("")) {
                                lateStream = "null";
                            } else {
                                lateStream = Util.replaceLastCharacter(lateStream);
                            }
                            if (deleteStream.trim().equals("")) {
                                deleteStream = "null";
                            } else {
                                deleteStream = Util.replaceLastCharacter(deleteStream);
                            }
                            if (excusedStream.trim().equals("")) {
                                excusedStream = "null";
                            } else {
                                excusedStream = Util.replaceLastCharacter(excusedStream);
                            }

                            // The section, day, time code and date that were used to load the list
                            // identify the records to update. The reply goes to
                            // InsertAbsenceHandlerListener, which hides the progress bar shown
                            // above.
                            ApiInstructorHandler.getInstance(SectionAbsenceActivity.this).insertAbsences(absenceSemester,
                                    sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(),
                                    sectionsListEntity.getCourseNo(), sectionsListEntity.getCourseEdition(),
                                    sectionsListEntity.getActivityCode(), sectionsListEntity.getSection(),
                                    getDateInfoEntity.getDayCode(), sectionTimesEntity.getTimeCode(),
                                    selectedDate, getDateInfoEntity.getWeekNo(), absenceStream, lateStream,
                                    deleteStream, excusedStream, new InsertAbsenceHandlerListener());

                        } else {
                            showToast(R.string.err_msg_no_sections_lists);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(this.getResources().getString(R.string.msg_sure_save_marks))
                .setPositiveButton(this.getResources().getString(R.string.yes),
                        dialogClickListener)
                .setNegativeButton(this.getResources().getString(R.string.no),
                        dialogClickListener).show();
    }

    /**
     * Builds the screen and starts the first load. Every extra read below must be present: extras
     * is dereferenced directly and FORBID_ABSENCE_STR is trimmed, so a missing bundle or string
     * throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(SectionAbsenceActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The absence layout is inflated into the base activity's fragment container, so the view
        // lookups that follow only find their views after addView.
        View fragmentView = inflater.inflate(R.layout.student_list_absences, null);
        frameLayout.addView(fragmentView);

        buttonSave = (Button) findViewById(R.id.buttonSave);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        textAssessmentDesc = (TextView) findViewById(R.id.textAssessmentDesc);
        textAllAttendent = (TextView) findViewById(R.id.textAllAttendent);
        textErrorMessage = (TextView) findViewById(R.id.textErrorMessage);
        textAllAttendent.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        sectionsListEntity = (SectionsListEntity) extras.getSerializable("SECTIONS_LIST_ENTITY");
        getDateInfoEntity = (GetDateInfoEntity) extras.getSerializable("GET_DATE_INFO_ENTITY");
        sectionTimesEntity = (SectionTimesEntity) extras.getSerializable("SELECTED_SECTION_TIME");
        absenceSemester = extras.getString("ABSENCE_SEMESTER");
        selectedDate = extras.getString("SELECTED_DATE");
        forbidAbsenceStr = extras.getString("FORBID_ABSENCE_STR");
        initViews(enableEntity);

        // A non-empty forbid message is shown here. It also switches the adapter into a restricted
        // mode in which each row can change only one of its boxes.
        if (forbidAbsenceStr.trim().equals("")) {
            textErrorMessage.setVisibility(View.GONE);
        } else {
            textErrorMessage.setVisibility(View.VISIBLE);
            textErrorMessage.setText(forbidAbsenceStr);
        }

        textAssessmentDesc.setText(sectionTimesEntity.getTimeDesc());

        progressBar1.setVisibility(View.VISIBLE);
        // The request is asynchronous, so the list stays empty and the checkbox arrays stay null
        // until AbsenceHndlerListener succeeds. The app language is sent as a string.
        ApiInstructorHandler.getInstance(this).getSectionAbsences(absenceSemester,
                sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(),
                sectionsListEntity.getCourseNo(), sectionsListEntity.getCourseEdition(),
                sectionsListEntity.getActivityCode(), sectionsListEntity.getSection(),
                getDateInfoEntity.getDayCode(), selectedDate, userPref.retrieveAppLang() + "",
                sectionTimesEntity.getTimeCode(), new AbsenceHndlerListener());


        // Rebuilds the four ID lists from scratch on every tap by comparing each row's ticked
        // state with the stored isStdOld flags of its current record. Only rows whose box differs
        // from the stored flag add anything.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                absenceStream = "";
                lateStream = "";
                deleteStream = "";
                excusedStream = "";

                // i walks the state arrays in step with the list, which works because the arrays
                // were sized and filled from this same list.
                int i = 0;

                for (SectionAbsencesEntity entity : listOfSectionAbsences) {

                    boolean stdAbsence = entity.getCurrentInsertAbsenceTableSectionListEntity().isStdOldAbsence();
                    boolean stdLate = entity.getCurrentInsertAbsenceTableSectionListEntity().isStdOldLate();
                    boolean stdExcused = entity.getCurrentInsertAbsenceTableSectionListEntity().isStdOldExcused();

                    //======================================= Absence States ==================================================================
                    if (checkBoxAbsenceState[i] != stdAbsence) {

                        // A newly ticked absence adds the ID to the absence list. If the stored
                        // record was late, the ID also goes to the delete list so the late entry
                        // is removed, and unticking a stored absence only deletes.
                        if (checkBoxAbsenceState[i] == true && stdLate == false) {
                            absenceStream += entity.getStudentId() + ",";

                        } else if (checkBoxAbsenceState[i] == true && stdLate == true) {
                            absenceStream += entity.getStudentId() + ",";
                            deleteStream += entity.getStudentId() + ",";

                        } else if (checkBoxAbsenceState[i] == false && stdAbsence == true) {
                            deleteStream += entity.getStudentId() + ",";
                        }
                    }

                    //======================================= Late States ==================================================================

                    if (checkBoxLateState[i] != stdLate) {

                        // Example: a student stored as late (stdLate true, stdAbsence false) whom
                        // the instructor ticks absent. The absence listener has cleared the late
                        // box, so the absence block adds the ID to the absence and delete lists.
                        // This block, seeing late now false, adds it to the delete list again,
                        // giving absenceStream "7," and deleteStream "7,7,".
                        if (checkBoxLateState[i] == true && stdAbsence == false) {
                            lateStream += entity.getStudentId() + ",";

                        } else if (checkBoxLateState[i] == true && stdAbsence == true) {
                            lateStream += entity.getStudentId() + ",";
                            deleteStream += entity.getStudentId() + ",";

                        } else if (checkBoxLateState[i] == false && stdLate == true) {
                            deleteStream += entity.getStudentId() + ",";
                        }
                    }


                    //======================================= Excused States ==================================================================

                    if (checkBoxExcusedState[i] != stdExcused) {

                        // Excused is checked against stdAbsence rather than stdLate, so ticking
                        // excused on a stored absence adds the ID to both the excused and delete
                        // lists.
                        if (checkBoxExcusedState[i] == true && stdAbsence == false) {
                            excusedStream += entity.getStudentId() + ",";

                        } else if (checkBoxExcusedState[i] == true && stdAbsence == true) {
                            excusedStream += entity.getStudentId() + ",";
                            deleteStream += entity.getStudentId() + ",";

                        } else if (checkBoxExcusedState[i] == false && stdAbsence == true && checkBoxAbsenceState[i] == true) {
                            // Unticking excused while the row is still ticked absent and the
                            // stored record is an absence sends the ID again as an absence and
                            // deletes the old entry.
                            absenceStream += entity.getStudentId() + ",";
                            deleteStream += entity.getStudentId() + ",";

                        } else if (checkBoxExcusedState[i] == false && stdExcused == true) {
                            deleteStream += entity.getStudentId() + ",";
                        }
                    }

                    i++;
                }

                // Nothing is sent until confirmation; the built lists wait in the fields until
                // then.
                showDialog();
            }
        });

    }


    /**
     * Binds one row per student and writes checkbox changes straight into the activity's state
     * arrays. Row views keep no state of their own, and recycled rows are redrawn from the arrays.
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<SectionAbsencesEntity> mAbsencesList;

        public AbsenceAdapter(Context context, List<SectionAbsencesEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int pos) {
            return mAbsencesList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        /**
         * Uses the view-holder pattern: a recycled convertView carries its ViewHolder as its tag,
         * so the lookups run only for newly inflated rows.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            SectionAbsencesEntity entity = mAbsencesList.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_insert_absence_student, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewStudentName = (TextView) convertView.findViewById(R.id.textViewStudentName);
                viewHolder.textViewStudentId = (TextView) convertView.findViewById(R.id.textViewStudentId);
                viewHolder.textViewTotalExcused = (TextView) convertView.findViewById(R.id.textViewTotalExcused);
                viewHolder.textViewTotalUexcused = (TextView) convertView.findViewById(R.id.textViewTotalUexcused);
                viewHolder.textViewTotalLates = (TextView) convertView.findViewById(R.id.textViewTotalLates);
                viewHolder.checkBoxLate = (CheckBox) convertView.findViewById(R.id.checkBoxLate);
                viewHolder.checkBoxAbsence = (CheckBox) convertView.findViewById(R.id.checkBoxAbsence);
                viewHolder.checkBoxExcused = (CheckBox) convertView.findViewById(R.id.checkBoxExcused);
                viewHolder.imageViewInfo = (ImageView) convertView.findViewById(R.id.imageViewInfo);
                viewHolder.linearCheckBoxes = (LinearLayout) convertView.findViewById(R.id.linearCheckBoxes);
                viewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textViewStudentName.setText(entity.getStudentName());
            viewHolder.textViewStudentId.setText(entity.getStudentId());
            viewHolder.textViewTotalExcused.setText(entity.getCountWithExcused());
            viewHolder.textViewTotalUexcused.setText(entity.getCountWithoutExcused());
            viewHolder.textViewTotalLates.setText(entity.getCountWithLate());

            // Each checkbox carries its row position as a tag, so the listeners know which array
            // slot to change even after the view is recycled.
            viewHolder.checkBoxAbsence.setTag(new Integer(position));
            viewHolder.checkBoxLate.setTag(new Integer(position));
            viewHolder.checkBoxExcused.setTag(new Integer(position));

            // Listeners are removed before setChecked. Otherwise, restoring each box from the
            // arrays would run the change listeners, whose side effects clear other states and
            // call notifyDataSetChanged in the middle of binding.
            viewHolder.checkBoxAbsence.setOnCheckedChangeListener(null);
            viewHolder.checkBoxLate.setOnCheckedChangeListener(null);
            viewHolder.checkBoxExcused.setOnCheckedChangeListener(null);

            if (checkBoxAbsenceState[position]) {
                viewHolder.checkBoxAbsence.setChecked(true);
            } else {
                viewHolder.checkBoxAbsence.setChecked(false);
            }

            if (checkBoxLateState[position]) {
                viewHolder.checkBoxLate.setChecked(true);
            } else {
                viewHolder.checkBoxLate.setChecked(false);
            }

            if (checkBoxExcusedState[position]) {
                viewHolder.checkBoxExcused.setChecked(true);
            } else {
                viewHolder.checkBoxExcused.setChecked(false);
            }


            // A row is editable only when the student's absence is enabled and the current record
            // is not prohibited. Any other row gets the not-regular colour, with all three boxes
            // disabled.
            if (entity.isEnableAbsence() == true &&
                    entity.getCurrentInsertAbsenceTableSectionListEntity().isStdProhibited() == false) {

                viewHolder.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white_color));

                // Absent rows are highlighted; the white colour set just above is overwritten in
                // both branches.
                if (checkBoxAbsenceState[position]) {
                    viewHolder.relativeLayout.setBackgroundColor(getResources().getColor(R.color.student_has_absence));
                } else {
                    viewHolder.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white_color));
                }

                if (forbidAbsenceStr.trim().equals("")) {

                    viewHolder.checkBoxAbsence.setEnabled(true);
                    viewHolder.checkBoxExcused.setEnabled(true);
                    viewHolder.checkBoxLate.setEnabled(true);

                } else {

                    // In restricted mode an already-absent row can change only its excused box,
                    // and a row not ticked absent can change only its late box.
                    if (checkBoxAbsenceState[position]) {

                        viewHolder.checkBoxAbsence.setEnabled(false);
                        viewHolder.checkBoxExcused.setEnabled(true);
                        viewHolder.checkBoxLate.setEnabled(false);

                    } else {

                        viewHolder.checkBoxLate.setEnabled(true);
                        viewHolder.checkBoxExcused.setEnabled(false);
                        viewHolder.checkBoxAbsence.setEnabled(false);
                    }

                }

            } else {


                viewHolder.relativeLayout.setBackgroundColor(getResources().getColor(R.color.student_not_regular));
                viewHolder.checkBoxLate.setEnabled(false);
                viewHolder.checkBoxAbsence.setEnabled(false);
                viewHolder.checkBoxExcused.setEnabled(false);
            }

            // Opens StudentAbsencesActivity for this row's student, passing the same section
            // entity and semester that this screen received.
            viewHolder.imageViewInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SectionAbsencesEntity selectedRow = (SectionAbsencesEntity) listViewAbsences.getItemAtPosition(position);

                    Intent intent = new Intent(getApplicationContext(), StudentAbsencesActivity.class);
                    intent.putExtra("ENABLE_ENITIY", enableEntity);
                    intent.putExtra("SECTIONS_LIST_ENTITY", sectionsListEntity);
                    intent.putExtra("ABSENCE_SEMESTER", absenceSemester);
                    intent.putExtra("SELECTED_STUDENT", selectedRow);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });

            // Ticking absent clears late, and notifyDataSetChanged redraws the rows so the late
            // box and the highlight colour catch up. Unticking only clears this slot, so the
            // highlight stays until the next redraw.
            viewHolder.checkBoxAbsence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    Integer rowId = (Integer) compoundButton.getTag();
                    if (b) {
                        checkBoxAbsenceState[rowId] = true;
                        checkBoxLateState[rowId] = false;


                        notifyDataSetChanged();

                    } else {
                        checkBoxAbsenceState[rowId] = false;
                    }
                }
            });
            // Ticking late clears both absence and excused. Across the three listeners, late is
            // kept apart from absence and excused, while absence and excused may both be ticked.
            viewHolder.checkBoxLate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Integer rowId = (Integer) compoundButton.getTag();
                    if (b) {
                        checkBoxLateState[rowId] = true;
                        checkBoxAbsenceState[rowId] = false;
                        checkBoxExcusedState[rowId] = false;

                        notifyDataSetChanged();

                    } else {
                        checkBoxLateState[rowId] = false;
                    }
                }
            });
            // Ticking excused clears only late, so an absence tick stays in place.
            viewHolder.checkBoxExcused.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Integer rowId = (Integer) compoundButton.getTag();
                    if (b) {
                        checkBoxExcusedState[rowId] = true;
                        checkBoxLateState[rowId] = false;


                        notifyDataSetChanged();

                    } else {
                        checkBoxExcusedState[rowId] = false;
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds the row's views so they are looked up once per inflated row.
         */
        class ViewHolder {
            LinearLayout linearCheckBoxes;
            TextView textViewStudentId, textViewTotalLates, textViewTotalUexcused,
                    textViewTotalExcused, textViewStudentName;
            CheckBox checkBoxLate, checkBoxAbsence, checkBoxExcused;
            ImageView imageViewInfo;
            RelativeLayout relativeLayout;
        }
    }

    /**
     * Handles the save reply, which arrives as a string; only the exact text "true" after trimming
     * counts as success.
     */
    private class InsertAbsenceHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String stringResult) {
            progressBar1.setVisibility(View.GONE);
            if (stringResult.trim().equals("true")) {
                showToast(R.string.msg_insert_absences_done_successfully);
                // The progress bar is shown again because a fresh load follows, which replaces the
                // list and resets every checkbox to the saved records.
                progressBar1.setVisibility(View.VISIBLE);


                ApiInstructorHandler.getInstance(SectionAbsenceActivity.this).getSectionAbsences(absenceSemester,
                        sectionsListEntity.getCampusNo(), sectionsListEntity.getDegreeCode(),
                        sectionsListEntity.getCourseNo(), sectionsListEntity.getCourseEdition(),
                        sectionsListEntity.getActivityCode(), sectionsListEntity.getSection(),
                        getDateInfoEntity.getDayCode(), selectedDate, userPref.retrieveAppLang() + "",
                        sectionTimesEntity.getTimeCode(), new AbsenceHndlerListener());


            } else {
                showToast(R.string.msg_insert_absences_not_done_successfully);

            }
        }


    }


    /**
     * Handles the section load, both on first open and after each successful save.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<SectionAbsencesEntity>> {

        @Override
        public void onFail(Exception e) {
            // On failure, the progress bar is hidden and the exception's message is shown as a
            // toast, while the list keeps its previous contents.
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<SectionAbsencesEntity> sectionAbsencesEntities) {
            progressBar1.setVisibility(View.GONE);

            // An empty result leaves the previous list, arrays and adapter in place and only shows
            // a toast.
            if (sectionAbsencesEntities.size() > 0) {

                listOfSectionAbsences = sectionAbsencesEntities;
                // Current records must be chosen before the arrays are filled, since the loop
                // below reads each student's current record.
                setCurrentInsertAbsenceTableSectionListEntity(sectionTimesEntity.getTimeCode());
                // Fresh arrays sized to the new list keep adapter positions and save-button
                // indices in line with it.
                checkBoxAbsenceState = new boolean[listOfSectionAbsences.size()];
                checkBoxLateState = new boolean[listOfSectionAbsences.size()];
                checkBoxExcusedState = new boolean[listOfSectionAbsences.size()];

                for (int i = 0; i < listOfSectionAbsences.size(); i++) {
                    SectionAbsencesEntity abs = listOfSectionAbsences.get(i);
                    // The first ticks come from isStdAbsence, isStdLate and isStdExcused, while
                    // the save button compares against the isStdOld flags of the same record.
                    checkBoxAbsenceState[i] = abs.getCurrentInsertAbsenceTableSectionListEntity().isStdAbsence();
                    checkBoxLateState[i] = abs.getCurrentInsertAbsenceTableSectionListEntity().isStdLate();
                    checkBoxExcusedState[i] = abs.getCurrentInsertAbsenceTableSectionListEntity().isStdExcused();

                    if (checkBoxAbsenceState[i] == true) {
                        enableButtonAttendent = false;
                    }

                }

                // A new adapter is created for each load because the list reference itself has
                // been replaced, so the old adapter would still point at the previous list.
                adapter = new AbsenceAdapter(SectionAbsenceActivity.this, listOfSectionAbsences);
                listViewAbsences.setAdapter(adapter);


            } else {
                showToast(R.string.err_msg_no_sections_lists);
            }
        }

    }

}
