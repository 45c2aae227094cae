/*
 * Receives the rows confirmed in the apply-to-all color dialog, stores them on the activity for
 * the next dialog, copies the color onto those preferences through ColorRefreshRunnable and starts
 * a new preview.
 */
package com.tallevel.calendarwidget.activities;

import com.tallevel.calendarwidget.util.SelectionCallback;

class ColorChoiceListener implements SelectionCallback {
	
	final CalendarConfiguratorActivity activity;
	/**
	 * Holds preference keys rather than display names, indexed like the dialog rows.
	 */
	private final String[] colorNames;	

	ColorChoiceListener(CalendarConfiguratorActivity activity, String[] colorNames) {
		this.activity = activity;
		this.colorNames = colorNames;
	}

	@Override
	public void onItemsSelected(boolean[] checked) {
		activity.checkedItems = checked;
		
		activity.runWithoutListener(new ColorRefreshRunnable(this, checked, colorNames));	
		
		activity.settingsModified = true;
		
		new PreviewImageTask(activity).execute();
	}
}
