/*
 * Builds and immediately shows Android alert dialogs with one, two or three buttons, passing each
 * button click to the matching method of a caller-supplied callback. The title and message from
 * the constructor are shared by all three show methods; a null title also drops the icon, and a
 * null message leaves the body empty. Button labels come from the library's string resources.
 */
package com.ats.android.util.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ats.android.util.R;

public class AlertDialogBuilder {

	private Context mContext;
	private String  title;
	private String  message;
	
	/**
	 * Callback for showYesNoDialog; each method gets the dialog and the button id that Android
	 * passes to the click listener.
	 */
	public interface IShowYesNoDialog{
		void onYesClickListener(DialogInterface dialog, int which);
		void onNoClickListener(DialogInterface dialog, int which);
	}
	
	public interface IShowInfoDialog{
		void onConfirmClick(DialogInterface dialog, int which);
	}
	
	public interface IShowYesNoCancelDialog{
		void onYesClickListener(DialogInterface dialog, int which);
		void onNoClickListener(DialogInterface dialog, int which);
		void onCancelClickListener(DialogInterface dialog, int which);
	}
	
	public AlertDialogBuilder(Context mContext, String title, String message) {
		super();
		this.mContext = mContext;
		this.title = title;
		this.message = message;
	}
	
	/**
	 * The icon is set only together with a title; the single-argument setButton form puts OK in
	 * the positive button slot.
	 */
	public void showInfoDialog(int icon, final IShowInfoDialog iShowInfoDialog){
		
		AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
		
		if(title != null){
			alertDialog.setTitle(title);	// Setting Dialog Title
			alertDialog.setIcon(icon);
		}
		if(message!=null){
			alertDialog.setMessage(message);// Setting Dialog Message
		}
		
		// Setting OK Button
		alertDialog.setButton(mContext.getResources().getString(R.string.dialog_info_ok), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				iShowInfoDialog.onConfirmClick(dialog, which);
			}
		});
		
		
		
		
		alertDialog.show();	// Showing Alert Message

	}
	
	/**
	 * setButton, setButton2 and setButton3 fill the positive, negative and neutral slots, so Yes,
	 * No and Cancel arrive with those three button ids.
	 */
	public void showYesNoCancelDialog(int icon, final IShowYesNoCancelDialog iShowYesNoCancelDialog){
		AlertDialog alertDialog 	= new AlertDialog.Builder(mContext).create();
		
		if(title != null){
			alertDialog.setTitle(title);	// Setting Dialog Title
			alertDialog.setIcon(icon);		// Setting Icon 
		}
		if(message!=null){
			alertDialog.setMessage(message);// Setting Dialog Message
		}

		// Setting Yes Button
		alertDialog.setButton(mContext.getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoCancelDialog.onYesClickListener(dialog, which);
			}
		});
		// Setting No Button
		alertDialog.setButton2(mContext.getResources().getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoCancelDialog.onNoClickListener(dialog, which);
			}
		});
		// Setting Cancel Button
		alertDialog.setButton3(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoCancelDialog.onCancelClickListener(dialog, which);
			}
		});

		alertDialog.show();	// Showing Alert Message
	}
	
	/**
	 * Unlike the other two methods, this one configures an AlertDialog.Builder before create(),
	 * and each listener dismisses the dialog itself after its callback returns.
	 */
	public void showYesNoDialog(int icon, final IShowYesNoDialog iShowYesNoDialog){
		AlertDialog.Builder builder 	= new AlertDialog.Builder(mContext) ;

		if(title != null){
			builder.setTitle(title);	// Setting Dialog Title
			builder.setIcon(icon);		// Setting Icon 
		}
		if(message!=null){
			builder.setMessage(message);// Setting Dialog Message
		}

		builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoDialog.onYesClickListener(dialog, which);
				// Dismissal comes after the callback, so the callback still sees the dialog open.
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoDialog.onNoClickListener(dialog, which);
				dialog.dismiss();
			}
		});
		

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	

	
	
}
