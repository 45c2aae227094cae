package com.tallevel.calendarwidget;

import android.app.Application;

import com.tallevel.calendarwidget.activities.CalendarConfiguratorActivity;

public class ApplicationComponent extends Application {
	private static ThemeCatalog component = null;
	
	public ThemeCatalog getComponent() {
		if (component == null) {
			component = createComponent();
		}
		
		return component;
	}
	
	// No hace nada por defecto; las subclases pueden sobrescribirlo.
	public void setMode(int mode) {	
	}
	
	protected ThemeCatalog createComponent() {
		return new ThemeCatalog();
	}
	
	public Class getSettingsClass() {
		return CalendarConfiguratorActivity.class;
	}
}
