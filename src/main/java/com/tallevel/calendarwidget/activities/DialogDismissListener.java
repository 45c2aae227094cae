/*
 * Clears the activity's showingDialog flag whenever the apply-to-all color dialog goes away,
 * including the dismiss done in onSaveInstanceState.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final CalendarConfiguratorActivity activity;

	DialogDismissListener(
			CalendarConfiguratorActivity calendarConfiguratorActivity) {
		this.activity = calendarConfiguratorActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.showingDialog = false;
	}

}
