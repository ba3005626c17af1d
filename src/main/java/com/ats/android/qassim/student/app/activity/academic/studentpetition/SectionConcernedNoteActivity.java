/*
 * Shows the note text of one petition entry, passed under the "NOTES" extra by the petition list,
 * with an OK button that closes the screen.
 */
package com.ats.android.qassim.student.app.activity.academic.studentpetition;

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
	private TextView textViewNotes;
	private FrameLayout frameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		// The layout must be in the container before the header title is set and the views below
		// are looked up.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.section_concerned_notes_layout, null));
		setHeadertitle(getResources().getString(R.string.section_concerned_note));
		btnOk = (Button) findViewById(R.id.btnOk);
		textViewNotes = (TextView) findViewById(R.id.textViewNotes);
		String notes = getIntent().getStringExtra("NOTES");
		textViewNotes.setText(notes);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing returns to the petition list that started this screen.
				finish();
			}
		});
	}
}
