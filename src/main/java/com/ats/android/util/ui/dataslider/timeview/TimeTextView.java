/*
 * Single text cell of the time slider that holds a period's start time, end time and label, and
 * colours itself by whether it is the centre cell and whether it is out of bounds. setupView fixes
 * the base style at construction; setVals then either loads a TimeObject or copies another cell's
 * values.
 */
package com.ats.android.util.ui.dataslider.timeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ats.android.util.ui.dataslider.TimeObject;

public class TimeTextView extends TextView implements TimeView {

	protected long startTime;
	protected long endTime;
	protected boolean isOutOfBounds = false;
	/**
	 * Kept from setupView so that leaving the out-of-bounds state can restore the matching gray.
	 */
	private boolean isCenterCell = false;

	public TimeTextView(Context context, boolean isCenter, int textSize) {
		super(context);
		// only Text
		setupView(isCenter, textSize);
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public String getTimeText() {
		return getText().toString();
	}

	@Override
	public boolean isOutOfBounds() {
		return isOutOfBounds;
	}

	@Override
	public void setOutOfBounds(boolean outOfBounds) {

		// Only transitions repaint: entering dims the text to a translucent gray, leaving restores
		// the centre or side colour, and a repeated call with the same value changes no colour.
		if (outOfBounds && !isOutOfBounds) {
			setTextColor(0x44666666);// translucent gray
		} else if (!outOfBounds && isOutOfBounds) {
			setTextColor(isCenterCell ? 0xFF333333 : 0xFF666666);
		}
		isOutOfBounds = outOfBounds;
	}

	@Override
	public void setVals(TimeObject timeObject) {

		setText(timeObject.text);
		startTime = timeObject.startTime;
		endTime = timeObject.endTime;
	}

	@Override
	public void setVals(TimeView timeText) {

		setText(timeText.getTimeText());
		startTime = timeText.getStartTime();
		endTime = timeText.getEndTime();
	}

	protected void setupView(boolean isCenter, int textSize) {

		isCenterCell = isCenter;
		setGravity(Gravity.CENTER);
		// The size is in density-independent pixels, so one textSize value looks the same across
		// screen densities.
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

		if (isCenter) {
			setTypeface(Typeface.DEFAULT_BOLD);
			setTextColor(0xFF333333);
		} else {
			setTextColor(0xFF666666);
		}
	}

}
