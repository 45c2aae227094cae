/*
 * Static access to SharedPreferences: getPreferences picks a named private file or the app's
 * default preferences, and every getter and setter goes through it. Setters commit synchronously
 * and return the value they were given, so callers can store and use a value in one expression.
 */
package com.tallevel.calendarwidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPreferencesHelper {

	public static SharedPreferences getPreferences(Context ctx,
			String prefsName) {
		SharedPreferences prefs;

		// An empty or missing name selects the app's default preferences
		if ((prefsName != null && prefsName.length() > 0)) {
			prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		} else {
			prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		}

		return prefs;
	}
	
	public static int getInt(Context ctx, String prefsName,String name){
		// A missing key reads as 0, so this cannot tell an unset value from a stored 0;
		// getIntWithDefault takes a caller-chosen default instead.
		return getPreferences(ctx, prefsName).getInt(name, 0);
	}

	public static int getIntWithDefault(Context ctx, String prefsName, String name,
			int defaultVal) {

		return getPreferences(ctx, prefsName).getInt(name, defaultVal);
	}
	
	public static long getLongWithDefault(Context ctx, String prefsName, String name,
			long defaultVal) {

		return getPreferences(ctx, prefsName).getLong(name, defaultVal);
	}

	public static int putInt(Context ctx, String prefsName,String name,int value){
		// commit writes to storage before returning; its success flag is dropped and the input
		// value is returned either way.
		getPreferences(ctx, prefsName).edit().putInt(name, value).commit();
		return value;
	}
	
	public static long putLong(Context ctx, String prefsName,String name,long value){
		getPreferences(ctx, prefsName).edit().putLong(name, value).commit();
		return value;
	}
	
	public static String getString(Context ctx, String prefsName,String name, String defVal){
		return getPreferences(ctx, prefsName).getString(name, defVal);
	}

	public static String putString(Context ctx, String prefsName,String name,String value){
		getPreferences(ctx, prefsName).edit().putString(name, value).commit();
		return value;
	}
	
	public static boolean getBoolean(Context ctx, String prefsName,String name,boolean defVal){
		return getPreferences(ctx, prefsName).getBoolean(name, defVal);
	}
	
	public static boolean putBoolean(Context ctx, String prefsName,String name,boolean value){
		getPreferences(ctx, prefsName).edit().putBoolean(name, value).commit();
		return value;
	}
	
	/**
	 * This and removePreference return commit's result, which is true only if the write to storage
	 * succeeded.
	 */
	public static boolean clearPreferences(Context ctx, String prefsName){
		return getPreferences(ctx, prefsName).edit().clear().commit();
	}

	public static boolean removePreference(Context ctx, String prefsName,String prefKey){
		return getPreferences(ctx, prefsName).edit().remove(prefKey).commit();
	}

}
