/*
 * Stores each widget's settings in its own private preferences file named from the widget id, plus
 * a few app-wide values in the default preferences, all through SharedPreferencesHelper. Setters
 * commit at once and return the value they stored; getters fall back to fixed defaults, 0 for
 * colours and radius. initializeIfFirstRun seeds a new widget's file, copyWidgetSettings clones
 * appearance from one widget to another, and deleteWidgetPrefs clears and then removes the file.
 */
package com.tallevel.calendarwidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tallevel.calendarwidget.util.DateUtils;
import com.tallevel.calendarwidget.util.Logger;

import java.io.File;
import java.util.Calendar;

public class CalendarWidgetPreferences {

	/**
	 * Every per-widget key lives in the file this name selects; widget 12 uses "calWidget_12",
	 * which deleteWidgetPrefs later removes as calWidget_12.xml.
	 */
	public static String widgetPrefsName(int widgetId) {
		return "calWidget_" + widgetId;
	}
	
	public static boolean setConfigured(Context ctx, int widgetId) {
		return SharedPreferencesHelper.putBoolean(ctx, widgetPrefsName(widgetId), "configured", true);
	}

	public static boolean isConfigured(Context ctx, int widgetId) {
		// False until setConfigured has run for this widget.
		return SharedPreferencesHelper.getBoolean(ctx, widgetPrefsName(widgetId), "configured", false);
	}

	/**
	 * Runs once per widget: while the firstExecution flag is absent it loads defaults from the
	 * given XML resource, then replaces the first week day with the app-wide default, and only
	 * then clears the flag, so a run cut short before the last step is repeated on the next call.
	 */
	public static void initializeIfFirstRun(Context ctx, int widgetId, int defaultsResId) {
		String prefsName = widgetPrefsName(widgetId);
		boolean firstExecution = SharedPreferencesHelper.getBoolean(ctx, prefsName, "firstExecution", true);
		if (firstExecution) {
			PreferenceManager.setDefaultValues(ctx, prefsName, Context.MODE_PRIVATE, defaultsResId, true);
			setFirstWeekDay(ctx, widgetId, getDefaultFirstDayOfWeek(ctx));
			SharedPreferencesHelper.putBoolean(ctx, prefsName, "firstExecution", false);
		}
	}

