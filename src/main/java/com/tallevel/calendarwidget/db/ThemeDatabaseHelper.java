/*
 * Creates and versions the SQLite file that holds the CalendarThemes table, with one column per
 * Theme field plus an auto-numbered id.
 */
package com.tallevel.calendarwidget.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ThemeDatabaseHelper extends SQLiteOpenHelper {
    
    public static String databaseName = "CalendarWidgets";
    private static int databaseVersion = 2;

    public ThemeDatabaseHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS CalendarThemes(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sample INTEGER, bgBorderRadius INTEGER, bgBorder INTEGER, bgGloss INTEGER, bgShadow INTEGER, bgColor INTEGER, bgBorderColor INTEGER, currentDayMarkColor INTEGER, buttonsColor INTEGER, monthNameColor INTEGER, weekDaysColor INTEGER, monthDaysColor INTEGER, eventsMarkColor INTEGER, font TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it empty, so saved themes are lost on
		// upgrade; raising databaseVersion triggers this.
		db.execSQL("DROP TABLE IF EXISTS CalendarThemes");
		onCreate(db);
	}
}
