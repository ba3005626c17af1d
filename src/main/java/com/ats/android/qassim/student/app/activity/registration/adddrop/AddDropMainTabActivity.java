/*
 * Runs the course add/drop screen: it shows counters for attempted, minimum, maximum, added,
 * deleted and resulting hours, and switches the frame_container between an attempted-courses
 * fragment and a pending-courses fragment. Course lists and hour totals are kept in public static
 * fields of Constant, so they outlive any single instance of this activity. Startup sends two
 * chains of asynchronous ApiRegistrationHandler calls: attempted hours, then min/max hours; and,
 * when FRAGMENT_TYPE is 1, student validation, then the CRF date check with an optional update,
 * then attempted courses, and only then the attempted tab. Each chain step starts the next one
 * from its listener's onSuccess, and any onFail hides the progress bar and shows the exception
 * message. The add button sends the ids of every attempted and pending course to fetch offered
 * courses and opens OfferedCoursesActivity with them.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.RegistrationTypes;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.ServicesLoaderSinglton;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class AddDropMainTabActivity extends BaseFragmentActivity {


    /**
     * Read from the "ENABLE_ENITIY" extra in onCreate, passed to initViews, forwarded to
     * OfferedCoursesActivity and exposed through getEnableEntity.
     */
    private EnableServiceEntity enableEntity;

    /**
     * Both fragments are created once per activity instance and reused by every replace below, so
     * the refreshAdapter casts in the delete-all listener reach the instances being shown.
     */
    private Fragment attemptedFragment = new AttemptedFragment();
    private Fragment pendingFragment = new PendingFragment();

    private UserSession userPref;
    private List<AttemptedCoursesEntity> listOfAttemptedCourses = new ArrayList<>();
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;

    private RelativeLayout buttonAttemptedCourses;
    private TextView buttonAttemptedCoursesText;
    private RelativeLayout buttonPending;
    private TextView buttonPendingText;

    private AddDropBuissness addDropBuissness = new AddDropBuissness();

    private TextView textViewAddedHours;
    private TextView textViewAttemptedHours;
    private TextView textViewDeletedHours;
    private TextView textViewMinHours;
    private TextView textViewMaxHours;
    private TextView textViewLoadedHourse;

    private ImageView imageViewAddNewCourse;
    private ImageView imageViewDeleteAll;

    /**
     * Set at the start of onCreate and cleared in onDestroy, giving static access to the current
     * instance of this screen.
     */
    public static Activity ADDDROP_MAIN_TAB_ACTIVITY;

    /**
     * Both bounds stay 0 until GetMinMaxHoursHandlerListener parses a non-blank server reply.
     */
    private int attempted_max_hours;
    private int attempted_min_hours;

    /**
     * Read from the "FRAGMENT_TYPE" extra; 1 selects the validation path that ends on the
     * attempted tab, and any other value opens the pending tab at once.
     */
    private int fragmentType;

    /**
     * Parses the number shown in the attempted-hours view, which GetAttemptedHoursHandlerListener
     * fills from the server reply.
     */
    public int getAttemptedHours() {
        return Integer.parseInt(textViewAttemptedHours.getText().toString());
    }

    /**
     * Only pending courses whose isMain is "1" count, and each adds its credit hours to the add or
     * delete total by operation type. Example: 12 attempted hours, a pending main ADD of 3, a
     * non-main ADD of 2 and a main DELETE of 4 give added 3, deleted 4 and total 12 + 3 - 4 = 11.
     */
    public void calculateAddedAndDeletedHours(){
        int totalAdded = 0;
        int totalDeleted = 0;
        for (AttemptedCoursesEntity courseEntity :Constant.LIST_OF_PENDING_COURSES){
            if (courseEntity.getOperationType() == OperationTypes.ADD.getValue() && courseEntity.getIsMain().equals("1")) {
                totalAdded += courseEntity.getCreditHours();
            }
            if (courseEntity.getOperationType() == OperationTypes.DELETE.getValue() && courseEntity.getIsMain().equals("1")) {
                totalDeleted += courseEntity.getCreditHours();
            }
        }
        // Stored in Constant as well as displayed, so the total stays available after this call
        // returns.
        Constant.TOTAL_HOURS_AFTER_CONFIRMATION = Constant.TOTAL_ATTEMPTED_HOURS + totalAdded - totalDeleted;

        setAddedDeletedTotalHours(totalAdded, totalDeleted, Constant.TOTAL_HOURS_AFTER_CONFIRMATION);

    }

    /**
     * The ints are concatenated to strings because TextView.setText(int) would treat the number as
     * a string resource id.
     */
    public void setAddedDeletedTotalHours(int totalAdded, int totalDeleted, int total){
        textViewAddedHours.setText(""+totalAdded);
        textViewDeletedHours.setText(""+totalDeleted);
        textViewLoadedHourse.setText(""+total);
    }

    /**
     * Stores the given list itself as the shared attempted list, and getListOfAttemptedCourses
     * returns that same reference.
     */
    public void setAttemptedCourses(List<AttemptedCoursesEntity> list){
        Constant.LIST_OF_ATTEMPTED_COURSES = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(AddDropMainTabActivity.this);
        // Published before any view or network work, so the static reference points at this
        // instance while onCreate is still running.
        ADDDROP_MAIN_TAB_ACTIVITY = this;

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        imageViewAddNewCourse = (ImageView) findViewById(R.id.imageViewAddNewCourse);
        imageViewDeleteAll = (ImageView) findViewById(R.id.imageViewDeleteAll);

        // The attempted tab layout is inflated and attached before the lookups below, so
        // findViewById can also find views that live in this layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.tab_adddrop_attempted, null);
        frameLayout.addView(view);

        textViewAddedHours = (TextView) findViewById(R.id.textViewAddedHours);
        textViewAttemptedHours = (TextView) findViewById(R.id.textViewAttemptedHours);
        textViewDeletedHours = (TextView) findViewById(R.id.textViewDeletedHours);
        textViewMinHours = (TextView) findViewById(R.id.textViewMinHours);
        textViewMaxHours = (TextView) findViewById(R.id.textViewMaxHours);
        textViewLoadedHourse = (TextView) findViewById(R.id.textViewLoadedHourse);

        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        fragmentType = bundle.getInt("FRAGMENT_TYPE");

        // Runs after the extras are read because it receives the entity taken from them.
        initViews(enableEntity);

        buttonAttemptedCourses = (RelativeLayout) findViewById(R.id.buttonAttemptedCourses);
        buttonPending = (RelativeLayout) findViewById(R.id.buttonPending);

        buttonAttemptedCoursesText = (TextView) findViewById(R.id.buttonAttemptedCoursesText);
        buttonPendingText = (TextView) findViewById(R.id.buttonPendingText);

        imageViewAddNewCourse.setVisibility(View.VISIBLE);
        imageViewDeleteAll.setVisibility(View.VISIBLE);
        // The add and delete-all buttons are made visible first, so only a false flag hides one. Both flags are read
        // as they stand right after this call.
        ServicesLoaderSinglton.getInstance(AddDropMainTabActivity.this).validateAddDropButtonsService();
        if (!Constant.VALIDATE_BUTTON_ADD) {
            imageViewAddNewCourse.setVisibility(View.GONE);
        }

        if (!Constant.VALIDATE_BUTTON_DELETE_ALL) {
            imageViewDeleteAll.setVisibility(View.GONE);
        }

        // Each tab replaces the container with its fixed fragment instance and then recolours both
        // tab buttons through setTabSelected.
        buttonAttemptedCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, attemptedFragment).commit();
                setTabSelected(0);
            }
        });

        buttonPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, pendingFragment).commit();
                setTabSelected(1);
            }
        });

        //region imageViewDeleteAll Listener
        imageViewDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete-all acts only when the shared attempted list has entries. After the call
                // to addDropBuissness, both fragment adapters are refreshed and the hour counters
                // are recomputed from LIST_OF_PENDING_COURSES.
                if (getListOfAttemptedCourses().size() > 0) {
                    addDropBuissness.removeAllCourseAttempted();
                    ((AttemptedFragment)attemptedFragment).refreshAdapter();
                    ((PendingFragment)pendingFragment).refreshAdapter();
                    calculateAddedAndDeletedHours();
                }else{
                    showToast(R.string.msg_there_is_no_data);
                }
            }
        });
