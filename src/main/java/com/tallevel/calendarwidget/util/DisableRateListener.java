/*
 * Handles the rate dialog's "no" button. The committed "dontshowagain" flag makes
 * AppRater.onAppLaunch return at its first check on every later launch.
 */
package com.tallevel.calendarwidget.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Disable "rate this app" dialog by setting "dontshowagain" flag.
 * Dismiss the dialog.
 */
class DisableRateListener implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor editor;

    DisableRateListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null editor nothing is saved, but the dialog is still cancelled.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }

        dialog.cancel();
    }
}
