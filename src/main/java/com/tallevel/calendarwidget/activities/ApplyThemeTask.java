/*
 * Theme database task driven by ThemesActivity. For type 1 it inserts the sample themes once and
 * then runs the inherited task. When it finishes it refreshes the activity's theme list, closes
 * the activity with RESULT_OK after a successful type 4 run, and drops the leading save tile after
 * a successful type 3 run.
 */
package com.tallevel.calendarwidget.activities;

import android.app.Activity;
import android.content.Context;

import com.tallevel.calendarwidget.ApplicationComponent;
import com.tallevel.calendarwidget.db.ThemeTask;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;

public class ApplyThemeTask extends ThemeTask {
	
	final ThemesActivity activity;		
	
	public ApplyThemeTask(ThemesActivity activity, final Context context, int type, final int[] ids) {			
		// The second argument is false only for type 1.
		super(context, type != 1, type, ids);
		this.activity = activity;
	}
	
	@Override
	protected Boolean runTask(Void... params) {
		//Type 1 inserts the sample themes once before running the task
		if (type == 1 && !CalendarWidgetPreferences.areSamplesInserted(context)) {
			ApplicationComponent app = (ApplicationComponent) activity.getApplication();
			app.getThemeCatalog().applyThemes(context);
			
			// Recording the flag stops later type 1 runs from inserting the samples a second time.
			CalendarWidgetPreferences.setSamplesInserted(context, true);
		}
		
		return super.runTask(params);
	}	
		
	@Override
	protected void showResult(Boolean success) {
		super.showResult(success);
		
		// A cancelled task leaves the activity untouched, including the spinner.
		if (!isCancelled()) {
			if (success && type == 4){
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}	
			
			if (success && type == 3) {
				activity.firstItemIsSave = false;
			}
			
			if (result != null) {
				activity.updateThemes(result);			
			}	
			
			activity.setSupportProgressBarIndeterminateVisibility(false);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Registers this task on the activity before any work starts.
		activity.loadTask = this;
		
		// The title-bar spinner is used only when the base class made no progress dialog, and
		// showResult hides it again.
		if (progressDialog == null) {
			activity.setSupportProgressBarIndeterminateVisibility(true);
		}
	}
}