	public static int setRoundedBordersRadius(Context ctx, int widgetId, int r) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calRoundedBordersRadius", r);
	}

	public static int getRoundedBordersRadius(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calRoundedBordersRadius");
	}

	public static boolean setBorderEnabled(Context ctx, int widgetId, boolean b) {
		return SharedPreferencesHelper.putBoolean(ctx, widgetPrefsName(widgetId), "calBorder", b);
	}

	/**
	 * Border and background shadow default to on, and gloss to off, when the widget has no stored
	 * value.
	 */
	public static boolean isBorderEnabled(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getBoolean(ctx, widgetPrefsName(widgetId), "calBorder", true);
	}

	public static boolean setGloss(Context ctx, int widgetId, boolean b) {
		return SharedPreferencesHelper.putBoolean(ctx, widgetPrefsName(widgetId), "calGloss", b);
	}

	public static boolean isGlossEnabled(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getBoolean(ctx, widgetPrefsName(widgetId), "calGloss", false);
	}

	public static boolean setBgShadow(Context ctx, int widgetId, boolean b) {
		return SharedPreferencesHelper.putBoolean(ctx, widgetPrefsName(widgetId), "calBgShadow", b);
	}

	public static boolean isBgShadowEnabled(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getBoolean(ctx, widgetPrefsName(widgetId), "calBgShadow", true);
	}

	/**
	 * Sample insertion is tracked app-wide, because a null file name makes the helper use the
	 * default preferences.
	 */
	public static boolean areSamplesInserted(Context ctx) {
		return SharedPreferencesHelper.getBoolean(ctx, null, "samplesInserted", false);
	}

	public static boolean setSamplesInserted(Context ctx, boolean b) {
		return SharedPreferencesHelper.putBoolean(ctx, null, "samplesInserted", b);
	}

	public static int getDefaultFirstDayOfWeek(Context ctx) {
		int d = Integer.parseInt(SharedPreferencesHelper.getString(ctx, null, "defaultFirstDayOfWeek", String
				.valueOf(-1)));

		// -1 means "use the locale's first day", limited to Sunday or Monday
		if (d == -1) {
			// Example: stored "-1" with a locale whose week starts on Saturday gives
			// Calendar.SATURDAY, which is replaced by Calendar.SUNDAY (1); a stored value that is
			// not a number makes parseInt throw NumberFormatException.
			d = Calendar.getInstance().getFirstDayOfWeek();
			if (!(d == Calendar.SUNDAY || d == Calendar.MONDAY)) {
				d = Calendar.SUNDAY;
			}
		}

		return d;
	}

	public static int setDefaultFirstDayOfWeek(Context ctx, int d) {
		// Stored as a string to match how the getter reads it; the return value is that string
		// parsed back, which is d itself.
		return Integer.parseInt(SharedPreferencesHelper.putString(ctx, null, "defaultFirstDayOfWeek", String.valueOf(d)));
	}

	public static int getFirstWeekDay(Context ctx, int widgetId) {
		// Also kept as a string; a widget with nothing stored reads as Calendar.SUNDAY.
		return Integer.parseInt(SharedPreferencesHelper.getString(ctx, widgetPrefsName(widgetId), "calFirstWeekDay", String
				.valueOf(Calendar.SUNDAY)));
	}

	public static int setFirstWeekDay(Context ctx, int widgetId, int d) {
		return Integer.parseInt(SharedPreferencesHelper.putString(ctx, widgetPrefsName(widgetId), "calFirstWeekDay", String.valueOf(d)));
	}

	public static int setBgColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calBgColor", color);
	}

	/**
	 * Like the other colour getters, this returns 0 when the key is missing, since getInt uses 0
	 * as its default.
	 */
	public static int getBgColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calBgColor");
	}

	public static int setBorderColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calBorderColor", color);
	}

	public static int getBorderColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calBorderColor");
	}

	public static int setCurrentDayMarkColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calCurrentDayMarkColor", color);
	}

	public static int getCurrentDayMarkColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calCurrentDayMarkColor");
	}

	public static int setButtonsColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calButtonsColor", color);
	}

	public static int getButtonsColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calButtonsColor");
	}

	public static int setMonthNameColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calMonthNameColor", color);
	}

	public static int getMonthNameColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calMonthNameColor");
	}

	public static int setWeekDaysColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calWeekDaysColor", color);
	}

	public static int getWeekDaysColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calWeekDaysColor");
	}

	public static int setMonthDaysColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calMonthDaysColor", color);
	}

	public static int getMonthDaysColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calMonthDaysColor");
	}

	public static int setEventsMarkColor(Context ctx, int widgetId, int color) {
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calEventsMarkColor", color);
	}

	public static int getEventsMarkColor(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calEventsMarkColor");
	}

	public static String setImageLanguage(Context ctx, int widgetId, String s) {
		// A null language is stored as an empty string, which is also what the getter returns when
		// nothing is stored, so both read the same.
		if (s == null) {
			s = "";
		}

		return SharedPreferencesHelper.putString(ctx, widgetPrefsName(widgetId), "imgLang", s);
	}

	public static String getImageLanguage(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getString(ctx, widgetPrefsName(widgetId), "imgLang", "");
	}

	public static String setFont(Context ctx, int widgetId, String s) {
		return SharedPreferencesHelper.putString(ctx, widgetPrefsName(widgetId), "calFont", s);
	}

	public static String getFont(Context ctx, int widgetId) {
		// A widget with nothing stored gets the same font name the bundled themes set.
		return SharedPreferencesHelper.getString(ctx, widgetPrefsName(widgetId), "calFont", "Roboto");
	}

	/**
	 * Copies the fourteen appearance and week-start values of the source widget into the target's
	 * file in one commit; image language, configured and first-run flags, shown month and year,
	 * and update stamps are not copied. Missing source values arrive as the getters' defaults, so
	 * the target gets an explicit entry for each of the fourteen keys.
	 */
	public static void copyWidgetSettings(Context ctx, int sourceWidgetId, int targetWidgetId) {
		SharedPreferences.Editor editor = SharedPreferencesHelper.getPreferences(ctx, widgetPrefsName(targetWidgetId)).edit();

		editor.putInt("calRoundedBordersRadius", getRoundedBordersRadius(ctx, sourceWidgetId));
		editor.putBoolean("calBorder", isBorderEnabled(ctx, sourceWidgetId));
		editor.putBoolean("calGloss", isGlossEnabled(ctx, sourceWidgetId));
		editor.putBoolean("calBgShadow", isBgShadowEnabled(ctx, sourceWidgetId));
		editor.putInt("calBgColor", getBgColor(ctx, sourceWidgetId));
		editor.putInt("calBorderColor", getBorderColor(ctx, sourceWidgetId));
		editor.putInt("calCurrentDayMarkColor", getCurrentDayMarkColor(ctx, sourceWidgetId));
		editor.putInt("calButtonsColor", getButtonsColor(ctx, sourceWidgetId));
		editor.putInt("calMonthNameColor", getMonthNameColor(ctx, sourceWidgetId));
		editor.putInt("calWeekDaysColor", getWeekDaysColor(ctx, sourceWidgetId));
		editor.putInt("calMonthDaysColor", getMonthDaysColor(ctx, sourceWidgetId));
		editor.putInt("calEventsMarkColor", getEventsMarkColor(ctx, sourceWidgetId));
		editor.putString("calFont", getFont(ctx, sourceWidgetId));
		// Written as a string because getFirstWeekDay reads it with getString; an int entry here
		// would not read back as a string.
		editor.putString("calFirstWeekDay", String.valueOf(getFirstWeekDay(ctx, sourceWidgetId)));

		editor.commit();
	}

	/**
	 * Clears the entries first, then deletes the backing XML file on a separate thread so the
	 * caller does not wait on file I/O; the path is the shared_prefs folder beside the app's files
	 * directory plus the widget's prefs name.
	 */
	public static void deleteWidgetPrefs(Context ctx, int widgetId) {
		SharedPreferencesHelper.clearPreferences(ctx, widgetPrefsName(widgetId));

		String filePathToDelete = ctx.getFilesDir().getParent() + File.separator + "shared_prefs" + File.separator
				+ widgetPrefsName(widgetId) + ".xml";

		new Thread(new PrefsFileDeleter(filePathToDelete)).start();
	}

	/**
	 * -1 when the widget has never recorded a version.
	 */
	public static int getLastUpdateVersion(Context ctx, int widgetId) {
		return SharedPreferencesHelper.getIntWithDefault(ctx, widgetPrefsName(widgetId), "lastUpdateVersion", -1);
	}

	public static int setLastUpdateVersion(Context ctx, int widgetId) {
		// Stores the current app version from Logger and returns it.
		return SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "lastUpdateVersion", Logger.getAppVersion(ctx));
	}

	public static void setCurrentYear(Context ctx, int widgetId, int currentYear) {
		SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calCurrentYear", currentYear);
	}

	public static void setCurrentMonth(Context ctx, int widgetId, int currentMonth) {
		SharedPreferencesHelper.putInt(ctx, widgetPrefsName(widgetId), "calCurrentMonth", currentMonth);
	}

	public static int getCurrentYear(Context ctx, int widgetId) {
		// -1 marks an unset value and is replaced by the year of the calendar from
		// DateUtils.getCalendarAtTime(0, 0); nothing is written back, so the fallback is
		// recomputed on every call until setCurrentYear runs.
		int currentYear = SharedPreferencesHelper.getIntWithDefault(ctx, widgetPrefsName(widgetId), "calCurrentYear", -1);
		if (currentYear == -1) {
			Calendar calendar = DateUtils.getCalendarAtTime(0, 0);
			return calendar.get(Calendar.YEAR);
		}
		return currentYear;
	}

	public static int getCurrentMonth(Context ctx, int widgetId) {
		// Same -1 fallback as the year, reading Calendar.MONTH, which is 0-based with January as
		// 0.
		int currentMonth = SharedPreferencesHelper.getIntWithDefault(ctx, widgetPrefsName(widgetId), "calCurrentMonth", -1);
		if (currentMonth == -1) {
			Calendar calendar = DateUtils.getCalendarAtTime(0, 0);
			return calendar.get(Calendar.MONTH);
		}
		return currentMonth;
	}

	public static long getLastManualUpdate(Context ctx, int widgetId){
		// 0 when no manual update has been recorded.
		return SharedPreferencesHelper.getLongWithDefault(ctx, widgetPrefsName(widgetId), "calLastManualUpdate", 0L);
	}
	
	public static void setLastManualUpdate(Context ctx, int widgetId,long lastManualUpdate){
		SharedPreferencesHelper.putLong(ctx, widgetPrefsName(widgetId), "calLastManualUpdate", lastManualUpdate);
	}
	
	public static int getApplyColorToAll(Context ctx, int widgetId){
		// Reads 0 when the key is absent, which is also the state clearApplyColorToAll leaves by
		// removing the key.
		return SharedPreferencesHelper.getInt(ctx, widgetPrefsName(widgetId), "calApplyColorToAll");
	}
	
	public static void clearApplyColorToAll(Context ctx, int widgetId){
		SharedPreferencesHelper.removePreference(ctx, widgetPrefsName(widgetId), "calApplyColorToAll");
	}
}
