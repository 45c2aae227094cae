/*
 * Names two XML resource ids: one compile-time constant and one blank final assigned during class
 * initialization.
 */
package com.tallevel.calendarwidget;

/**
 * XML resource ids.
 */
public final class XmlResources {
	
	public static final int calendar_appwidget_provider = 2130968578;
	public static final int calendar_appwidget_preferences;
	
	static{
		// com.tallevel.calendarwidget
		calendar_appwidget_preferences = 2130968576;
	}
	
}
