/*
 * Lets the student choose one section for each activity of a course being added or updated, then
 * checks those picks for time and exam overlaps before queuing them. onCreate seeds sectionsMap
 * with the section passed in and requests the course's activity sections;
 * GetActivityCoursesHandlerListener merges the reply by activity code and binds SectionsAdapter.
 * Row taps record one pick per list row in selectedAttemptedMap. The add button builds two
 * comma-separated streams from the picks, the attempted courses and the non-deleted pending
 * courses, then runs the time check and, only if that comes back empty, the exam check. A clean
 * result queues the picks and closes the related screens, while an overlap opens OverLapActivity
 * with the server reply.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiPaths;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CourseActivitiesActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private SectionsAdapter adapter;
    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    private Button buttonAdd;
    private EnableServiceEntity enableEntity;
    /**
     * Chosen section per adapter row, keyed by row position. It holds at most one entry per
     * activity group, which is what lets the add button compare its size with sectionsMap.size().
     * It is created as a HashMap, so the casts to HashMap when it is sent to OverLapActivity hold.
     */
    private Map<Integer, AttemptedCoursesEntity> selectedAttemptedMap = new HashMap<>();
    /**
     * Sections grouped by activity code, one group per list row. It is seeded in onCreate with the
     * incoming section and filled from the API reply before the adapter is built.
     */
    private Map<String, List<AttemptedCoursesEntity>> sectionsMap = new HashMap<>();
    private AttemptedCoursesEntity selectedSectionEntity = new AttemptedCoursesEntity();
    private AttemptedCoursesEntity selectedOfferedCourse;
    /**
     * Rebuilt on each Add click. The exam stream is read again in CheckTimeOverLapHandlerListener,
     * so it must stay unchanged between the time request and the exam request.
     */
    private String courseStreamTimeOverlap = "";
    private String courseStreamExamOverlap = "";
    private AddDropBuissness addDropBuissness = new AddDropBuissness();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated into the base activity's container first, so the findViewById
        // calls for the button and list below can find views that live inside it.
        View view = inflater.inflate(R.layout.course_activity_layout, null);
        frameLayout.addView(view);
        buttonAdd = (Button) findViewById(R.id.buttonAdd);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        // The launching intent must carry SELECTED_SECTION_ENITIY, because its activity code seeds
        // sectionsMap and its fields drive the request below.
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle
                .getSerializable("ENABLE_ENITIY");
        selectedSectionEntity = (AttemptedCoursesEntity) bundle
                .getSerializable("SELECTED_SECTION_ENITIY");
        selectedOfferedCourse = (AttemptedCoursesEntity) bundle
                .getSerializable("SELECTED_OFFERED_ENITIY");

        setHeadertitle(getResources().getString(R.string.activities));
        List<AttemptedCoursesEntity> list = new ArrayList<AttemptedCoursesEntity>();
        list.add(selectedSectionEntity);
        // The incoming section always forms the first group, even if the API returns nothing. API
        // entries with the same activity code and course section are skipped later, so it is not
        // listed twice.
        sectionsMap.put(selectedSectionEntity.getActivityCode(), list);

        buttonAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fewer picks than groups means some activity still has no section. For example,
                // with 3 groups and picks only on rows 0 and 2, the size is 2, which is less than
                // 3, so a toast is shown. Because sectionsMap is seeded, passing this guard means
                // at least one pick exists and both streams below are non-empty.
                if (selectedAttemptedMap.size() < sectionsMap.size()) {
                    showToast(R.string.msg_you_must_select_one_section_per_activity);
                    return;
                }
                progressBar1.setVisibility(View.VISIBLE);
                // Each click builds the overlap streams from scratch
                courseStreamTimeOverlap = "";
                courseStreamExamOverlap = "";
                Iterator<Map.Entry<Integer, AttemptedCoursesEntity>> iterator = selectedAttemptedMap
                        .entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<Integer, AttemptedCoursesEntity> entry = iterator
                            .next();
                    AttemptedCoursesEntity entity = entry.getValue();
                    // Each time token is quoted and comma-terminated, in the form
                    // 'course_edition_activity_section_campus'. For example, course 101, edition
                    // 1, activity L, section 3 and campus 5 give '101_1_L_3_5',.
                    courseStreamTimeOverlap += "'" + entity.getCourseId() + "_"
                            + entity.getCourseEdition() + "_"
                            + entity.getActivityCode() + "_"
                            + entity.getSection() + "_"
                            + entity.getCampusId() + "',";
                    // Exam tokens are unquoted and take the form course_examPeriod, as in 101_2,
                    // for the same example.
                    courseStreamExamOverlap += entity.getCourseId() + "_"
                            + entity.getExamPeriod() + ",";
                }

                // The new picks are checked against the courses the student already has, not only
                // against each other.
                for (AttemptedCoursesEntity entity : Constant.LIST_OF_ATTEMPTED_COURSES) {
                    courseStreamTimeOverlap += "'" + entity.getCourseId() + "_"
                            + entity.getCourseEdition() + "_"
                            + entity.getActivityCode() + "_"
                            + entity.getSection() + "_"
                            + entity.getCampusId() + "',";
                    courseStreamExamOverlap += entity.getCourseId() + "_"
                            + entity.getExamPeriod() + ",";
                }

                for (AttemptedCoursesEntity entity : Constant.LIST_OF_PENDING_COURSES) {
                    // Pending courses queued for deletion are left out, since they will not stay
                    // on the schedule.
                    if (entity.getOperationType() != OperationTypes.DELETE
                            .getValue()) {
                        courseStreamTimeOverlap += "'" + entity.getCourseId()
                                + "_" + entity.getCourseEdition() + "_"
                                + entity.getActivityCode() + "_"
                                + entity.getSection() + "_"
                                + entity.getCampusId() + "',";
                        courseStreamExamOverlap += entity.getCourseId() + "_"
                                + entity.getExamPeriod() + ",";
                    }

                }

                // Drops the trailing comma. This is safe because the guard above ensures at least
                // one token was appended.
                courseStreamTimeOverlap = courseStreamTimeOverlap.substring(0,
                        courseStreamTimeOverlap.length() - 1).trim();
                courseStreamExamOverlap = courseStreamExamOverlap.substring(0,
                        courseStreamExamOverlap.length() - 1).trim();

                // Removes every space, including any inside the field values, not just the outer
                // ones.
                courseStreamTimeOverlap = courseStreamTimeOverlap.replace(" ",
                        "");
                courseStreamExamOverlap = courseStreamExamOverlap.replace(" ",
                        "");

                ApiPaths.checkTimeOverlap(userPref.retrieveSemesterEntity()
                                .getRegSemester(), courseStreamTimeOverlap);
                // First step of the overlap chain. The exam check is started from this listener's
                // success callback.
                ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this)
                        .checkTimeOverlap(userPref.retrieveSemesterEntity()
                                        .getRegSemester(),
                                courseStreamTimeOverlap,
                                new CheckTimeOverLapHandlerListener());
            }
        });

        boolean isTemp = false;
        progressBar1.setVisibility(View.VISIBLE);

        // The flag is true only when the incoming section is an update. It is sent to the API as
        // the string "true" or "false".
        if (selectedSectionEntity.getOperationType() == OperationTypes.UPDATE
                .getValue())
            isTemp = true;
        else
            isTemp = false;

        // The progress bar stays visible until GetActivityCoursesHandlerListener builds the
        // adapter or reports a failure.
        ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this)
                .getActivityCourses(
                        userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getGender(),
                        userPref.retrieveStudentDetails().getCampusNo(),
                        userPref.retrieveStudentDetails().getFacultyId(),
                        userPref.retrieveStudentDetails().getDeptId(),
                        selectedSectionEntity.getCourseId(),
                        selectedSectionEntity.getCourseSection(),
                        userPref.retrieveAppLang() + "", isTemp + "",
                        userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(),
                        selectedSectionEntity.getCourseEdition(),
                        userPref.retrieveStudentDetails().getDegreeCode(),
                        new GetActivityCoursesHandlerListener());

    }

    /**
     * Shows one row per activity code. Each row holds a vertical stack of section views, built in
     * parentLayout, whose checkboxes act as a single choice.
     */
    class SectionsAdapter extends BaseAdapter {
        private Map<String, List<AttemptedCoursesEntity>> mSectionsMap;
        private Context mContext;

        class ViewHolder {
            TextView textViewSection;
            TextView textViewInstructor;
            ImageView imageViewInfo;
            RadioButton radioButtonChoice;
            TextView textViewActivityName;
            LinearLayout parentLayout;
        }

        public SectionsAdapter(Context context,
                               Map<String, List<AttemptedCoursesEntity>> sectionsMap) {
            mSectionsMap = sectionsMap;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mSectionsMap.size();
        }

        @Override
        public Object getItem(int pos) {
            // A position maps to an activity code through the map's key iteration order. The keys
            // of selectedAttemptedMap therefore mean the same group only while sectionsMap is not
            // modified after the adapter is created.
            return mSectionsMap.get(mSectionsMap.keySet().toArray()[pos]);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup root) {

            ViewHolder holder;
            View[] views;
            final List<AttemptedCoursesEntity> coursesList = mSectionsMap
                    .get(mSectionsMap.keySet().toArray()[position]);
            // These arrays are local to each bind and are captured by that row's click listeners.
            // A tap can therefore only clear and check boxes within its own activity group.
            views = new View[coursesList.size()];

            TextView[] textViewSection = new TextView[coursesList.size()];
            TextView[] textViewInstructor = new TextView[coursesList.size()];
            ImageView[] imageViewInfo = new ImageView[coursesList.size()];
            final CheckBox[] checkBoxChecked = new CheckBox[coursesList.size()];
            RelativeLayout[] rlHolder = new RelativeLayout[coursesList.size()];
            final AttemptedCoursesEntity[] attemptedEntity = new AttemptedCoursesEntity[coursesList
                    .size()];
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_course_activity_section, null);

                holder.textViewActivityName = (TextView) view
                        .findViewById(R.id.textViewActivityName);
                holder.parentLayout = (LinearLayout) view
                        .findViewById(R.id.parentLayout);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The section views and their per-row arrays are rebuilt on every bind, since a
            // recycled row view may have shown another activity.
            holder.parentLayout.removeAllViews();
            int iii = 0;
            for (final AttemptedCoursesEntity sectionEntity : coursesList) {
                views[iii] = LayoutInflater.from(CourseActivitiesActivity.this)
                        .inflate(R.layout.cell_section_layout, null);
                attemptedEntity[iii] = sectionEntity;
                textViewSection[iii] = (TextView) views[iii]
                        .findViewById(R.id.textViewSection);
                textViewInstructor[iii] = (TextView) views[iii]
                        .findViewById(R.id.textViewInstructor);
                imageViewInfo[iii] = (ImageView) views[iii]
                        .findViewById(R.id.imageViewInfo);
                checkBoxChecked[iii] = (CheckBox) views[iii]
                        .findViewById(R.id.checkBoxChecked);
                rlHolder[iii] = (RelativeLayout) views[iii]
                        .findViewById(R.id.rlHolder);
                // The tag holds this section's index into the per-row arrays, which the click
                // listener reads back.
                rlHolder[iii].setTag(iii);
                textViewSection[iii].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.app_standard_font_size));
                textViewInstructor[iii].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.app_standard_font_size));

                rlHolder[iii].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        // A section that is closed and not main cannot be chosen. Its box is
                        // unchecked and the earlier pick for this row stays in the map.
                        if (sectionEntity.getIsClosed().equals("1")
                                && sectionEntity.getIsMain().equals("0")) {
                            checkBoxChecked[index].setChecked(false);
                            showToast(R.string.msg_this_section_close);
                        } else {
                            // Clearing every box in the group before checking the tapped one gives
                            // single-choice behaviour. The put then replaces any earlier pick for
                            // this row.
                            for (int p = 0; p < coursesList.size(); p++
                            ) {
                                checkBoxChecked[p].setChecked(false);
                            }

                            checkBoxChecked[index].setChecked(true);
                            selectedAttemptedMap.put(position, sectionEntity);
                        }
                    }
                });
                // Each section takes the operation type of the section that opened this screen,
                // whether ADD or UPDATE, so the picks carry that operation when they are queued.
                // Any other type leaves the section as the API returned it.
                if (selectedSectionEntity.getOperationType() == OperationTypes.ADD
                        .getValue())
                    sectionEntity.setOperationType(OperationTypes.ADD
                            .getValue());
                else if (selectedSectionEntity.getOperationType() == OperationTypes.UPDATE
                        .getValue())
                    sectionEntity.setOperationType(OperationTypes.UPDATE
                            .getValue());

                // The info icon opens TimeDetailsActivity for this one section, without changing
                // the selection.
                imageViewInfo[iii].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CourseActivitiesActivity.this,
                                TimeDetailsActivity.class);
                        intent.putExtra("ENABLE_ENITIY",
                                enableEntity);
                        intent.putExtra("ATTEMPTEED_ENTITY",
                                sectionEntity);
                        startActivity(intent);
                    }
                });

                holder.parentLayout.addView(views[iii]);
                iii++;
            }
            int rr = 0;
            // The checked state uses reference equality. This works because the map stores the
            // same instances that sectionsMap holds, so a rebound row restores its pick after
            // scrolling.
            for (AttemptedCoursesEntity entity : coursesList) {
                textViewSection[rr].setText(entity.getSectionSeq());
                textViewInstructor[rr].setText(entity.getTeacherName());
                checkBoxChecked[rr].setChecked(entity == selectedAttemptedMap.get(position));
                rr++;
            }
            // Each group is created with one element and only grows, so index 0 always exists.
            holder.textViewActivityName.setText(coursesList.get(0)
                    .getActivityDesc());

            return view;
        }
    }

    /**
     * Second step of the chain. An empty reply means no exam conflict, so the picks are queued,
     * the add/drop tabs open on FRAGMENT_TYPE 2 and the related screens close. A non-empty reply
     * opens OverLapActivity with OPERATION_TYPE 2, and this screen stays open so the student can
     * change the picks.
     */
    private class CheckExamOverlapHandlerListener implements
            ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());

        }

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            if (response.trim().equals("")) {
                AddDropBuissness buissness = new AddDropBuissness();
                buissness.addCourseToPending(selectedAttemptedMap);

                Intent intent = new Intent(CourseActivitiesActivity.this,
                        AddDropMainTabActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("FRAGMENT_TYPE", 2);
                startActivity(intent);
                finishRelatedActivitis();
            } else {

                Intent intent = new Intent(CourseActivitiesActivity.this,
                        OverLapActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("PENDING_COURSES",
                        (HashMap<Integer, AttemptedCoursesEntity>) selectedAttemptedMap);
                intent.putExtra("OPERATION_TYPE", 2);
                intent.putExtra("OVERLAP_RESPONSE", response);
                startActivity(intent);
            }
        }
    }

    /**
     * First step of the chain. A non-empty reply opens OverLapActivity with OPERATION_TYPE 1 and
     * skips the exam check entirely.
     */
    private class CheckTimeOverLapHandlerListener implements
            ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {

            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String response) {

            progressBar1.setVisibility(View.GONE);
            if (response.trim().equals("")) {

                // Sends the exam stream built on the same click that produced the time stream.
                ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this)
                        .checkExamOverlap(
                                userPref.retrieveSemesterEntity().getRegSemester(),
                                userPref.retrieveStudentDetails().getCampusNo(),
                                courseStreamExamOverlap,
                                new CheckExamOverlapHandlerListener());

            } else {
                Intent intent = new Intent(CourseActivitiesActivity.this,
                        OverLapActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("PENDING_COURSES",
                        (HashMap<Integer, AttemptedCoursesEntity>) selectedAttemptedMap);
                intent.putExtra("OPERATION_TYPE", 1);
                intent.putExtra("OVERLAP_RESPONSE", response);
                startActivity(intent);
            }
        }
    }

    /**
     * Merges the reply into sectionsMap by activity code, then builds the list adapter once.
     */
    private class GetActivityCoursesHandlerListener implements
            ApiHandlerListener<List<AttemptedCoursesEntity>> {

        @Override
        public void onFail(Exception exception) {

            progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> list) {
            // An empty reply leaves only the seeded group, and the adapter is still created for
            // it.
            if (list.size() > 0) {
                for (AttemptedCoursesEntity entity : list) {

                    if (!sectionsMap.containsKey(entity.getActivityCode())) {

                        List<AttemptedCoursesEntity> sections = new ArrayList<AttemptedCoursesEntity>();
                        sections.add(entity);
                        sectionsMap.put(entity.getActivityCode(), sections);
                    } else {

                        boolean isContain = false;
                        for (AttemptedCoursesEntity entityy : sectionsMap.get(entity
                                .getActivityCode())) {
                            // Duplicates are found by course section only. For example, if the
                            // seed is section "2" of activity A and the reply has A/"2" and A/"4",
                            // group A ends up with the seed and "4".
                            if (entityy.getCourseSection().equals(
                                    entity.getCourseSection()))
                                isContain = true;
                        }
                        if (isContain == false)
                            sectionsMap.get(entity.getActivityCode()).add(
                                    entity);

                    }
                }
            }
            progressBar1.setVisibility(View.GONE);
            // The adapter is built only here, after sectionsMap is final, which keeps the
            // positions in selectedAttemptedMap consistent with the rows.
            adapter = new SectionsAdapter(CourseActivitiesActivity.this,
                    sectionsMap);
            listViewAbsences.setAdapter(adapter);

        }
    }

    /**
     * Called right after starting the new AddDropMainTabActivity. It finishes this screen and each
     * related screen whose static reference is set, so the registration steps leading here are
     * removed from the back stack.
     */
    private void finishRelatedActivitis() {

        CourseActivitiesActivity.this.finish();
        if (AddDropMainTabActivity.ADDDROP_MAIN_TAB_ACTIVITY != null)
            AddDropMainTabActivity.ADDDROP_MAIN_TAB_ACTIVITY.finish();
        if (OfferedCoursesActivity.OFFERED_COURSES_ACTIVITY != null)
            OfferedCoursesActivity.OFFERED_COURSES_ACTIVITY.finish();
        if (CourseSectionsActivity.COURSE_SECTIONS_ACTIVITY != null)
            CourseSectionsActivity.COURSE_SECTIONS_ACTIVITY.finish();
    }

}
