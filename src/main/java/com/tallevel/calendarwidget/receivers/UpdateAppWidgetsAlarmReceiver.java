package com.tallevel.calendarwidget.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallevel.calendarwidget.WidgetAlarms;
import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.util.Logger;

/*
 * Para ser llamado periódicamente via AlarmManager 
 * para notificar que deben actualizarse todos los widgets
 */
public class UpdateAppWidgetsAlarmReceiver extends BroadcastReceiver {
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	Logger.log("UpdateAppWidgetsAlarmReceiver -> onReceive");

    	//re programa la alarma
    	WidgetAlarms.cancelUpdateAlarm(context);
    	// Re-arms the alarm each time it fires, cancelling the previous one first. The intent
    	// extras are passed on unchanged to the widget update.
    	WidgetAlarms.scheduleUpdateAlarm(context);
    	
		//Notifica que deben actualizarse todos los widgets
		AppWidgetHelper.updateAllWidgets(context, intent.getExtras());
    }
}
