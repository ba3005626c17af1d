/*
 * Runs the settings screen: a language toggle for every user and a change-password button shown
 * only to instructors. initializeView sets the layout, binds both buttons and attaches their
 * listeners. onCreate calls it once. languageMethod calls it again after switching the language,
 * so the screen is rebuilt with the new locale's strings.
 */
package com.ats.android.qassim.student.app.activity.personal.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.instructor.app.activity.personal.changepassword.ChangePasswordActivity;
import com.ats.android.qassim.student.app.ApplicationRoot;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.ServicesLoaderSinglton;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;

import java.util.List;

public class SettingsActivity extends BaseFragmentActivity {
	private UserSession userPref;
	private FrameLayout frameLayout;
	private Button buttonLanguage;
	private Button buttonChangePassword;
	private ProgressBar progressBar1;

	public void initializeView() {
		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		setContentView(R.layout.settings);
		buttonLanguage = (Button) findViewById(R.id.buttonLanguage);
		buttonChangePassword = (Button) findViewById(R.id.buttonChangePassword);
		setHeadertitle(getResources().getString(R.string.settings));
		// Only the instructor actor type sees the change-password entry. Every other actor type
		// gets GONE, so the button takes no space.
		if(userPref.retrieveAliveUserDataActorType()==Constant.ACTOR_TYPE.INSTRUCTOR.actorType){
			buttonChangePassword.setVisibility(View.VISIBLE);
		}else{
			buttonChangePassword.setVisibility(View.GONE);
		}
		buttonLanguage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				languageMethod();
			}
		});
		
		buttonChangePassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(SettingsActivity.this,ChangePasswordActivity.class);
				startActivity(i);
			}
		});
	}

	public void languageMethod() {
		
		// Toggles between two stored values: 1 becomes 2 with locale "en", and any other value
		// becomes 1 with locale "ar".
		if (userPref.retrieveAppLang() == 1) {

			userPref.storeAliveUserDataLanguage(2);
			ApplicationRoot root = (ApplicationRoot) getApplication();
			root.changeApplicationLanguage("en");

		} else {

			userPref.storeAliveUserDataLanguage(1);
			ApplicationRoot root = (ApplicationRoot) getApplication();
			root.changeApplicationLanguage("ar");

		}
		// The enabled services are read back from the session and handed to the loader only after
		// the new locale is set.
		List<ServicesEntity> enableServices=userPref.retrieveServicesList();
		ServicesLoaderSinglton.getInstance(getApplicationContext()).loadEnableServices(enableServices);
		// Rebuilding re-reads string resources, such as the header title, under the new locale. It
		// also creates a fresh session object and attaches both listeners again.
		initializeView();
		
	}

	// #region android based method to initialize the activity

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initializeView();
	}

}
