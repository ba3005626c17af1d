/*
 * Short names for the dialog icon drawable resource ids, suitable as the icon argument of the
 * dialog methods.
 */
package com.ats.android.util.ui.image;

import com.ats.android.util.R;

public interface Image {
	int INFO = R.drawable.dialog_info;
	int WARNING = R.drawable.dialog_warning;
	int ERROR = R.drawable.dialog_error;
	int SUCCESS = R.drawable.dialog_success;
}
