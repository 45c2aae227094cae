/*
 * Drives the contextual action bar used to multi-select saved themes in ThemesActivity. Creating
 * the mode puts the activity's adapter into selection mode and stores the mode on the activity.
 * Each prepare pass retitles the bar with the selected count, then either ends the mode when
 * nothing is selected or shows the contextual menu. The delete item opens a confirmation dialog
 * whose listener reads the selection through this callback. Destroying the mode clears the
 * selection and the activity's reference to it.
 */
package com.tallevel.calendarwidget.activities;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tallevel.calendarwidget.AltLayoutResources;
import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.ViewIdResources;
import com.tallevel.calendarwidget.util.DialogUtils;

final class ActionModeCallback implements ActionMode.Callback {

	final ThemesActivity activity;

	ActionModeCallback(ThemesActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		 boolean handled = false;
	        
	        if (item.getItemId() == ViewIdResources.cab_action_delete) {
	        	DialogUtils.createConfirmDialog(
        				activity, 
        				null, 
        				StringResources.confirm_delete, 
        				new DeleteConfirmListener(this))
        			.show();
	        	
	        	handled = true;
	        } 
	        
	        return handled;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		activity.adapter.enableSelectionMode();
		activity.actionMode = mode;
		
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		activity.adapter.clearSelection();
		activity.actionMode = null;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Clearing first means each invalidate rebuilds the menu, so repeated prepares never
		// inflate the items twice.
		menu.clear();
				
		int selectedCount = activity.adapter.getSelectedCount();
		mode.setTitle(selectedCount + " " + activity.getString(StringResources.selected));
				
		switch (selectedCount) {
		// Deselecting the last item ends the mode, which runs onDestroyActionMode.
		case 0:
			mode.finish();
			break;
			
		default:
			activity.getSupportMenuInflater().inflate(AltLayoutResources.contextual_actions_saved_themes, menu);
			break;
		}
		
		return true;
	}
}
