/*
 * Opens the app's store page through AppRater on click; the configurator removes this preference
 * when AppRater says no rating prompt should show.
 */
package com.tallevel.calendarwidget.activities;

import android.preference.Preference;

import com.tallevel.calendarwidget.util.AppRater;

class RateClickListener implements Preference.OnPreferenceClickListener {
	
	final CalendarConfiguratorActivity activity;	

	RateClickListener(CalendarConfiguratorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AppRater.openMarket(activity);
		
		return true;
	}

}
