/*
 * Login screen that validates the credentials, optionally keeps them in UserSession, then runs a
 * chain of asynchronous API calls. The chain is login, a version check, student or instructor
 * details, semesters, then GPA for students only, then enabled services, and finally MainActivity.
 * The fields selectedActor, username, userSession and progressBar1 are shared by the listener
 * classes, and selectedActor decides which branch each later step takes. Every failure along the
 * chain shows the exception or server message and hides the progress bar.
 */
package com.ats.android.qassim.student.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ats.android.qassim.instructor.app.entity.login.InstructorEntity;
import com.ats.android.qassim.student.app.ApplicationRoot;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.ServicesLoaderSinglton;
import com.ats.android.qassim.student.app.common.session.UserData;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.LoginEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;
import com.ats.android.qassim.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.qassim.student.app.util.exception.ExceptionHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;
import com.ats.android.qassim.student.app.util.network.ApiInstructorHandler;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity
{
	private Button buttonLogin;
	private CheckBox checkBoxRemember;
	private EditText editTextUserName;
	private EditText editTextPassword;
	private ProgressBar progressBar1;
	private String rememberMe;
	private UserSession userSession;
	private String username;
	private String password;
	/**
	 * Only assigned here, so it is always 1 when written to the session.
	 */
	private int selectedCollege=1;
	/**
	 * Starts at 1 and is replaced by the actor type from the login response.
	 * semesterHandlerListener reads it to pick the student or instructor path.
	 */
	private int selectedActor =1;
	private List<String> listOfCollegesDesc = new ArrayList<>();

	private static final String TAG = "LoginActivity";
	private final Object mLockObj = new Object();

	@Override
	public void initComponents()
	{
	}

	/**
	 * Rebuilds the whole screen. onCreate calls it, and so does languageMethod after a locale
	 * switch, so the layout is inflated again with strings in the new language.
	 */
	public void initializeView()
	{
		setContentView(R.layout.activity_main);
		userSession = new UserSession(this);
		buttonLogin = (Button) findViewById(R.id.buttonLogin);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		editTextUserName = (EditText) findViewById(R.id.editTextUserName);
		editTextPassword = (EditText) findViewById(R.id.editTextPassword);
		checkBoxRemember = (CheckBox) findViewById(R.id.checkBoxRemember);

		final UserData userData = userSession.retrieveAliveUserData();

		listOfCollegesDesc = Util.getCollegesDesc(this);
		ArrayAdapter<String> collegesCodesAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, listOfCollegesDesc);

		// Only a stored value equal to "false" (ignoring case) unchecks the box. A null value, as
		// on first run, counts as remembered, and the fields are filled from whatever username and
		// password are stored.
		if ((userData.getRememberMe() != null) && userData.getRememberMe().equalsIgnoreCase("false"))
		{
			checkBoxRemember.setChecked(false);
		} else
		{
			checkBoxRemember.setChecked(true);
			editTextUserName.setText(userData.getUsername());
			editTextPassword.setText(userData.getPassword());
		}

		buttonLogin.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);

				// Input is trimmed, so a field holding only spaces has length 0 and fails
				// validation with a shake.
				username = editTextUserName.getText().toString().trim();
				password = editTextPassword.getText().toString().trim();

				if (username.length() == 0)
				{
					editTextUserName.startAnimation(shake);
					showToast(R.string.msg_validate_username);
				} else if (password.length() == 0)
				{
					editTextPassword.startAnimation(shake);
					showToast(R.string.msg_validate_password);
				} else
				{
					// A stored "false" maps to "0", and anything else, including null, maps to
					// "1".
					rememberMe = "false".equals(new UserSession(getContext()).retrieveAliveUserData().getRememberMe()) ? "0" : "1";

						// Credentials are saved again only when the box is checked. When it is
						// unchecked, the checkbox listener has already cleared them.
						if (checkBoxRemember.isChecked())
						{
							userSession.storeAliveUserDataRememberMe("true");
							userSession.storeAliveUserDataUsername(username);
							userSession.storeAliveUserDataPassword(password);
							userSession.storeAliveUserDataSelectedCollege(selectedCollege);
							userSession.storeAliveUserDataActorType(selectedActor);
						}
					progressBar1.setVisibility(View.VISIBLE);
					doLogin(username, password);
				}
			}
		});

		// Toggling persists immediately. Unchecking deletes the stored credentials, college and
		// actor type, while checking saves whatever the fields hold at that moment.
		checkBoxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (!isChecked)
				{
					userSession.storeAliveUserDataRememberMe("false");
					userSession.removeUserDataPassword();
					userSession.removeUserDataUsername();
					userSession.removeUserDataSelectedCollege();
					userSession.removeUserDataActorType();

				} else
				{
					userSession.storeAliveUserDataRememberMe("true");
					userSession.storeAliveUserDataUsername(editTextUserName.getText().toString().trim());
					userSession.storeAliveUserDataPassword(editTextPassword.getText().toString().trim());
					userSession.storeAliveUserDataSelectedCollege(selectedCollege);
					userSession.storeAliveUserDataActorType(selectedActor);
				}
			}
		});
	}

	/**
	 * Stored language 1 is Arabic and 2 is English. This toggles between them, changes the locale,
	 * then re-inflates the views so the new strings appear.
	 */
	public void languageMethod(View v)
	{
		if (userSession.retrieveAppLang() == 1)
		{
			userSession.storeAliveUserDataLanguage(2);
			((ApplicationRoot) getApplication()).changeApplicationLanguage("en");
		} else
		{
			userSession.storeAliveUserDataLanguage(1);
			((ApplicationRoot) getApplication()).changeApplicationLanguage("ar");
		}
		initializeView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Installed before any other setup so that crashes during creation also reach
		// ExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

		userSession = new UserSession(this);
		// A stored 1 keeps Arabic. Any other value becomes 2 (English) and is written back, so the
		// session always ends up holding 1 or 2.
		if (userSession.retrieveAliveUserData().getLanguage() == 1)
		{

			userSession.storeAliveUserDataLanguage(1);
			super.getApplicationRoot().changeApplicationLanguage("ar");
			setContentView(R.layout.activity_main);
			initializeView();

		} else
		{

			userSession.storeAliveUserDataLanguage(2);
			super.getApplicationRoot().changeApplicationLanguage("en");
			setContentView(R.layout.activity_main);
			initializeView();

		}
	}

	public void doLogin(final String userName, String userPassword)
	{
		// When offline, no request is sent. The fields shake and the progress bar shown by the
		// click handler is hidden again.
		if (!isConnectingToInternet())
		{
			Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
			editTextPassword.startAnimation(shake);
			editTextUserName.startAnimation(shake);
			showToast(R.string.msg_validate_Connection);
			progressBar1.setVisibility(View.GONE);
		} else
		{
			// A missing FCM token ends the login attempt and closes this activity.
			String fcmToken = FirebaseInstanceId.getInstance().getToken();

			if (fcmToken == null || fcmToken.length() == 0)
			{
				Toast.makeText(LoginActivity.this, "Couldn't connect to FCM service!", Toast.LENGTH_LONG).show();
				finish();
				return;
			}

			try
			{
				if (fcmToken == null || fcmToken.length() == 0)
					mLockObj.wait();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			fcmToken = fcmToken == null || fcmToken.length() == 0 ? "null" : fcmToken;
			// Username and password both pass through Util.arabicToDecimal before sending. The
			// language code is sent as its decimal string, for example "1".
			ApiHandler.getInstance(this).loginUser(Util.arabicToDecimal(userName), Util.arabicToDecimal(userPassword)
																				 , userSession.retrieveAppLang() + "", fcmToken, "1", "2", new ApiHandlerListener<LoginEntity>()
			{

				@Override
				public void onFail(Exception exception)
				{
					showToast(exception.getMessage());
					progressBar1.setVisibility(View.GONE);
				}

				@Override
				public void onSuccess(LoginEntity response)
				{
					// A false status means the server rejected the credentials, and its message is
					// shown.
					if (response.getStatus())
					{

						// The chain continues only when the response carries a latest version.
						if (response.getLatestVersion() != null)
						{
							// The version is parsed as a double, so with a local version of 1.2
							// and a server version of 1.3 the user is sent to the store page. Text
							// that isn't numeric throws NumberFormatException.
							Constant.dbLastversion = Double.parseDouble(response.getLatestVersion());
							if (Constant.lastVersion < Constant.dbLastversion)
							{
								progressBar1.setVisibility(View.GONE);
								showToast(R.string.msg_please_update_latest_verstion);
								String appPackageName = getPackageName();
								// The market URI opens this package's listing in the device's
								// store app.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
							} else
							{
								selectedActor = Integer.valueOf(response.getActorType());
								userSession.storeAliveUserDataActorType(selectedActor);
								userSession.storeAliveUserDataUserId(response.getUserId());

								// Any actor type other than student or instructor stops the chain
								// here.
								if (selectedActor == Constant.ACTOR_TYPE.STUDENT.actorType)
								{
									ApiHandler.getInstance(LoginActivity.this).studentDetails(response.getUserId(), userSession.retrieveAppLang() + "", new studentDetailsListener());
								} else if (selectedActor == Constant.ACTOR_TYPE.INSTRUCTOR.actorType)
								{
									ApiInstructorHandler.getInstance(LoginActivity.this).instructorDetails(userName, userSession.retrieveAppLang() + "", new InstructorHandlerlistener());
								}
							}
						}
					} else
					{
						Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
						editTextPassword.startAnimation(shake);
						editTextUserName.startAnimation(shake);
						progressBar1.setVisibility(View.GONE);
						showToast(response.getMsg());
					}
				}
			});
		}
	}

	/**
	 * Shared by both branches. It stores the semester, then students fetch their GPA for the
	 * current semester and instructors go straight to fetching services.
	 */
	private class semesterHandlerListener implements ApiHandlerListener<SemesterEntity>
	{

		@Override
		public void onSuccess(SemesterEntity response)
		{
			userSession.storeSemesterEntity(response);
			if (selectedActor == Constant.ACTOR_TYPE.STUDENT.actorType)
				ApiHandler.getInstance(LoginActivity.this).gpa(Util.arabicToDecimal(username), response.getCurrentSemester(), new gpaResponseListender());
			else if (selectedActor == Constant.ACTOR_TYPE.INSTRUCTOR.actorType)
				ApiInstructorHandler.getInstance(LoginActivity.this).getServices(new enableServiceListener());
		}

		@Override
		public void onFail(Exception exception)
		{
			showToast(exception.getMessage());
			progressBar1.setVisibility(View.GONE);
		}
	}

	private class studentDetailsListener implements ApiHandlerListener<StudentDetailsEntity>
	{

		@Override
		public void onSuccess(StudentDetailsEntity response)
		{
			userSession.storeStudentDetails(response);
			try
			{
				// Student details are read back from the session. Any exception thrown while
				// building the request, for example from missing details, goes to onFail.
				ApiHandler.getInstance(LoginActivity.this).semesters(userSession.retrieveStudentDetails().getDegreeCode(), userSession.retrieveStudentDetails().getStudyCode(), userSession.retrieveAppLang() + "", new semesterHandlerListener());
			} catch (Exception e)
			{
				onFail(e);
			}
		}

		@Override
		public void onFail(Exception exception)
		{
			showToast(exception.getMessage());
			progressBar1.setVisibility(View.GONE);
		}
	}

	private class InstructorHandlerlistener implements ApiHandlerListener<InstructorEntity>
	{

		@Override
		public void onSuccess(InstructorEntity response)
		{
			userSession.storeInstructorDetails(response);
			try
			{
				// Instructors use the degree code from their details response together with a
				// fixed study code.
				ApiInstructorHandler.getInstance(LoginActivity.this).semesters(response.getDegreeCode(), "-3", userSession.retrieveAppLang() + "", new semesterHandlerListener());
			} catch (Exception e)
			{
				onFail(e);
			}
		}

		@Override
		public void onFail(Exception exception)
		{
			showToast(exception.getMessage());
			progressBar1.setVisibility(View.GONE);

		}
	}

	private class gpaResponseListender implements ApiHandlerListener<String>
	{

		@Override
		public void onSuccess(String gpa)
		{
			// The progress bar is hidden here even though the services request still follows.
			progressBar1.setVisibility(View.GONE);
			// Kept in a static field so that later screens can read it without another request.
			Constant.STUDENT_GPA = gpa;
			ApiHandler.getInstance(LoginActivity.this).getServices(userSession.retrieveStudentDetails().getStatusCode(), new enableServiceListener());
		}

		@Override
		public void onFail(Exception exception)
		{
			showToast(exception.getMessage());
			progressBar1.setVisibility(View.GONE);
		}
	}

	private class enableServiceListener implements ApiHandlerListener<List<ServicesEntity>>
	{

		@Override
		public void onSuccess(List<ServicesEntity> response)
		{
			// Services are both persisted in the session and loaded into ServicesLoaderSinglton
			// before MainActivity starts.
			userSession.storeServicesList(response);
			// Stores the password field text as typed, untrimmed, whether or not remember-me is
			// checked.
			userSession.storeAliveUserDataPassword(editTextPassword.getText().toString());
			ServicesLoaderSinglton.getInstance(getApplicationContext()).loadEnableServices(response);
			progressBar1.setVisibility(View.GONE);
			// This activity is not finished here, so it stays on the back stack behind
			// MainActivity.
			Intent intent = new Intent(LoginActivity.this, MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}

		@Override
		public void onFail(Exception exception)
		{
			showToast(exception.getMessage());
			progressBar1.setVisibility(View.GONE);
		}
	}
}
