/*
 * Handles the confirmation for restoring the sample themes. It resets the stored samples-inserted
 * flag, empties the grid, which also ends any selection mode, and starts the same operation 1 that
 * onResume uses to reload the list.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;

import java.util.ArrayList;

class RestoreSamplesListener implements DialogInterface.OnClickListener {

    final ThemesActivity activity;

    RestoreSamplesListener(ThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        CalendarWidgetPreferences.setSamplesInserted(activity, false);
        activity.updateThemes(new ArrayList<Theme>());
        new ApplyThemeTask(activity, activity, 1, null).execute();
    }
}
