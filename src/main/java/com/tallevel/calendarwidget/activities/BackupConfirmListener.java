/*
 * Starts a new BackupTask when the backup confirmation is accepted; the button index is not
 * checked.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

class BackupConfirmListener implements DialogInterface.OnClickListener {
	final BackupClickListener owner;

	BackupConfirmListener(BackupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		new BackupTask(this, owner.activity).execute();
	}
}
