/*
 * Callbacks ProgressUtil invokes for dialog text, background work, result and handler message.
 */
package com.ats.android.util.ui.progress;

import android.os.Message;

public interface IProgressUtil {
	String setMessage();
	String doInBackgroundProcess(String... params);
	void onPostExecute(String response);
	boolean doInHandler(Message message);
}
