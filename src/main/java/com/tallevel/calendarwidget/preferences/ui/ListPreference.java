/*
 * A platform list preference whose summary always matches the selected entry's label, both after
 * the initial value is set and after each confirmed choice.
 */
package com.tallevel.calendarwidget.preferences.ui;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends android.preference.ListPreference{

	public ListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
    	// If the dialog is cancelled, the summary stays as it was.
    	if (positiveResult){
    		this.setSummary(this.getEntry());
    	}
    }
	
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		super.onSetInitialValue(restoreValue, defaultValue);
    	this.setSummary(this.getEntry());
	}
}
