/*
 * Schedules and cancels the repeating daily alarm that broadcasts to
 * UpdateAppWidgetsAlarmReceiver. Both methods build an equal PendingIntent, with the same request
 * code 0 and target component, which is what lets cancel match the alarm set by schedule.
 */
package com.tallevel.calendarwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tallevel.calendarwidget.receivers.UpdateAppWidgetsAlarmReceiver;
import com.tallevel.calendarwidget.util.DateUtils;
import com.tallevel.calendarwidget.util.Logger;

import java.util.Calendar;

public class WidgetAlarms {
	/**
	 * Programa una alarma diaria para actualizar el widget.
	 */
	public static void scheduleUpdateAlarm(Context context) {
		Logger.log("scheduleUpdateWidgetAlarm");
		// First trigger: a calendar set to 0:00, then moved one day ahead by DateUtils.
		Calendar alarmTime = DateUtils.getCalendarAtTime(0, 0);
		DateUtils.addDaysAtNoon(alarmTime, 1, 0);		
		
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, UpdateAppWidgetsAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);		
		// RTC_WAKEUP fires on wall-clock time even while the device sleeps, then repeats every
		// INTERVAL_DAY milliseconds.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}	
	
	public static void cancelUpdateAlarm(Context context) {
		Logger.log("cancelUpdateWidgetAlarm");				
		
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, UpdateAppWidgetsAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}	
}
