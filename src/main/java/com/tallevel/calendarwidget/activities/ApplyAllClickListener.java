/*
 * Wraps whatever click listener the apply-color-to-all preference already had, first clearing the
 * stored apply-to-all value through the activity's runWithoutListener and then passing the click
 * on to the wrapped listener.
 */
package com.tallevel.calendarwidget.activities;

import android.preference.Preference;

class ApplyAllClickListener implements Preference.OnPreferenceClickListener {
	
	final CalendarConfiguratorActivity activity;
	private final Preference.OnPreferenceClickListener delegate;

	ApplyAllClickListener(CalendarConfiguratorActivity activity, Preference.OnPreferenceClickListener delegate) {
		this.activity = activity;
		this.delegate = delegate;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Done before the delegate runs, so the original handler sees the value already cleared.
		activity.runWithoutListener(new ApplyAllRunnable(this));
		
		if (delegate != null) {
			delegate.onPreferenceClick(preference);
		}
		
		// The click counts as handled whatever the delegate returned, or when there is none.
		return true;
	}

}
