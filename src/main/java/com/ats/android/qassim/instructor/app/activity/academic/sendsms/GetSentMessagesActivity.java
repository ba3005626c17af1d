/*
 * Loads and lists the messages the signed-in instructor has sent in the current semester. onCreate
 * inflates the absences layout into the base container, reads the enable-service entity from the
 * intent extras and passes it to initViews. It then shows the progress bar and requests the sent
 * messages with the user id, current semester and app language. AbsenceHndlerListener hides the
 * progress bar on either outcome and then binds the results to an AbsenceAdapter or shows a toast.
 * Each adapter row shows course, student, message text and sent status.
 */
package com.ats.android.qassim.instructor.app.activity.academic.sendsms;

import android.annotation.SuppressLint;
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

import com.ats.android.qassim.instructor.app.entity.sendsms.GetSentMessagesEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class GetSentMessagesActivity extends BaseFragmentActivity {
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    private UserSession userPref;
    private AbsenceAdapter adapter;
    private ListView listViewAbsences;
    private EnableServiceEntity enableEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // Inflated with no parent and then added to the container, so that the list view can be
        // found through the activity's own findViewById; the lookup below must come after addView.
        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(GetSentMessagesActivity.this).inflate(R.layout.absences, null);
        frameLayout.addView(v);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // getExtras returns null when the intent carries no extras, so the caller must supply the
        // entity under the "ENABLE_ENITIY" key, spelled as written here.
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras
                .getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Made visible before the request; both listener callbacks set it back to GONE.
        progressBar1.setVisibility(View.VISIBLE);
        // The language value is appended to an empty string to turn it into the String argument.
        ApiInstructorHandler.getInstance(GetSentMessagesActivity.this).getSentMessages(userPref.retrieveUserId(),
                userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveAppLang() + "",
                new AbsenceHndlerListener());
    }

    /**
     * Receives the result of getSentMessages and updates the progress bar and list on this
     * activity.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetSentMessagesEntity>> {

        @Override
        public void onSuccess(List<GetSentMessagesEntity> result) {
            progressBar1.setVisibility(View.GONE);

            // An empty result leaves the list without an adapter and shows a no-data message
            // instead.
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(GetSentMessagesActivity.this, result);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message is shown as the toast text.
            showToast(e.getMessage());
        }

    }

    /**
     * Adapter over the list it is given, which it keeps without copying; the row position serves
     * as the item id.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<GetSentMessagesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<GetSentMessagesEntity> list) {
            mAbsencesList = list;
            mContext = context;
        }

        public int getCount() {
            return mAbsencesList.size();
        }

        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            GetSentMessagesEntity data = mAbsencesList.get(position);

            // A new row is inflated and its views are cached in a ViewHolder only when there is no
            // recycled view; a recycled row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_get_sent_sms_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewStudentName = (TextView) convertView.findViewById(R.id.textViewStudentName);
                holder.textViewSentSms = (TextView) convertView.findViewById(R.id.textViewSentSms);
                holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewStudentName.setText(data.getStudentName());
            holder.textViewSentSms.setText(data.getMessage());
            // Status text is picked from two string resources by isSent, so every bind overwrites
            // what a recycled row showed before.
            if (data.isSent()) {
                holder.textViewStatus.setText(getResources().getString(R.string.it_has_sent));
            }else {
                holder.textViewStatus.setText(getResources().getString(R.string.it_has_not_sent));
            }

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewCourseCode, textViewStudentName, textViewSentSms, textViewStatus;
        }
    }
}
