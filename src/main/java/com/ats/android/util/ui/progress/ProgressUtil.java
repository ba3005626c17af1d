/*
 * Runs caller-supplied work on an AsyncTask behind a progress dialog and returns the result to the
 * callback. performRequest stores the context and callback, then starts a task that copies the
 * callback on construction. The task shows the dialog, runs doInBackgroundProcess, passes its
 * result to onPostExecute, then posts a message whose handler calls doInHandler and dismisses the
 * dialog. isConnectingToInternet is separate and reports whether any network is connected.
 */
package com.ats.android.util.ui.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

public class ProgressUtil {

	private Context context = null;
	private IProgressUtil iProgressUtil = null;

	public boolean isConnectingToInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Check for network connections among all the network interfaces.
		if (connectivity != null) {
			// Get information for all networks.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				// Check for at least one network interface to be connected.
				for (int i = 0; i < info.length; i++) {
					// Returns on the first connected interface; a missing service or null array
					// falls through to false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void performRequest(Context context, String params, IProgressUtil iProgressUtil) {
		// These fields are replaced on each call; each running request keeps its own callback
		// and dialog.
		this.context = context;
		this.iProgressUtil = iProgressUtil;
		new ServerCommunication().execute(params);
	}

	private class ServerCommunication extends AsyncTask<String, String, String> {

		/**
		 * Captured when the task is constructed, so a later performRequest replacing the outer
		 * field doesn't redirect this task.
		 */
		private final IProgressUtil callback = iProgressUtil;
		private ProgressDialog taskDialog = null;

		@Override
		protected String doInBackground(String... params) {
			String jsonString = null;
			try {
				jsonString = callback.doInBackgroundProcess(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jsonString;
		}

		@Override
		protected void onPostExecute(String jsonAuth) {
			super.onPostExecute(jsonAuth);

			callback.onPostExecute(jsonAuth);

			// Dismissal goes through the handler, so doInHandler runs before the dialog closes;
			// its boolean result is ignored.
			handler.sendEmptyMessage(1);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				callback.doInHandler(msg);

				taskDialog.dismiss();
			}
		};

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			taskDialog = new ProgressDialog(context);
			taskDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
						// Back and search are consumed while the dialog shows, so they can't close
						// it.
						return taskDialog.isShowing();
					}
					return false;
				}
			});

			taskDialog.setMessage(callback.setMessage());
			taskDialog.show();
			taskDialog.setCanceledOnTouchOutside(false);
		}
	}
}
