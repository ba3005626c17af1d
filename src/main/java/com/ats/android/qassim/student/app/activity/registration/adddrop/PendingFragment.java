/*
 * Lists the courses waiting in the shared Constant.LIST_OF_PENDING_COURSES and submits them to the
 * server. Swiping a row offers an undo, which removes the course through AddDropBuissness and
 * recalculates hours on the host activity. Tapping a row opens TimeDetailsActivity for that
 * course. The confirm button checks the total hours after confirmation against the host's minimum
 * and maximum, then asks for the password. A correct password starts a chain of three server
 * calls: prerequisite validation, then registration, then academic record deletion. The host must
 * be an AddDropMainTabActivity, because onCreateView casts it to that type.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.qassim.student.app.activity.registration.adddrop.buissness.RegistrationErrors;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;
import com.ats.android.util.swipe.SwipeMenu;
import com.ats.android.util.swipe.SwipeMenuCreator;
import com.ats.android.util.swipe.SwipeMenuItem;
import com.ats.android.util.swipe.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class PendingFragment extends Fragment {
    /**
     * Host activity, cast in onCreateView. It supplies the hour limits, the enable entity, the
     * progress indicator and toasts.
     */
    private AddDropMainTabActivity activity;
    private SwipeMenuListView listView;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private Button buttonConfirm;
    private AddDropBuissness addDropBuissness = new AddDropBuissness();
    /**
     * Course ids for the prerequisite check, each followed by a comma. It is reset to empty on
     * every confirmation.
     */
    private String courseSream = "";



    /**
     * Converts density-independent pixels to pixels for the current screen. For example, 90 dp at
     * density 2.0 gives 180 px, truncated to an int.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Clears the pending list first, then restarts AddDropMainTabActivity with the same enable
     * entity and FRAGMENT_TYPE 1. It finishes the current activity so that only the new instance
     * remains.
     */
    public void navigatePage() {
        Constant.LIST_OF_PENDING_COURSES = new ArrayList<>();
        Intent intent = new Intent(getActivity(), AddDropMainTabActivity.class);
        intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
        intent.putExtra("FRAGMENT_TYPE", 1);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = ((AddDropMainTabActivity) getActivity());
        userPref = new UserSession(activity);
        View view = inflater.inflate(R.layout.attempted_courses_layout, container, false);

        listView = (SwipeMenuListView) view.findViewById(R.id.listView);
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);
        buttonConfirm.setVisibility(View.VISIBLE);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Each row gets one swipe item, the undo button, so index 0 is the only menu index
                // handled below.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set title
                deleteItem.setTitle(getResources().getString(R.string.undo));
                // set title size
                deleteItem.setTitleSize(18);
                // set title color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position indexes the shared pending list directly. This lines up with the
                // rows because the adapter wraps that same list.
                AttemptedCoursesEntity attemptedCoursesEntity = Constant.LIST_OF_PENDING_COURSES.get(position);

                switch (index) {
                    case 0:

                        // An entry whose trimmed isMain flag is "0" is kept and only a toast is
                        // shown. Any other entry is removed, the list is redrawn and the added and
                        // deleted hours are recalculated. getIsMain must not return null here.
                        if (attemptedCoursesEntity.getIsMain().trim().equals("0")) {
                            activity.showToast(R.string.msg_undo_main_course);
                        } else {
                            addDropBuissness.removeCourseFromPending(attemptedCoursesEntity);
                            adapter.notifyDataSetChanged();
                            activity.calculateAddedAndDeletedHours();
                        }

                        break;


                }
                return false;
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no pending courses, only a no-data toast is shown.
                if (Constant.LIST_OF_PENDING_COURSES.size() > 0) {
                    boolean isContainUpdateAction = false;
                    for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_PENDING_COURSES) {
                        if (attemptedCoursesEntity.getOperationType() == OperationTypes.DELETE.getValue())
                            isContainUpdateAction = true;

                    }

                    if (isContainUpdateAction) {// at least one pending course is a delete
                        // When a delete is pending, the new total must stay within both limits.
                        // For example, with a minimum of 12 and a maximum of 20, totals of 11 or
                        // 21 are rejected, and 12 through 20 open the password dialog.
                        if (Constant.TOTAL_HOURS_AFTER_CONFIRMATION < activity.getMinHourse()) {
                            activity.showToast(R.string.error_total_hours_become_less_min);
                        } else if (Constant.TOTAL_HOURS_AFTER_CONFIRMATION > activity.getMaxHourse()) {
                            activity.showToast(R.string.error_total_hours_become_great_max);
                        } else {
                            showConfirmDialog();
                        }


                    } else {// no pending delete
                        // Without any pending delete, only the maximum is enforced, so a total
                        // below the minimum still reaches the dialog.
                        if (Constant.TOTAL_HOURS_AFTER_CONFIRMATION > activity.getMaxHourse()) {
                            activity.showToast(R.string.error_total_hours_become_great_max);
                        } else {
                            showConfirmDialog();
                        }
                    }


                } else {
                    activity.showToast(R.string.msg_there_is_no_data);
                }
            }

        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped course entity goes to TimeDetailsActivity as an intent extra, along
                // with the host's enable entity.
                AttemptedCoursesEntity mAbsencesEntity = (AttemptedCoursesEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TimeDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
                intent.putExtra("ATTEMPTEED_ENTITY", mAbsencesEntity);
                startActivity(intent);
            }
        });
        // The adapter wraps the shared pending list itself, so removals made through
        // AddDropBuissness appear once notifyDataSetChanged is called.
        adapter = new AbsenceAdapter(getActivity(), Constant.LIST_OF_PENDING_COURSES);
        listView.setAdapter(adapter);
        // Recalculates the host's hours every time this view is built.
        activity.calculateAddedAndDeletedHours();
        return view;
    }

    /**
     * Before onCreateView (the registered tab opened first) there is no adapter yet; the list is read
     * when the view is built.
     */
    public void refreshAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Opens a password dialog. Only input equal to the password stored in the user session starts
     * the server chain. On a mismatch the dialog stays open and a toast is shown.
     */
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.setTitle(getResources().getString(R.string.msg_enter_your_password));

        final EditText editTextPassword = (EditText) dialog.findViewById(R.id.editTextConfirm);
        Button buttonConfirm = (Button) dialog.findViewById(R.id.buttonConfirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextPassword.getText().toString().equals(userPref.retrievePassword())) {
                    activity.visableProgress();
                    // The field is reset before building, so repeated confirmations do not pile up
                    // ids. Pending ids come first, then attempted ids, each ending with a comma.
                    // For example, pending 101 and attempted 205 give "101,205,".
                    courseSream = "";
                    for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_PENDING_COURSES) {
                        courseSream += attemptedCoursesEntity.getCourseId() + ",";
                    }
                    for (AttemptedCoursesEntity attemptedCoursesEntity :Constant.LIST_OF_ATTEMPTED_COURSES ) {
                        courseSream += attemptedCoursesEntity.getCourseId() + ",";
                    }

                    // First call in the chain. Its response goes to
                    // ValidateCoursePreReuestHandlerListener.
                    ApiRegistrationHandler.getInstance(getActivity()).validateCoursesPrerequisites(
                            courseSream,
                            userPref.retrieveUserId(),
                            userPref.retrieveSemesterEntity().getRegSemester(),
                            userPref.retrieveStudentDetails().getMajorId(),
                            userPref.retrieveStudentDetails().getPlaneType(),
                            userPref.retrieveStudentDetails().getPlanEdition(),
                            userPref.retrieveStudentDetails().getFacultyId(),
                            userPref.retrieveStudentDetails().getDeptId(),
                            new ValidateCoursePreReuestHandlerListener()
                    );
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // response.
                    dialog.dismiss();

                } else {
                    activity.showToast(R.string.invalid_password);
                }
            }
        });

        dialog.show();

    }

    /**
     * Handles the prerequisite check. A response that is blank after trimming counts as a pass and
     * sends the registration. Any other text is shown as a toast and the chain stops.
     */
    private class ValidateCoursePreReuestHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            activity.inVisableProgress();
            activity.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            activity.inVisableProgress();
            if (result.trim().equals("")) {
                // This local string is separate from the field of the same name. It holds one
                // record per pending course: id, edition, activity code, section, section
                // sequence, campus id and operation type, joined by dashes, with a comma after
                // each record. For example, 101, 1, A, 2, 3, 4 and 1 give "101-1-A-2-3-4-1,".
                String courseSream = "";
                for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_PENDING_COURSES) {
                    courseSream += attemptedCoursesEntity.getCourseId() + "-" +
                            attemptedCoursesEntity.getCourseEdition() + "-" +
                            attemptedCoursesEntity.getActivityCode() + "-" +
                            attemptedCoursesEntity.getSection() + "-" +
                            attemptedCoursesEntity.getSectionSeq() + "-" +
                            attemptedCoursesEntity.getCampusId() + "-" +
                            attemptedCoursesEntity.getOperationType() + "," +
                            "";

                }
                // The app language is joined to an empty string to pass it as a String. The
                // response goes to DoRegistrationHandlerListener.
                ApiRegistrationHandler.getInstance(getActivity()).doRegistration(
                        userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getFacultyId(),
                        userPref.retrieveStudentDetails().getDeptId(),
                        userPref.retrieveStudentDetails().getCampusNo(),
                        userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(),
                        courseSream,
                        userPref.retrieveAppLang() + "",
                        new DoRegistrationHandlerListener()
                );

            } else {
                activity.showToast(result);
            }

        }
    }

    /**
     * Handles the registration response. Academic record deletion is requested first, whatever the
     * response says. The trimmed response is then compared, ignoring case, with the
     * RegistrationErrors codes to pick a message. Only the success code clears the pending list
     * and restarts the screen.
     */
    private class DoRegistrationHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            activity.inVisableProgress();
            activity.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            activity.inVisableProgress();
            ApiRegistrationHandler.getInstance(getActivity()).deleteAcademicRecord(
                    userPref.retrieveUserId(),
                    userPref.retrieveSemesterEntity().getRegSemester(),
                    new DeleteAcademicRecordHandlerListener()
            );

            if (result.trim().equalsIgnoreCase(RegistrationErrors.ERR_SUCCESS.getValue())) {
                activity.showToast(R.string.error_msg_success);
                navigatePage();
            } else if (result.trim().equalsIgnoreCase(RegistrationErrors.ERR_INSERT.getValue())) {
                activity.showToast(R.string.error_insert);
            } else if (result.trim().equalsIgnoreCase(RegistrationErrors.ERR_SCTN_NOT_OPEN.getValue())) {
                activity.showToast(R.string.error_section_not_open);
            } else if (result.trim().equalsIgnoreCase(RegistrationErrors.ERR_DELETE_CRS.getValue())) {
                activity.showToast(R.string.error_delete_crs);
            } else if (result.trim().equalsIgnoreCase(RegistrationErrors.ERR_UPDATE.getValue())) {
                activity.showToast(R.string.error_update);
            } else {
                // A response matching none of the known codes is shown as it is.
                activity.showToast(result);
            }
        }
    }

    /**
     * Last step of the chain. Success only hides the progress indicator, and failure also shows
     * the exception message.
     */
    private class DeleteAcademicRecordHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            activity.inVisableProgress();
            activity.showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            activity.inVisableProgress();

        }
    }

    class AbsenceAdapter extends BaseAdapter {
        private Context mContext;
        private List<AttemptedCoursesEntity> mAbsencesList;
        /**
         * Two alternating row backgrounds. Reading resources here requires the fragment to be
         * attached when the adapter is created.
         */
        private int colors[] = {getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};

        public AbsenceAdapter(Context context, List<AttemptedCoursesEntity> AbsencesList) {
            mAbsencesList = AbsencesList;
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            AttemptedCoursesEntity mAcademicRecordEntity = mAbsencesList.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_pending_course_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseStatus = (TextView) convertView.findViewById(R.id.textViewCourseStatus);
                holder.textViewSectionSeq = (TextView) convertView.findViewById(R.id.textViewSectionSeq);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.textViewCourseName.setText(mAcademicRecordEntity.getCourseName());
            holder.textViewActivity.setText(mAcademicRecordEntity.getActivityDesc());
            holder.textViewCourseCode.setText(mAcademicRecordEntity.getCourseCode());
            // Credit hours are joined to an empty string to get text. Passing a bare int to
            // setText would make it look the number up as a resource id.
            holder.textViewCreditHours.setText(mAcademicRecordEntity.getCreditHours() + "");
            holder.textViewSectionSeq.setText(mAcademicRecordEntity.getSectionSeq());

            // The status label depends on the operation type, but only for entries whose isMain is
            // exactly "1", without trimming. Any other combination clears the text and sets the
            // fallback color, so recycled rows keep no stale status.
            if (mAcademicRecordEntity.getOperationType() == OperationTypes.ADD.getValue() &&
                    mAcademicRecordEntity.getIsMain().equals("1")) {
                holder.textViewCourseStatus.setText(getResources().getString(R.string.ready_to_add));
                holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.green_field));

            } else if (mAcademicRecordEntity.getOperationType() == OperationTypes.DELETE.getValue() &&
                    mAcademicRecordEntity.getIsMain().equals("1")) {
                holder.textViewCourseStatus.setText(getResources().getString(R.string.ready_to_delete));
                holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.red_color));
            } else if (mAcademicRecordEntity.getOperationType() == OperationTypes.UPDATE.getValue() &&
                    mAcademicRecordEntity.getIsMain().equals("1")) {
                holder.textViewCourseStatus.setText(getResources().getString(R.string.ready_to_update));
                holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.blue_field));
            } else {
                holder.textViewCourseStatus.setText("");
                holder.textViewCourseStatus.setTextColor(getResources().getColor(R.color.bahit_color));
            }


            // Backgrounds alternate by position. For example, positions 0 and 2 get the white
            // color, and positions 1 and 3 get the gray one.
            int colorPos = position % colors.length;
            convertView.setBackgroundColor(colors[colorPos]);

            return convertView;

        }

        class ViewHolder {
            TextView textViewCourseName, textViewActivity, textViewCourseCode,
                    textViewCreditHours, textViewCourseStatus,textViewSectionSeq;

        }
    }

}
