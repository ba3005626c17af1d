/*
 * Fetches the student's absence warnings for the current semester and lists the course name,
 * course code and warning level in each row. It reuses the absences layout and list view, and sets
 * the screen title from the warnings string. It then calls ApiHandler.getWarnings with the
 * session's username, semester and language. The listener hides the progress bar, then either
 * installs the adapter or shows a no-data toast or the failure message. Rows have no click
 * handling.
 */
package com.ats.android.qassim.student.app.activity.personal.absences;

import android.content.Context;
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
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.AbsenceWarningEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class WarningsActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private UserSession userPref;
    private ProgressBar progressBar1;
    private EnableServiceEntity enableEntity;

    private ListView listViewAbsences;
    private AbsenceAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The same absences layout as AbsenceActivity is inflated into the container, which is why
        // the list id reads listViewAbsences.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        // Get the Intent that started this activity and extract the service entity
        Intent intent = getIntent();
        Bundle searchBundle = intent.getExtras();
        // Expects the "ENABLE_ENITIY" extra written by MainAbsenceActivity; a launch without
        // extras fails at this call.
        enableEntity = (EnableServiceEntity) searchBundle.getSerializable("ENABLE_ENITIY");

        // The title comes from the warnings string resource rather than from the service entity.
        setHeadertitle(getResources().getString(R.string.warnings));
        // Stays visible until one of the listener callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);

        // Same session preconditions as the absences request: student details and a semester
        // entity must already be stored.
        ApiHandler.getInstance(this).getWarnings(userPref.retrieveStudentDetails().getUsername(),
                userPref.retrieveSemesterEntity().getCurrentSemester(),
                "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());

    }

    /**
     * Binds each AbsenceWarningEntity to a cell_warning_layout row, reusing recycled rows through
     * a ViewHolder kept in the view's tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<AbsenceWarningEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<AbsenceWarningEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = mContext;
        }

        public int getCount() {
            return mAbsencesList.size();
        }

        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        /**
         * The position doubles as the row id.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            AbsenceWarningEntity location = mAbsencesList.get(position);
            ViewHolder holder;
            // Lookups run only when a row is inflated; recycled rows reuse the cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_warning_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewWarningLevel = (TextView) convertView.findViewById(R.id.textViewWarningLevel);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(location.getCourseName());
            holder.textViewWarningLevel.setText(location.getWarningLevel());
            holder.textViewCourseCode.setText(location.getCourseCode());

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewWarningLevel, textViewCourseCode;
        }
    }

    /**
     * Handles the warnings request result, typed to List<AbsenceWarningEntity>; both callbacks
     * hide the progress bar first.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<AbsenceWarningEntity>> {

        @Override
        public void onSuccess(List<AbsenceWarningEntity> entityList) {
            progressBar1.setVisibility(View.GONE);
            // An empty result keeps the list empty and only shows the no-data toast.
            if (entityList.size() > 0) {
                adapter = new AbsenceAdapter(WarningsActivity.this, entityList);
                listViewAbsences.setAdapter(adapter);
            }else {
                showToast(R.string.msg_there_is_no_data);
            }

        }

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            // The failure message goes straight into the toast.
            showToast(exception.getMessage());
        }
    }

}
