/*
 * Handles the confirmation behind the grid's first, save cell; on click it starts an
 * ApplyThemeTask carrying only the activity's widget id.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final ThemesActivity activity;

    SaveConfirmListener(ThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // 3: guardar el tema del widget
        new ApplyThemeTask(activity, activity, 3, new int[]{activity.widgetId}).execute();
    }
}
