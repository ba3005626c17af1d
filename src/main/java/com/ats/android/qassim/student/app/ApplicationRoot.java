/*
 * Application subclass that switches the app's resources between English and Arabic locales.
 * onConfigurationChanged reapplies the language kept in UserSession after each configuration
 * change, with stored value 1 meaning Arabic and any other value English, so the chosen language
 * survives system-driven configuration updates.
 */
package com.ats.android.qassim.student.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ats.android.qassim.student.app.common.session.UserSession;

import java.util.Locale;

public class ApplicationRoot extends Application
{

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
	}

	public void changeApplicationLanguage(String language)
	{
		Configuration config = new Configuration(getResources().getConfiguration());
		// Only the exact string "en" selects English, and any other value, such as "ar", selects
		// Arabic; a null argument throws NullPointerException here.
		if (language.equals("en"))
		{
			config.locale = Locale.ENGLISH;
		} else
		{
			Locale locale = new Locale("ar");
			config.locale = locale;
		}
		// The updated locale goes to this Application's resources, so strings loaded after this
		// call come from the matching locale folder.
		getResources().updateConfiguration(config, getResources()
				.getDisplayMetrics());
	}
	public void handleUncaughtException(Thread thread, Throwable e)
	{
		e.printStackTrace();
		Log.e("handleUncaughtException", e.getMessage());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{

		super.onConfigurationChanged(newConfig);
		
		UserSession userSession = new UserSession(this);
		if (userSession.retrieveAppLang() == 1)
		{
			changeApplicationLanguage("ar");
		}
		else
		{
			changeApplicationLanguage("en");
		}
	}
}
