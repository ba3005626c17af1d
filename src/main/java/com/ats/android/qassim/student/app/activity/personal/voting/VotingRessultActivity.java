/*
 * Shows each option's result for a vote passed in by the previous screen, without making a network
 * request. onCreate inflates vote_result_layout into the container, reads the ENABLE_ENITIY and
 * VOTING_ENTITY extras, and runs initViews. It then inflates one sub_layout row per option,
 * holding the option text, a progress bar and a percentage label, and appends the rows to
 * parentLayout in list order.
 */
package com.ats.android.qassim.student.app.activity.personal.voting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.qassim.student.app.entity.personal.voting.VotingOptionEntity;

public class VotingRessultActivity extends BaseFragmentActivity {


    private LinearLayout parentLayout;
    private ProgressBar progressBar;
    private EnableServiceEntity enableEntity;
    private VotingEntity votingEntity;
    private ProgressBar secondCustomProgress;
    private TextView secondProgressDispaly;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        View view = LayoutInflater.from(this).inflate(R.layout.vote_result_layout, null);
        frameLayout.addView(view);


        parentLayout = (LinearLayout)findViewById(R.id.parentLayout);

        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        // The percentages shown are the ones this serialized entity carried when the intent was
        // built; both extras must be present, or the loop below throws.
        votingEntity = (VotingEntity) extras.getSerializable("VOTING_ENTITY");


        /**
         * initial views
         */
        initViews(enableEntity);


        // i starts at 0 and goes up by one for each option, so it stays below the option count.
        // The arrays are re-created on each pass, so only slot i is filled during that pass.
        int i = 0;

        for (VotingOptionEntity entity : votingEntity.getListOfOptionsEntity()) {
            final TextView[] textViewOptionDsc = new TextView[votingEntity.getListOfOptionsEntity().size()];
            final ProgressBar[] secondCustomProgress = new ProgressBar[votingEntity.getListOfOptionsEntity().size()];
            final TextView[] secondProgressDispaly = new TextView[votingEntity.getListOfOptionsEntity().size()];

            final View[] vieww = new View[votingEntity.getListOfOptionsEntity().size()];
            vieww[i] = LayoutInflater.from(this).inflate(R.layout.sub_layout, null);


            textViewOptionDsc[i] = (TextView) vieww[i].findViewById(R.id.textViewOptionDesc);
            secondCustomProgress[i] = (ProgressBar) vieww[i].findViewById(R.id.secondCustomProgress);
            secondProgressDispaly[i] = (TextView) vieww[i].findViewById(R.id.secondProgressDisplay);

            // The percentage string is parsed and truncated for the bar: "42.7" sets progress to
            // 42, while the label below shows "42.7%". A non-numeric value throws
            // NumberFormatException.
            secondCustomProgress[i].setProgress((int) Double.parseDouble(entity.getPercentage()));
            secondProgressDispaly[i].setText(entity.getPercentage() + "%");
            textViewOptionDsc[i].setText(entity.getOptionAr());
            // Rows are appended in the order of the option list.
            parentLayout.addView(vieww[i]);
            i++;

        }


    }


}
