/*
 * LRU cache of theme thumbnails keyed by theme id, sized in kilobytes to match the budget
 * ThemesActivity derives from the heap limit; integer division makes a bitmap under 1024 bytes
 * weigh 0.
 */
package com.tallevel.calendarwidget.activities;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.tallevel.calendarwidget.util.DialogUtils;

class ThemeBitmapCache extends LruCache<Integer, Bitmap> {

    final ThemesActivity activity;

    ThemeBitmapCache(ThemesActivity activity, int maxSize) {
        super(maxSize);
        this.activity = activity;
    }

    @Override
    protected int sizeOf(Integer key, Bitmap bitmap) {
        return DialogUtils.getBitmapSize(bitmap)/1024;
    }
}