//        endregion

        //region imageViewAddNewCourse Listener
        imageViewAddNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visableProgress();
                // Course ids from the attempted list and then the pending list are joined with
                // commas, and the final comma is cut off. Example: attempted ids 10 and 11 with
                // pending id 20 give "10,11,20". At least one list is non-empty in this branch, so
                // the string is never empty when the substring runs. When both lists are empty,
                // "-1" is sent instead.
                String courseIds = "";
                if (getListOfAttemptedCourses().size() > 0 || Constant.LIST_OF_PENDING_COURSES.size()>0) {

                    for (AttemptedCoursesEntity entity: getListOfAttemptedCourses()){
                        courseIds += entity.getCourseId() + ",";
                    }
                    for (AttemptedCoursesEntity entity: Constant.LIST_OF_PENDING_COURSES){
                        courseIds += entity.getCourseId() + ",";
                    }
                    courseIds = courseIds.substring(0, courseIds.length()-1);/*For Removing Coma*/
                }else{
                    courseIds = "-1";
                    visableProgress();
                }

                // The progress bar shown at the start of this click is hidden by
                // OfferedCoursesHandlerListener on either outcome.
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getOfferedCoursesRegistration(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getGender(),
                        userPref.retrieveStudentDetails().getCampusNo(),
                        userPref.retrieveStudentDetails().getFacultyId(),
                        userPref.retrieveStudentDetails().getDeptId(),

                        courseIds,
                        userPref.retrieveAppLang() + "",
                        userPref.retrieveStudentDetails().getDegreeCode(),
                        new OfferedCoursesHandlerListener()
                );
            }
        });
