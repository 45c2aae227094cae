/*
 * Handles the rate dialog's "yes" button. It commits "dontshowagain" and then opens the store page
 * through AppRater.openMarket. The flag is saved before opening, so it stays set even if the store
 * cannot be opened.
 */
package com.tallevel.calendarwidget.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateNowListener implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final Context context;

    RateNowListener(SharedPreferences.Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        // Uses the Context captured when the dialog was built.
        AppRater.openMarket(context);
    }
}
