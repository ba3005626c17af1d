/*
 * Lets the student file a loan or aid request. The first button loads the loan/aid kinds from the
 * server and shows them in a pick list, and picking one enables the second button. That button
 * opens a second list, and after it closes the server's conditions text for the chosen loan/aid is
 * shown in a dialog. Save checks that a loan/aid was picked and that amount and reason are filled,
 * then sends them with the user id and app language. The listener classes share the activity's
 * selection fields and progress bar: each request shows the bar and each callback hides it.
 */
package com.ats.android.qassim.student.app.activity.academic.loans;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.loans.LoanTypeDetailEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class EnterLoansAidsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;

	private Button buttonChooseLoanOrAid;
	private Button buttonChooseType;
	private Button buttonSave;
	private EditText EditTextAmmount;
	private EditText EditTextReason;

	private UserSession userPref;

	/**
	 * Parallel arrays built from one server list, so index i of the description array labels index
	 * i of the value array; the dialog's which index is used on both.
	 */
	private String[] loansOrAidsArrayDesc;
	private String[] loansOrAidsArrayValue;
	private String selectedLoanOrAidsDesc;
	/**
	 * -1 means nothing is chosen yet. Save and the dismiss handler read this with
	 * Integer.parseInt, so any value copied in from the server must be an integer string or those
	 * handlers throw.
	 */
	private String selectedLoanOrAidsValue = "-1";

	private String[] typesArrayDesc;
	private String[] typesArrayValue;
	private String selectedTypeDesc;
	private String selectedTypeValue = "-1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		LayoutInflater inflater = LayoutInflater.from(this);
		frameLayout.addView(inflater.inflate(R.layout.enter_loan_aids_layout,
				null));
		buttonChooseLoanOrAid = (Button) findViewById(R.id.buttonChooseLoanrAid);
		buttonChooseType = (Button) findViewById(R.id.buttonChooseType);
		buttonSave = (Button) findViewById(R.id.buttonSave);
		EditTextAmmount = (EditText) findViewById(R.id.EditTextAmmount);
		EditTextReason = (EditText) findViewById(R.id.EditTextReason);
		setHeadertitle(getResources().getString(R.string.loans_h));
		// The type button starts disabled with the muted color. showAlert with operation 0 enables
		// it and switches its color once a loan/aid is picked.
		buttonChooseType.setEnabled(false);
		buttonChooseType.setBackgroundColor(getResources().getColor(
				R.color.bahit_color));
		progressBar1.setVisibility(View.GONE);
		buttonChooseLoanOrAid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);

				// LoanOrAidTypeHandlerListener turns the reply into the loan/aid arrays and opens
				// the picker; each tap sends a new request and each reply opens its own dialog.
				ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this)
						.getLoansTypes("" + userPref.retrieveAppLang(),
								new LoanOrAidTypeHandlerListener());

			}
		});

		buttonChooseType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				// Sends the same getLoansTypes request as the first button, but the result goes to
				// TypesHandlerListener, which fills the type arrays and opens the picker with
				// operation 1.
				ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this)
						.getLoansTypes("" + userPref.retrieveAppLang(),
								new TypesHandlerListener());
			}
		});

		buttonSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in order: loan/aid choice first, then both text fields. Only
				// emptiness is tested, so whitespace-only text passes and the amount is sent
				// exactly as typed.
				if (Integer.parseInt(selectedLoanOrAidsValue.trim()) == -1) {
					showToast(R.string.msg_please_choose_loan_or_aids);
				} else if (EditTextAmmount.getText().toString().equals("")
						|| EditTextReason.getText().toString().equals("")) {
					showToast(R.string.msg_fill_all_fields);
				} else {
					progressBar1.setVisibility(View.VISIBLE);
					// Arguments go in the order user id, loan/aid value, amount, language, reason;
					// DoInsertHandlerListener shows the server's reply.
					ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this)
							.insertLoanAids(userPref.retrieveUserId(),
									"" + selectedLoanOrAidsValue,
									EditTextAmmount.getText().toString(),
									"" + userPref.retrieveAppLang(),
									EditTextReason.getText().toString(),
									new DoInsertHandlerListener());

				}
			}
		});

	}

	@SuppressLint("NewApi")
	public void showAlert(final int operationType, String[] data, String title) {

		AlertDialog.Builder builder = new AlertDialog.Builder(EnterLoansAidsActivity.this);
		builder.setTitle(title);
		builder.setItems(data, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (operationType == 0) {
					selectedLoanOrAidsDesc = loansOrAidsArrayDesc[which];
					selectedLoanOrAidsValue = loansOrAidsArrayValue[which];
					buttonChooseLoanOrAid.setText(selectedLoanOrAidsDesc);
					buttonChooseType.setEnabled(true);
					buttonChooseType.setBackgroundColor(getResources()
							.getColor(R.color.orange_button));
				} else if (operationType == 1) {
					selectedTypeDesc = typesArrayDesc[which];
					selectedTypeValue = typesArrayValue[which];
					buttonChooseType.setText(selectedTypeDesc);
				}
			}
		});
		// An item list dialog is dismissed both after a tap and on cancel, so this runs in both
		// cases. For the type picker it fetches conditions only once a loan/aid is chosen, and it
		// sends the loan/aid value, not the type value.
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				if (Integer.parseInt(selectedLoanOrAidsValue.trim()) != -1) {
					if (operationType == 1) {
						progressBar1.setVisibility(View.VISIBLE);
						ApiAcademicHandler.getInstance(
								EnterLoansAidsActivity.this).getCondetions(
								"" + selectedLoanOrAidsValue,
								"" + userPref.retrieveAppLang(),
								new CondetionHandlerListener());
					}
				}

			}
		});
		builder.show();
	}

	private class LoanOrAidTypeHandlerListener implements
			ApiHandlerListener<List<LoanTypeDetailEntity>> {

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());

		}

		@Override
		public void onSuccess(List<LoanTypeDetailEntity> result) {
			int i = 0;
			loansOrAidsArrayDesc = new String[result.size()];
			loansOrAidsArrayValue = new String[result.size()];
			// Copies each entity's description and value in list order; an empty list gives empty
			// arrays and an empty picker.
			for (LoanTypeDetailEntity loanTypeDetailEntity : result) {
				loansOrAidsArrayDesc[i] = loanTypeDetailEntity.getDescription();
				loansOrAidsArrayValue[i] = loanTypeDetailEntity.getValue();
				i += 1;
			}
			progressBar1.setVisibility(View.GONE);
			showAlert(0, loansOrAidsArrayDesc,
					getResources().getString(R.string.choose_loan_aid));

		}

	}

	private class TypesHandlerListener implements
			ApiHandlerListener<List<LoanTypeDetailEntity>> {

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());

		}

		@Override
		public void onSuccess(List<LoanTypeDetailEntity> result) {
			int i = 0;
			typesArrayDesc = new String[result.size()];
			typesArrayValue = new String[result.size()];
			for (LoanTypeDetailEntity loanTypeDetailEntity : result) {
				typesArrayDesc[i] = loanTypeDetailEntity.getDescription();
				typesArrayValue[i] = loanTypeDetailEntity.getValue();
				i += 1;
			}
			progressBar1.setVisibility(View.GONE);
			showAlert(1, typesArrayDesc,
					getResources().getString(R.string.choose_type));
		}

	}

	private class CondetionHandlerListener implements
			ApiHandlerListener<String> {

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());

		}

		@Override
		public void onSuccess(String result) {
			progressBar1.setVisibility(View.GONE);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					EnterLoansAidsActivity.this);
			// setCancelable(false) leaves the OK button as the only way to close the conditions
			// message; its click handler adds nothing beyond the default dismiss.
			builder.setMessage(result)
					.setCancelable(false)
					.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog, int id) {

								}
							});

			final AlertDialog alert = builder.create();

			alert.show();
		}

	}

	private class DoInsertHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onFail(Exception e) {
			progressBar1.setVisibility(View.GONE);
			showToast(e.getMessage());

		}

		@Override
		public void onSuccess(String result) {
			// The server's reply is shown as-is and the form keeps its contents.
			progressBar1.setVisibility(View.GONE);
			showToast(result);

		}

	}
}
