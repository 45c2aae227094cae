/*
 * Application object that hands out a lazily built theme catalog and the configurator activity
 * class; subclasses can override createThemeProvider, getConfiguratorClass and initWidgetTheme.
 */
package com.tallevel.calendarwidget;

import android.app.Application;

import com.tallevel.calendarwidget.activities.CalendarConfiguratorActivity;

public class ApplicationComponent extends Application {
	/**
	 * Static, so the catalog built first is shared process-wide.
	 */
	private static ThemeCatalog themeCatalog = null;
	
	public ThemeCatalog getThemeCatalog() {
		if (themeCatalog == null) {
			themeCatalog = createThemeProvider();
		}
		
		return themeCatalog;
	}
	
	// No hace nada por defecto; las subclases pueden sobrescribirlo.
	public void initWidgetTheme(int widgetId) {	
	}
	
	protected ThemeCatalog createThemeProvider() {
		return new ThemeCatalog();
	}
	
	public Class getConfiguratorClass() {
		return CalendarConfiguratorActivity.class;
	}
}
