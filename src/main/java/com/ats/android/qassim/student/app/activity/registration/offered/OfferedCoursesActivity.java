/*
 * Fetches the courses offered to the logged-in student for the registration semester, lists them,
 * and opens a time-detail screen for the course the user taps. onCreate inflates the list layout,
 * shows a progress bar and issues the request through ApiRegistrationHandler with values read from
 * UserSession. The result arrives in OfferedHndlerListener, which hides the progress bar and
 * either installs an AbsenceAdapter over the returned list or shows a toast. Item clicks read the
 * tapped entity back from the adapter and forward it, with the enable-service entity, to
 * TimeDetailsActivity in this package.
 */
package com.ats.android.qassim.student.app.activity.registration.offered;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiRegistrationHandler;

import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {


    private ListView listViewOffered;
    private FrameLayout frameLayout;

    private AbsenceAdapter adapter;
    /**
     * Kept as a field because the click listener forwards it to the detail screen.
     */
    private EnableServiceEntity enableEntity;
    private UserSession userPref;
    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.offered_courses_layout, null));

        listViewOffered = (ListView) findViewById(R.id.listViewOffered);

        // Throws if the intent has no extras; the key spelling must match what the caller and the
        // detail screen use.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Shown before the request starts; both listener callbacks hide it again.
        progressBar1.setVisibility(View.VISIBLE);

        // Arguments are passed by position, so their order must match the parameters of
        // getOfferedCourses; the app language becomes a String by concatenation with an empty
        // string.
        ApiRegistrationHandler.getInstance(this).getOfferedCourses(
                userPref.retrieveUserId(),
                userPref.retrieveStudentDetails().getDegreeCode(),
                userPref.retrieveSemesterEntity().getRegSemester(),
                userPref.retrieveStudentDetails().getFacultyId(),
                userPref.retrieveStudentDetails().getCampusNo(),
                userPref.retrieveStudentDetails().getGender(),
                userPref.retrieveStudentDetails().getMajorId(),
                userPref.retrieveStudentDetails().getPlaneType(),
                userPref.retrieveStudentDetails().getPlanEdition(),
                userPref.retrieveStudentDetails().getDeptId(),
                userPref.retrieveAppLang() + "",
                new OfferedHndlerListener()
        );


        listViewOffered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's getItem result, the OfferedCoursesEntity
                // at that index; rows exist to click only after onSuccess has set an adapter over
                // a non-empty list.
                OfferedCoursesEntity entity = (OfferedCoursesEntity) listViewOffered.getItemAtPosition(position);

                Intent intent = new Intent(OfferedCoursesActivity.this, TimeDetailsActivity.class);
                // Both extras go in as Serializable and are read back under the same keys by
                // TimeDetailsActivity.
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("OFFERED_ENTITY", entity);
                startActivity(intent);

            }
        });

    }

    /**
     * Holds offered courses and is built only by onSuccess, always with a non-empty list.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<OfferedCoursesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<OfferedCoursesEntity> absences) {
            this.mAbsencesList = absences;
            this.mContext = mContext;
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
        public View getView(int position, View view, ViewGroup parent) {

            AbsenceAdapter.ViewHolder holder;
            OfferedCoursesEntity offeredCourse = mAbsencesList.get(position);

            // New rows inflate the cell layout and cache nine child views in a ViewHolder set as
            // the tag; recycled rows take the holder back from the tag.
            if (view == null) {

                view = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);

                holder = new AbsenceAdapter.ViewHolder();;
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewInstructor = (TextView) view.findViewById(R.id.textViewInstructor);
                holder.textViewCreditHours = (TextView) view.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.rlHolder = (RelativeLayout) view.findViewById(R.id.rlHolder);
                holder.linearSectionLayout = (LinearLayout ) view.findViewById(R.id.linearSectionLayout);

                view.setTag(holder);
            } else {
                holder = (AbsenceAdapter.ViewHolder) view.getTag();

            }

            // Both branches pick the same frame: white when the trimmed closed-status text equals
            // the open_course string, red otherwise, so a status padded with spaces still counts
            // as open. They differ only in which background call is used for the platform version,
            // and a null status throws in either branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                if (offeredCourse.getIsClosed().trim().equals(getResources().getString(R.string.open_course))) {
                    holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_white));
                } else {
                    holder.rlHolder.setBackgroundDrawable(getResources().getDrawable(R.drawable.curved_edges_frame_red));
                }
            } else {
                if (offeredCourse.getIsClosed().trim().equals(getResources().getString(R.string.open_course))) {
                    holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_white);
                } else {
                    holder.rlHolder.setBackgroundResource(R.drawable.curved_edges_frame_red);
                }
            }

            // Set visible on every row so recycled rows always show the section block.
            holder.linearSectionLayout.setVisibility(View.VISIBLE);

            holder.textViewCourseName.setText(offeredCourse.getCourseName());

            holder.textViewActivity.setText(offeredCourse.getActivity());

            holder.textViewInstructor.setText(offeredCourse.getInstructor());

            holder.textViewCreditHours.setText(offeredCourse.getCreditHours());

            holder.textViewCourseCode.setText(offeredCourse.getCourseCode());

            // Shows the raw, untrimmed status text, while the frame colour above compares the
            // trimmed value.
            holder.textViewStatus.setText(offeredCourse.getIsClosed());

            holder.textViewSection.setText(offeredCourse.getSectionSeq());

            return view;
        }

        class ViewHolder {
            TextView textViewCourseName,textViewActivity,
                    textViewInstructor,textViewCreditHours,textViewCourseCode,textViewStatus,textViewSection;
            RelativeLayout rlHolder;
            LinearLayout linearSectionLayout;
        }
    }

    /**
     * Callback for the offered-courses request; each path hides the progress bar first so it never
     * stays visible after a response.
     */
    private class OfferedHndlerListener implements ApiHandlerListener<List<OfferedCoursesEntity>> {

        @Override
        public void onSuccess(List<OfferedCoursesEntity> offeredCourses) {
            progressBar1.setVisibility(View.GONE);
            // An empty result sets no adapter and only shows the no-data toast.
            if (offeredCourses.size() > 0) {
                adapter = new AbsenceAdapter(OfferedCoursesActivity.this, offeredCourses);
                listViewOffered.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message becomes the toast text.
            showToast(exception.getMessage());

        }
    }

}
