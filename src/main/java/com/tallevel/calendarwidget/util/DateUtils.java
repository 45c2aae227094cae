/*
 * Builds and formats Calendar values in the default time zone and locale. The helpers create a
 * Calendar for a time of day, a date, or an instant in millis. They zero seconds and millis, move
 * to the last millisecond of a day, and step by whole days. Formatting follows the device's date
 * and time settings through Android's DateFormat.
 */
package com.tallevel.calendarwidget.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static String formatTime(Date date, Context context){
		java.text.DateFormat df = DateFormat.getTimeFormat(context);
		return df.format(date);
		
	}
	
	/**
	 * Today's date at hour:minute.
	 */
	public static Calendar getCalendarAtTime(int hour, int minute){
		Calendar calendar = Calendar.getInstance();
		setTimeOfDay(calendar, hour, minute);
		return calendar;
	}
	
	/**
	 * mes is zero-based, as Calendar.MONTH expects.
	 */
	public static Calendar getCalendarForDate(int year, int mes, int day, int hour, int minute){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MONTH, mes);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.DATE, day);
		setTimeOfDay(calendar, hour, minute);
		return calendar;
	}
	
	public static Calendar getCalendarInMillis(long milis){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milis);
		return calendar;
	}
	
	public static Calendar getCalendarForDayAt(Calendar calendar, int hour, int minute){
		return getCalendarForDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
	}
		
	public static String formatDate(Date date, Context context){
		java.text.DateFormat df = DateFormat.getDateFormat(context);
		return df.format(date);
		
	}
	
	/**
	 * Zeroing seconds and millis makes two calendars set to the same minute compare equal.
	 */
	public static void setTimeOfDay(Calendar calendar, int hour, int minute){
		calendar.set(Calendar.HOUR_OF_DAY,hour);
		calendar.set(Calendar.MINUTE,minute);
		calendar.set(Calendar.SECOND,0);
		calendar.set(Calendar.MILLISECOND,0);
	}
	
	public static String formatDateTime(Date date, Context context){
		return formatDate(date, context) + " " + formatTime(date, context);
	}
	
	public static Calendar getCalendarEndOfDay(Calendar calendar){
		// Works on a clone, so the caller's Calendar is left unchanged. The maxima give
		// 23:59:59.999.
		calendar = (Calendar)calendar.clone();
		calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));
		return calendar;
	}
	
	public static void addDaysAtNoon(Calendar calend, int daysToAdd, int hour){
		calend.set(Calendar.HOUR_OF_DAY,12);// Evita problemas de horario de verano.
		// Adding days while at noon means a one-hour daylight-saving shift cannot push the date
		// into another day; the hour is then set to hour, and minutes are left as they were.
		calend.add(Calendar.DAY_OF_MONTH, daysToAdd);
		calend.set(Calendar.HOUR_OF_DAY,hour);
	}
	
	
}
