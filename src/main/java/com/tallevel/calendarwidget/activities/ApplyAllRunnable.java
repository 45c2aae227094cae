/*
 * Clears the owning activity's stored apply-to-all color when run, passing the negated widget id,
 * the same sign the activity uses when it reads that value.
 */
package com.tallevel.calendarwidget.activities;

import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;

class ApplyAllRunnable implements Runnable {
	
	final ApplyAllClickListener owner;	

	ApplyAllRunnable(ApplyAllClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		CalendarWidgetPreferences.clearApplyColorToAll(owner.activity, - owner.activity.appWidgetId);
	}

}
