/*
 * Shows the sections of one course picked on an earlier screen and lets the student choose one.
 * The course's operation type decides how rows are loaded. For ADD, they are derived at once from
 * the offered-course list passed in the intent. For UPDATE, they are requested from the
 * registration API, and the list is filled when the listener gets the result. For any other type,
 * no adapter is set. Tapping a row stamps the course's operation type onto that section and opens
 * CourseActivitiesActivity with the enable entity, the course and the section.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class CourseSectionsActivity extends BaseFragmentActivity {

    /**
     * Holds the most recently created instance. Each onCreate overwrites it, and onDestroy clears
     * it while it still points to the instance being destroyed.
     */
    public static Activity COURSE_SECTIONS_ACTIVITY;
    /**
     * Starts empty. It is replaced by the derived list on the ADD path or by the API result on the
     * UPDATE path.
     */
    private List<AttemptedCoursesEntity> listOfCourseSections = new ArrayList<AttemptedCoursesEntity>();
    private List<AttemptedCoursesEntity> listOfferedCourses;
    /**
     * Arrives in the intent. onCreate reads its operation type to choose a loading path, and each
     * row click reads it again.
     */
    private AttemptedCoursesEntity selectedOfferedCourse;
    private FrameLayout frameLayout;
    private EnableServiceEntity enableEntity;
    private ListView listViewOffered;
    private AbsenceAdapter adapter;
    /**
     * Used only on the ADD path, to turn the full offered list into rows.
     */
    private AddDropBuissness addDropBuissness = new AddDropBuissness();
    private ProgressBar progressBar1;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the user id, registration semester, student details and app language that the
        // UPDATE request sends.
        userPref = new UserSession(CourseSectionsActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The list view is looked up only after this layout is attached to the container.
        View selectedView = LayoutInflater.from(CourseSectionsActivity.this).inflate(R.layout.add_drop_offered_layout, null);
        frameLayout.addView(selectedView);
        COURSE_SECTIONS_ACTIVITY = this;
        listViewOffered = (ListView) findViewById(R.id.listViewOffered);
        // The keys read here are the ones OfferedCoursesActivity writes. OFFERED_COURSES is read
        // only on the ADD path.
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        selectedOfferedCourse = (AttemptedCoursesEntity) extras.getSerializable("SELECTED_OFFERED_ENITIY");
        setHeadertitle(getResources().getString(R.string.available_sections));
        if (selectedOfferedCourse.getOperationType() == OperationTypes.ADD.getValue()) {
            listOfferedCourses = ((ArrayList<AttemptedCoursesEntity>) extras.getSerializable("OFFERED_COURSES"));
            // Runs synchronously, so the adapter can be attached in the same pass without a
            // progress bar.
            listOfCourseSections = addDropBuissness.getCourseSectionsByCourseId(listOfferedCourses, selectedOfferedCourse);
            adapter = new AbsenceAdapter(CourseSectionsActivity.this, listOfCourseSections);
            listViewOffered.setAdapter(adapter);
        } else if (selectedOfferedCourse.getOperationType() == OperationTypes.UPDATE.getValue()) {
            // Stays visible until one of the listener callbacks hides it.
            progressBar1.setVisibility(View.VISIBLE);
            // Mixes session values with the selected course's campus, id, edition, activity code
            // and section. The language is sent as a string by concatenation.
            ApiRegistrationHandler.getInstance(CourseSectionsActivity.this).getCourseSections(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getGender(), selectedOfferedCourse.getCampusId(), userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getDeptId(), selectedOfferedCourse.getCourseId(), selectedOfferedCourse.getCourseEdition(), selectedOfferedCourse.getActivityCode(), userPref.retrieveStudentDetails().getDegreeCode(), selectedOfferedCourse.getSection(), "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(), new GetCourseSectionsHandlerListener());
        }
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference. Clearing it only when
        // it still points here keeps that newer reference.
        if (COURSE_SECTIONS_ACTIVITY == this) {
            COURSE_SECTIONS_ACTIVITY = null;
        }
        super.onDestroy();
    }

    /*Webservice Handler*/
    private class GetCourseSectionsHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {

        /**
         * The list stays empty, and the exception message is shown as a toast.
         */
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> result) {
            // An empty result shows a dialog instead of an adapter. Confirming that dialog closes
            // the screen.
            listOfCourseSections = result;
            progressBar1.setVisibility(View.GONE);
            if (listOfCourseSections.size() == 0) {
                showAlertDialog(getResources().getString(R.string.msg_there_is_no_sections));
            } else {
                adapter = new AbsenceAdapter(CourseSectionsActivity.this, listOfCourseSections);
                listViewOffered.setAdapter(adapter);
            }
        }
    }

    /**
     * The dialog can't be cancelled, so its OK button, which finishes the activity, is the only
     * way to dismiss it.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CourseSectionsActivity.this);
        builder.setMessage(msg).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * ListView Adapter
     *
     */
    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<AttemptedCoursesEntity> mAbsencesList;

        /**
         * Keeps a reference to the given list rather than a copy.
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
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int postion, View view, ViewGroup viewGroup) {
            // Final so the click listener created below can capture the entry bound to this
            // position.
            final AttemptedCoursesEntity data = mAbsencesList.get(postion);
            ViewHolder holder = null;
            // Rows are inflated and their views looked up only once. Recycled rows get their
            // holder back from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_course_section_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName=(TextView)view.findViewById(R.id.textViewCourseName);
                holder.textViewActivity=(TextView)view.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode=(TextView)view.findViewById(R.id.textViewCourseCode);
                holder.textViewSection=(TextView)view.findViewById(R.id.textViewSection);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewSection.setText(data.getSectionSeq());
            // The listener is replaced on every bind, so a recycled row opens the entry it
            // currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies ADD or UPDATE from the selected course onto the tapped section. For
                    // any other type, the section keeps its own value.
                    if(selectedOfferedCourse.getOperationType()== OperationTypes.ADD.getValue()){
                        data.setOperationType(OperationTypes.ADD.getValue());
                    }else if(selectedOfferedCourse.getOperationType()== OperationTypes.UPDATE.getValue()){
                        data.setOperationType(OperationTypes.UPDATE.getValue());
                    }
                    Intent intent = new Intent(CourseSectionsActivity.this, CourseActivitiesActivity.class);
                    intent.putExtra("ENABLE_ENITIY", enableEntity);
                    // Both the course and the chosen section are forwarded, so the next screen
                    // receives the course as well as the section.
                    intent.putExtra("SELECTED_OFFERED_ENITIY", selectedOfferedCourse);
                    intent.putExtra("SELECTED_SECTION_ENITIY", data);
                    startActivity(intent);
                }
            });
            // Alternates backgrounds with two colors. Position 0 gets gray_color2, 1 gets
            // white_color, and 2 wraps back to gray_color2.
            int colorPos = postion % colors.length;
            view.setBackgroundColor(colors[colorPos]);
            return view;
        }

        /**
         * Resolved from the activity's resources when the adapter is constructed.
         */
        private int[] colors = new int[]{getResources().getColor(R.color.gray_color2), getResources().getColor(R.color.white_color)};

        class ViewHolder {
            TextView textViewCourseCode,textViewCourseName,textViewActivity,textViewSection;
        }

    }
}
