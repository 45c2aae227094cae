/*
 * Global mutable switches for the app, plus the update mode chosen by platform level: below Ice
 * Cream Sandwich it is the watcher service, otherwise the broadcast receiver.
 */
package com.tallevel.calendarwidget;

import android.os.Build;

public class AppFlags {
	public static boolean debugMode = false;		
	
	public static boolean DEBUG_COLORS = false;
	
	public static boolean highlightArrows = false;
	
	public static boolean sendLogEnabled = true;
	
	public static boolean useAlarm = false;
	
	public static boolean forceRefresh = false;
	
	public static UpdateMode getUpdateMode() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return UpdateMode.SERVICE;
		} else {
			return UpdateMode.BROADCAST_RECIVER;
		}		
	}
}
