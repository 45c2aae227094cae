/*
 * Preference screen for one calendar widget. It attaches click handlers to the about, backup,
 * restore and apply-to-all preferences, redraws a preview through PreviewImageTask on resume and
 * on each visual preference change, and saves or opens the themes screen from the action bar.
 * Picking an apply-to-all color opens a multi-choice dialog, and ColorChoiceListener copies that
 * color onto the rows the user checks. The dialog's open flag, checked rows and color are kept in
 * the saved state and restored in onCreate. Preference reads here, and the id sent to
 * ThemesActivity, use the negated widget id.
 */
package com.tallevel.calendarwidget.activities;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.Window;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tallevel.calendarwidget.AltLayoutResources;
import com.tallevel.calendarwidget.AppFlags;
import com.tallevel.calendarwidget.CalendarAppWidgetProvider;
import com.tallevel.calendarwidget.DrawableResources;
import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.ViewIdResources;
import com.tallevel.calendarwidget.XmlResources;
import com.tallevel.calendarwidget.configurator.AppWidgetConfigActivity;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.util.AppRater;
import com.tallevel.calendarwidget.util.DialogUtils;
import com.tallevel.calendarwidget.util.Logger;
import com.tallevel.calendarwidget.util.MultiChoiceDialogBuilder;

public class CalendarConfiguratorActivity extends AppWidgetConfigActivity {
	/**
	 * Kept so onSaveInstanceState can read the dialog's checked rows.
	 */
	protected MultiChoiceDialogBuilder colorDialogBuilder = null;
	protected AlertDialog colorDialog = null;
	protected ImageView previewImage;
	/**
	 * Set when the color dialog opens and cleared by DialogDismissListener; saved so the dialog
	 * reopens after recreation.
	 */
	protected boolean showingDialog = false;
	/**
	 * Rows last confirmed in the color dialog, used to pre-check the next dialog; null until a
	 * choice is made or restored.
	 */
	protected boolean[] checkedItems = null;
	/**
	 * Color that ColorRefreshRunnable copies onto each checked color preference; reloaded from the
	 * stored apply-to-all value whenever that key changes.
	 */
	protected int colorForAllItems = Color.TRANSPARENT;
	protected Bitmap previewBitmap;
	/**
	 * Only read here, in onPause, to cancel an update still in progress.
	 */
	protected PreviewImageTask previewTask = null;
	
	@Override
	protected String getPreferencesName(int appWidgetId) {
		return CalendarWidgetPreferences.widgetPrefsName(appWidgetId);
	}

	@Override
	protected void inflatePreferences() {
		addPreferencesFromResource(XmlResources.calendar_appwidget_preferences);
	}

	@Override
	protected void updatePreferenceSummaries() {
		// Installs click listeners and prunes the about category; calRate, calContact and
		// calSendLog must exist in the inflated XML, since findPreference returns null and these
		// calls would throw.
		findPreference("calRate").setOnPreferenceClickListener(new RateClickListener(this));
		findPreference("calContact").setOnPreferenceClickListener(new ContactClickListener(this));		
		findPreference("calSendLog").setOnPreferenceClickListener(new SendLogClickListener(this));
		
		// The wrapper keeps the listener already attached, so both the clearing step and the
		// original handling run on one click.
		if (findPreference("calApplyColorToAll") != null) {
			//Clear calApplyColorToAll before the original listener handles the click
			final Preference.OnPreferenceClickListener originalListener = findPreference("calApplyColorToAll").getOnPreferenceClickListener();
			findPreference("calApplyColorToAll").setOnPreferenceClickListener(new ApplyAllClickListener(this, originalListener));
		}
		
		// Backup and restore are optional in the XML, so each is wired only when found.
		if (findPreference("pref_backup") != null) {
			findPreference("pref_backup").setOnPreferenceClickListener(new BackupClickListener(this));
		}
		
		if (findPreference("pref_restore") != null) {
			findPreference("pref_restore").setOnPreferenceClickListener(new RestoreClickListener(this));
		}
		
		//Hide calRate if not available
		if (!AppRater.shouldShowRateDialog(this)) {
			PreferenceCategory aboutCategory = (PreferenceCategory) getPreferenceScreen().findPreference("calAbout");
			aboutCategory.removePreference(findPreference("calRate"));
		}
		
		//Hide calSendLog when appropriate
		if (!AppFlags.sendLogEnabled) {
			PreferenceCategory aboutCategory = (PreferenceCategory) getPreferenceScreen().findPreference("calAbout");
			aboutCategory.removePreference(findPreference("calSendLog"));
		}	
	}

	@Override
	protected void initializeDefaults(int appWidgetId) {
		CalendarWidgetPreferences.initializeIfFirstRun(this, appWidgetId, XmlResources.calendar_appwidget_preferences);
	}
	
	@Override
	protected Integer getLayoutResId() {
		return LayoutResources.activity_calendar_appwidget_configurator;
	}

	@Override
	protected Class getProviderClass() {
		return CalendarAppWidgetProvider.class;
	}
	
