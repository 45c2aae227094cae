/*
 * Rebuilds the widget preview bitmap off the main thread for CalendarConfiguratorActivity. Before
 * it starts, it cancels any preview task registered on the activity, registers itself and shows
 * the progress spinner, so only the newest update is current. If it is not cancelled and the
 * activity is still alive, the rendered bitmap replaces the activity's preview; the old bitmap is
 * recycled first, then the registration is cleared and the spinner hidden. A cancelled task
 * recycles whatever it rendered.
 */
package com.tallevel.calendarwidget.activities;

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

	protected WeakReference<CalendarConfiguratorActivity> activityRef;
	protected Bitmap previewBitmap;
	
	public PreviewImageTask(CalendarConfiguratorActivity activity) {
		Logger.log("CalendarAppWidgetConfiguratorActivity -> new UpdatePreviewImageAsyncTask");
		
		activityRef = new WeakReference<CalendarConfiguratorActivity>(activity);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		Logger.log("CalendarAppWidgetConfiguratorActivity -> doInBackground UpdatePreviewImageAsyncTask");
		
		CalendarConfiguratorActivity activity = activityRef.get();
		// The activity is held weakly; once it has been collected nothing is rendered and
		// onPostExecute skips its update.
		if (activity != null) {
			previewBitmap = WidgetBitmaps.createWidgetBitmap(
					activity,
					-activity.appWidgetId);
		}
		
		return null;
	}
	
	public void cancelUpdate() {
		// Passing false lets a running render finish; AsyncTask then delivers the result to
		// onCancelled rather than onPostExecute.
		super.cancel(false);
		Logger.log("CalendarAppWidgetConfiguratorActivity -> cancel UpdatePreviewImageAsyncTask");			
		activityRef.get().previewTask = null;
		
		activityRef.get().setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	protected void onPostExecute(Void params) {
		super.onPostExecute(params);
		Logger.log("CalendarAppWidgetConfiguratorActivity -> onPostExecute UpdatePreviewImageAsyncTask");
		
		if (!isCancelled() && 
        		activityRef.get() != null && 
				!activityRef.get().isFinishing()) 
		{
			DialogUtils.recycleBitmap(activityRef.get().previewBitmap);
			activityRef.get().previewBitmap = previewBitmap;
			activityRef.get().previewImage.setImageBitmap(activityRef.get().previewBitmap);
			activityRef.get().previewTask = null;
			
			activityRef.get().setSupportProgressBarIndeterminateVisibility(false);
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
		
		// A newer task replaces an older one here, so a quick series of setting changes ends in a
		// single displayed preview.
		if (activityRef.get().previewTask != null) {
			activityRef.get().previewTask.cancelUpdate(); 
		}
		activityRef.get().previewTask = this;
		
		activityRef.get().setSupportProgressBarIndeterminateVisibility(true);
	}
}
