/*
 * Lists the student's major change requests for one semester and lets the student delete them.
 * onCreate reads the enable and semester entities from the intent extras, then asks
 * ApiAcademicHandler for the requests, and GetMajorChangeRequestsHandlerListener wraps the reply
 * in a fresh AbsenceAdapter. A row's delete button sends that row's request sequence, and
 * DeleteMajorHandlerListener reloads the whole list when the server answers true. The shared
 * progressBar1 is shown before each request and hidden in every callback.
 */
package com.ats.android.qassim.student.app.activity.academic.major;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.qassim.student.app.entity.major.SemesterEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class DeleteMajorActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    /**
     * Replaced in onCreate by the semester passed in the intent, so every row and every request on
     * this screen uses that one semester.
     */
    private SemesterEntity semesterEntity = new SemesterEntity();
    private EnableServiceEntity enableEntity;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The base layout supplies Fragment_Container and the absences layout is inflated into it,
        // so the list and progress bar lookups below work only after this addView.
        frameLayout.addView(LayoutInflater.from(DeleteMajorActivity.this).inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        Bundle extras = getIntent().getExtras();
        // The intent extras are read directly, with the same keys RequestMajorMainActivity puts.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        semesterEntity = (SemesterEntity) extras.getSerializable("SEMESTER_ENITIY");

        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The bar is shown before the load starts, and both callbacks of
        // GetMajorChangeRequestsHandlerListener hide it again.
        progressBar1.setVisibility(View.VISIBLE);
        // The query uses the user id, the passed semester's value, the degree code from the stored
        // student details, and the app language, which is turned into a string by concatenating it
        // with an empty string.
        ApiAcademicHandler.getInstance(this).getMajorChangeRequests(userPref.retrieveUserId(), semesterEntity.getItemValue(),
                userPref.retrieveStudentDetails().getDegreeCode(), "" + userPref.retrieveAppLang(),
                new GetMajorChangeRequestsHandlerListener());

    }

    /**
     * Adapts the request list to cell_delete_major rows. It keeps the list it is given, so a
     * reload builds a new adapter instead of changing this one.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<GetMajorChangeRequestsEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context ctx, List<GetMajorChangeRequestsEntity> listAbsences) {
            mAbsencesList = listAbsences;
            mContext = ctx;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            final GetMajorChangeRequestsEntity data = mAbsencesList.get(i);
            // A recycled view already carries its ViewHolder in its tag, so the findViewById
            // lookups run only when a row is first inflated.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_delete_major, null);
                holder = new ViewHolder();
                holder.textViewSemester = (TextView) view.findViewById(R.id.textViewSemester);
                holder.textViewFromMajor = (TextView) view.findViewById(R.id.textViewFromMajor);
                holder.textViewToMajor = (TextView) view.findViewById(R.id.textViewToMajor);
                holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
                holder.buttonDelete = (Button) view.findViewById(R.id.buttonDelete);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();

            holder.textViewFromMajor.setText(data.getOldMajorName());
            holder.textViewToMajor.setText(data.getNewMajorName());
            holder.textViewStatus.setText(data.getRequestStatus());
            // Every row shows the same semester description, taken from the activity's semester
            // and not from the request.
            holder.textViewSemester.setText(semesterEntity.getItemDesc());
            // Visibility is set in both branches because a recycled row may still carry the
            // previous row's setting. The button shows only when isDeleted() returns true.
            if (data.isDeleted()) {
                holder.buttonDelete.setVisibility(View.VISIBLE);
            } else {
                holder.buttonDelete.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind so the click captures this row's data. If
            // an old listener stayed on a recycled view, it would delete the request of the row
            // that view showed before.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressBar1.setVisibility(View.VISIBLE);
                    // Only the request sequence identifies the row. The user id, semester value
                    // and degree code come from the same sources as the list load.
                    ApiAcademicHandler.getInstance(DeleteMajorActivity.this).deleteMajorChangeRequest(userPref.retrieveUserId(), semesterEntity.getItemValue(),
                            data.getRequestSeq(), userPref.retrieveStudentDetails().getDegreeCode(),
                            new DeleteMajorHandlerListener());

                }
            });
            return view;
        }

        class ViewHolder {
            TextView textViewSemester;
            TextView textViewFromMajor;
            TextView textViewToMajor;
            TextView textViewStatus;
            Button buttonDelete;
        }

    }

    /**
     * Handles both the first load from onCreate and the reload after a successful delete.
     */
    private class GetMajorChangeRequestsHandlerListener implements ApiHandlerListener<List<GetMajorChangeRequestsEntity>> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // A failure shows the exception message and leaves the current adapter and its rows in
            // place.
            Toast.makeText(DeleteMajorActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(List<GetMajorChangeRequestsEntity> list) {
            progressBar1.setVisibility(View.GONE);
            // A new adapter is set even for an empty list, so deleting the last request clears the
            // rows before the no-data toast appears.
            adapter = new AbsenceAdapter(DeleteMajorActivity.this, list);
            listViewAbsences.setAdapter(adapter);
            if (list.size() == 0) {
                showToast(R.string.msg_there_is_no_data);

            }
        }
    }

    /**
     * Reads the delete reply as a string flag and triggers a reload on success.
     */
    private class DeleteMajorHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            Toast.makeText(DeleteMajorActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(String s) {
            progressBar1.setVisibility(View.GONE);
            // Only the trimmed reply "true" counts as success. For example, " true\n" passes,
            // while "false" or any message text goes to the failure toast.
            if (s.trim().equals("true")) {
                Toast.makeText(DeleteMajorActivity.this, getResources().getString(R.string.msg_operation_success), Toast.LENGTH_LONG).show();
                // The bar hidden above is shown again to cover the reload, and
                // GetMajorChangeRequestsHandlerListener hides it when that reload ends.
                progressBar1.setVisibility(View.VISIBLE);
                ApiAcademicHandler.getInstance(DeleteMajorActivity.this).getMajorChangeRequests(userPref.retrieveUserId(), semesterEntity.getItemValue(),
                        userPref.retrieveStudentDetails().getDegreeCode(), "" + userPref.retrieveAppLang(),
                        new GetMajorChangeRequestsHandlerListener());

            } else {
                // deleting the change request failed
                Toast.makeText(DeleteMajorActivity.this, getResources().getString(R.string.msg_operation_failed), Toast.LENGTH_LONG).show();

            }
        }
    }

}