	protected void showApplyColorDialog() {
		// colorKeys and colorNames are parallel arrays: row i of the checked array returned by the
		// dialog maps to colorKeys[i], so both must keep the same order and length.
		final String[] colorKeys = new String[] {"calBgColor", "calBorderColor", "calCurrentDayMarkColor", "calButtonsColor", "calMonthNameColor", "calWeekDaysColor", "calMonthDaysColor", "calEventsMarkColor"};		
		
		String[] colorNames = new String[] {getString(StringResources.bgColorTitle), getString(StringResources.bgBorderColorTitle), 
				getString(StringResources.currentDayMarkColorTitle), getString(StringResources.buttonsColorTitle), 
				getString(StringResources.monthNameColorTitle), getString(StringResources.weekDaysColorTitle), 
				getString(StringResources.monthDaysColorTitle), getString(StringResources.eventsMarkColorTitle)};		
			
		// checkedItems pre-checks the rows, so a dialog reopened after rotation shows the earlier
		// selection.
		colorDialogBuilder = DialogUtils.createMultiChoiceDialog(this, StringResources.applyColorTo, colorNames, checkedItems, new ColorChoiceListener(this, colorKeys));
		colorDialog = colorDialogBuilder.create();										
		// The dismiss listener resets showingDialog, so the flag stays true only while the dialog
		// is up.
		colorDialog.setOnDismissListener(new DialogDismissListener(this));	
		showingDialog = true;
		colorDialog.show();										
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the themes screen started from onOptionsItemSelected; RESULT_OK from
		// it means stored preferences may have changed, so the screen is rebuilt from storage and
		// marked modified.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				//Reload preferences
				setPreferenceScreen(null);
				setupPreferences();
				
				settingsModified = true;				
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate because window features cannot be added once content has
		// been set.
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		
		super.onCreate(savedInstanceState);
				
		setSupportProgressBarIndeterminateVisibility(false);		

		previewImage = (ImageView) findViewById(ViewIdResources.previewImage);
		
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(DrawableResources.actionbar_solid_dark_holo));
		
		// A non-null bundle means the activity is being recreated, so dialog state is restored and
		// no new launch is counted for the rating prompt.
		if (savedInstanceState != null) {
			showingDialog = savedInstanceState.getBoolean("showingDialog", false);
			colorForAllItems = savedInstanceState.getInt("colorForAllItems", colorForAllItems);
			// May be null, because onSaveInstanceState stores null when no dialog was ever built.
			checkedItems = savedInstanceState.getBooleanArray("checkedItems");
			
			if (showingDialog) {
				//Restore showing dialog
				showApplyColorDialog();
			}
		}else{
			AppRater.onAppLaunch(this);
		}
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(AltLayoutResources.activity_calendar_appwidget_configurator, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		
		int itemId = item.getItemId();
		if (itemId == ViewIdResources.action_save) {
			// The widget is flagged as configured, using the id without negation, before
			// saveWidget runs.
			CalendarWidgetPreferences.setConfigured(this, appWidgetId);
			
			saveWidget();
		}else if (itemId == ViewIdResources.action_themes) {
			Intent i = new Intent(this, ThemesActivity.class);
			// Passes the negated id, the same sign used for preference reads in this class.
			i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -appWidgetId);
			
			// Request code 0 is the one onActivityResult checks for.
			startActivityForResult(i, 0);
		}else{
			handled = super.onOptionsItemSelected(item);
		}
				
		return handled;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Stops any preview render still running, then releases the bitmap; the image view is
		// cleared first so it no longer draws the recycled bitmap.
		if (previewTask != null) {
			previewTask.cancelUpdate();
		}
		
		previewImage.setImageDrawable(null);
		DialogUtils.recycleBitmap(previewBitmap);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A wait icon fills the gap until a fresh preview arrives, since onPause dropped the old
		// bitmap.
		previewImage.setImageResource(DrawableResources.ic_wait);		
		new PreviewImageTask(this).execute();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		
		// The rows are taken from the builder when a dialog was ever built, otherwise null is
		// stored.
		outState.putBooleanArray("checkedItems", colorDialogBuilder != null ? colorDialogBuilder.getCheckedItems() : null);
		outState.putBoolean("showingDialog", showingDialog);
		outState.putInt("colorForAllItems", colorForAllItems);
		
		// Dismissed only after the flag is saved, so the bundle still holds true and onCreate
		// reopens the dialog; dismissing also keeps the dialog window from outliving the activity.
		if (colorDialog != null && colorDialog.isShowing()) {
			colorDialog.dismiss();			
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Logger.log("CalendarAppWidgetConfiguratorActivity -> onSharedPreferenceChanged: " + key);
		
		// The new color is read, with the negated id, before the dialog opens, so
		// ColorRefreshRunnable applies the value just chosen.
		if ("calApplyColorToAll".equals(key)) {			
			colorForAllItems = CalendarWidgetPreferences.getApplyColorToAll(this, - appWidgetId); 
			
			showApplyColorDialog();
		} else if ("firstDayOfWeekEntries".equals(key) ||
				"calBgColor".equals(key) || "calBorderColor".equals(key) 
				|| "calCurrentDayMarkColor".equals(key)
				|| "calButtonsColor".equals(key) || "calMonthNameColor".equals(key)
				|| "calWeekDaysColor".equals(key) || "calMonthDaysColor".equals(key)
				|| "calEventsMarkColor".equals(key) || "calFont".equals(key)
				|| "calFirstWeekDay".equals(key) || "calRoundedBordersRadius".equals(key)
				|| "calBorder".equals(key) || "calGloss".equals(key)
				|| "calBgShadow".equals(key)){
			if ("calFirstWeekDay".equals(key)) {
				int value = CalendarWidgetPreferences.getFirstWeekDay(this, -appWidgetId);
				//Store as the default first day of week
				CalendarWidgetPreferences.setDefaultFirstDayOfWeek(this, value);
			}
			
			// Each listed visual key starts a fresh preview render and marks the settings
			// modified; any other key is ignored.
			new PreviewImageTask(this).execute();
		
			settingsModified = true;
		}
	}

}
