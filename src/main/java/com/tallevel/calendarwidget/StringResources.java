/*
 * Gives string ids as int constants, some initialized where declared and the rest blank finals
 * assigned in the static block. Together they use each value from 2131361792 to 2131361885 exactly
 * once, so no two fields collide. Declaration order does not follow value order, and the static
 * block assigns in an order of its own.
 */
package com.tallevel.calendarwidget;

/**
 * String resource ids.
 */
public final class StringResources {
	
	// com.actionbarsherlock
	public static final int abs__action_bar_home_description = 2131361792;
	public static final int abs__action_bar_up_description = 2131361793;
	public static final int abs__action_menu_overflow_description = 2131361794;
	public static final int abs__action_mode_done = 2131361795;
	public static final int abs__activity_chooser_view_see_all = 2131361796;
	public static final int abs__activitychooserview_choose_application = 2131361797;
	public static final int abs__searchview_description_search = 2131361800;
	public static final int abs__searchview_description_query = 2131361801;
	public static final int abs__searchview_description_clear = 2131361802;
	public static final int abs__searchview_description_submit = 2131361803;
	public static final int abs__searchview_description_voice = 2131361804;
	/**
	 * These two hold 2131361798 and 2131361799, the middle of the library run, although they are
	 * declared after the search view ids.
	 */
	public static final int abs__shareactionprovider_share_with = 2131361798;
	public static final int abs__shareactionprovider_share_with_application = 2131361799;
	
	/**
	 * Initialized and blank fields are mixed from here on and draw on one shared run of values; a
	 * blank one such as applyColorTo gets its value only in the static block.
	 */
	public static final int restore = 2131361881;
	public static final int restore_desc = 2131361882;
	/**
	 * Blank, so unlike delete below it cannot be used where a constant expression is required,
	 * such as a switch case label or an annotation element.
	 */
	public static final int applyColorTo;
	public static final int delete = 2131361815;
	public static final int saved;
	
	public static final int loading;
	public static final int saving;
	public static final int deleting;
	public static final int close;
	public static final int yes;
	public static final int no;
	public static final int error_occurred;
	public static final int selected;
	public static final int deleted;
	public static final int error;
	public static final int about_this_widget = 2131361859;
	public static final int pick_a_month = 2131361820;
	
	/**
	 * widgets_help holds 2131361866, and the nine part fields below take 2131361867 to 2131361875
	 * in v2, v3, v4 order, three consecutive values per version.
	 */
	public static final int widgets_help = 2131361866;
	public static final int widgets_help_v2_part1;
	public static final int widgets_help_v2_part2;
	public static final int widgets_help_v2_part3;
	public static final int widgets_help_v3_part1;
	public static final int widgets_help_v3_part2;
	public static final int widgets_help_v3_part3;
	public static final int widgets_help_v4_part1;
	public static final int widgets_help_v4_part2;
	public static final int widgets_help_v4_part3;
	
	public static final int database_backup = 2131361876;
	public static final int backup = 2131361877;
	public static final int backup_desc = 2131361878;
	/**
	 * In value order this group runs backup_confirm, backup_done, restore, restore_desc,
	 * restore_done, restore_confirm, restore_not_found, so restore_confirm sits below
	 * restore_not_found although it is declared after it.
	 */
	public static final int backup_confirm;
	public static final int backup_done;
	public static final int restore_done;
	public static final int restore_not_found;
	public static final int restore_confirm;
	
