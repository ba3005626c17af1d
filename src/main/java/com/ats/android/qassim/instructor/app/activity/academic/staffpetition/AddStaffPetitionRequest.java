/*
 * Lets an instructor file a petition for a section: the section choices are fetched into a
 * spinner, and saving first checks a reason and a chosen section. A valid save runs two server
 * calls in a chain: checkOverAllowRequest goes first, and only its answer "false" leads to
 * insertPetition. A "true" answer from the insert opens the petition list with the same enable
 * entity and closes this form. The progress bar is shown before each call and hidden by the
 * listener that ends that step.
 */
package com.ats.android.qassim.instructor.app.activity.academic.staffpetition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.atmrequest.AtmRequestTypeEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;

import java.util.ArrayList;
import java.util.List;

public class AddStaffPetitionRequest extends BaseFragmentActivity {

    private FrameLayout frameLayout;

    private ProgressBar progressBar1;
    private Button buttonSave;
    private Spinner spinnerPetitionSection;
    private EditText EditTextReason;
    /**
     * Parallel lists filled in the same loop: the label at index i is shown in the spinner and the
     * value at index i is sent to the server. They must keep the same length and order because the
     * spinner's selected position indexes the value list directly.
     */
    private List<String> listOfSectionsStrings = new ArrayList<>();
    private List<String> listOfSectionsValues = new ArrayList<>();
    /**
     * Set on each save click and read later by CheckOverAllowRequestHandlerListener when it calls
     * insertPetition, so it carries the chosen section across the two server calls.
     */
    private String selectedPetitionSection;
    private EnableServiceEntity enableEntity;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(AddStaffPetitionRequest.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater layoutInflater = LayoutInflater.from(AddStaffPetitionRequest.this);
        View inflatedLayout = layoutInflater.inflate(R.layout.add_student_pitition_layout, null);
        frameLayout.addView(inflatedLayout);
        buttonSave = (Button) findViewById(R.id.buttonSave);
        spinnerPetitionSection = (Spinner) findViewById(R.id.spinnerPetitionSection);
        EditTextReason = (EditText) findViewById(R.id.EditTextReason);
        // The enable entity goes to initViews and is forwarded to the list screen after a
        // successful save under the same "ENABLE_ENITIY" key.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        // Stays visible until PetitionSectionHandlerListener hides it on either success or
        // failure.
        progressBar1.setVisibility(View.VISIBLE);
        ApiInstructorHandler.getInstance(AddStaffPetitionRequest.this).getPetitionSectionItems("" + userPref.retrieveAppLang(),
                new PetitionSectionHandlerListener());
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No sections loaded yet counts as "no section chosen"
                int position = spinnerPetitionSection.getSelectedItemPosition();
                // With no items loaded, the spinner reports position -1, which fails the range
                // check and becomes "-1", so the click gives the choose-section message instead of
                // an index error. A section whose own value is "-1" is rejected the same way.
                selectedPetitionSection = position >= 0 && position < listOfSectionsValues.size()
                        ? listOfSectionsValues.get(position) : "-1";
                // The reason is checked first, so when both the reason and the section are
                // missing, only the reason message appears.
                if (EditTextReason.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.msg_please_fill_reason));
                } else if (selectedPetitionSection.trim().equals("-1")) {
                    showToast(getResources().getString(R.string.msg_please_choose_section));
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    selectedPetitionSection = listOfSectionsValues.get(spinnerPetitionSection.getSelectedItemPosition());
                    // First step of the save chain; its listener decides whether the insert is
                    // sent. The progress bar stays on through both calls.
                    ApiInstructorHandler.getInstance(AddStaffPetitionRequest.this).checkOverAllowRequest("" + userPref.retrieveUserId(),
                            userPref.retrieveSemesterEntity().getCurrentSemester(), selectedPetitionSection, "" + userPref.retrieveAppLang(), new CheckOverAllowRequestHandlerListener());
                }
            }
        });
    }

    private class PetitionSectionHandlerListener implements ApiHandlerListener<List<AtmRequestTypeEntity>> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(List<AtmRequestTypeEntity> atmRequestTypeEntities) {
            // Entries are appended, not replaced; the lists start empty because this request is
            // made only once, from onCreate.
            for (AtmRequestTypeEntity atmRequestTypeEntity : atmRequestTypeEntities) {
                listOfSectionsStrings.add(atmRequestTypeEntity.getLabel());
                listOfSectionsValues.add(atmRequestTypeEntity.getValue());
            }
            // An empty result sets no adapter, so the spinner stays empty and a later save reports
            // that no section is chosen.
            if (atmRequestTypeEntities.size() > 0) {
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddStaffPetitionRequest.this
                        , R.layout.custom_spinner_item, listOfSectionsStrings);
                spinnerPetitionSection.setAdapter(arrayAdapter);
            }

            progressBar1.setVisibility(View.GONE);
        }

    }

    private class CheckOverAllowRequestHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            // Only the exact text "false" (after trimming, case-sensitive) lets the insert go
            // ahead; any other answer, "False" included, ends the chain with the cannot-add
            // message.
            if (s.trim().equals("false")) {
                // The reason is sent as typed, without the trimming used in the empty check.
                ApiInstructorHandler.getInstance(AddStaffPetitionRequest.this).insertPetition("" + userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getCurrentSemester(), selectedPetitionSection, "" + EditTextReason.getText().toString(), new AddRequestHandlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                showToast(R.string.msg_you_can_not_add_new_request);
            }
        }


    }

    private class AddRequestHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
            progressBar1.setVisibility(View.GONE);
            // Only "true" counts as saved. Success opens the list screen and finishes this form so
            // Back does not return to it. Any other answer keeps the form filled so it can be
            // resubmitted.
            if (s.trim().equals("true")) {
                Toast.makeText(AddStaffPetitionRequest.this, R.string.msg_request_saved_successfully, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddStaffPetitionRequest.this, ShowStaffPetitionActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            } else {
                showToast(R.string.msg_request_not_saved_successfully);
            }
        }

    }
}
