/*
 * Shows the transaction items available to the logged-in user as a column of buttons and opens
 * ApologyActivity for the one tapped. onCreate inflates the layout into the base container, reads
 * the service extra, shows the progress bar and requests the items with the user id and app
 * language. ItemsHandlerListener builds one button per returned item, and each button carries its
 * own ItemsEntity to the next screen and then closes this one.
 */
package com.ats.android.qassim.student.app.activity.academic.entertransactions;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.ApiAcademicHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ItemsActivity extends BaseFragmentActivity {
	private LinearLayout dynamicLayout;
	private FrameLayout frameLayout;
	private UserSession userPref;
	private EnableServiceEntity enableEntity;
	private ProgressBar progressBar1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// create instance of user pref
		userPref = new UserSession(ItemsActivity.this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// adding activity layout to frame container
		frameLayout.addView(LayoutInflater.from(ItemsActivity.this).inflate(R.layout.transaction_items_layout, null));
		dynamicLayout = (LinearLayout) findViewById(R.id.dynamicLayout);
		// getting data from prev activity
		Bundle extras = getIntent().getExtras();
		// Extras are dereferenced without a check, so this activity must be started with them, as
		// MainTransactionActivity does.
		enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
		// init views
		initViews(enableEntity);
		// progress bar visible
		progressBar1.setVisibility(View.VISIBLE);
		// api Call
		ApiAcademicHandler.getInstance(ItemsActivity.this).items(
				userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new ItemsHandlerListener());
	}

	// Items Handler
	private class ItemsHandlerListener implements ApiHandlerListener<List<ItemsEntity>> {
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		@Override
		public void onSuccess(final List<ItemsEntity> result) {
			progressBar1.setVisibility(View.GONE);
			// The array is sized to the result, so an empty reply creates no buttons and leaves
			// dynamicLayout empty with no message.
			Button[] buttons = new Button[result.size()];
			// creating layout params object
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// One params object shared by every button: 5 px on the left, top and right, none
			// below, so buttons stack with gaps between them.
			layoutParams.setMargins(5, 5, 5, 0);
			if (buttons.length > 0) {
				int i = 0;
				// entity is final so each click listener captures its own item rather than the
				// loop's last one.
				for (final ItemsEntity entity : result) {
					buttons[i] = new Button(ItemsActivity.this);
					buttons[i].setText("" + entity.getItemDesc());
					buttons[i].setTextColor(getResources().getColor(R.color.white_color));
					// getDimension already returns pixels, so the size is applied as
					// COMPLEX_UNIT_PX to avoid scaling it a second time.
					buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
					buttons[i].setBackgroundColor(getResources().getColor(R.color.orange_button));
					// Ids run 0 to n-1 in the order of the result list.
					buttons[i].setId(i);
					buttons[i].setLayoutParams(layoutParams);
					dynamicLayout.addView(buttons[i]);
					// add button on click
					buttons[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ItemsActivity.this, ApologyActivity.class);
							// These keys must match the ones ApologyActivity reads, spelling
							// included.
							intent.putExtra("ENABLE_ENITIY", enableEntity);
							intent.putExtra("ITEM_ENNTITY", entity);
							startActivity(intent);
							overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
							// Finishing removes this list from the back stack, so going back from
							// ApologyActivity does not return here.
							finish();
						}
					});
					i++;
				}
			}
		}
	}
}
