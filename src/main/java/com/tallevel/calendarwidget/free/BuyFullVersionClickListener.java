/*
 * Sends the user to a market listing for a separate package when the preference is clicked, and
 * shows an error dialog if that link cannot be opened.
 */
package com.tallevel.calendarwidget.free;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.tallevel.calendarwidget.util.DialogUtils;

class BuyFullVersionClickListener implements Preference.OnPreferenceClickListener{

	final CalendarAppWidgetConfiguratorActivity activity;
	
	BuyFullVersionClickListener(CalendarAppWidgetConfiguratorActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		String packageName="com.tallevel.calendarwidget.pro";
		// Any exception from starting the view intent, such as no app handling the market: scheme,
		// ends in the error dialog instead of a crash; returning true marks the click as handled.
		try{
	        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
	    } catch (Exception anfe) {
	    	DialogUtils.createMessageDialog(activity, R.string.error, R.string.error_market)
	        	.show();
	    }
		
		return true;
	}

}
