package com.tallevel.calendarwidget.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallevel.calendarwidget.CalendarAppWidgetProvider;
import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.util.Logger;

/*
 * Para ser llamado cuando haya sido reiniciado el dispositivo
 */
public class BootCompletedReceiver extends BroadcastReceiver {
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	Logger.log("BootCompletedReceiver -> onReceive");
    	
		//Si hay widgets instalados
		if (AppWidgetHelper.hasAnyWidgets(context)) { 
			//Activa el flag enabled
			CalendarAppWidgetProvider provider = new CalendarAppWidgetProvider();
			// Called directly because the system does not call onEnabled at boot. It runs only
			// when at least one widget exists.
			provider.onEnabled(context);
		}
    	
    }
}
