/*
 * Hosts the transcript details screen with two tabs. onCreate inflates the tab layout into the
 * base container and deserializes the transcript and service entities from the intent. It fills a
 * header with semester, status, major and probation count, then shows the course details fragment
 * and highlights its button. The two button listeners swap the fragment shown in the inner frame
 * and trade the orange and gray colors between the buttons. Both fragments pull their data back
 * through getAllTranscriptEntity.
 */
package com.ats.android.qassim.student.app.activity.academic.transcript;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class TabActivity extends BaseFragmentActivity {

    /**
     * Both fragments are created once with the activity, and the same instances are reused on
     * every tab switch, so each replace re-adds an existing fragment and its view is built again
     * from the shared entity.
     */
    private Fragment courseDetailsFragmentTab = new CourseDetailsFragmentTab();
    private Fragment semesterDetailsFragmentTab = new SemesterDetailsFragmentTab();
    private Button buttonCourseDetails, buttonSemesterDetails;

    private FrameLayout frameLayout;

    private Bundle bundle = new Bundle();

    private TextView textViewSemester, textViewMajor, textViewStatus, textViewProbationCount;

    private EnableServiceEntity enableEntity;

    private AllTranscriptEntity allTranscriptEntity;

    /**
     * Read by both tab fragments in their onCreateView; returns the object deserialized in
     * onCreate, so it is null before that point.
     */
    public AllTranscriptEntity getAllTranscriptEntity() {
        return this.allTranscriptEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // R.id.frame_container and the header text views only exist after this inflated layout is
        // added to the base container.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.tab_transcript_details_activity, null));

        // Precondition: the intent extras must hold serializable objects under "ENABLE_ENITIY" and
        // "ALL_TRANSCRIPT_ENTITY".
        Bundle extra = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extra.getSerializable("ENABLE_ENITIY");
        allTranscriptEntity = (AllTranscriptEntity) extra.getSerializable("ALL_TRANSCRIPT_ENTITY");

        initViews(enableEntity);

        buttonCourseDetails = (Button) findViewById(R.id.buttonCourseDetails);
        buttonSemesterDetails = (Button) findViewById(R.id.buttonSemesterDetails);

        textViewSemester = (TextView) findViewById(R.id.textViewSemester);
        textViewMajor = (TextView) findViewById(R.id.textViewMajor);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        textViewProbationCount = (TextView) findViewById(R.id.textViewProbationCount);


        // Only the first entry of the semester and probation tables is shown, so each of those
        // lists must hold at least one entry or get(0) throws.
        textViewSemester.setText(allTranscriptEntity.getListOfSemesterTableEntity().get(0).getSemesterDesc());
        textViewStatus.setText(allTranscriptEntity.getListOfSemesterTableEntity().get(0).getSemesterStatus());
        textViewMajor.setText(allTranscriptEntity.getListOfProbationTableEntity().get(0).getMajorName());
        textViewProbationCount.setText(allTranscriptEntity.getListOfProbationTableEntity().get(0).getProbationCount());


        // The course tab starts selected: its button gets the orange and white colors and its
        // fragment is committed into the inner frame.
        buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
        buttonCourseDetails.setTextColor(getResources().getColor(R.color.white_color));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, courseDetailsFragmentTab)
                .commit();

        buttonCourseDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit() schedules the transaction, so the fragment's view is created after this
                // listener returns, while the color changes below apply at once.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container, courseDetailsFragmentTab)
                        .commit();

                buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
                buttonCourseDetails.setTextColor(getResources().getColor(R.color.white_color));

                buttonSemesterDetails.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonSemesterDetails.setTextColor(getResources().getColor(R.color.green_field));
            }
        });

        buttonSemesterDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the course button: shows the summary fragment, marks this button orange
                // with white text and resets the course button to gray with green text.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container, semesterDetailsFragmentTab)
                        .commit();

                buttonSemesterDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
                buttonSemesterDetails.setTextColor(getResources().getColor(R.color.white_color));

                buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonCourseDetails.setTextColor(getResources().getColor(R.color.green_field));
            }
        });

    }
}
