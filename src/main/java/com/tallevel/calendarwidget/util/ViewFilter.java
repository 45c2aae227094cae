package com.tallevel.calendarwidget.util;

import android.view.View;

/**
 * Lets createViewBitmap inspect the inflated view; returning false skips rendering.
 */
public interface ViewFilter {
    boolean accept(View view);
}
