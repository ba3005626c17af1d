package com.ats.android.util.ui.dataslider;

/**
 * One value of a slider: the text shown and the time span it stands for.
 */
public class TimeObject {

	public final String text;
	public final long startTime;
	public final long endTime;

	public TimeObject(String text, long startTime, long endTime) {
		this.text = text;
		this.startTime = startTime;
		this.endTime = endTime;
	}
}
