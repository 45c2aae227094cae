package com.tallevel.calendarwidget.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Reset the "date_firstlaunch" so reminder can occur at proper frequency.
 * Dismiss the dialog.
 */
class RemindLaterListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;

	RemindLaterListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (editor != null) {
			// Restarts the three-day wait. launch_count is kept, so the dialog can return on the
			// first launch after three days.
			Long date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
			editor.commit();
		}

		dialog.cancel();
	}
}
