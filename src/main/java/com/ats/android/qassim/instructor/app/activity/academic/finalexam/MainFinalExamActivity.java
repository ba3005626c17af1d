/*
 * Hosts two swipeable pages, the instructor's final exam list and the moderator exam list, with
 * two buttons acting as tabs over a ViewPager. Button clicks and page swipes both go through
 * handleSelectedTab, which colours the active button and moves the pager, so tabs and pages stay
 * in step. Both fragments call showProgressBar when their requests finish. The launching intent
 * must carry extras holding a serialized EnableServiceEntity under the key read in onCreate.
 */
package com.ats.android.qassim.instructor.app.activity.academic.finalexam;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.BaseFragmentActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class MainFinalExamActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Must match the two positions that ScreenSlidePagerAdapter.getItem creates.
	 */
	private final int NUM_PAGES = 2;
	private ProgressBar progressBar1;

	private ViewPager mPager;
	private EnableServiceEntity enableEntity;

	private ScreenSlidePagerAdapter mAdapter;
	private UserSession userPref;
	private Button btnFinalExam, btnModeratorExam;
	private FrameLayout frameLayout;

	/**
	 * Values other than 0 or 1 change nothing. onPageSelected calls back here after
	 * setCurrentItem, but ViewPager reports a selection only when the page actually changes, so
	 * the second call does not loop.
	 */
	private void handleSelectedTab(int value) {

		if (value == 0) {
			btnFinalExam.setBackgroundColor(getResources().getColor(R.color.orange_button));
			btnModeratorExam.setBackgroundColor(getResources().getColor(R.color.gray_color3));
			mPager.setCurrentItem(0, true);
		} else if (value == 1) {
			btnFinalExam.setBackgroundColor(getResources().getColor(R.color.gray_color3));
			btnModeratorExam.setBackgroundColor(getResources().getColor(R.color.orange_button));
			mPager.setCurrentItem(1, true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnFinalExam:
				handleSelectedTab(0);
				break;

			case R.id.btnModeratorExam:
				handleSelectedTab(1);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.final_exam_main_layout, null);
		// The pager and tab buttons sit in this inflated layout, so they are looked up only after
		// it is added to the container.
		frameLayout.addView(view);
		
		// Find the ViewPager.
		mPager = (ViewPager) findViewById(R.id.pager);
		
		btnFinalExam = (Button) findViewById(R.id.btnFinalExam);
		btnModeratorExam = (Button) findViewById(R.id.btnModeratorExam);
		
		// getExtras() must not be null here, and the entity is handed to initViews before any
		// listener is set.
		enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		
		initViews(enableEntity);

		btnFinalExam.setOnClickListener(this);
		btnModeratorExam.setOnClickListener(this);

		mAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
		mPager.setAdapter(mAdapter);
		// Registered so that swipes reach onPageSelected and update the tab colours.
		mPager.addOnPageChangeListener(this);
		
		//Initially first fragment selected.
		handleSelectedTab(0);
	}

	// OnPageChangeListener implementation

	@Override
	public void onPageScrollStateChanged(int state) {
		// Do Nothing

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Do Nothing

	}

	@Override
	public void onPageSelected(int pos) {
		handleSelectedTab(pos);
	}

	/**
	 * Position 0 yields a new FinalExamFragment and position 1 a new ModeratorFragment; any other
	 * position yields null.
	 */
	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
		public ScreenSlidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;

			if (position == 0) {
				fragment = new FinalExamFragment();
			} else if (position == 1) {
				fragment = new ModeratorFragment();
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			return NUM_PAGES;
		}
	}

	/**
	 * Called with false from both fragments' response callbacks.
	 */
	public void showProgressBar(boolean visible) {
		if (visible)
			progressBar1.setVisibility(View.VISIBLE);
		else
			progressBar1.setVisibility(View.GONE);
	}
}
