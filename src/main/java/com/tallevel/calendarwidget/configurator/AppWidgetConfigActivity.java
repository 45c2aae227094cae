/*
 * Base preference screen for configuring one app widget; it edits a temporary copy of the widget's
 * settings stored under the negated widget id. onCreate fills that copy with defaults for a new
 * widget, or with the widget's current settings when opened with openForModify. saveWidget copies
 * it back to the real id, deletes it and requests an update, while backing out only deletes it. A
 * listener, registered only while resumed, marks the screen modified so that back asks for
 * confirmation.
 */
package com.tallevel.calendarwidget.configurator;

import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.services.CalendarAppWidgetUpdateService;
import com.tallevel.calendarwidget.util.DialogUtils;
import com.tallevel.calendarwidget.util.Logger;

public abstract class AppWidgetConfigActivity extends SherlockPreferenceActivity 
													implements SharedPreferences.OnSharedPreferenceChangeListener {

	public int appWidgetId;
	protected boolean isModifying;
	/**
	 * True once any preference changes, and true from the start for a new widget; saved across
	 * recreation so the exit confirmation still applies afterwards.
	 */
	public boolean settingsModified = false;
	
	private void registerPreferenceListener() {
		Logger.log("AppWidgetConfiguratorPreferenceActivity -> registerOnSharedPreferenceChangeListener");
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	private void unregisterPreferenceListener() {
		Logger.log("AppWidgetConfiguratorPreferenceActivity -> unregisterOnSharedPreferenceChangeListener");
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}
	
	protected abstract String getPreferencesName(int appWidgetId);
	protected abstract void inflatePreferences();
	protected abstract void initializeDefaults(int appWidgetId);
	protected abstract void updatePreferenceSummaries();
	protected abstract Class getProviderClass();
	
	/**
	 * Lets code change preferences without marking the screen modified: the listener is detached
	 * while the runnable runs and reattached afterwards.
	 */
	public void runWithoutListener(Runnable runnable) {
		unregisterPreferenceListener();
		runnable.run();
		registerPreferenceListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setSubtitle(StringResources.settings);
		appWidgetId = (getIntent().getExtras() != null?getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID):AppWidgetManager.INVALID_APPWIDGET_ID);
		isModifying = (getIntent().getExtras() != null?getIntent().getExtras().getBoolean("openForModify", false):false);
		// Reports cancellation by default, so any finish before saveWidget, including the
		// invalid-id case below, returns RESULT_CANCELED with the id.
		setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
		}
		else {
			// On recreation the temporary copy already holds the user's edits, so it is neither
			// reset to defaults nor copied again.
			if (savedInstanceState != null) {
				settingsModified = savedInstanceState.getBoolean("settingsModified", false);
			}
			else
			{				
				Logger.log("Preparando preferencias para el widget " + appWidgetId);
				if (!isModifying)
				{
					// Temporary settings use the negated id; for example, widget 42 is edited
					// under -42.
					initializeDefaults(-appWidgetId);
				}
				else
				{
					//Copiar preferencias del widget a una preferencia temporal para poder hacer un 'cancelar'
					CalendarWidgetPreferences.copyWidgetSettings(this, appWidgetId, -appWidgetId);
				}
				settingsModified = !isModifying;
			}

			//Setear las preferencias temporales
			getPreferenceManager().setSharedPreferencesName(getPreferencesName(-appWidgetId));
			setupPreferences();
			
			if (getLayoutResId() != null) {
				setContentView(getLayoutResId());
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		unregisterPreferenceListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerPreferenceListener();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("settingsModified", settingsModified);
	}

	protected Integer getLayoutResId() {
		return null;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		settingsModified = true;
	}
	
	@Override
	public void onBackPressed() {
		// Unsaved edits need confirmation; only the confirm listener reverts and leaves, so
		// otherwise the screen and the temporary copy remain.
		if (settingsModified) {
			DialogUtils.createConfirmDialog(this, null, StringResources.confirm_exit_without_saving_changes, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					revertChanges();
					AppWidgetConfigActivity.super.onBackPressed();
				}

			}).show();
		}
		else
		{
			revertChanges();
			super.onBackPressed();	
		}
	}

	protected void saveWidget() {
		//Copiar preferencias temporales a las correspondientes a ese id de widget, y borrar las preferencias temporales
		CalendarWidgetPreferences.copyWidgetSettings(this, -appWidgetId, appWidgetId);
		CalendarWidgetPreferences.deleteWidgetPrefs(this, -appWidgetId);

		//Forzar un 'update' del widget
		Bundle updateExtras = new Bundle();
		updateExtras.putBoolean(CalendarAppWidgetUpdateService.manualUpdateExtra, true);
		updateExtras.putBoolean(CalendarAppWidgetUpdateService.themeChangedExtra, true);
		AppWidgetHelper.sendUpdateIntent(this, new int[] { appWidgetId }, getProviderClass(), updateExtras);
		setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
		finish();
	}

	protected void revertChanges() {
		CalendarWidgetPreferences.deleteWidgetPrefs(this, -appWidgetId);
	}

	protected void setupPreferences() {
		inflatePreferences();
		updatePreferenceSummaries();
	}
}
