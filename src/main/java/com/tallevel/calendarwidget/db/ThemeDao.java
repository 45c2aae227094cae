/*
 * Stores widget color themes in the CalendarThemes table and moves them between that table and a
 * widget's preferences. Each public method takes the shared connection from DatabaseManager, runs
 * one query, insert or delete, and calls closeDatabase before returning, so the reference count
 * returns to where it started. readTheme and toContentValues map between Theme fields and columns.
 * applyTheme copies a stored row into CalendarWidgetPreferences, and saveCurrentTheme does the
 * reverse by inserting a Theme built from those preferences.
 */
package com.tallevel.calendarwidget.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;

import java.util.ArrayList;
import java.util.List;

public class ThemeDao {
	
	/**
	 * Projection used by every query here; readTheme and applyTheme look columns up by name, so
	 * each name they read has to be listed.
	 */
	private static final String[] allColumns = {
		"id",
        "sample",
		"bgBorderRadius",
		"bgBorder",
		"bgGloss",
		"bgShadow",
		"bgColor",
		"bgBorderColor",
		"currentDayMarkColor",
		"buttonsColor",
		"monthNameColor",
		"weekDaysColor",
		"monthDaysColor",
		"eventsMarkColor",
		"font"
	};
		
	/**
	 * Maps the cursor's current row to a Theme; integer columns holding flags become true for any
	 * nonzero value.
	 */
	private static Theme readTheme(Cursor cursor){
		Theme theme = new Theme();

        theme.setId(cursor.getInt(cursor.getColumnIndex("id")));
        theme.setSample(cursor.getInt(cursor.getColumnIndex("sample")) != 0);
        theme.setBgBorderRadius(cursor.getInt(cursor.getColumnIndex("bgBorderRadius")));
        theme.setBgBorder(cursor.getInt(cursor.getColumnIndex("bgBorder")) != 0);
        theme.setBgGloss(cursor.getInt(cursor.getColumnIndex("bgGloss")) != 0);
        theme.setBgShadow(cursor.getInt(cursor.getColumnIndex("bgShadow")) != 0);
        theme.setBgColor(cursor.getInt(cursor.getColumnIndex("bgColor")));
        theme.setBgBorderColor(cursor.getInt(cursor.getColumnIndex("bgBorderColor")));
        theme.setCurrentDayMarkColor(cursor.getInt(cursor.getColumnIndex("currentDayMarkColor")));
        theme.setButtonsColor(cursor.getInt(cursor.getColumnIndex("buttonsColor")));
        theme.setMonthNameColor(cursor.getInt(cursor.getColumnIndex("monthNameColor")));
        theme.setWeekDaysColor(cursor.getInt(cursor.getColumnIndex("weekDaysColor")));
        theme.setMonthDaysColor(cursor.getInt(cursor.getColumnIndex("monthDaysColor")));
        theme.setEventsMarkColor(cursor.getInt(cursor.getColumnIndex("eventsMarkColor")));
        theme.setFont(cursor.getString(cursor.getColumnIndex("font")));

		return theme;
	}
	
	public static List<Theme> getAllThemes(Context context) {
		List<Theme> themes = new ArrayList<Theme>();
		
		SQLiteDatabase database = DatabaseManager.getDatabase(context);
		// Sorts by id, highest first, so for auto-assigned ids the newest rows come first.
		Cursor cursor = database.query("CalendarThemes", allColumns, null, null, null, null, "id desc");
				
		// An empty table skips the loop, and the method returns an empty list, not null.
		while (cursor.moveToNext()) {
			Theme theme = readTheme(cursor);
			themes.add(theme);
		}
		
		cursor.close();
		DatabaseManager.closeDatabase();		
		return themes;
	}

	/**
	 * The new row gets a fresh id because a Theme created here keeps its default id of -1, which
	 * toContentValues leaves out.
	 */
	public static boolean saveCurrentTheme(Context context, int widgetId){
		Theme theme = new Theme().loadFromPreferences(context,widgetId);		
		return insertTheme(context, theme);
	}

