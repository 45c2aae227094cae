/*
 * Handles a click on the backup preference by showing a confirmation dialog with the backup
 * message and no title; only confirming it, through BackupConfirmListener, starts the copy.
 */
package com.tallevel.calendarwidget.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.Preference;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.util.DialogUtils;

class BackupClickListener implements Preference.OnPreferenceClickListener {
	
	final CalendarConfiguratorActivity activity;

	BackupClickListener(CalendarConfiguratorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		DialogInterface.OnClickListener onClick = new BackupConfirmListener(this);
		
		Dialog confirmDialog = DialogUtils.createConfirmDialog(activity, null, StringResources.backup_confirm, onClick);
						
		confirmDialog.show();
		
		// True marks the click as consumed, even though the backup itself has not started yet.
		return true;
	}

}
