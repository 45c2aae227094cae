/*
 * Writes debug messages under one log tag and reads the installed app's version code, logging the
 * error and returning 0 when the package lookup fails.
 */
package com.tallevel.calendarwidget.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Logger {
	private static final String TAG = "CalendarWidget";
	
	public static void log(String message) {
		Log.d(TAG, message);
	}
	
	/**
	 * Versión (versionCode) de la aplicación instalada
	 */
	public static int getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			log("ERROR: " + e.getMessage());
			return 0;
		}
	}
}
