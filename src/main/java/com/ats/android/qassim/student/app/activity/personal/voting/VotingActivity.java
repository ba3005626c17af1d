/*
 * Loads the first active vote, lets the student choose one option and submit it, and opens the
 * results screen. onCreate inflates vote_layout and calls getActiveVoting. VotingHandlerListener
 * stores the first VotingEntity, fills in the question, builds one radio button per option and
 * chains a voteBefore request, whose handler turns the vote button on or off. The vote button
 * finds the option that matches the checked radio button and sends saveVoting;
 * SaveVotingHandlerListener reads the string reply. The result button and a successful save both
 * start VotingRessultActivity with the enable entity and the vote entity.
 */
package com.ats.android.qassim.student.app.activity.personal.voting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.qassim.student.app.entity.personal.voting.VotingOptionEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Voting Calss
 */
public class VotingActivity extends BaseFragmentActivity {

    /**
     * Data Members
     */
    private EnableServiceEntity enableEntity;
    /**
     * Stays null until the options arrive, and the vote click handler treats a null group as
     * "nothing selected".
     */
    private RadioGroup rg;
    /**
     * Button i is built from listOfOptions.get(i), so each button's index matches its option's
     * index.
     */
    private RadioButton[] rb;
    private Button buttonVote;
    private Button buttonResult;
    private LinearLayout dynamicLinearLayout;
    private TextView textViewQuestionTitle;
    private TextView textViewQuestionBody;
    /**
     * Null until getActiveVoting returns at least one vote. It is set before rg is built, so
     * whenever rg is non-null, votingEntity is non-null too.
     */
    private VotingEntity votingEntity;
    private UserSession userPref;
    /**
     * Starts empty and is replaced by the loaded vote's option list before addRadioButtons reads
     * it.
     */
    private List<VotingOptionEntity> listOfOptions = new ArrayList<VotingOptionEntity>();
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;

    /**
     * add Radio button dynamically
     */
    private void addRadioButtons() {

        // Each call creates a new group and adds it to the layout; it runs once for each
        // successful active-voting reply.
        rb = new RadioButton[listOfOptions.size()];
        rg = new RadioGroup(this); //create the RadioGroup
        rg.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < listOfOptions.size(); i++) {

            VotingOptionEntity optionEntity = listOfOptions.get(i);
            rb[i] = new RadioButton(this);
            // Keeping the buttons in one RadioGroup makes them mutually exclusive. Because they
            // are added in list order, indexOfChild on a checked button gives its option index.
            // RadioGroup gives generated ids to child buttons that have none, which is what lets
            // getCheckedRadioButtonId identify the checked one.
            rg.addView(rb[i]); //the RadioButtons are added to the radioGroup instead of the layout
            // The label always comes from getOptionAr, whatever app language was sent with the
            // request.
            rb[i].setText(optionEntity.getOptionAr());
            rb[i].setTextColor(getResources().getColor(R.color.green_field));

        }
        dynamicLinearLayout.addView(rg); //you add the whole RadioGroup to the layout

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        View view = LayoutInflater.from(this).inflate(R.layout.vote_layout, null);
        frameLayout.addView(view);


        /**
         * find By id
         */
        textViewQuestionTitle = (TextView) findViewById(R.id.textViewQuestionTitle);
        textViewQuestionBody = (TextView) findViewById(R.id.textViewQuestionBody);
        dynamicLinearLayout = (LinearLayout) findViewById(R.id.dynamicLinearLayout);
        buttonVote = (Button) findViewById(R.id.buttonVote);
        buttonResult = (Button) findViewById(R.id.buttonResult);

        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");


        /**
         * initial view
         */
        initViews(enableEntity);

        /**
         * send request to get active voting
         */
        progressBar1.setVisibility(View.VISIBLE);
        // The progress bar shown just above stays visible through this request and the chained
        // voteBefore request. It is hidden by VoteBeforeHandlerListener, by a failure, or by an
        // empty reply.
        ApiHandler.getInstance(VotingActivity.this).getActiveVoting(
                "" + userPref.retrieveAppLang(),
                "" + userPref.retrieveAliveUserDataActorType(),
                userPref.retrieveStudentDetails().getGender(),
                new VotingHandlerListener());

