/*
 * Shows the semester and cumulative totals of the transcript side by side. On view creation it
 * looks up twelve text views, a header plus five figures for each column. It then reads the
 * summary list from the hosting TabActivity's transcript entity. The semester column is filled
 * from the first entry and, when present, the cumulative column from the second. Text views with
 * no matching entry keep whatever the layout gives them.
 */
package com.ats.android.qassim.student.app.activity.academic.transcript;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.entity.academic.transcrips.AllTranscriptEntity;

public class SemesterDetailsFragmentTab extends Fragment {

    /**
     * Set from getActivity() in onCreateView; the cast ties this fragment to TabActivity as its
     * host.
     */
    private TabActivity activity;
    private TextView textViewHeaderSemester, textViewHeaderCumulative;
    private TextView textViewRegHoursSemester, textViewRegHoursCumulative;
    private TextView textViewPassedHoursSemester, textViewPassedHoursCumulative;
    private TextView textViewGradedHoursSemester, textViewGradedHoursCumulative;
    private TextView textViewPointsSemester, textViewPointsCumulative;
    private TextView textViewGPASemester, textViewGPACumulative;
    /**
     * Placeholder overwritten by the activity's entity in onCreateView.
     */
    private AllTranscriptEntity allTranscriptEntity = new AllTranscriptEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (TabActivity) getActivity();

        View view = inflater.inflate(R.layout.cell_semester_details_transcript, container, false);

        textViewHeaderSemester = (TextView) view.findViewById(R.id.textViewHeaderSemester);
        textViewHeaderCumulative = (TextView) view.findViewById(R.id.textViewHeaderCumulative);

        textViewRegHoursSemester = (TextView) view.findViewById(R.id.textViewRegHoursSemester);
        textViewRegHoursCumulative = (TextView) view.findViewById(R.id.textViewRegHoursCumulative);

        textViewPassedHoursSemester = (TextView) view.findViewById(R.id.textViewPassedHoursSemester);
        textViewPassedHoursCumulative = (TextView) view.findViewById(R.id.textViewPassedHoursCumulative);

        textViewGradedHoursSemester = (TextView) view.findViewById(R.id.textViewGradedHoursSemester);
        textViewGradedHoursCumulative = (TextView) view.findViewById(R.id.textViewGradedHoursCumulative);

        textViewPointsSemester = (TextView) view.findViewById(R.id.textViewPointsSemester);
        textViewPointsCumulative = (TextView) view.findViewById(R.id.textViewPointsCumulative);

        textViewGPASemester = (TextView) view.findViewById(R.id.textViewGPASemester);
        textViewGPACumulative = (TextView) view.findViewById(R.id.textViewGPACumulative);

        // Shares the same entity object that TabActivity deserialized from its intent and that the
        // course tab also reads.
        allTranscriptEntity = activity.getAllTranscriptEntity();

        // An empty summary list leaves both columns untouched; a single entry fills only the
        // semester column.
        if (allTranscriptEntity.getListOfSummerizationTableEntity().size() > 0) {

            // Registered hours are taken from attempted hours and passed hours from earned hours,
            // while graded hours, points and GPA come from their like-named getters.
            textViewHeaderSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getHeader());
            textViewRegHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getAttemptedHrs());
            textViewPassedHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getEarnedHrs());
            textViewGradedHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getGradedHrs());
            textViewPointsSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getSemesterPoints());
            textViewGPASemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getSemesterGPA());

            // The cumulative row is the second entry
            if (allTranscriptEntity.getListOfSummerizationTableEntity().size() > 1) {
                // The cumulative column reads the same six getters as the semester column, only
                // from index 1; with three or more entries, only the first two are ever shown.
                textViewHeaderCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getHeader());
                textViewRegHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getAttemptedHrs());
                textViewPassedHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getEarnedHrs());
                textViewGradedHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getGradedHrs());
                textViewPointsCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getSemesterPoints());
                textViewGPACumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getSemesterGPA());
            }

        }

        return view;
    }
}
