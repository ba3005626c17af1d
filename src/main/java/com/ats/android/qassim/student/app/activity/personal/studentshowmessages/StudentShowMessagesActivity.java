/*
 * Shows the logged-in student's messages in a list. onCreate inflates the absences layout into the
 * base activity's fragment container and passes the ENABLE_ENITIY extra to initViews. It then
 * shows the progress bar and asks ApiHandler for the messages, using fields from the student
 * details stored in UserSession. AbsenceHndlerListener hides the progress bar when the reply
 * comes: a non-empty list is bound through AbsenceAdapter, an empty one shows a no-data toast, and
 * a failure shows the exception message. The adapter reuses row views by keeping a ViewHolder in
 * each row's tag.
 */
package com.ats.android.qassim.student.app.activity.personal.studentshowmessages;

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
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentShowMessagesActivity extends BaseFragmentActivity {

    /**
     * Data Memebers
     */
    private ListView listViewAbsences;
    /**
     * Read from the launching intent and used only to set up the shared views through initViews.
     */
    private EnableServiceEntity enableEntity;
    private UserSession userPref;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    /**
     * Assigned only when a non-empty message list arrives, so it stays null while loading and
     * after an empty reply.
     */
    private AbsenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Get preference
         */
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        // The inflated layout holds listViewAbsences, so it must be attached to the container
        // before the findViewById call below can find the list.
        View view = LayoutInflater.from(this).inflate(R.layout.absences, null);
        frameLayout.addView(view);


        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; if getExtras() returns null, this line throws
        // before any request is sent.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");

        /**
         * initial views
         */
        initViews(enableEntity);


        /**
         * send request to get all student messages
         */
        progressBar1.setVisibility(View.VISIBLE);

        // The request is asynchronous and its reply goes to AbsenceHndlerListener, which hides the
        // progress bar. The argument order must match ApiHandler.getStudentMessages, and the app
        // language is turned into a String by concatenating it with an empty string.
        ApiHandler.getInstance(this).getStudentMessages(
                userPref.retrieveStudentDetails().getCampusNo(),
                userPref.retrieveStudentDetails().getFacultyId(),
                userPref.retrieveStudentDetails().getDeptId(),
                userPref.retrieveStudentDetails().getDegreeCode(),
                userPref.retrieveStudentDetails().getMajorId(),
                userPref.retrieveStudentDetails().getStatusCode(),
                userPref.retrieveUserId(),
                userPref.retrieveStudentDetails().getStudyCode(),
                "0",
                ""+userPref.retrieveAppLang(),
                new AbsenceHndlerListener()

        );

    }

    /**
     * Load student messages to the list view
     */
    class AbsenceAdapter extends BaseAdapter {

        /*
          Data Members
         */
        private List<GetStudentMessagesEntity> mAbsencesList;
        private Context mContext;
        private int[] colors = new int[]{
                StudentShowMessagesActivity.this.getResources().getColor(R.color.white_color),
                StudentShowMessagesActivity.this.getResources().getColor(R.color.gray_color2)
        };

        /**
         * Constructor
         *
         * @param context
         * @param absencesList
         */
        public AbsenceAdapter(Context context, List<GetStudentMessagesEntity> absencesList) {
            // Keeps a reference to the caller's list, so getCount and getView always read that
            // same response list.
            mAbsencesList = absencesList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // Never zero in practice, because the listener only creates an adapter for a non-empty
            // response.
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids of their own, so the list position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final GetStudentMessagesEntity absence = mAbsencesList.get(position);

            ViewHolder holder;
            // A null convertView means the ListView has no row to recycle, so a new row is
            // inflated and its two TextViews are looked up once and cached in a ViewHolder;
            // recycled rows get their holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_show_messages, null);
                holder = new ViewHolder();

                holder.textViewSubject = (TextView) convertView.findViewById(R.id.textViewSubject);
                holder.TextViewDetails = (TextView) convertView.findViewById(R.id.TextViewDetails);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both texts are set on every call, so a recycled row never shows the previous
            // message's subject or details.
            holder.textViewSubject.setText(absence.getMsgSubject());
            holder.TextViewDetails.setText(absence.getMsgDetails());
            return convertView;
        }

        // holder pattern optimization
        class ViewHolder {
            TextView textViewSubject;
            TextView TextViewDetails;
        }

    }

    /**
     * Handler to receive the response of the get student messages request.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<GetStudentMessagesEntity>> {

        @Override
        public void onSuccess(List<GetStudentMessagesEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // An empty reply leaves the list with no adapter and only shows a toast.
            if (response.size() > 0) {
                adapter = new AbsenceAdapter(StudentShowMessagesActivity.this, response);
                listViewAbsences.setAdapter(adapter);
            } else {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception exp) {
            progressBar1.setVisibility(View.GONE);
            showToast(exp.getMessage());
        }
    }

}
