package com.tallevel.calendarwidget.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tallevel.calendarwidget.WidgetBitmaps;
import com.tallevel.calendarwidget.util.DialogUtils;
import com.tallevel.calendarwidget.util.Logger;

import java.lang.ref.WeakReference;

/**
 * Actualización de la imagen de preview del widget.
 * 
 */
class PreviewImageTask extends AsyncTask<Void, Object, Void> {

	protected WeakReference activityRef;
	protected Bitmap previewBitmap;
	
	public PreviewImageTask(CalendarConfiguratorActivity activity) {
		Logger.log("CalendarAppWidgetConfiguratorActivity -> new UpdatePreviewImageAsyncTask");
		
		activityRef = new WeakReference<CalendarConfiguratorActivity>(activity);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		Logger.log("CalendarAppWidgetConfiguratorActivity -> doInBackground UpdatePreviewImageAsyncTask");
		
		previewBitmap = WidgetBitmaps.createWidgetBitmap(
				((Context) activityRef.get()),
				-((CalendarConfiguratorActivity) activityRef.get()).appWidgetId);
		
		return null;
	}
	
	public void cancelUpdate() {
		super.cancel(false);
		Logger.log("CalendarAppWidgetConfiguratorActivity -> cancel UpdatePreviewImageAsyncTask");			
		((CalendarConfiguratorActivity) activityRef.get()).previewTask = null;
		
		((CalendarConfiguratorActivity) activityRef.get()).setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	protected void onPostExecute(Void params) {
		super.onPostExecute(params);
		Logger.log("CalendarAppWidgetConfiguratorActivity -> onPostExecute UpdatePreviewImageAsyncTask");
		
		if (!isCancelled() && 
        		activityRef.get() != null && 
				!((CalendarConfiguratorActivity) activityRef.get()).isFinishing()) 
		{
			DialogUtils.recycleBitmap(((CalendarConfiguratorActivity) activityRef.get()).previewBitmap);
			((CalendarConfiguratorActivity) activityRef.get()).previewBitmap = previewBitmap;
			((CalendarConfiguratorActivity) activityRef.get()).previewImage.setImageBitmap(((CalendarConfiguratorActivity) activityRef.get()).previewBitmap);
			((CalendarConfiguratorActivity) activityRef.get()).previewTask = null;
			
			((CalendarConfiguratorActivity) activityRef.get()).setSupportProgressBarIndeterminateVisibility(false);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Logger.log("CalendarAppWidgetConfiguratorActivity -> onCancelled UpdatePreviewImageAsyncTask");
		
		DialogUtils.recycleBitmap(previewBitmap);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Logger.log("CalendarAppWidgetConfiguratorActivity -> PreExecute UpdatePreviewImageAsyncTask");	
		
		if (((CalendarConfiguratorActivity) activityRef.get()).previewTask != null) {
			((CalendarConfiguratorActivity) activityRef.get()).previewTask.cancelUpdate(); 
		}
		((CalendarConfiguratorActivity) activityRef.get()).previewTask = this;
		
		((CalendarConfiguratorActivity) activityRef.get()).setSupportProgressBarIndeterminateVisibility(true);
	}
}
