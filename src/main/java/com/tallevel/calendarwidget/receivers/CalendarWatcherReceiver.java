/*
 * A broadcast receiver that refreshes every widget, but only when the update mode is
 * BROADCAST_RECIVER; in any other mode the broadcast is ignored.
 */
package com.tallevel.calendarwidget.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tallevel.calendarwidget.AppFlags;
import com.tallevel.calendarwidget.UpdateMode;
import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.services.CalendarAppWidgetUpdateService;

public class CalendarWatcherReceiver extends BroadcastReceiver {
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	//Solo si el modo de refresco es por receiver
		if (AppFlags.getUpdateMode() == UpdateMode.BROADCAST_RECIVER){
			//Actualiza todos los widgets
			Bundle extras = new Bundle();
			// With the manual flag set, the update service takes the month from the intent or from
			// the stored preferences instead of today's date, so each widget stays on the month it
			// shows.
			extras.putBoolean(CalendarAppWidgetUpdateService.manualUpdateExtra, true);
			AppWidgetHelper.updateAllWidgets(context, extras);
		}
    }
}