    /**
     * Looks up one row by id and writes each styling column into widgetId's preferences; id and
     * sample are not copied. Returns false and writes nothing when no row has that id.
     */
    public static boolean applyTheme(Context context, int widgetId, int themeId){
        boolean ok = true;

        SQLiteDatabase database = DatabaseManager.getDatabase(context);
        Cursor cursor = database.query("CalendarThemes", allColumns, "id = ?", new String[]{ String.valueOf(themeId) }, null, null, null);

        if(cursor.moveToNext()){
            CalendarWidgetPreferences.setRoundedBordersRadius(context, widgetId, cursor.getInt(cursor.getColumnIndex("bgBorderRadius")));
            CalendarWidgetPreferences.setBorderEnabled(context, widgetId, cursor.getInt(cursor.getColumnIndex("bgBorder")) != 0);
            CalendarWidgetPreferences.setGloss(context, widgetId, cursor.getInt(cursor.getColumnIndex("bgGloss")) != 0);
            CalendarWidgetPreferences.setBgShadow(context, widgetId, cursor.getInt(cursor.getColumnIndex("bgShadow")) != 0);
            CalendarWidgetPreferences.setBgColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("bgColor")));
            CalendarWidgetPreferences.setBorderColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("bgBorderColor")));
            CalendarWidgetPreferences.setCurrentDayMarkColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("currentDayMarkColor")));
            CalendarWidgetPreferences.setButtonsColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("buttonsColor")));
            CalendarWidgetPreferences.setMonthNameColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("monthNameColor")));
            CalendarWidgetPreferences.setWeekDaysColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("weekDaysColor")));
            CalendarWidgetPreferences.setMonthDaysColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("monthDaysColor")));
            CalendarWidgetPreferences.setEventsMarkColor(context, widgetId, cursor.getInt(cursor.getColumnIndex("eventsMarkColor")));
            CalendarWidgetPreferences.setFont(context, widgetId, cursor.getString(cursor.getColumnIndex("font")));
        }
        else {
            ok = false;
        }

        cursor.close();
        DatabaseManager.closeDatabase();

        return ok;
    }
	
	public static boolean insertTheme(Context context, Theme theme) {
		SQLiteDatabase database = DatabaseManager.getDatabase(context);
		// insert returns -1 on failure, including a conflict on an explicit id, so the result is
		// true only when a row was added.
		long insertId = database.insert("CalendarThemes", null, toContentValues(context, theme));
        DatabaseManager.closeDatabase();
        return insertId != -1;
	}
	
	private static ContentValues toContentValues(Context context, Theme theme) {
		ContentValues values = new ContentValues();

        // An id of zero or less, including the default -1, is left out so SQLite assigns the next
        // AUTOINCREMENT id; a positive id is written as it is.
        if(theme.getId() > 0){
            values.put("id", theme.getId());
        }

		values.put("bgBorderRadius", theme.getBgBorderRadius());
		// Booleans go into INTEGER columns as 1 or 0, which matches the != 0 checks in readTheme
		// and the "1" filter in deleteSamples.
		values.put("bgBorder", theme.isBgBorder());
		values.put("bgGloss", theme.isBgGloss());
        values.put("bgShadow", theme.isBgShadow());
        values.put("bgColor", theme.getBgColor());
		values.put("bgBorderColor", theme.getBgBorderColor());
		values.put("currentDayMarkColor", theme.getCurrentDayMarkColor());
		values.put("buttonsColor", theme.getButtonsColor());
		values.put("monthNameColor", theme.getMonthNameColor());
		values.put("weekDaysColor", theme.getWeekDaysColor());
		values.put("monthDaysColor", theme.getMonthDaysColor());
		values.put("eventsMarkColor", theme.getEventsMarkColor());
        values.put("font", theme.getFont());
        values.put("sample", theme.isSample());

		return values;
	}

    public static boolean deleteSamples(Context context) {
        boolean ok;
        SQLiteDatabase database = DatabaseManager.getDatabase(context);
        // Removes only rows flagged as samples; returns false when none existed, so false alone
        // does not mean an error.
        int deletedRows = database.delete("CalendarThemes", "sample = ?", new String[]{"1"});
        ok = deletedRows > 0;
        DatabaseManager.closeDatabase();
        return ok;
    }
	
	public static boolean deleteTheme(Context context, int id) {
		boolean ok;
        SQLiteDatabase database = DatabaseManager.getDatabase(context);
		// Returns true only if a row with this id was removed; an unknown id gives false.
		int deletedRows = database.delete("CalendarThemes", "id = ?", new String[]{String.valueOf(id)});
		ok = deletedRows > 0;
        DatabaseManager.closeDatabase();
		return ok;
	}
}
