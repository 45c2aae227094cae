/*
 * Handles the confirmation for applying one saved theme to the widget. It keeps the tapped grid
 * position and, on click, passes the widget id and that position's item id, cast to int, to
 * ApplyThemeTask.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

class LoadConfirmListener implements DialogInterface.OnClickListener {
    final ThemesActivity activity;
    private final int position;

    LoadConfirmListener(ThemesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // 4: cargar el tema seleccionado en el widget
        new ApplyThemeTask(activity, activity, 4, new int[]{activity.widgetId, (int) activity.adapter.getItemId(position)}).execute();
    }
}
