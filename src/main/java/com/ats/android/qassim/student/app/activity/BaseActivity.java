/*
 * Abstract Activity base that gives subclasses one reusable Toast, two connectivity checks and a
 * replaceable Context. Subclasses must implement initComponents. showToast reuses a single Toast
 * so that repeated messages replace the visible text instead of queueing, and onStop cancels it.
 * getContext returns the activity itself unless setContext has swapped it, and
 * isConnectingToInternet resolves the system service through that context.
 */
package com.ats.android.qassim.student.app.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.ats.android.qassim.student.app.ApplicationRoot;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public abstract class BaseActivity extends Activity
{
	private Toast toast;
	/**
	 * Defaults to this activity. setContext changes which context getContext and
	 * isConnectingToInternet use.
	 */
	private Context context=this;

	protected ApplicationRoot getApplicationRoot()
	{
		return (ApplicationRoot) getApplication();
	}

	public abstract void initComponents();

	public Context getContext()
	{
		return context;
	}

	// Returns true only if a connection to the given URL opens within the timeout
	public boolean isConnectedToServer(String url, int timeout)
	{
		// Any failure, such as a malformed URL, a connect timeout or an I/O error, yields false.
		// The timeout is in milliseconds, and 0 means waiting without limit.
		try
		{
			URL myUrl = new URL(url);
			URLConnection connection = myUrl.openConnection();
			connection.setConnectTimeout(timeout);
			connection.connect();
			// Only HTTP connections expose disconnect, so other URL schemes are left open.
			if (connection instanceof HttpURLConnection)
				((HttpURLConnection) connection).disconnect();
			return true;
		} catch (Exception e)
		{
			return false;
		}
	}
	public boolean isConnectingToInternet(){

		ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null)
		{
			// Returns true as soon as any listed network reports CONNECTED. It returns false if
			// there is no service, no list, or no connected entry.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}

		}
		return false;
	}
	@Override
	protected void onStop()
	{
		super.onStop();

		// Cancelling here stops a long toast from staying visible after the activity has stopped.
		if (toast != null)
			toast.cancel();
	}

	public void setContext(Context c)
	{
		context=c;
	}
	public void showToast(int resourceId)
	{
		// The toast is created lazily on first use and its text is replaced afterwards, so only
		// one toast from this activity is ever shown.
		if (toast == null)
			toast = Toast.makeText(getBaseContext(), resourceId, Toast.LENGTH_LONG);
		else
			toast.setText(resourceId);

		toast.show();
	}

	public void showToast(String message)
	{
		if (toast == null)
			toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
		else
			toast.setText(message);

		toast.show();
	}
}
