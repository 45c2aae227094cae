/*
 * Dispatches update requests to the widgets of the app's providers through their update services.
 * Widget ids, whether passed in or fetched from AppWidgetManager, go through filterValidWidgetIds,
 * which keeps only the ids that isValidWidget accepts. sendUpdateIntent then looks up the service
 * paired with the provider in providers and starts it with WakefulIntentService, carrying the ids
 * and any extras.
 */
package com.tallevel.calendarwidget.configurator;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tallevel.calendarwidget.CalendarAppWidgetProvider;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.services.CalendarAppWidgetUpdateService;
import com.tallevel.calendarwidget.util.Logger;
import com.mivitec.service.WakefulIntentService;

import java.util.ArrayList;

public class AppWidgetHelper {

	/**
	 * Pairs each provider with the service that updates its widgets; it holds one pair.
	 */
	public static WidgetProviderInfo[] providers = new WidgetProviderInfo[] { 
		new WidgetProviderInfo(CalendarAppWidgetProvider.class, CalendarAppWidgetUpdateService.class)
	};
	
	/**
	 * Matches by class identity and returns null when the provider is not listed.
	 */
	private static Class findServiceClass(Class providerClass) {
		for (WidgetProviderInfo provider : providers) {
			if (provider.getProviderClass() == providerClass) {
				return provider.getServiceClass();
			}
		}
		return null;
	}
	
	/**
	 * Retorna true si tenemos al menos un widget en alguno de los proveedores de widgets de la aplicación
	 */
	public static boolean hasAnyWidgets(Context context) {
		for (WidgetProviderInfo pi : providers) {
			if (getWidgetIds(context, pi.getProviderClass()).length > 0) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Retorna true si el widget actual es válido, de lo contrario false
	 */
	public static boolean isValidWidget(Context context, int appWidgetId, Class providerClass) {
		// Only CalendarAppWidgetProvider ids can pass; any other provider class is treated as
		// invalid and logged.
		boolean valid = false;
		if (providerClass == CalendarAppWidgetProvider.class) {
			valid = CalendarWidgetPreferences.isConfigured(context, appWidgetId);
		}
		
		if (!valid) {
			Logger.log("Detectado widget fantasma: " + appWidgetId);
		}
		
		return valid;
	}
	
	/**
	 * Envía una actualización a todos los widgets de todos los proveedores de widgets de la aplicación
	 */
	public static boolean updateAllWidgets(Context context, Bundle extras) {
		boolean success = false;
		for (WidgetProviderInfo pi : providers) {
			// The |= operator does not short-circuit, so every provider gets its request; the
			// result is true if at least one provider had a valid widget.
			success |= sendUpdateIntent(context, getWidgetIds(context, pi.getProviderClass()), pi.getProviderClass(), extras);
		}
		return success;
	}
	
	/**
	 * Envía una actualización a los widgets del provider especificado
	 */
	public static boolean requestUpdate(Context context, int[] appWidgetIds, Class providerClass) {
		return sendUpdateIntent(context, appWidgetIds, providerClass, null);
	}
	
	public static boolean sendUpdateIntent(Context context, int[] appWidgetIds, Class providerClass, Bundle extras) {
	    // Ids passed in are filtered too, so unconfigured ids never reach the service; if none
	    // remain, no service starts and false is returned.
	    appWidgetIds = filterValidWidgetIds(context, providerClass, appWidgetIds);

		if (appWidgetIds.length > 0) {
		    // Iniciar el servicio para que se actualicen los widgets
		    Intent updateWidgetsIntent = new Intent(context, AppWidgetHelper.findServiceClass(providerClass));
		    updateWidgetsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		    if (extras != null) {
		    	updateWidgetsIntent.putExtras(extras);
		    }
	        WakefulIntentService.startWakefulService(context, updateWidgetsIntent);

	        return true;
	    }
	    
	    return false;
	}
	
	public static int[] getWidgetIds(Context context, Class providerClass) {
		return filterValidWidgetIds(context, providerClass, null);
	}
	
	public static int[] filterValidWidgetIds(Context context, Class providerClass, int[] appWidgetIds) {
		int[] outArray = appWidgetIds;
		
		// Null means all ids that AppWidgetManager has for this provider.
		if (outArray == null) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName componentName = new ComponentName(context, providerClass);
			outArray = appWidgetManager.getAppWidgetIds(componentName);
		}
		
	    ArrayList<Integer> filteredList = new ArrayList<Integer>();
	    // Keeps input order; for example, [3, 7, 9] with 7 unconfigured gives [3, 9].
	    for (int appWidgetId:outArray) {
	    	if (isValidWidget(context, appWidgetId, providerClass)) {
	    		filteredList.add(appWidgetId);
	    	}
	    }
	    
	    outArray = new int[filteredList.size()];
	    
	    for (int i=0; i < outArray.length; i++) {
	    	outArray[i] = filteredList.get(i);
	    }
	    
	    return outArray;
	}
}
