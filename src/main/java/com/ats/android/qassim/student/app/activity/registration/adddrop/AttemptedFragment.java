/*
 * Lists the student's attempted courses in a swipe-menu list and lets each row be updated, deleted
 * or opened for its time details. onCreateView builds the swipe menu, wires the swipe and row
 * clicks, binds an adapter to the list returned by the parent add/drop activity and recomputes the
 * added and deleted hours. A delete stores the row in selectedCourseEntity, shows progress and
 * calls the registration API. The reply listener then asks AddDropBuissness to remove that course,
 * refreshes the adapter and recomputes the hours again. The adapter keeps the list object given by
 * the activity's getter, so later changes to that list appear after notifyDataSetChanged.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;
import com.ats.android.util.swipe.SwipeMenu;
import com.ats.android.util.swipe.SwipeMenuCreator;
import com.ats.android.util.swipe.SwipeMenuItem;
import com.ats.android.util.swipe.SwipeMenuListView;

import java.util.List;

public class AttemptedFragment extends Fragment {


    /**
     * Set by casting getActivity() in onCreateView, so the fragment must be hosted by
     * AddDropMainTabActivity. It supplies the course list, the enable entity, the hours
     * calculation, the progress indicator and toasts.
     */
    private AddDropMainTabActivity activity;
    private AbsenceAdapter adapter;

    private SwipeMenuListView listView;
    private AddDropBuissness addDropBuissness = new AddDropBuissness();
    /**
     * Holds the row last sent for deletion, because the API reply arrives later in the listener
     * and has to know which course to remove.
     */
    private AttemptedCoursesEntity selectedCourseEntity = new AttemptedCoursesEntity();
    //user data
    private UserSession userPref;

    /**
     * Converts density-independent pixels to pixels for the current screen, truncating the result.
     * For example, 90 dp on a display with density 2.0 gives 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * The steps run in this order: resolve the activity and session, build the menu creator and
     * its click handler, attach the adapter, then compute the hours from the list the adapter now
     * shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //get parent activity
        activity = (AddDropMainTabActivity) getActivity();
        //retrieve user data
        userPref = new UserSession(activity);
        View view = inflater.inflate(R.layout.attempted_courses_layout, container, false);
        //Initialize view
        listView = (SwipeMenuListView) view.findViewById(R.id.listView);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(201,
                        201, 206)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle(getResources().getString(R.string.update));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // The ids 0 and 1 are what the click handler switches on, so they must stay in
                // step with the case labels below.
                openItem.setId(0);
                // add to menu only if update is allowed
                if (Constant.VALIDATE_BUTTON_UPDATE)
                    menu.addMenuItem(openItem);
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                        63, 37)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle(getResources().getString(R.string.delete));
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setId(1);
                // add to menu only if delete is allowed
                if (Constant.VALIDATE_BUTTON_DELETE)
                    menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // get selected course entity
                final AttemptedCoursesEntity courseEntity = activity.getListOfAttemptedCourses().get(position);
                // The index counts only the menu items actually added in create(), so the item's
                // own id (0 update, 1 delete) tells which one was tapped.
                switch (menu.getMenuItem(index).getId()) {
                    case 0://update
                        // open course sections activity to update the course
                        Intent intent = new Intent(getActivity(), CourseSectionsActivity.class);
                        // Both CourseSectionsActivity and TimeDetailsActivity receive the
                        // activity's enable entity under the same key, "ENABLE_ENITIY".
                        intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
                        //set selected course  operation to update
                        courseEntity.setOperationType(OperationTypes.UPDATE.getValue());
                        intent.putExtra("SELECTED_OFFERED_ENITIY", courseEntity);
                        startActivity(intent);
                        break;
                    case 1://delete
                        // A course whose trimmed isMain value is "0" is not sent to the API. The
                        // user sees msg_delete_main_course, and the handler returns early without
                        // showing progress.
                        if (courseEntity.getIsMain().trim().equals("0")) {
                            activity.showToast(R.string.msg_delete_main_course);
                            return false;
                        }
                        // api delete course
                        selectedCourseEntity = courseEntity;
                        // Progress is shown before the request starts. Both listener callbacks
                        // hide it again, on failure as well as on success.
                        activity.visableProgress();
                        // Sends the user id, the registration semester, the course's identifying
                        // fields (id, edition, activity code, section, campus), the student's
                        // major and plan, and the app language converted to a string. The reply is
                        // handled by onDeleteValidateCourseHandlerListener.
                        ApiRegistrationHandler.getInstance(getActivity()).onDeleteValidateCourse(
                                userPref.retrieveUserId(),
                                userPref.retrieveSemesterEntity().getRegSemester(),
                                courseEntity.getCourseId(),
                                courseEntity.getCourseEdition(),
                                courseEntity.getActivityCode(),
                                courseEntity.getSection(),
                                courseEntity.getCampusId(),
                                userPref.retrieveStudentDetails().getMajorId(),
                                userPref.retrieveStudentDetails().getPlaneType(),
                                userPref.retrieveStudentDetails().getPlanEdition(),
                                userPref.retrieveAppLang() + "",
                                new onDeleteValidateCourseHandlerListener());
                        break;
                }
                return false;
            }
        });
        //set data to adapter
        adapter = new AbsenceAdapter(getActivity(), activity.getListOfAttemptedCourses());
        //set adapter to list view
        listView.setAdapter(adapter);
        //calculate added and deleted hours
        activity.calculateAddedAndDeletedHours();
        // set item click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //get selected course
                AttemptedCoursesEntity entity = (AttemptedCoursesEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TimeDetailsActivity.class);
                //pass enable entity
                intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
                intent.putExtra("ATTEMPTEED_ENTITY", entity);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Before onCreateView (the pending tab opened first) there is no adapter yet; the list is read
     * when the view is built.
     */
    public void refreshAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    class AbsenceAdapter extends BaseAdapter {

        /**
         * Two row backgrounds that alternate by position. The resources are read when the adapter
         * is created, which happens inside onCreateView while the fragment is attached.
         */
        private int colors[] = {getResources().getColor(R.color.gray_color2),
                getResources().getColor(R.color.white_color)
        };

        /**
         * attempted courses list
         */
        private List<AttemptedCoursesEntity> mAbsencesList;
        /**
         * Context
         */
        private Context mContext;

        /**
         * Constructor
         */
        public AbsenceAdapter(Context context, List<AttemptedCoursesEntity> attemptedCoursesEntityList) {
            // The list is stored as given, so getCount and getView always reflect its current
            // contents.
            mAbsencesList = attemptedCoursesEntityList;
            mContext = context;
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
            // The row position doubles as its id, because the entities here are not given a
            // separate stable id.
            return position;
        }

        @Override
        public View getView(int position, View arg1, ViewGroup arg2) {
            View view = arg1;
            ViewHolder holder;
            AttemptedCoursesEntity attemptedCoursesEntity = mAbsencesList.get(position);
            // A recycled row already carries its ViewHolder in its tag, so the findViewById
            // lookups run only when a new row is inflated.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // The row is inflated without a parent, so the root layout parameters from the
                // cell layout are not applied here.
                view = inflater.inflate(R.layout.cell_attempted_course_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewCreditHours = (TextView) view.findViewById(R.id.textViewCreditHours);
                holder.textViewInstructor = (TextView) view.findViewById(R.id.textViewInstructor);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();
            //initialize views and set Data
            holder.textViewCourseName.setText(attemptedCoursesEntity.getCourseName());
            holder.textViewSection.setText(attemptedCoursesEntity.getSectionSeq());
            holder.textViewActivity.setText(attemptedCoursesEntity.getActivityDesc());
            holder.textViewCourseCode.setText(attemptedCoursesEntity.getCourseCode());
            // Appending "" turns the credit hours into text. If a number were passed to setText it
            // would be looked up as a resource id instead.
            holder.textViewCreditHours.setText(attemptedCoursesEntity.getCreditHours() + "");
            holder.textViewInstructor.setText(attemptedCoursesEntity.getTeacherName());
            //set background color
            int colorPos = position % colors.length;
            view.setBackgroundColor(colors[colorPos]);
            return view;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewSection,
                    textViewActivity, textViewCourseCode, textViewCreditHours, textViewInstructor;

        }
    }

    /**
     * Receives the result of the delete-validation call and, on success, applies the removal to
     * the course list and the hours totals.
     */
    private class onDeleteValidateCourseHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception ex) {
            activity.inVisableProgress();
            // On failure the exception's message is shown to the user as a toast.
            activity.showToast(ex.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            activity.inVisableProgress();
            /* Empty string means successful*/
            if (result.trim().equals("")) {
                // The course is removed before the adapter is notified and before the hours are
                // recomputed, so both see the list without the deleted course.
                addDropBuissness.removeCourseFromAttempted(selectedCourseEntity);
                //notify data changed to adapter
                adapter.notifyDataSetChanged();
                //calculate added and deleted hours
                activity.calculateAddedAndDeletedHours();
            } else
                activity.showToast(result);
        }
    }
}