	public static final int style = 2131361821;
	public static final int colors = 2131361822;
	public static final int calendar = 2131361823;
	public static final int bgBorderTitle = 2131361825;
	public static final int bgBorderSummary = 2131361826;
	/**
	 * bgColorTitle holds 2131361827, one below this field's 2131361828, although it is declared
	 * after it.
	 */
	public static final int bgBorderColorTitle;
	public static final int bgColorTitle;
	public static final int bgBorderColorSummary = 2131361829;
	public static final int firstDayOfWeekTitle = 2131361830;
	public static final int glossTitle = 2131361832;
	public static final int glossSummary = 2131361833;
	public static final int selectColorForAllTitle = 2131361836;
	public static final int selectColorForAllSummary = 2131361837;
	/**
	 * Of these six color-title blanks, buttonsColorTitle carries the highest value, 2131361844;
	 * the other five run 2131361839 to 2131361843 in the order the static block assigns them.
	 */
	public static final int buttonsColorTitle;
	public static final int monthNameColorTitle;
	public static final int weekDaysColorTitle;
	public static final int monthDaysColorTitle;
	public static final int currentDayMarkColorTitle;
	public static final int eventsMarkColorTitle;
	public static final int shadowBgTitle = 2131361834;
	public static final int shadowBgSummary = 2131361835;
	public static final int roundedCornersRadiusTitle = 2131361831;
	/**
	 * The rate blanks take 2131361853 to 2131361856 and the sample-theme blanks 2131361864 and
	 * 2131361865; error, error_market, about_this_widget and the contact and log strings fill the
	 * values between.
	 */
	public static final int rate_this_app_title;
	public static final int rate_this_app_summary;
	public static final int rate_now_question;
	public static final int remind_me_later;
	public static final int restore_sample_themes;
	public static final int restore_sample_themes_summary;
	
	public static final int contact_me_title = 2131361860;
	public static final int contact_me_summary = 2131361861;
	public static final int send_log_title = 2131361862;
	public static final int send_log_summary = 2131361863;
	
	public static final int settings;
	public static final int save = 2131361846;
	public static final int themes = 2131361847;
	public static final int themes_activity_subtitle;
	public static final int confirm_save;
	public static final int confirm_load;
	public static final int confirm_delete;
	public static final int confirm_exit_without_saving_changes;
	public static final int error_market;
	
	/**
	 * Holds 2131361805, the first value after the library run, one below calendarAppWidget.
	 */
	public static final int app_name;
	//calwidget
	public static final int calendarAppWidget = 2131361806;
	public static final int press_color_to_apply = 2131361808;
	public static final int font = 2131361838;
	
	/**
	 * Shares its name with a field of LayoutResources but holds a different value; only the
	 * qualifying class tells the two apart.
	 */
	public static final int dialog_color_picker;
	
	static {
		// com.tallevel.calendarwidget
		applyColorTo = 2131361824;
		saved = 2131361818;
		
		loading = 2131361812;
		saving = 2131361813;
		deleting = 2131361814;
		close = 2131361811;
		yes = 2131361809;
		no = 2131361810;
		error_occurred = 2131361817;
		selected = 2131361816;
		deleted = 2131361819;
		error = 2131361857;
		
		widgets_help_v2_part1 = 2131361867;
		widgets_help_v2_part2 = 2131361868;
		widgets_help_v2_part3 = 2131361869;
		widgets_help_v3_part1 = 2131361870;
		widgets_help_v3_part2 = 2131361871;
		widgets_help_v3_part3 = 2131361872;
		widgets_help_v4_part1 = 2131361873;
		widgets_help_v4_part2 = 2131361874;
		widgets_help_v4_part3 = 2131361875;
		
		backup_confirm = 2131361879;
		backup_done = 2131361880;
		restore_done = 2131361883;
		restore_not_found = 2131361885;
		restore_confirm = 2131361884;
		
		bgColorTitle = 2131361827;
		bgBorderColorTitle = 2131361828;
		
		monthNameColorTitle = 2131361839;
		weekDaysColorTitle = 2131361840;
		monthDaysColorTitle = 2131361841;
		currentDayMarkColorTitle = 2131361842;
		eventsMarkColorTitle = 2131361843;
		buttonsColorTitle = 2131361844;
		rate_this_app_title = 2131361853;
		rate_this_app_summary = 2131361854;
		rate_now_question = 2131361855;
		remind_me_later = 2131361856;
		restore_sample_themes = 2131361864;
		restore_sample_themes_summary = 2131361865;
		
		settings = 2131361845;
		themes_activity_subtitle = 2131361848;
		confirm_save = 2131361849;
		confirm_load = 2131361850;
		confirm_delete = 2131361851;
		confirm_exit_without_saving_changes = 2131361852;
		error_market = 2131361858;
		app_name = 2131361805;
		
		dialog_color_picker = 2131361807;
		
	}
	
}
