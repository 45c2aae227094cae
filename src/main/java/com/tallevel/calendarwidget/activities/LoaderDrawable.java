/*
 * Placeholder bitmap that records which ThumbnailLoaderTask owns an ImageView, so later loads can
 * find that task through the view's drawable; the reference is weak, so it does not keep the task
 * alive.
 */
package com.tallevel.calendarwidget.activities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class LoaderDrawable extends BitmapDrawable {
	private final WeakReference<ThumbnailLoaderTask> loaderRef;
	
	public LoaderDrawable(Resources res, Bitmap bitmap,
			ThumbnailLoaderTask bitmapWorkerTask) {
		super(res, bitmap);
		loaderRef = new WeakReference<ThumbnailLoaderTask>(bitmapWorkerTask);
	}
	
	public ThumbnailLoaderTask getLoader() {
		return loaderRef.get();
	}
}