//        endregion

        //region Get Attempted Hours
        visableProgress();
        // The progress bar shown just above stays visible through this call and the min/max call
        // that its listener chains, until one of them ends.
        ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getAttemptedHours(userPref.retrieveUserId(),
                userPref.retrieveSemesterEntity().getRegSemester(),
                new GetAttemptedHoursHandlerListener()
                );
        //endregion

        //region checkFragmentType
        if (fragmentType != 1){
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pendingFragment).commit();
            setTabSelected(1);
        }else {
            ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).validateStudent(userPref.retrieveUserId(),
                    userPref.retrieveSemesterEntity().getRegSemester(),
                    userPref.retrieveStudentDetails().getStatusCode(),
                    userPref.retrieveStudentDetails().getDegreeCode(),

                    userPref.retrieveAppLang() + "",
                    new ValidateStudentHandlerListener()
            );
        }
        //endregion
    }//END oncreate

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so destroying
        // an older instance does not clear a newer one.
        if (ADDDROP_MAIN_TAB_ACTIVITY == this) {
            ADDDROP_MAIN_TAB_ACTIVITY = null;
        }
        super.onDestroy();
    }

    /**
     * 0 highlights the attempted tab and 1 the pending tab; any other value leaves both tabs as
     * they are.
     */
    private void setTabSelected(int tabPosition) {

        if (tabPosition == 0) {

            buttonAttemptedCourses.setBackgroundResource(R.drawable.add_drop_tab_right_selected);
            buttonPending.setBackgroundResource(R.drawable.add_drop_tab_left_not_selected);

            buttonAttemptedCoursesText.setTextColor(getResources().getColor(R.color.white_color));
            buttonPendingText.setTextColor(getResources().getColor(R.color.yellow_background));
        }

        else if (tabPosition == 1) {

            buttonAttemptedCourses.setBackgroundResource(R.drawable.add_drop_tab_right_not_selected);
            buttonPending.setBackgroundResource(R.drawable.add_drop_tab_left_selected);

            buttonAttemptedCoursesText.setTextColor(getResources().getColor(R.color.yellow_background));
            buttonPendingText.setTextColor(getResources().getColor(R.color.white_color));
        }

    }

    public int getMinHourse(){
        return attempted_min_hours;
    }

    public int getMaxHourse(){
        return attempted_max_hours;
    }

    public void visableProgress(){
        progressBar1.setVisibility(View.VISIBLE);
    }

    public void inVisableProgress(){
        progressBar1.setVisibility(View.GONE);
    }

    public List<AttemptedCoursesEntity> getListOfAttemptedCourses() {
        return Constant.LIST_OF_ATTEMPTED_COURSES;
    }

    public EnableServiceEntity getEnableEntity() {
        return enableEntity;
    }

    /** Get All Offered Courses For Adding */
    private class OfferedCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> courseList) {
            progressBar1.setVisibility(View.GONE);
            if (courseList.size() > 0) {

                Intent intent = new Intent(AddDropMainTabActivity.this, OfferedCoursesActivity.class);

                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The casts let both lists go through putExtra's Serializable overload. They need
                // the lists to be ArrayList instances; setAttemptedCourses receives one from
                // GetAttemptedCoursesHandlerListener.
                intent.putExtra("OFFERED_COURSES", (ArrayList<AttemptedCoursesEntity>) courseList);
                intent.putExtra("LIST_OF_ATEEMPTED_COURSES", (ArrayList<AttemptedCoursesEntity>) getListOfAttemptedCourses());

                startActivity(intent);
            } else {
                showToast(R.string.msg_no_available_course);
                progressBar1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends the attempted-hours chain and is the step that hides its progress bar.
     */
    private class GetMinMaxHoursHandlerListener implements ApiHandlerListener<String>{
        @Override
        public void onFail(Exception e) {
            inVisableProgress();
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            inVisableProgress();

            if (result.trim() != null && !result.trim().equals("")){
                // The reply holds the bounds as "min_max". Example: "12_20" sets the minimum to 12
                // and the maximum to 20, and shows the same two strings. A blank reply leaves the
                // fields and views unchanged.
                String[] minMaxHours = result.trim().split("_");
                attempted_min_hours = Integer.parseInt(minMaxHours[0]);
                attempted_max_hours = Integer.parseInt(minMaxHours[1]);

                textViewMinHours.setText(minMaxHours[0]);
                textViewMaxHours.setText(minMaxHours[1]);
            }
        }
    }

    /** Get Attempted Hours, then the min and max hours */
    private class GetAttemptedHoursHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            inVisableProgress();
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String attemptedHours) {
            // The parsed value is the base that calculateAddedAndDeletedHours later adds to and
            // subtracts from. The progress bar is left visible because the min/max request below
            // continues the chain.
            Constant.TOTAL_ATTEMPTED_HOURS = Integer.parseInt(attemptedHours);
            textViewAttemptedHours.setText(Constant.TOTAL_ATTEMPTED_HOURS + "");
            ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getMainMaxHours(userPref.retrieveUserId(),
                    userPref.retrieveStudentDetails().getMajorId(),
                    userPref.retrieveStudentDetails().getPlaneType(),
                    userPref.retrieveStudentDetails().getPlanEdition(),
                    userPref.retrieveStudentDetails().getStudyCode(),

                    userPref.retrieveSemesterEntity().getRegSemester(),
                    userPref.retrieveStudentDetails().getFacultyId(),
                    userPref.retrieveStudentDetails().getDeptId(),
                    new GetMinMaxHoursHandlerListener());
        }
    }

    /** Get All Attempted Courses */
    private class GetAttemptedCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {
        @Override
        public void onFail(Exception e) {
            inVisableProgress();
            showToast(e.getMessage());
        }
        @Override
        public void onSuccess(List<AttemptedCoursesEntity> attemptedCourses) {
            // Each returned course is tagged as a registered course and copied into a new list,
            // which becomes the shared attempted list before the attempted fragment is shown.
            List<AttemptedCoursesEntity> temList = new ArrayList<>();
            for (AttemptedCoursesEntity courseEntity : attemptedCourses){
                courseEntity.setRegistrationType(RegistrationTypes.REGISTERED_COURSE.getValue());
                temList.add(courseEntity);
            }
            setAttemptedCourses(temList);
            inVisableProgress();

            // The fragment transaction is posted through a Handler, so it runs on a later pass of
            // the current thread's message loop, after this callback has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, attemptedFragment).commit();
                }
            });


        }
    }

    /** Check Date and update it if need */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
        @Override
        public void onSuccess(String meassage) {

            if (meassage.trim().length() > 0) {

                progressBar1.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder(AddDropMainTabActivity.this);
                builder.setMessage(meassage).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The progress bar comes back for the update request because it
                                // was hidden before the dialog opened.
                                progressBar1.setVisibility(View.VISIBLE);
                                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                                        updateCRFDateRegistration(userPref.retrieveUserId(),
                                        userPref.retrieveSemesterEntity().getRegSemester(),
                                        new UpdateCRFDateHandlerListener());

                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getAttemptedCourses(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getDegreeCode(),
                        userPref.retrieveAppLang() + "",
                        userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(),
                        new GetAttemptedCoursesHandlerListener());
            }
        }
    }

    /** updateCRFDate */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
        @Override
        public void onSuccess(String result) {
            progressBar1.setVisibility(View.GONE);
            // Only the reply "true", after trimming and ignoring case, goes on to load the
            // attempted courses. Any other reply is shown as a message and the activity finishes.
            if (result.trim().equalsIgnoreCase("true")) {
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getAttemptedCourses(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getDegreeCode(),
                        userPref.retrieveAppLang() + "",
                        userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(),
                        new GetAttemptedCoursesHandlerListener());
            }else {
                showToast(result);
                finish();
            }
        }
    }


    /**
     * First step of the validation chain, started from onCreate only when FRAGMENT_TYPE is 1.
     */
    private class ValidateStudentHandlerListener implements ApiHandlerListener<String> {


        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
        @Override
        public void onSuccess(String student) {
            // Only "pass", after trimming and ignoring case, lets the chain continue to the CRF
            // date check, with the progress bar still visible. Any other reply is shown in a
            // non-cancellable dialog whose OK button finishes the activity.
            if (student.trim().equalsIgnoreCase("pass")) {
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).checkCRFDateRegistration(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveAppLang() + "",
                        new CheckCRFDateHandlerListener()
                );
            } else {
                progressBar1.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddDropMainTabActivity.this);
                builder.setMessage(student).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

}
