/*
 * Supplies the free build's theme catalog and configurator activity to the shared application
 * base, and makes sure each widget is left on a theme from that catalog.
 */
package com.tallevel.calendarwidget.free;

import com.tallevel.calendarwidget.ApplicationComponent;
import com.tallevel.calendarwidget.ThemeCatalog;
import com.tallevel.calendarwidget.model.Theme;

public class CalendarAppWidgetApplication extends ApplicationComponent{

	@Override
	protected ThemeCatalog createThemeProvider(){
		return createDefaultThemeProvider();
	}
	
	protected DefaultThemeList createDefaultThemeProvider(){
		return new DefaultThemeList();
	}
	
	@Override
	public Class getConfiguratorClass() {
		return CalendarAppWidgetConfiguratorActivity.class;
	}
	
	@Override
	public void initWidgetTheme(int widgetId){
		// Loads the widget's saved theme and keeps it only if it equals one of the catalog themes;
		// otherwise the first catalog theme overwrites it, so the catalog must hold at least one
		// theme.
		boolean currentThemeIsSameAsOneOfTheDefaultThemes=false;
		Theme currentTheme = new Theme().loadFromPreferences(this, widgetId);
		Theme[] defaultThemes = getThemeCatalog().getThemes();
		
		for(Theme defaultTheme : defaultThemes){
			if(currentTheme.equals(defaultTheme)){
				currentThemeIsSameAsOneOfTheDefaultThemes=true;
				break;
			}
		}
		
		if(!currentThemeIsSameAsOneOfTheDefaultThemes){
			//Seteamos el primer tema por defecto
			defaultThemes[0].saveToPreferences(this,widgetId);
		}
	}
}
