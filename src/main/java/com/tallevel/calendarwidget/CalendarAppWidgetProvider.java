/*
 * Reacts to home-screen widget lifecycle events. When the first instance is enabled, it schedules
 * the daily update alarm and, in SERVICE mode, starts the calendar watcher service; when the last
 * one is disabled, it undoes both. Deleting instances removes each one's preferences and starts a
 * background delete task for it. An update starts the watcher only when
 * AppWidgetHelper.requestUpdate returns true.
 */
package com.tallevel.calendarwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.services.CalendarWatcherService;
import com.tallevel.calendarwidget.util.Logger;

public class CalendarAppWidgetProvider extends android.appwidget.AppWidgetProvider {	
	/**
	 * Does nothing in BROADCAST_RECIVER mode, so only pre-Ice Cream Sandwich devices run the
	 * watcher service.
	 */
	protected void startWatcherService(Context context) {
		if (AppFlags.getUpdateMode() == UpdateMode.SERVICE) {
			context.startService(new Intent(context, CalendarWatcherService.class));
		}				
	}
	
	protected void stopWatcherService(Context context) {
		if (AppFlags.getUpdateMode() == UpdateMode.SERVICE) {
			context.stopService(new Intent(context, CalendarWatcherService.class));
		}
	}
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		Logger.log("CalendarAppWidgetProvider -> onDeleted");
		
		String filesFolder = context.getFilesDir().getAbsolutePath();
		
		for (int i = 0; i < appWidgetIds.length; i++) {
			CalendarWidgetPreferences.deleteWidgetPrefs(context, appWidgetIds[i]);
			// Each task runs on its own thread, keeping file work off the broadcast thread, and
			// gets the files folder path captured above.
			new Thread(new PatternDeleteTask(this, filesFolder, appWidgetIds[i])).start();
		}
	}
	
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		Logger.log("CalendarAppWidgetProvider -> onDisabled");
		WidgetAlarms.cancelUpdateAlarm(context);
		stopWatcherService(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		Logger.log("CalendarAppWidgetProvider -> onEnabled");
		WidgetAlarms.scheduleUpdateAlarm(context);
		startWatcherService(context);		
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		Logger.log("CalendarAppWidgetProvider -> onUpdate");					
		boolean update = AppWidgetHelper.requestUpdate(context, appWidgetIds, CalendarAppWidgetProvider.class);
		if (update) {			
			startWatcherService(context);
		}
	}					
}
