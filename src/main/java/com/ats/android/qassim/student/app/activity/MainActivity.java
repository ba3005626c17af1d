/*
 * Builds the home screen that a signed-in user lands on. A narrow bar and a left drawer each carry
 * three category entries, and tapping one loads that category's enabled services from
 * ServicesLoaderSinglton into a ListView through SampleAdapter. initializeView does all the setup
 * and is rerun from onResume, so the header, photo, highlight and listeners are rebuilt from the
 * current UserSession each time the screen comes back. Choosing a list row closes the drawer and
 * dispatches on the row's service index to the matching screen, passing the row's
 * EnableServiceEntity along. The user cannot swipe the drawer, so only the category taps and Back
 * open or close it.
 */
package com.ats.android.qassim.student.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.academic.disclaimer.DisclaimerActivity;
import com.ats.android.qassim.student.app.activity.academic.entertransactions.MainTransactionActivity;
import com.ats.android.qassim.student.app.activity.academic.major.RequestMajorMainActivity;
import com.ats.android.qassim.student.app.activity.academic.remain.RemainDetailsActivity;
import com.ats.android.qassim.student.app.activity.academic.taken.TakenDetailsActivity;
import com.ats.android.qassim.student.app.activity.academic.transaction.AcademicActivity;
import com.ats.android.qassim.student.app.activity.academic.transcript.TranscriptActivity;
import com.ats.android.qassim.student.app.activity.personal.studentinfo.StudentInformation;
import com.ats.android.qassim.student.app.activity.registration.adddrop.AddDropMainTabActivity;
import com.ats.android.qassim.student.app.activity.registration.attempted.AttemptedActivity;
import com.ats.android.qassim.student.app.activity.registration.offered.OfferedCoursesActivity;
import com.ats.android.qassim.student.app.activity.registration.result.ActivityResult;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.ServicesLoaderSinglton;
import com.ats.android.qassim.instructor.app.activity.academic.finalexam.MainFinalExamActivity;
import com.ats.android.qassim.instructor.app.activity.academic.searchstudent.VerifyStudentIdentity;
import com.ats.android.qassim.instructor.app.activity.academic.sendmails.SendEmailsActivity;
import com.ats.android.qassim.instructor.app.activity.academic.sendsms.SendSmsMainActivity;
import com.ats.android.qassim.instructor.app.activity.academic.staffpetition.StaffPetitionMainActivity;
import com.ats.android.qassim.instructor.app.activity.academic.studentlist.SectionsListActivity;
import com.ats.android.qassim.instructor.app.activity.personal.instructorinfo.InstructorInformation;
import com.ats.android.qassim.instructor.app.activity.personal.instructorschedule.InstructorSchedule;
import com.ats.android.qassim.instructor.app.activity.personal.showmessages.StaffShowMessagesActivity;
import com.ats.android.qassim.student.app.activity.NotificationHistoryActivity;
import com.ats.android.qassim.student.app.activity.academic.atmrequest.AtmRequestMainActivity;
import com.ats.android.qassim.student.app.activity.academic.finalexamschadule.FinalExamSchadualActivity;
import com.ats.android.qassim.student.app.activity.academic.loans.LoansAndAidsMainActivity;
import com.ats.android.qassim.student.app.activity.academic.studentmarkexpected.StudentMarkExpectedActivity;
import com.ats.android.qassim.student.app.activity.academic.studentpetition.StudentPetitionMainActivity;
import com.ats.android.qassim.student.app.activity.academic.withdrawal.MainWithdrawalActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.MainAbsenceActivity;
import com.ats.android.qassim.student.app.activity.personal.punishment.PunishmentActivity;
import com.ats.android.qassim.student.app.activity.personal.rewards.AllRewardsActivity;
import com.ats.android.qassim.student.app.activity.personal.settings.SettingsActivity;
import com.ats.android.qassim.student.app.activity.personal.studentinfo.StudentId;
import com.ats.android.qassim.student.app.activity.personal.studentshowmessages.StudentShowMessagesActivity;
import com.ats.android.qassim.student.app.activity.personal.voting.VotingActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.student.app.common.session.UserData;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.Util;
import com.ats.android.util.BitmapManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility") public class MainActivity extends BaseFragmentActivity {

	/**
	 * The three bar entries (linearPersonal, linearAcademic, linearRegistration) and their three
	 * drawer counterparts (the Slider fields) are highlighted in pairs. left_drawer_linear is the
	 * view the drawer calls check and close. leftBar is hidden whenever a bar entry opens the
	 * drawer.
	 */
	private LinearLayout							linearPersonal, linearAcademic, linearRegistration, linearPersonalSlider, linearRegistrationSlider, linearAcademicSlider, left_drawer_linear, leftBar;
	private ListView								list;
	private SampleAdapter							adapter;
	private CharSequence							mTitle;
	private CharSequence							mDrawerTitle;
	private DrawerLayout							mDrawerLayout;
	private ActionBarDrawerToggle					mDrawerToggle;
	/**
	 * Holds the services of whichever category was tapped last. It starts empty, and each tap
	 * replaces it with a new list instead of editing it. The adapter built in the same handler
	 * reads this same list object.
	 */
	private List<EnableServiceEntity>				listOfEnableService		= new ArrayList<EnableServiceEntity>();
	private TextView								studentName, studentNumber;
	private ImageView								imagePerson, imagePersonal, imageAcademic, imageRegistration, imageViewLogo;
	private RelativeLayout							rlLogout;
	private BitmapManager							bitmapManager;
	private UserSession								userSession;
	private UserData								mUserData;
	/**
	 * Folder in which BitmapManager looks up the profile thumbnail, built as "/" + app_name +
	 * "/images", so an app_name of Portal gives /Portal/images.
	 */
	private String									path;
	private Animation								animationFadeOut, animationFadeIn;
	private View           							viewLine;

	/**
	 * Sets the content view, then reads session data, fills the header, wires every listener and
	 * loads the photo. It runs on every onResume, so each call replaces the previous views,
	 * adapter and listeners instead of adding to them.
	 */
	private void initializeView() {
		setContentView(R.layout.home_layout);
		animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		userSession = new UserSession(this);
		// The result must not be null, since getActorType is called on it a few lines below
		// without a check.
		mUserData = userSession.retrieveAliveUserData();
		imagePerson = (ImageView) findViewById(R.id.imagePerson);
		list = (ListView) findViewById(R.id.list);
		imagePersonal = (ImageView) findViewById(R.id.imagePersonal);
		imageAcademic = (ImageView) findViewById(R.id.imageAcademic);
		imageRegistration = (ImageView) findViewById(R.id.imageRegistration);
		leftBar = (LinearLayout) findViewById(R.id.leftBar);
		linearPersonal = (LinearLayout) findViewById(R.id.linearPersonal);
		linearAcademic = (LinearLayout) findViewById(R.id.linearAcademic);
		linearRegistration = (LinearLayout) findViewById(R.id.linearRegistration);
		imageViewLogo = (ImageView) findViewById(R.id.imageViewLogo);
		left_drawer_linear = (LinearLayout) findViewById(R.id.left_drawer_linear);
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Locking closed stops the user from swiping the drawer open or shut. The category
		// handlers below still open and close it in code, because DrawerLayout's lock mode only
		// restricts user gestures.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		// A transparent scrim leaves the content behind the open drawer undimmed.
		mDrawerLayout.setScrimColor(Color.TRANSPARENT);
		studentName = (TextView) findViewById(R.id.studentName);
		studentNumber = (TextView) findViewById(R.id.studentNumber);
		rlLogout = (RelativeLayout) findViewById(R.id.rlLogout);
		linearPersonalSlider = (LinearLayout) findViewById(R.id.linearPersonalSlider);
		linearRegistrationSlider = (LinearLayout) findViewById(R.id.linearRegistrationSlider);
		linearAcademicSlider = (LinearLayout) findViewById(R.id.linearAcademicSlider);	
		// student
		if (mUserData.getActorType() == Constant.ACTOR_TYPE.STUDENT.actorType) {
			studentName.setText(userSession.retrieveStudentDetails().getActorName());
			studentNumber.setText(userSession.retrieveUserId());
			// The stored name is read back below to find the thumbnail; a user id of 12345 gives
			// profileImage12345.png.
			userSession.storePersonalPhotoName("profileImage" + userSession.retrieveUserId() + ".png");
		}
		// instructor
		else if (mUserData.getActorType() == Constant.ACTOR_TYPE.INSTRUCTOR.actorType) {
			// Hiding both registration entries removes, for instructors, every caller that loads
			// the 'r' service list.
			linearRegistration.setVisibility(View.GONE);
			linearRegistrationSlider.setVisibility(View.GONE);
			studentName.setText(userSession.retrieveInstructorDetails().getActorName());
			studentNumber.setText(userSession.retrieveUserId());
			// Instructors key the photo name on the username from the live user data, not on
			// retrieveUserId as students do.
			userSession.storePersonalPhotoName("profileImage" + userSession.retrieveAliveUserData().getUsername() + ".png");
		}
		viewLine =  findViewById(R.id.viewLine);
		// On tablets the personal category is preselected: its list is loaded and its drawer entry
		// highlighted. On other devices the list has no adapter until a category is tapped, so it
		// starts out showing nothing.
		if (Util.isTablet(this)) {
			listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');
			adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
			list.setAdapter(adapter);
			linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
			linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
			linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
		}
		path = "/" + getString(R.string.app_name) + "/images";
		bitmapManager = new BitmapManager(this, path);
		Bitmap bmp = bitmapManager.getThumbnail(userSession.retrievePersonalPhotoName());
		if (bmp != null) {
			// The thumbnail is rescaled to 208 by 253 pixels with filtering before display; when
			// no thumbnail is found (null), imagePerson keeps whatever the layout gave it.
			bmp = Bitmap.createScaledBitmap(bmp, 208, 253, true);
			Util.observeImage(imagePerson, bmp);
		}
		// The toggle is used here only as the DrawerLayout listener; its two callbacks keep the
		// bar, logo and divider line in step with the drawer state.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_launcher, R.string.open, R.string.close) {

			// Runs after the drawer finishes closing, whether a category tap or Back closed it,
			// and restores the bar, divider line and logo, fading the logo in.
			@Override public void onDrawerClosed(View view) {
				leftBar.setVisibility(View.VISIBLE);
				imageViewLogo.startAnimation(animationFadeIn);
				imageViewLogo.setVisibility(View.VISIBLE);
				viewLine.setVisibility(View.VISIBLE);
				// Copies the closed drawer view's width and height onto left_drawer_linear;
				// setLayoutParams is what makes the new size take effect.
				LayoutParams layoutParams = left_drawer_linear.getLayoutParams();
				layoutParams.width = view.getWidth();
				layoutParams.height = view.getHeight();
				left_drawer_linear.setLayoutParams(layoutParams);
			}

			// Runs once the drawer is fully open. Only the divider line is hidden here, because
			// the handler that opened the drawer has already hidden the bar and logo.
			@Override public void onDrawerOpened(View drawerView) {
				LayoutParams layoutParams = left_drawer_linear.getLayoutParams();
				layoutParams.width = drawerView.getWidth();
				layoutParams.height = drawerView.getHeight();
				left_drawer_linear.setLayoutParams(layoutParams);
				viewLine.setVisibility(View.GONE);
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Logout only starts LoginActivity; this handler clears no session data. With
		// FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task, every activity above
		// it, this one included, is finished; otherwise a new LoginActivity is pushed on top.
		rlLogout.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this.getApplicationContext(), LoginActivity.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MainActivity.this.startActivity(myIntent);
			}
		});
		// Each category tap reloads the list and highlights that category in both the bar and the
		// drawer. A second tap on the same entry closes the drawer again. Unlike the academic and
		// registration handlers, this one also hides left_drawer_linear on close and animates
		// the logo.
		linearPersonal.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View arg0) {
				// The character passed to getEnabledServices follows the tapped entry: 'p' for the
				// personal entries, 'a' for academic and 'r' for registration, in both the bar and
				// the drawer.
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');
				adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearPersonal.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				linearAcademic.setBackgroundColor(Color.TRANSPARENT);
				linearRegistration.setBackgroundColor(Color.TRANSPARENT);
				// The list and highlights are switched before this check, so a tap always shows
				// the tapped category; the check then makes the same entry alternately open and
				// close the drawer.
				if (mDrawerLayout.isDrawerOpen(left_drawer_linear)) {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.VISIBLE);
					left_drawer_linear.setVisibility(View.GONE);
					imageViewLogo.startAnimation(animationFadeIn);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.startAnimation(animationFadeOut);
					imageViewLogo.setVisibility(View.GONE);

				}
			}
		});

		// Same flow as the personal entry with 'a': it swaps the list, highlights the academic
		// pair and clears the other two, then toggles the drawer.
		linearAcademic.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View arg0) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('a');
				adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearAcademic.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonal.setBackgroundColor(Color.TRANSPARENT);
				linearRegistration.setBackgroundColor(Color.TRANSPARENT);
				linearAcademicSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				if (mDrawerLayout.isDrawerOpen(left_drawer_linear)) {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.GONE);

				}
			}
		});
		// Registration counterpart of the academic handler. For instructors this entry is GONE, so
		// it cannot be tapped.
		linearRegistration.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View arg0) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('r');
				adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearRegistration.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademic.setBackgroundColor(Color.TRANSPARENT);
				linearPersonal.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);
				if (mDrawerLayout.isDrawerOpen(left_drawer_linear)) {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.GONE);

				}
			}
		});
		// Drawer entries only swap the list and move the highlight among the three drawer entries.
		// They leave the drawer open and do not touch the bar entries' backgrounds, so the bar
		// highlight can lag behind the drawer's.
		linearPersonalSlider.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View arg0) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');
				adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);

			}
		});
		// Loads the 'r' list from the drawer under the same rules as the personal drawer entry; it
		// is hidden for instructors.
		linearRegistrationSlider.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View arg0) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('r');
				adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearRegistrationSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);

			}
		});
		// Loads the 'a' list from the drawer under the same rules as the personal drawer entry.
		linearAcademicSlider.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View arg0) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('a');
				adapter = new SampleAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearAcademicSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);

			}
		});
		
		// Rows come from whichever adapter is currently set on the list, so a position always
		// refers to the category loaded last.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override public void onItemClick(AdapterView<?> adapt, View view, int pos, long id) {
				// The drawer is closed before dispatching. If the index matches no branch below,
				// the drawer still closes and nothing is started.
				mDrawerLayout.closeDrawer(left_drawer_linear);
				// getItemAtPosition returns SampleAdapter.getItem, the entity at that index of the
				// current list.
				EnableServiceEntity enabledService = (EnableServiceEntity) list.getItemAtPosition(pos);
				// The chain compares the service index with fixed numbers first and then with
				// ServiceValuesConstant values, and the first equal branch wins; a constant equal
				// to an earlier number would never reach its own screen. Every branch puts the
				// entity under the key spelled ENABLE_ENITIY, so the entity type must be
				// Serializable or Parcelable and a receiver must use that exact string.
				if (enabledService.getServiceIndex() == 129) {				
					Intent intent = new Intent(MainActivity.this, StudentInformation.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					// overridePendingTransition has to come right after startActivity to replace
					// the default animation for that launch.
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					
				} else if (enabledService.getServiceIndex() == 110) {
					Intent intent = new Intent(MainActivity.this, TakenDetailsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == 111) {
					Intent intent = new Intent(MainActivity.this, RemainDetailsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == 147) {
					Intent intent = new Intent(MainActivity.this, DisclaimerActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == 105) {
					Intent intent = new Intent(MainActivity.this, AcademicActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enabledService.getServiceIndex() == 116) {
					Intent intent = new Intent(MainActivity.this, TranscriptActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enabledService.getServiceIndex() == 127) {
					Intent intent = new Intent(MainActivity.this, MainTransactionActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}				
				else if (enabledService.getServiceIndex() == 103) {
					Intent intent = new Intent(MainActivity.this, OfferedCoursesActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enabledService.getServiceIndex() == 102) {
					Intent intent = new Intent(MainActivity.this, AttemptedActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} 
				else if (enabledService.getServiceIndex() == 106) {
					Intent intent = new Intent(MainActivity.this, ActivityResult.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} 
				else if (enabledService.getServiceIndex() == 128) {
					Intent intent = new Intent(MainActivity.this, RequestMajorMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} 
				else if (enabledService.getServiceIndex() == 104) {
					// The shared Constant.LIST_OF_PENDING_COURSES is replaced with a new empty
					// list before the add/drop screen opens, so courses pending from an earlier
					// visit do not carry over. FRAGMENT_TYPE 1 is sent alongside the entity.
					Constant.LIST_OF_PENDING_COURSES = new ArrayList<>();
					Intent intent = new Intent(MainActivity.this, AddDropMainTabActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					intent.putExtra("FRAGMENT_TYPE", 1);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} 
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.ABSENCES) {
					Intent intent = new Intent(MainActivity.this, MainAbsenceActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.PUNISHMENT) {
					Intent intent = new Intent(MainActivity.this, PunishmentActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.REWARDS) {
					Intent intent = new Intent(MainActivity.this, AllRewardsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.STUDENT_SHOW_MESSAGES) {
					Intent intent = new Intent(MainActivity.this, StudentShowMessagesActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.STUDENT_ID_CARD) {
					Intent intent = new Intent(MainActivity.this, StudentId.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.VOTING) {
					Intent intent = new Intent(MainActivity.this, VotingActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.SETTINGS) {
					// SETTINGS and INSTRUCTOR_SETTINGS both open SettingsActivity; only the entity
					// passed with them differs.
					Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.NOTIFICATION_HISTORY) {
					Intent intent = new Intent(MainActivity.this, NotificationHistoryActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.LOANS) {
					Intent intent = new Intent(MainActivity.this, LoansAndAidsMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.ATM_REQUEST) {
					Intent intent = new Intent(MainActivity.this, AtmRequestMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.STUDENT_PETITION) {
					Intent intent = new Intent(MainActivity.this, StudentPetitionMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.COURSE_WITHDRAWAL) {
					Intent intent = new Intent(MainActivity.this, MainWithdrawalActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.FINAL_EXAM_SCHEDULE) {
					Intent intent = new Intent(MainActivity.this, FinalExamSchadualActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.STUDENT_MARK_EXPECTED) {
					Intent intent = new Intent(MainActivity.this, StudentMarkExpectedActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.INSTRUCTOR_INFORMATION) {
					Intent intent = new Intent(MainActivity.this, InstructorInformation.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.INSTRUCTOR_SCHEDULE) {
					Intent intent = new Intent(MainActivity.this, InstructorSchedule.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.STAFF_SHOW_MESSAGES) {
					Intent intent = new Intent(MainActivity.this, StaffShowMessagesActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.INSTRUCTOR_SETTINGS) {
					Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.INSTRUCTOR_FINAL_EXAMS) {
					Intent intent = new Intent(MainActivity.this, MainFinalExamActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.VERIFY_STUDENT_IDENTITY) {
					Intent intent = new Intent(MainActivity.this, VerifyStudentIdentity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.INSERT_ABSENCES) {
					// Two classes named SectionsActivity live in different instructor packages, so
					// this branch and the marks branch name them in full to tell them apart.
					Intent intent = new Intent(MainActivity.this, com.ats.android.qassim.instructor.app.activity.academic.insertabsences.SectionsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.INSERT_MARKS) {
					Intent intent = new Intent(MainActivity.this, com.ats.android.qassim.instructor.app.activity.academic.insertmarks.SectionsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.SECTIONS_LIST) {
					Intent intent = new Intent(MainActivity.this, SectionsListActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.SEND_SMS) {
					Intent intent = new Intent(MainActivity.this, SendSmsMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.SEND_EMAIL) {
					Intent intent = new Intent(MainActivity.this, SendEmailsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if (enabledService.getServiceIndex() == ServiceValuesConstant.STAFF_PETITION) {
					Intent intent = new Intent(MainActivity.this, StaffPetitionMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enabledService);
					startActivity(intent);
					MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
			}
		});
	}

	/**
	 * Adapter over one category's service list. It keeps the caller's list reference, so the row
	 * count follows that list, and an empty list shows no rows. It is an inner class but reads no
	 * MainActivity state.
	 */
	public class SampleAdapter extends BaseAdapter {

		private List<EnableServiceEntity>	mEnablelist;
		private Context						mContext;

		public SampleAdapter(Context context, List<EnableServiceEntity> enablelist) {
			mEnablelist = enablelist;
			mContext = context;
		}

		@Override public int getCount() {
			return mEnablelist.size();
		}

		@Override public Object getItem(int pos) {
			return mEnablelist.get(pos);
		}

		/**
		 * Row ids are simply positions.
		 */
		@Override public long getItemId(int pos) {
			return pos;
		}

		/**
		 * A recycled row passed in by the ListView is reused through the ViewHolder on its tag;
		 * only a new row inflates row and looks up row_title. The title is set in both cases,
		 * because a recycled row still shows its old text. Inflating with a null parent, which the
		 * InflateParams suppression covers, means the row root's XML layout params are not
		 * applied.
		 */
		@SuppressLint("InflateParams") @Override public View getView(int pos, View currentView, ViewGroup arg2) {
			EnableServiceEntity item = mEnablelist.get(pos);
			ViewHolder viewHolder;
			if (currentView == null) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				currentView = inflater.inflate(R.layout.row, null);
				viewHolder = new ViewHolder();
				viewHolder.text = (TextView) currentView.findViewById(R.id.row_title);
				currentView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) currentView.getTag();
			}
			viewHolder.text.setText(item.getServiceDesc());
			return currentView;
		}
	}

	/**
	 * Caches the row title view on each row's tag, so getView skips findViewById for recycled
	 * rows.
	 */
	class ViewHolder {

		TextView	text;
	}

	/**
	 * Back first closes an open drawer, and onDrawerClosed then restores the bar and logo; it
	 * leaves the screen only when the drawer is already closed.
	 */
	@Override public void onBackPressed() {
		if(mDrawerLayout.isDrawerOpen(left_drawer_linear)){
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		}
		else{
			super.onBackPressed();
		}
	}

	/**
	 * Calling initializeView on every resume, the first included, makes the header, photo and
	 * listeners reflect any session change made by screens this one started.
	 */
	@Override protected void onResume() {
		super.onResume();
		initializeView();
		Bitmap bmp = bitmapManager.getThumbnail(userSession.retrievePersonalPhotoName());
		if (bmp != null) {
			bmp = Bitmap.createScaledBitmap(bmp, 208, 253, true);
			Util.observeImage(imagePerson, bmp);
		}
	}

}
