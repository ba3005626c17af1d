/*
 * One slider value is shown as two stacked TextViews, and the value's text and span are kept for
 * the TimeView getters. setVals splits the text at its first space, and setOutOfBounds fades both
 * lines or restores the colours the constructor picked by isCenter, so the center cell keeps its
 * darker bold look.
 */
package com.ats.android.util.ui.dataslider.timeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ats.android.util.ui.dataslider.TimeObject;

/**
 * Two-line cell: the text up to its first space goes on top, the rest below.
 */
public class TimeLayoutView extends LinearLayout implements TimeView {

	protected long startTime;
	protected long endTime;
	protected String text;
	protected boolean isCenter;
	protected boolean isOutOfBounds = false;
	protected TextView topView;
	protected TextView bottomView;

	/**
	 * px is the space in pixels above the top text.
	 */
	public TimeLayoutView(Context context, boolean isCenter, int topTextSize, int bottomTextSize, float px) {
		super(context);
		this.isCenter = isCenter;
		setOrientation(VERTICAL);
		topView = new TextView(context);
		bottomView = new TextView(context);
		topView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		bottomView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		topView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, topTextSize);
		bottomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomTextSize);
		// px is cut down to whole pixels here.
		topView.setPadding(0, (int) px, 0, 0);
		if (isCenter) {
			topView.setTypeface(Typeface.DEFAULT_BOLD);
			bottomView.setTypeface(Typeface.DEFAULT_BOLD);
			topView.setTextColor(0xFF333333);
			bottomView.setTextColor(0xFF444444);
		} else {
			topView.setTextColor(0xFF666666);
			bottomView.setTextColor(0xFF666666);
		}
		addView(topView);
		addView(bottomView);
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
		return text;
	}

	@Override
	public boolean isOutOfBounds() {
		return isOutOfBounds;
	}

	@Override
	public void setOutOfBounds(boolean outOfBounds) {
		// Colours change only when the state flips, so repeated calls with the same value do
		// nothing; the faded colour keeps the side cells' RGB with alpha 0x44.
		if (outOfBounds && !isOutOfBounds) {
			topView.setTextColor(0x44666666);
			bottomView.setTextColor(0x44666666);
		} else if (!outOfBounds && isOutOfBounds) {
			// Restores the same colours the constructor set for a center or side cell.
			topView.setTextColor(isCenter ? 0xFF333333 : 0xFF666666);
			bottomView.setTextColor(isCenter ? 0xFF444444 : 0xFF666666);
		}
		isOutOfBounds = outOfBounds;
	}

	@Override
	public void setVals(TimeObject timeObject) {
		setVals(timeObject.text, timeObject.startTime, timeObject.endTime);
	}

	@Override
	public void setVals(TimeView timeText) {
		setVals(timeText.getTimeText(), timeText.getStartTime(), timeText.getEndTime());
	}

	private void setVals(String text, long startTime, long endTime) {
		this.text = text;
		this.startTime = startTime;
		this.endTime = endTime;
		// E.g. "10 AM" puts "10" on top and "AM" below; with no space all the text goes on top and
		// the bottom is empty; null text throws here.
		int space = text.indexOf(' ');
		topView.setText(space < 0 ? text : text.substring(0, space));
		bottomView.setText(space < 0 ? "" : text.substring(space + 1));
	}
}
