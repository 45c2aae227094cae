/*
 * Theme list for the free build: sets a subtitle, turns off the inherited firstItemIsSave flag,
 * ignores long clicks and hides the restore-samples menu item.
 */
package com.tallevel.calendarwidget.free;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.tallevel.calendarwidget.activities.ThemesActivity;

public class CalendarAppWidgetThemesActivity extends ThemesActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().setSubtitle(R.string.themes_activity_subtitle);
		this.firstItemIsSave = false;
	}
	
	/**
	 * Returning false leaves the long click unconsumed, so it triggers nothing here.
	 */
	@Override
	public boolean onItemLongClick(final AdapterView parent, final View view,final int position, final long id) {
		return false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		menu.findItem(R.id.action_restore_samples).setVisible(false);
        return true;
	}
}
