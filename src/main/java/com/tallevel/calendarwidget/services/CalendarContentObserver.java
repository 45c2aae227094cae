/*
 * A calendar-data observer owned by CalendarWatcherService: every change reported for the watched
 * URI refreshes all widgets. The manual flag is set so that each widget keeps its displayed month.
 */
package com.tallevel.calendarwidget.services;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;

import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.util.Logger;

/*
 * Content Observer for Calendar DataBase (Content Provider)
 */
class CalendarContentObserver extends ContentObserver {
    /**
     * The service is used only for its application context.
     */
    final CalendarWatcherService service;

    CalendarContentObserver(CalendarWatcherService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
    	Logger.log("CalendarWatcherService.mContentObserver -> onChange");
        
		//Actualiza todos los widgets
		Bundle extras = new Bundle();
		extras.putBoolean(CalendarAppWidgetUpdateService.manualUpdateExtra, true);
		AppWidgetHelper.updateAllWidgets(service.getApplicationContext(), extras);				
    }
}
