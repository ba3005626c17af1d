/*
 * Shows the text passed in the "NOTES" extra under the section-concerned-note header, and closes
 * when OK is pressed.
 */
package com.ats.android.qassim.instructor.app.activity.academic.staffpetition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;

public class SectionConcernedNoteActivity extends BaseFragmentActivity {

    private Button btnOk;
    private FrameLayout frameLayout;
    private TextView textViewNotes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        LayoutInflater layoutInflater = LayoutInflater.from(SectionConcernedNoteActivity.this);
        View inflatedLayout = layoutInflater.inflate(R.layout.section_concerned_notes_layout, null);
        frameLayout.addView(inflatedLayout);
        setHeadertitle(getResources().getString(R.string.section_concerned_note));
        btnOk = (Button) findViewById(R.id.btnOk);
        textViewNotes = (TextView) findViewById(R.id.textViewNotes);
        // If the caller sent no "NOTES" extra this is null, and the TextView shows an empty note.
        String notes = getIntent().getStringExtra("NOTES");
        textViewNotes.setText(notes);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
