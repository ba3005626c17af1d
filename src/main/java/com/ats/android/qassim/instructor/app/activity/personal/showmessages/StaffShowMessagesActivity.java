/*
 * Fetches staff messages for the signed-in instructor from a remote API and lists the subject and
 * details of each message. onCreate inflates the list layout into the base container and shows a
 * progress bar. It then issues the request with the user id and the instructor's faculty,
 * department, degree and rank codes from UserSession. AbsenceHndlerListener receives the outcome,
 * hides the bar, and then either attaches an AbsenceAdapter over the returned list or shows a
 * toast.
 */
package com.ats.android.qassim.instructor.app.activity.personal.showmessages;

import android.content.Context;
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
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.GetStudentMessagesEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class StaffShowMessagesActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    private AbsenceAdapter adapter;
    private EnableServiceEntity enableEntity;
    private UserSession userPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The ListView lives in the inflated absences layout, so it is looked up only after the
        // layout is added to the container.
        View view = LayoutInflater.from(this).inflate(R.layout.absences, null);
        frameLayout.addView(view);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        // The bar stays visible until one of the listener's two callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);
        // Every instructor field is read from the session details; the literal "0" and the app
        // language, made into a string by concatenation, are passed as they stand, and the outcome
        // goes to a new AbsenceHndlerListener.
        ApiInstructorHandler.getInstance(this).getStaffMessages(userPref.retrieveUserId(), userPref.retrieveInstructorDetails().getFacultyId(), userPref.retrieveInstructorDetails().getDeptId(), userPref.retrieveInstructorDetails().getDegreeCode(), userPref.retrieveInstructorDetails().getRankCode(), "0", userPref.retrieveAppLang() + "", new AbsenceHndlerListener());
    }


    /**
     * Receives the staff-message request outcome; both paths hide the progress bar before anything
     * else.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetStudentMessagesEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message is shown as is in a toast.
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<GetStudentMessagesEntity> result) {
            progressBar1.setVisibility(View.GONE);
            // An adapter is attached only for a non-empty result; an empty list shows the no-data
            // toast and leaves the list without an adapter.
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(StaffShowMessagesActivity.this, result);
                listViewAbsences.setAdapter(adapter);
            } else
                showToast(R.string.msg_there_is_no_data);
        }
    }

    /**
     * Binds each message's subject and details to a row of the student-messages cell layout.
     */
    class AbsenceAdapter extends BaseAdapter {
        class ViewHolder {
            TextView textViewSubject, TextViewDetails;
        }

        private List<GetStudentMessagesEntity> mAbsencesList;
        private Context mContext;
        private int[] colors = new int[]{getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2)};

        public AbsenceAdapter(Context mContext, List<GetStudentMessagesEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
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

        /**
         * A recycled row reuses the holder in its tag, and only newly inflated rows look up their
         * two text views.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder genericViewHolder;
            GetStudentMessagesEntity GetStudentMessagesEntity = mAbsencesList.get(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_show_messages, null);
                genericViewHolder = new ViewHolder();
                genericViewHolder.textViewSubject = (TextView) convertView.findViewById(R.id.textViewSubject);
                genericViewHolder.TextViewDetails = (TextView) convertView.findViewById(R.id.TextViewDetails);
                convertView.setTag(genericViewHolder);
            } else {
                genericViewHolder = (ViewHolder) convertView.getTag();
            }

            genericViewHolder.textViewSubject.setText(GetStudentMessagesEntity.getMsgSubject());
            genericViewHolder.TextViewDetails.setText(GetStudentMessagesEntity.getMsgDetails());
            return convertView;
        }
    }
}
