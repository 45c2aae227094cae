package com.tallevel.calendarwidget.util;

import android.content.DialogInterface;

/**
 * Cancel option for multi choice dialog
 */
class MultiChoiceCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog without calling the SelectionCallback. Clicks already made stay in the
        // tracked array.
        dialog.cancel();
    }
}
