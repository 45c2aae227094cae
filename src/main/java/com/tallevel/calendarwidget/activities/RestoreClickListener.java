/*
 * Handles a click on the restore preference by showing a confirmation dialog with the restore
 * message; only confirming it, through RestoreConfirmListener, starts RestoreTask, which
 * overwrites the app's theme database.
 */
package com.tallevel.calendarwidget.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.Preference;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.util.DialogUtils;

class RestoreClickListener implements Preference.OnPreferenceClickListener {
	
	final CalendarConfiguratorActivity activity;

	RestoreClickListener(CalendarConfiguratorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DialogInterface.OnClickListener onClick = new RestoreConfirmListener(this);								
		
		Dialog confirmDialog = DialogUtils.createConfirmDialog(activity, null, StringResources.restore_confirm, onClick);
						
		confirmDialog.show();
		
		// True marks the click as handled.
		return true;
	}

}
