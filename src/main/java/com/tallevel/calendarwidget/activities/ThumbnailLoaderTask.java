/*
 * Renders one theme's small widget thumbnail in the background and hands it to the ImageView it
 * was created for. The view is held weakly, and ownership is checked through the view's
 * LoaderDrawable, so a recycled cell that moved on to another theme is not given a stale image.
 * Rendering uses the widget's first week day and a cancel check bound to this task.
 */
package com.tallevel.calendarwidget.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.tallevel.calendarwidget.WidgetBitmaps;
import com.tallevel.calendarwidget.WidgetSize;
import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.util.DialogUtils;

import java.lang.ref.WeakReference;

class ThumbnailLoaderTask extends AsyncTask<Theme, Theme, Bitmap> {

    final ThemesActivity activity;
	private final WeakReference<ImageView> imageViewRef;
	Theme item = null;
	
	public ThumbnailLoaderTask(ThemesActivity activity, ImageView imageView) {
        this.activity = activity;
		imageViewRef = new WeakReference<ImageView>(imageView);
	}

	@Override
	protected Bitmap doInBackground(Theme... params) {
		// Set on the background thread; cancelPendingLoad compares against this value.
		item = params[0];
		
		return WidgetBitmaps.renderWidgetBitmap(
				activity,
				item, 
				WidgetSize.SMALL,
				CalendarWidgetPreferences.getFirstWeekDay(activity, activity.widgetId),
				new LoadTaskCancelCheck(this));      
	}
	
	@Override
    protected void onPostExecute(Bitmap result) {
		if (isCancelled()) {
			DialogUtils.recycleBitmap(result);
			result = null;
		}
		
		if (imageViewRef != null && result != null) {
			ImageView finalImageView = imageViewRef.get();
			ThumbnailLoaderTask bitmapLoadTask = ThemesActivity.getLoaderTask(finalImageView);
			// Only the task that still owns the view sets the bitmap, which replaces its
			// LoaderDrawable; only the first bitmap finished for a theme id is cached.
			if (this == bitmapLoadTask) {
				finalImageView.setImageBitmap(result);
				
				if (activity.bitmapCache.get(item.getId()) == null) {
					activity.bitmapCache.put(item.getId(), result);
				}
            }
        }
    }
}
