/*
 * Day cell of a time slider that tints its top and bottom text reddish when the shown period ends
 * on a Sunday and gray otherwise, repainting only when the Sunday state flips.
 */
package com.ats.android.util.ui.dataslider.timeview;

import android.content.Context;

import com.ats.android.util.ui.dataslider.TimeObject;

import java.util.Calendar;

public class DayTimeLayoutView extends TimeLayoutView {

	/**
	 * Records which colour scheme is applied, so both setVals overloads repaint only on a change
	 * between Sunday and workday.
	 */
	protected boolean isSunday = false;

	public DayTimeLayoutView(Context context, boolean isCenter, int topTextSize, int bottomTextSize, final float px) {
		super(context, isCenter, topTextSize, bottomTextSize, px);
	}

	/**
	 * Does nothing while the cell is out of bounds, so out-of-bounds colours are left alone; the
	 * centre cell gets a brighter red bottom line.
	 */
	protected void colorMeSunday() {
		if (!isOutOfBounds) {
			if (isCenter) {
				// selected
				bottomView.setTextColor(0xFF773333);
				topView.setTextColor(0xFF553333);
			} else {
				bottomView.setTextColor(0xFF442222);
				topView.setTextColor(0xFF553333);
			}
		}
	}

	protected void colorMeWorkday() {
		if (!isOutOfBounds) {
			if (isCenter) {
				// selected
				topView.setTextColor(0xFF333333);
				bottomView.setTextColor(0xFF444444);
			} else {
				topView.setTextColor(0xFF666666);
				bottomView.setTextColor(0xFF666666);
			}
		}
	}

	@Override
	public void setVals(TimeObject timeObject) {
		super.setVals(timeObject);

		// Sunday is judged from endTime in the device's default time zone and locale calendar, not
		// from startTime.
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(timeObject.endTime);

		if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !isSunday) {
			isSunday = true;
			colorMeSunday();
		} else if (isSunday && day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
			isSunday = false;
			colorMeWorkday();
		}
	}

	@Override
	public void setVals(TimeView timeText) {
		super.setVals(timeText);
		// Copies the Sunday state from the other cell instead of recomputing it; the argument must
		// be a DayTimeLayoutView or the cast throws ClassCastException.
		if (((DayTimeLayoutView) timeText).isSunday && !isSunday) {
			isSunday = true;
			colorMeSunday();
		} else if (isSunday && !((DayTimeLayoutView) timeText).isSunday) {
			isSunday = false;
			colorMeWorkday();
		}
	}

}
