/*
 * Shows one course's absence records as an expandable list, with one group per record headed by
 * its day and date and six label-value child lines. onCreate reads the service entity and the
 * detail list from the extras written by AbsenceActivity. It builds the header list and child map
 * in prepareListData, and only then creates the adapter from those two fields. The expandable list
 * adapter and the punishments layout are shared with the punishment screens.
 */
package com.ats.android.qassim.student.app.activity.personal.absences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.activity.personal.punishment.ExpandableListAdapter;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.AbsenceDetailsEntity;
import com.ats.android.qassim.student.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbsenceDetailsActivity extends BaseFragmentActivity {
	private ExpandableListAdapter listAdapter;
	private ExpandableListView expListView;
	private List<String> listDataHeader;
	private HashMap<String, List<String>> listDataChild;

	private FrameLayout frameLayout;
    private List<AbsenceDetailsEntity> absenceDetailsEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.punishments, null));
		expListView = (ExpandableListView) findViewById(R.id.lvExp);

        Bundle bundle = getIntent().getExtras();
        EnableServiceEntity enableServiceEntity = (EnableServiceEntity)bundle.getSerializable("ENABLE_ENITIY");
        // An unchecked cast of the ArrayList stored under "DETALS_ENTITY"; prepareListData
        // iterates it, so this entry must be present and non-null.
        absenceDetailsEntity = (List<AbsenceDetailsEntity>)bundle.getSerializable("DETALS_ENTITY");
        initViews(enableServiceEntity);
		// Must run before the adapter is built, because it assigns the listDataHeader and
		// listDataChild fields that the adapter receives.
		prepareListData(absenceDetailsEntity);
		listAdapter = new ExpandableListAdapter(this, listDataHeader,
                listDataChild);
		expListView.setAdapter(listAdapter);

	}

	/*
	 * Preparing the list data
	 */

	private void prepareListData(List<AbsenceDetailsEntity> absenceDetailsEntity) {
		// Fresh collections are created on each call, so records from a previous call are never
		// mixed in.
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
        // i tracks the index of the header just added, so listDataHeader.get(i) below returns that
        // same header string.
        int i = 0;
        for(AbsenceDetailsEntity absenceDetails:absenceDetailsEntity) {
            // Adding header and child data
            // Records on the same day and date need distinct keys in the child map.
            String header = Util.distinctKey(listDataChild, absenceDetails.getDay()+"  "+absenceDetails.getDate());
            listDataHeader.add(header);
            List<String> details = new ArrayList<String>();

            // The booleans become the localized yes or no strings.
            String excused = absenceDetails.isExcused() ? getResources().getString(R.string.yes):
                    getResources().getString(R.string.no);
            String late = absenceDetails.isLate() ? getResources().getString(R.string.yes):
                    getResources().getString(R.string.no);
            // Child order is fixed as activity, time, date, hijri date, excused, late, and each
            // line is built as the label, " : ", then the value.
            details.add(getResources().getString(R.string.activity)+ " : "+absenceDetails.getActivity());
            details.add(getResources().getString(R.string.time)+ " : "+absenceDetails.getTime());
            details.add(getResources().getString(R.string.date)+ " : "+absenceDetails.getDate());
            details.add(getResources().getString(R.string.hijri_date)+ " : "+absenceDetails.getHijrahDate());
            details.add(getResources().getString(R.string.excused)+ " : "+excused);
            details.add(getResources().getString(R.string.is_late)+ " : "+late);
            // For example, for the second record i is 1, so its six lines are stored under the
            // second header.
            listDataChild.put(listDataHeader.get(i), details);// Header, Child data
            i++;
        }
	}
}
