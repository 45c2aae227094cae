/*
 * Finds which days of a month have calendar instances. It queries the system calendar's instances
 * provider for that month, widened by three days on each side, then walks each instance one local
 * day at a time. All-day instances are first shifted by the default time-zone offset so that they
 * land on local days. Passing a StringBuilder also writes one line per instance to it and to the
 * log. The result lists each day-of-month at most once, in the order first found.
 */
package com.tallevel.calendarwidget.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarEvents {
	
	public static ArrayList<Integer> getEventDaysInMonth(int month, int year,Context context){
		// No StringBuilder, so nothing is written to the log.
		return getEventDaysInMonth(month, year, context, null);
	}
	
	public static ArrayList<Integer> getEventDaysInMonth(int month, int year,Context context, StringBuilder sb){
		
		ArrayList<Integer> days = new ArrayList<Integer>();
		
		// Day is not important.
		Calendar calendar = DateUtils.getCalendarAtTime(0, 0);
		// Day 1 at 00:00 makes this the start of the requested month in the default time zone.
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
		
		Calendar calendarEndDay = (Calendar)calendar.clone();
		calendarEndDay.set(Calendar.DATE, calendarEndDay.getMaximum(Calendar.DATE));
		Calendar calendarDateEndDay = DateUtils.getCalendarEndOfDay(calendarEndDay);
		
		Cursor cursor = null;
		try{			
			
			// Query range is widened by three days on each side.
			long marginMillis = 259200000L;
			
			// The path holds the begin and end millis. The margin also catches instances that
			// start before the month and run into it.
			Uri uri = Uri.parse("content://com.android.calendar/instances/when/" + (calendar.getTimeInMillis() - marginMillis) + File.separator  + (calendarDateEndDay.getTimeInMillis() + marginMillis));
			
			String[] projection = new String[] {
					"calendar_id",
		            "title",
		            "description",
		            "begin",
		            "end",
		            "eventLocation",
		            "allDay",
		            "eventTimezone"
			};
						
			// Results are sorted by the "dtstart" column. Column indexes used below follow the
			// projection order: 1 title, 3 begin, 4 end, 6 allDay.
			cursor  = context.getContentResolver().query(uri, projection, null, null, "dtstart");
		} catch(Exception e) {
			// On any exception the cursor stays null and an empty list is returned.
			Logger.log("Imposible leer eventos del calendario: " + e.getMessage());
		}
		
		if (cursor != null) {
			cursor.moveToFirst();
			
			int rows = cursor.getCount();
			for (int i = 0; i < rows; i++) {
				long start = cursor.getLong(3);
				long end = cursor.getLong(4);
				
				// Any value other than "0", including null, counts as all-day.
				boolean allDay = (! "0".equals(cursor.getString(6)));
				
				// Si es un evento que dura todo el día, hay que restar le el offset adecuado para que la fecha apunte al huso horario local.
				Calendar calendarStart = DateUtils.getCalendarInMillis(start - (allDay ? TimeZone.getDefault().getOffset(start) : 0));
				Calendar calendarEnd = DateUtils.getCalendarInMillis(end - (allDay ? TimeZone.getDefault().getOffset(end) : 0));
				
				if (sb != null) {
					String line = cursor.getString(1) + ", allDay: " + allDay + ", " + DateUtils.formatDateTime(calendarStart.getTime(), context) + " [" + start + "]" + " - " + DateUtils.formatDateTime(calendarEnd.getTime(), context) + " [" + end + "]" + "\n";
					sb.append(line);
					Logger.log(line);
				}
				
				// The walk starts at local midnight of the start day.
				Calendar calend = DateUtils.getCalendarForDayAt(calendarStart, 0, 0);
				
				// The end is exclusive. An all-day instance from day 5 00:00 to day 6 00:00 adds
				// only day 5, because day 6 00:00 is not before the end.
				while(calend.before(calendarEnd)) {
					// Margin days outside the month are walked but not added.
					if (month == calend.get(Calendar.MONTH)) {
						int day = calend.get(Calendar.DAY_OF_MONTH);
						if ( ! days.contains(day)) {
							days.add(day);
						}
					}
					// Moves to midnight of the next day, stepping through noon.
					DateUtils.addDaysAtNoon(calend, 1, 0);
				}
				
				cursor.moveToNext();
			}
			
			cursor.close();
		}
		
		return days;
	}
	

}
