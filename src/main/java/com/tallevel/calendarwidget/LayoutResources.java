/*
 * Gives layout ids as int constants in two groups: library fields initialized where declared, and
 * app fields declared blank and assigned by the static block. Between them they use every value
 * from 2130903040 to 2130903070 once each, so no two fields share an id.
 */
package com.tallevel.calendarwidget;

/**
 * Layout resource ids.
 */
public final class LayoutResources {

	// com.actionbarsherlock
	public static final int abs__action_bar_home = 2130903040;
	/**
	 * Initialized fields are compile-time constants that javac copies into each class naming them,
	 * so a changed value reaches those classes only after they are recompiled.
	 */
	public static final int abs__action_bar_tab = 2130903041;
	public static final int abs__action_bar_tab_bar_view = 2130903042;
	public static final int abs__action_bar_title_item = 2130903043;
	public static final int abs__action_menu_item_layout = 2130903044;
	public static final int abs__action_menu_layout = 2130903045;
	public static final int abs__action_mode_bar = 2130903046;
	public static final int abs__action_mode_close_item = 2130903047;
	public static final int abs__activity_chooser_view = 2130903048;
	public static final int abs__activity_chooser_view_list_item = 2130903049;
	public static final int abs__list_menu_item_checkbox = 2130903050;
	public static final int abs__list_menu_item_icon = 2130903051;
	public static final int abs__list_menu_item_radio = 2130903052;
	public static final int abs__popup_menu_item_layout = 2130903053;
	/**
	 * Declared above abs__screen_action_bar although its value is one higher; the next pair is
	 * swapped the same way, so declaration order is not value order here.
	 */
	public static final int abs__screen_action_bar_overlay = 2130903055;
	public static final int abs__screen_action_bar = 2130903054;
	public static final int abs__screen_simple_overlay_action_mode = 2130903057;
	public static final int abs__screen_simple = 2130903056;
	public static final int abs__search_dropdown_item_icons_2line = 2130903058;
	public static final int abs__search_view = 2130903059;
	public static final int abs__simple_dropdown_hint = 2130903060;
	public static final int sherlock_spinner_dropdown_item = 2130903069;
	public static final int sherlock_spinner_item = 2130903070;
	
	/**
	 * Each blank final must be assigned exactly once in the static block or compilation fails; not
	 * being compile-time constants, these are read at run time and cannot be switch case labels.
	 */
	public static final int activity_calendar_appwidget_configurator;
	public static final int activity_main;
	public static final int activity_month_picker;
	public static final int activity_themes;
	public static final int calendar_widget_1_layer;
	public static final int calendar_widget_2_layers;
	public static final int dialog_color_picker;
	public static final int preference_seek_bar_dialog;
	
	static{
		// com.tallevel.calendarwidget
		activity_calendar_appwidget_configurator = 2130903061;
		activity_main = 2130903062;
		activity_themes = 2130903064;
		activity_month_picker = 2130903063;
		calendar_widget_1_layer = 2130903065;
		calendar_widget_2_layers = 2130903066;
		dialog_color_picker = 2130903067;
		preference_seek_bar_dialog = 2130903068;
	}
	
}
