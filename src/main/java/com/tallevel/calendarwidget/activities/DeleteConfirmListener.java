/*
 * Handles the confirmation for deleting the selected themes: on click it starts an ApplyThemeTask
 * with the adapter's selected ids, read at click time rather than when the dialog opened.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ActionModeCallback callback;

    DeleteConfirmListener(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // 2: borrar los temas seleccionados
        new ApplyThemeTask(callback.activity, callback.activity, 2, callback.activity.adapter.getSelectedItemIds()).execute();
    }
}
