/*
 * Collects debug text while reading calendar events for the current month, then opens a mail
 * composer to the support mailbox with that text as the body and the app name as subject.
 */
package com.tallevel.calendarwidget.activities;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.util.CalendarEvents;

import java.util.Calendar;

class SendLogClickListener implements Preference.OnPreferenceClickListener {
	
	final CalendarConfiguratorActivity activity;	

	SendLogClickListener(CalendarConfiguratorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		StringBuilder debugData = new StringBuilder();
		Calendar cMonthToCheck = Calendar.getInstance();
		// Calendar.MONTH is zero-based, like the month the picker screen sends; the returned event
		// days are discarded, and only the text written into debugData is used.
		CalendarEvents.getEventDaysInMonth(cMonthToCheck.get(Calendar.MONTH), cMonthToCheck.get(Calendar.YEAR), activity, debugData);
		
		Intent sendEmailIntent = new Intent(Intent.ACTION_VIEW);
		sendEmailIntent.setData(Uri.parse("mailto:feedback@widget-support.example"));
		sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringResources.app_name));
		// The body is whatever was written into debugData, and can be empty.
		sendEmailIntent.putExtra(Intent.EXTRA_TEXT, debugData.toString());
		
		activity.startActivity(sendEmailIntent);
		
		return true;
	}

}
