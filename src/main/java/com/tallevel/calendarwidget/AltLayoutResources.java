package com.tallevel.calendarwidget;

/**
 * Further resource ids of the configurator and saved themes screens.
 */
public final class AltLayoutResources {
	
	/**
	 * Assigned in the static block, so these are not compile-time constants and cannot serve as
	 * switch case labels.
	 */
	public static final int activity_calendar_appwidget_configurator;
	public static final int activity_saved_themes;
	public static final int contextual_actions_saved_themes;
	
	static{
		// com.tallevel.calendarwidget
		activity_calendar_appwidget_configurator = 2131558400;
		activity_saved_themes = 2131558401;
		contextual_actions_saved_themes = 2131558402;
		
	}
	
}
