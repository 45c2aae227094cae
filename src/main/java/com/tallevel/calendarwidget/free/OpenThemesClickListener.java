/*
 * Opens the free build's theme list for the widget being configured, passing the widget id negated
 * as the app-widget extra and waiting for a result with request code 0.
 */
package com.tallevel.calendarwidget.free;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.Preference;

class OpenThemesClickListener implements Preference.OnPreferenceClickListener {

	final CalendarAppWidgetConfiguratorActivity activity;
	
	OpenThemesClickListener(CalendarAppWidgetConfiguratorActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(activity, CalendarAppWidgetThemesActivity.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				-activity.appWidgetId);
		activity.startActivityForResult(intent, 0);
		return true;
	}
}
