/*
 * Covers the instructor's petitions: adding one for an entry chosen in a spinner, the list it
 * lands in, deleting it, reading a done petition's section note, and the form's refusals. addForm
 * opens the form and waits for the spinner's adapter, because the choices arrive after the screen
 * opens. save sets the spinner, types the reason and taps save, so one form can be reused across
 * several refused attempts. Counts from server.db() start from the two petitions the server holds.
 */
package com.ats.android.qassim.instructormessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.qassim.instructor.app.activity.academic.staffpetition.AddStaffPetitionRequest;
import com.ats.android.qassim.instructor.app.activity.academic.staffpetition.SectionConcernedNoteActivity;
import com.ats.android.qassim.instructor.app.activity.academic.staffpetition.ShowStaffPetitionActivity;
import com.ats.android.qassim.instructor.app.activity.academic.staffpetition.StaffPetitionMainActivity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The instructor's petitions: add one to a section, the list, delete one, a section's note. */
public class StaffPetitionTest extends MessagesTestCase {

    /** Opens the petitions service and the add form, once its sections are loaded. */
    static AddStaffPetitionRequest addForm(StaffPetitionMainActivity main) {
        // The add-request button on the petitions main screen starts the form.
        main.findViewById(R.id.buttonAddRequest).performClick();
        AddStaffPetitionRequest form = next(main, AddStaffPetitionRequest.class);
        Spinner sections = (Spinner) form.findViewById(R.id.spinnerPetitionSection);
        // A null adapter means the choices have not loaded; setting a selection before then would
        // have nothing to select.
        waitFor("the sections", () -> sections.getAdapter() != null);
        return form;
    }

    /**
     * Position 0 of the spinner is a placeholder that the form refuses, so real choices start at
     * 1.
     */
    static void save(AddStaffPetitionRequest form, int section, String reason) {
        ((Spinner) form.findViewById(R.id.spinnerPetitionSection)).setSelection(section);
        type(form, R.id.EditTextReason, reason);
        // The save button checks the reason first, then the chosen position, then the server's
        // answer.
        form.findViewById(R.id.buttonSave).performClick();
    }

    /**
     * Adds a petition, finds it in the list, reads a done petition's note, then deletes the new
     * petition.
     */
    @Test
    public void aPetitionIsAddedListedAndDeletedAndASectionNoteIsRead() throws Exception {
        StaffPetitionMainActivity main = openAsInstructor('a', ServiceValuesConstant.STAFF_PETITION, StaffPetitionMainActivity.class);
        AddStaffPetitionRequest form = addForm(main);
        Spinner sections = (Spinner) form.findViewById(R.id.spinnerPetitionSection);
        // Four entries: the placeholder at 0 plus three choices.
        assertEquals(4, sections.getAdapter().getCount());
        // the items come in the app's language, Arabic at the start
        assertEquals("رئيس القسم", sections.getAdapter().getItem(3));

        // Entry 3 is chosen with a reason that is later looked for in the list.
        save(form, 3, "Please add a second lab section for CS 205.");
        ShowStaffPetitionActivity list = next(form, ShowStaffPetitionActivity.class);
        // Saving opens the list and finishes the form, so going back does not return to a filled
        // form.
        assertTrue(form.isFinishing());
        waitForText(list, "Please add a second lab section for CS 205.");
        // The new row shows recipient, reason and the under-review status, in that order.
        assertTrue(screenText(list).contains("Head of the Department\nPlease add a second lab section for CS 205.\nUnder review"));
        // Three stored petitions: the two starting ones plus the new one.
        assertEquals(3, server.db().getJSONArray("staffPetitions").length());

        // the done petition can't be deleted; its section's note opens
        ListView rows = (ListView) list.findViewById(R.id.listViewAbsences);
        assertEquals(3, rows.getAdapter().getCount());
        // Row 0 is already done, so its delete button is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.buttonDelete).getVisibility());
        row(list, 0).findViewById(R.id.buttonSectionConcernedNote).performClick();
        SectionConcernedNoteActivity note = next(list, SectionConcernedNoteActivity.class);
        // The note screen shows the note the server keeps for that section.
        assertEquals("The capacity of the section was raised to 45 students.", text(note, R.id.textViewNotes));
        note.findViewById(R.id.btnOk).performClick();
        assertTrue(note.isFinishing());

        // Row 2 is the new petition, still under review, so its delete button shows.
        View added = row(list, 2).findViewById(R.id.buttonDelete);
        assertEquals(View.VISIBLE, added.getVisibility());
        added.performClick();
        // Delete asks first, and the positive button of the latest dialog confirms.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast(list.getString(R.string.msg_operation_success));
        // The list reloads after the delete, so the test waits for the count to drop from 3 to 2.
        waitFor("the list without the deleted petition", () -> rows.getAdapter().getCount() == 2);
        assertFalse(screenText(list).contains("Please add a second lab section for CS 205."));
        JSONArray petitions = server.db().getJSONArray("staffPetitions");
        // The record is gone from the server too, not just from the list.
        assertEquals(2, petitions.length());
    }

    /**
     * Each refusal shows its own toast and leaves both the form and the server unchanged.
     */
    @Test
    public void aBlankReasonNoSectionAndASectionWithAPetitionUnderReviewAreRefused() throws Exception {
        StaffPetitionMainActivity main = openAsInstructor('a', ServiceValuesConstant.STAFF_PETITION, StaffPetitionMainActivity.class);
        AddStaffPetitionRequest form = addForm(main);
        // The blank check comes first: a reason of spaces is refused even with a real choice at 1.
        save(form, 1, "  ");
        toast(form.getString(R.string.msg_please_fill_reason));
        // With a reason filled, the placeholder at 0 is refused next.
        save(form, 0, "A reason");
        toast(form.getString(R.string.msg_please_choose_section));
        // "Dean of the College" already has a petition under review
        save(form, 2, "A reason");
        // The server refuses a second petition while one for the same choice is under review.
        toast(form.getString(R.string.msg_you_can_not_add_new_request));
        // The form stays open after every refusal, and no record is added.
        assertFalse(form.isFinishing());
        assertEquals(2, server.db().getJSONArray("staffPetitions").length());
    }
}