        /**
         * Result
         */
        buttonResult.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The results screen needs a loaded vote, so nothing is opened until
                // getActiveVoting has returned one.
                if (votingEntity == null) {
                    showToast(R.string.msg_there_is_no_data);
                    return;
                }
                // VotingRessultActivity reads both of these extras back under the same keys.
                Intent intent=new Intent(VotingActivity.this,VotingRessultActivity.class);
                intent.putExtra("ENABLE_ENITIY",enableEntity);
                intent.putExtra("VOTING_ENTITY",votingEntity);
                startActivity(intent);
            }
        });

        /**
         * Voting
         */
        buttonVote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 when no button is checked, so the check
                // covers both "options not loaded" and "nothing picked".
                if (rg != null && rg.getCheckedRadioButtonId() != -1) {

                    // For example, if the third button is checked, indexOfChild returns 2 and
                    // listOfOptions.get(2) is the option that gets sent.
                    progressBar1.setVisibility(View.VISIBLE);
                    // position of the checked button inside the group matches the option index
                    VotingOptionEntity optionEntity = listOfOptions.get(rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId())));

                    /**
                     * send request to post vote
                     */
                    ApiHandler.getInstance(VotingActivity.this).saveVoting(
                            votingEntity.getVoteId(),
                            ""+optionEntity.getOptionId(),
                            userPref.retrieveUserId(),
                            new SaveVotingHandlerListener());

                } else {
                    showToast(R.string.msg_please_select_choice);
                }

            }
        });

    }

    /**
     * Handler to receive the response of the get active voting request.
     */
    private class VotingHandlerListener implements ApiHandlerListener<List<VotingEntity>> {

        @Override
        public void onSuccess(List<VotingEntity> response) {

            // With no active vote, no voteBefore request is sent, so the progress bar has to be
            // hidden here instead.
            if (response.size() > 0) {

                // Only the first active vote is used. The voteBefore check for it is sent before
                // the UI is filled, and its reply decides whether the vote button is enabled.
                votingEntity = response.get(0);

                /**
                 *  send request to knowing if Is This Student Voted Before Or Not
                 */
                ApiHandler.getInstance(VotingActivity.this).voteBefore(
                        votingEntity.getVoteId(),
                        userPref.retrieveUserId(),
                        new VoteBeforeHandlerListener());

                textViewQuestionTitle.setText(votingEntity.getSubjectVotingAr());
                textViewQuestionBody.setText(votingEntity.getQuestionVotingAr());
                // The option list must be replaced before addRadioButtons runs, because that
                // method sizes and labels the buttons from listOfOptions.
                listOfOptions = votingEntity.getListOfOptionsEntity();
                addRadioButtons();

            } else {
                progressBar1.setVisibility(View.GONE);
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception exp) {
            progressBar1.setVisibility(View.GONE);
            showToast(exp.getMessage());
        }

    }

    /**
     * Handler to receive the response of the save voting request.
     */
    private class SaveVotingHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            progressBar1.setVisibility(View.GONE);
            // The comparison trims whitespace and ignores case, so a reply such as " TRUE\n"
            // counts as success and opens the results screen.
            if (response.trim().equalsIgnoreCase("true")) {
                showToast(R.string.msg_voting_success);

                Intent intent=new Intent(VotingActivity.this,VotingRessultActivity.class);
                intent.putExtra("ENABLE_ENITIY",enableEntity);
                intent.putExtra("VOTING_ENTITY",votingEntity);
                startActivity(intent);
            }else if(response.trim().equalsIgnoreCase("")){
                showToast(R.string.msg_already_voted);
            }else {
                showToast(response);

            }


        }

        @Override
        public void onFail(Exception exp) {
            progressBar1.setVisibility(View.GONE);
            showToast(exp.getMessage());
        }

    }

    /**Handler to receive the response of the voteBefore request
     *
     */
    private class VoteBeforeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            progressBar1.setVisibility(View.GONE);
            // Only a trimmed "false" that matches exactly, including case, enables voting. Any
            // other reply, such as "true" or "False", greys out the button and disables it.
            if (response.trim().equals("false")) {

                buttonVote.setBackgroundColor(getResources().getColor(R.color.green_field));
                buttonVote.setEnabled(true);

            } else {
                buttonVote.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonVote.setEnabled(false);
            }

        }

        @Override
        public void onFail(Exception exp) {
            progressBar1.setVisibility(View.GONE);
            showToast(exp.getMessage());
        }

    }

}
