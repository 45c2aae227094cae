/*
 * Starts a new RestoreTask when the restore confirmation is accepted; the button index is not
 * checked.
 */
package com.tallevel.calendarwidget.activities;

import android.content.DialogInterface;

class RestoreConfirmListener implements DialogInterface.OnClickListener {
	
	final RestoreClickListener owner;	

	RestoreConfirmListener(RestoreClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		new RestoreTask(this, owner.activity).execute();
	}
}
