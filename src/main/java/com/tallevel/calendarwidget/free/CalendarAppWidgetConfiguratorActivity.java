/*
 * Configurator for the free build: loads its own preference XML, wires two preferences to click
 * listeners, and hides the themes menu action. On a fresh start it tells the user when the package
 * named in onCreate is installed with a matching signature.
 */
package com.tallevel.calendarwidget.free;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.tallevel.calendarwidget.activities.CalendarConfiguratorActivity;
import com.tallevel.calendarwidget.util.DialogUtils;

public class CalendarAppWidgetConfiguratorActivity extends CalendarConfiguratorActivity{

	@Override
	protected void inflatePreferences() {
		addPreferencesFromResource(R.xml.calendar_appwidget_preferences_free);
    }
	
	@Override
	protected void updatePreferenceSummaries(){
		super.updatePreferenceSummaries();
		
		// Both keys must exist in the free preference XML, or findPreference returns null and this
		// call fails.
		findPreference("calOpenThemesScreen").setOnPreferenceClickListener(
				new OpenThemesClickListener(this));
		findPreference("calBuyFullVersion").setOnPreferenceClickListener(
				new BuyFullVersionClickListener(this));
	}
	
	
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped when the activity is recreated, so the dialog is not shown again after a
		// configuration change; checkSignatures reports a match only when both packages are
		// installed and signed alike.
		if (savedInstanceState == null) {
			if(getPackageManager().checkSignatures("com.tallevel.calendarwidget.pro",getPackageName())==PackageManager.SIGNATURE_MATCH){
				DialogUtils.createMessageDialog(this,null,R.string.full_version_installed).show();
			}
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		menu.findItem(R.id.action_themes).setVisible(false);
        return true;
	}
}
