/*
 * Loads the signed-in student's absence summary for the current semester from the network and
 * lists one row per course. onCreate inflates the absences layout into the base activity's
 * container, shows the progress bar and asks ApiHandler for the data. The AbsenceHndlerListener
 * callback hides the bar and either binds an AbsenceAdapter or shows a no-data toast. Tapping a
 * row opens AbsenceDetailsActivity with the service entity, that course's detail records and the
 * course entity. The adapter field stays null until a non-empty result arrives.
 */
package com.ats.android.qassim.student.app.activity.personal.absences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.AbsenceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class AbsenceActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private UserSession userPref;
    private ProgressBar progressBar1;
    /**
     * Service entity received under the "ENABLE_ENITIY" key; it is kept so it can be forwarded
     * unchanged to the details screen.
     */
    private EnableServiceEntity enableEntity;

    private ListView listViewAbsences;
    private AbsenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The absences layout is added to Fragment_Container at runtime, so listViewAbsences can
        // only be looked up after this addView call.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        // Get the Intent that started this activity and extract the service entity
        Intent intent = getIntent();
        Bundle searchBundle = intent.getExtras();
        // The key spelling must match what MainAbsenceActivity puts; a missing entry yields null,
        // and an intent without extras fails at this call.
        enableEntity = (EnableServiceEntity) searchBundle.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        // Shown before the request and hidden in both listener callbacks, so it stays visible
        // until the request either succeeds or fails.
        progressBar1.setVisibility(View.VISIBLE);

        // Requires the session to already hold student details and a semester entity; string
        // concatenation turns the stored language value into the String parameter.
        ApiHandler.getInstance(this).getAbsences(userPref.retrieveStudentDetails().getUsername(),
                userPref.retrieveSemesterEntity().getCurrentSemester(),
                "" + userPref.retrieveAppLang(), new AbsenceHndlerListener());
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition delegates to the adapter's getItem, so this returns the row's
                // AbsenceEntity; rows exist only once a non-empty result has set the adapter.
                AbsenceEntity absenceEntity = (AbsenceEntity) listViewAbsences.getItemAtPosition(i);
                Intent intent = new Intent(getApplicationContext(), AbsenceDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ENABLE_ENITIY", enableEntity);
                // The cast requires getListOfDetails to return an ArrayList so it can be stored as
                // a Serializable; AbsenceDetailsActivity reads it back under the same
                // "DETALS_ENTITY" key.
                bundle.putSerializable("DETALS_ENTITY", (ArrayList) absenceEntity.getListOfDetails());
                bundle.putSerializable("ABSENCE_ENTITY", absenceEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * Binds each AbsenceEntity to a cell_absence_layout row, reusing recycled row views through a
     * ViewHolder kept in the view's tag.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<AbsenceEntity> mAbsencesList;
        private Context mContext;

        private int colors[] = {getResources().getColor(R.color.white_color),
                getResources().getColor(R.color.gray_color2)};

        public AbsenceAdapter(Context mContext, List<AbsenceEntity> absencesList) {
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
         * The row id is just the position, so ids are not stable if the list changes.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            AbsenceEntity location = mAbsencesList.get(position);
            ViewHolder holder;
            // Only a freshly inflated row pays for the findViewById lookups; a recycled row gets
            // its cached holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_absence_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewTotalAbsences = (TextView) convertView.findViewById(R.id.textViewTotalAbsences);
                holder.textViewTotalAbsences = (TextView) convertView.findViewById(R.id.textViewTotalAbsences);
                holder.textViewTotalLates = (TextView) convertView.findViewById(R.id.textViewTotalLates);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewTotalAbsencePercent = (TextView) convertView.findViewById(R.id.textViewTotalAbsencePercent);
                holder.textViewUnexcusedAbsencePercent = (TextView) convertView.findViewById(R.id.textViewUnexcusedAbsencePercent);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(location.getCourseName());
            // Percent values get a " % " suffix, so a total of 12.5 shows as "12.5 % "; the
            // unexcused-percent view is filled from getWarningPercent.
            holder.textViewTotalAbsencePercent.setText(location.getTotalAbsencePercent()+" % ");
            holder.textViewUnexcusedAbsencePercent.setText(location.getWarningPercent()+" % ");
            holder.textViewTotalAbsences.setText(location.getCountAbsence());
            holder.textViewTotalLates.setText(location.getCountLate());
            holder.textViewCourseCode.setText(location.getCourseCode());

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewTotalAbsences, textViewTotalLates, textViewCourseCode,
                    textViewTotalAbsencePercent, textViewUnexcusedAbsencePercent;
        }
    }


    /**
     * Receives the absence request result; both callbacks hide the progress bar before anything
     * else.
     */
    private class AbsenceHndlerListener implements ApiHandlerListener<List<AbsenceEntity>> {

       @Override
        public void onSuccess(List<AbsenceEntity> entityList) {
            progressBar1.setVisibility(View.GONE);
            // An empty result leaves the list without an adapter and only shows the no-data toast.
            if (entityList.size() > 0) {
                adapter = new AbsenceAdapter(AbsenceActivity.this, entityList);
                listViewAbsences.setAdapter(adapter);
            }else {
                showToast(R.string.msg_there_is_no_data);
            }

        }

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message is shown in the toast as it is.
            showToast(exception.getMessage());
        }
    }
}
