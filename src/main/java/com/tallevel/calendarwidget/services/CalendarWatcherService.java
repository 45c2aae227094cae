/*
 * A started service that keeps one CalendarContentObserver registered on the calendar instances
 * URI, including its descendants, while it runs. onStartCommand registers it and onDestroy removes
 * it. START_STICKY asks the system to restart the service if it is killed.
 */
package com.tallevel.calendarwidget.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.tallevel.calendarwidget.util.Logger;

public class CalendarWatcherService extends Service {        
    protected ContentObserver contentObserver;
    
	@Override
	public IBinder onBind(Intent intent) {
		// The service can't be bound; it can only be started.
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterObserver(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		registerObserver(this);
		
		return START_STICKY;
	}
	
    /**
     * Deja de escuchar los cambios en el ContentProvider
     */
    private void unregisterObserver(Context context){
		Logger.log("CalendarWatcherService -> unregisterContentObserver");
	
		if (contentObserver != null){
			context.getContentResolver().unregisterContentObserver(contentObserver);
		    // Clearing the field lets a later start register a fresh observer.
		    contentObserver = null;
		}
    }
    
    /**
     * Empieza a escuchar los cambios en el ContentProvider
     */
    private void registerObserver(Context context){
		Logger.log("CalendarWatcherService -> registerContentObserver");
	
		// Repeated starts reuse the existing observer instead of registering duplicates.
		if (contentObserver == null){
	        // The Handler binds to the calling thread's looper, which is the main thread for
	        // onStartCommand, so onChange runs there.
	        contentObserver = new CalendarContentObserver(this, new Handler());
	
	        try{
	    		//Observa las instancias del calendario
	    		context.getContentResolver().registerContentObserver(
	    				Uri.parse("content://com.android.calendar/instances"), 
	    				true, contentObserver); 
	        }
	        catch(Exception e){
	        	Logger.log("CalendarWatcherService detenido: " + e.getMessage());
	        	
	            // If registration throws, the service stops itself rather than run without an
	            // observer.
	            stopSelf();
	        }
		}
    }
}
