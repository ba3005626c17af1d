/*
 * Contract shared by slider cells: expose a period's times and label, track out-of-bounds state,
 * and copy values.
 */
package com.ats.android.util.ui.dataslider.timeview;

import com.ats.android.util.ui.dataslider.TimeObject;

public interface TimeView {

	long getEndTime();

	long getStartTime();

	String getTimeText();

	boolean isOutOfBounds();

	void setOutOfBounds(boolean outOfBounds);

	void setVals(TimeObject timeObject);

	void setVals(TimeView timeText);

}
