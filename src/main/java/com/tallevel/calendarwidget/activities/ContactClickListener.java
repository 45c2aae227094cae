/*
 * Opens a mail composer addressed to the support mailbox, with the app name as subject, when the
 * contact preference is clicked.
 */
package com.tallevel.calendarwidget.activities;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.tallevel.calendarwidget.StringResources;

class ContactClickListener implements Preference.OnPreferenceClickListener {
	
	final CalendarConfiguratorActivity activity;	

	ContactClickListener(CalendarConfiguratorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// ACTION_VIEW with a mailto URI lets the user's mail app start a new message.
		Intent sendEmailIntent = new Intent(Intent.ACTION_VIEW);
		sendEmailIntent.setData(Uri.parse("mailto:feedback@widget-support.example"));
		sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringResources.app_name));
		
		// Returns true so the click counts as handled.
		activity.startActivity(sendEmailIntent);
		
		return true;
	}

}
