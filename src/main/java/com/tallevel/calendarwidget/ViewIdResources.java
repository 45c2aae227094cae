/*
 * Gives view and menu ids as int constants, most initialized where declared and several groups
 * declared blank and set by the static block. Every value from 2131034112 to 2131034337 is used
 * once, so no two fields share an id. The three two-digit-suffix grids, 42 fields each, follow a
 * fixed stride of 21 per first digit, laid out at the dayText00 block.
 */
package com.tallevel.calendarwidget;

/**
 * View id resources.
 */
public final class ViewIdResources {

	// action bar display options

	public static final int normal = 2131034113;
	/**
	 * wrap_content holds the lowest value in the class, 2131034112, one below normal although
	 * declared after it.
	 */
	public static final int wrap_content = 2131034112;
	public static final int listMode = 2131034114;
	public static final int tabMode = 2131034115;
	public static final int useLogo = 2131034116;
	public static final int showHome = 2131034117;
	public static final int homeAsUp = 2131034118;
	/**
	 * disableHome holds 2131034121, above showTitle (2131034119) and showCustom (2131034120)
	 * although declared before them.
	 */
	public static final int disableHome = 2131034121;
	public static final int showTitle = 2131034119;
	public static final int showCustom = 2131034120;

	public static final int abs__home = 2131034122;

	// menu items

	public static final int action_save;
	/**
	 * The four menu blanks take the top of the range, 2131034334 to 2131034337, and action_themes
	 * holds one less than action_save although declared after it.
	 */
	public static final int action_themes;
	public static final int action_restore_samples;
	public static final int cab_action_delete;
	
	// com.actionbarsherlock

	public static final int abs__up = 2131034123;
	
	public static final int abs__action_menu_divider = 2131034124;
	public static final int abs__action_menu_presenter = 2131034125;

	public static final int abs__progress_circular = 2131034126;
	public static final int abs__progress_horizontal = 2131034127;

	public static final int abs__action_bar_title = 2131034128;
	
	public static final int abs__action_bar_subtitle = 2131034129;
	
	public static final int abs__imageButton = 2131034130;
	public static final int abs__textButton = 2131034131;

	/**
	 * These five descend in value from abs__shortcut (2131034142) to abs__icon (2131034138),
	 * except that abs__radio sits one above abs__checkbox.
	 */
	public static final int abs__shortcut = 2131034142;
	public static final int abs__checkbox = 2131034140;
	public static final int abs__radio = 2131034141;
	public static final int abs__title = 2131034139;
	public static final int abs__icon = 2131034138;

	/**
	 * These five take 2131034133 to 2131034137 in declaration order, directly after
	 * abs__action_mode_close_button, which is declared below them.
	 */
	public static final int abs__activity_chooser_view_content = 2131034133;
	public static final int abs__expand_activities_button = 2131034134;
	public static final int abs__image = 2131034135;
	public static final int abs__default_activity_button = 2131034136;
	public static final int abs__list_item = 2131034137;
	
	public static final int abs__action_mode_close_button = 2131034132;
	
	/**
	 * abs__content and abs__split_action_bar hold 2131034146 and 2131034147, above abs__action_bar
	 * and abs__action_context_bar although declared before them.
	 */
	public static final int abs__action_bar_container = 2131034143;
	public static final int abs__content = 2131034146;
	public static final int abs__split_action_bar = 2131034147;
	public static final int abs__action_bar = 2131034144;
	public static final int abs__action_context_bar = 2131034145;
	public static final int abs__action_mode_bar_stub = 2131034148;
	public static final int abs__action_mode_bar = 2131034149;
	
	public static final int edit_query = 2131034150;
	
	/**
	 * The search ids fill 2131034151 to 2131034161, right after edit_query, in an order unlike
	 * their declaration; abs__search_edit_frame, declared last, holds 2131034154.
	 */
	public static final int abs__search_bar = 2131034151;
	public static final int abs__search_plate = 2131034156;
	public static final int abs__search_src_text = 2131034157; 
	public static final int abs__search_badge = 2131034152;
	public static final int abs__search_button = 2131034153;
	public static final int abs__search_close_btn =  2131034158;
	public static final int abs__search_voice_btn = 2131034161;
	public static final int abs__search_mag_icon = 2131034155;
	public static final int abs__search_go_btn = 2131034160;
	public static final int abs__submit_area = 2131034159;
	public static final int abs__search_edit_frame = 2131034154;
	
	// calWidget
	
	public static final int contentLayout = 2131034183;
	/**
	 * Holds 2131034199, between dayText6 and todayMark00, so the single-digit dayText run and the
	 * grids below do not form one unbroken sequence with it.
	 */
	public static final int monthDaysLayout = 2131034199;
	
	/**
	 * dayText0 to dayText6 take seven consecutive values, 2131034192 to 2131034198, so each is
	 * 2131034192 plus its suffix digit.
	 */
	public static final int dayText0 = 2131034192;
	public static final int dayText1 = 2131034193;
	public static final int dayText2 = 2131034194;
	public static final int dayText3 = 2131034195;
	public static final int dayText4 = 2131034196;
	public static final int dayText5 = 2131034197;
	public static final int dayText6 = 2131034198;
	
	/**
	 * For a two-digit suffix rc, with r from 0 to 5 and c from 0 to 6, dayText is 2131034207 + 21r
	 * + c; for dayText34 that gives 2131034207 + 63 + 4 = 2131034274. Each r owns a block of 21
	 * values shared with todayMark and eventMark, yet every cell has its own named field and
	 * nothing here computes an id.
	 */
	public static final int dayText00 = 2131034207;
	public static final int dayText01 = 2131034208;
	public static final int dayText02 = 2131034209;
	public static final int dayText03 = 2131034210;
	public static final int dayText04 = 2131034211;
	public static final int dayText05 = 2131034212;
	public static final int dayText06 = 2131034213;
	public static final int dayText10 = 2131034228;
	public static final int dayText11 = 2131034229;
	public static final int dayText12 = 2131034230;
	public static final int dayText13 = 2131034231;
	public static final int dayText14 = 2131034232;
	public static final int dayText15 = 2131034233;
	public static final int dayText16 = 2131034234;
	public static final int dayText20 = 2131034249;
	public static final int dayText21 = 2131034250;
	public static final int dayText22 = 2131034251;
	public static final int dayText23 = 2131034252;
	public static final int dayText24 = 2131034253;
	public static final int dayText25 = 2131034254;
	public static final int dayText26 = 2131034255;
	public static final int dayText30 = 2131034270;
	public static final int dayText31 = 2131034271;
	public static final int dayText32 = 2131034272;
	public static final int dayText33 = 2131034273;
	public static final int dayText34 = 2131034274;
	public static final int dayText35 = 2131034275;
	public static final int dayText36 = 2131034276;
	public static final int dayText40 = 2131034291;
	public static final int dayText41 = 2131034292;
	public static final int dayText42 = 2131034293;
	public static final int dayText43 = 2131034294;
	public static final int dayText44 = 2131034295;
	public static final int dayText45 = 2131034296;
	public static final int dayText46 = 2131034297;
	public static final int dayText50 = 2131034312;
	public static final int dayText51 = 2131034313;
	public static final int dayText52 = 2131034314;
	public static final int dayText53 = 2131034315;
	public static final int dayText54 = 2131034316;
	public static final int dayText55 = 2131034317;
	public static final int dayText56 = 2131034318;
	
	/**
	 * todayMark for suffix rc is 2131034200 + 21r + c, seven below the matching dayText;
	 * todayMark25 gives 2131034200 + 42 + 5 = 2131034247.
	 */
	public static final int todayMark00 = 2131034200;
	public static final int todayMark01 = 2131034201;
	public static final int todayMark02 = 2131034202;
	public static final int todayMark03 = 2131034203;
	public static final int todayMark04 = 2131034204;
	public static final int todayMark05 = 2131034205;
	public static final int todayMark06 = 2131034206;
	public static final int todayMark10 = 2131034221;
	public static final int todayMark11 = 2131034222;
	public static final int todayMark12 = 2131034223;
	public static final int todayMark13 = 2131034224;
	public static final int todayMark14 = 2131034225;
	public static final int todayMark15 = 2131034226;
	public static final int todayMark16 = 2131034227;
	public static final int todayMark20 = 2131034242;
	public static final int todayMark21 = 2131034243;
	public static final int todayMark22 = 2131034244;
	public static final int todayMark23 = 2131034245;
	public static final int todayMark24 = 2131034246;
	public static final int todayMark25 = 2131034247;
	public static final int todayMark26 = 2131034248;
	public static final int todayMark30 = 2131034263;
	public static final int todayMark31 = 2131034264;
	public static final int todayMark32 = 2131034265;
	public static final int todayMark33 = 2131034266;
	public static final int todayMark34 = 2131034267;
	public static final int todayMark35 = 2131034268;
	public static final int todayMark36 = 2131034269;
	public static final int todayMark40 = 2131034284;
	public static final int todayMark41 = 2131034285;
	public static final int todayMark42 = 2131034286;
	public static final int todayMark43 = 2131034287;
	public static final int todayMark44 = 2131034288;
	public static final int todayMark45 = 2131034289;
	public static final int todayMark46 = 2131034290;
	public static final int todayMark50 = 2131034305;
	public static final int todayMark51 = 2131034306;
	public static final int todayMark52 = 2131034307;
	public static final int todayMark53 = 2131034308;
	public static final int todayMark54 = 2131034309;
	public static final int todayMark55 = 2131034310;
	public static final int todayMark56 = 2131034311;
	
	/**
	 * eventMark for suffix rc is 2131034214 + 21r + c, seven above the matching dayText;
	 * eventMark56 gives 2131034214 + 105 + 6 = 2131034325, the highest value in the three grids.
	 */
	public static final int eventMark00 = 2131034214;
	public static final int eventMark01 = 2131034215;
	public static final int eventMark02 = 2131034216;
	public static final int eventMark03 = 2131034217;
	public static final int eventMark04 = 2131034218;
	public static final int eventMark05 = 2131034219;
	public static final int eventMark06 = 2131034220;
	public static final int eventMark10 = 2131034235;
	public static final int eventMark11 = 2131034236;
	public static final int eventMark12 = 2131034237;
	public static final int eventMark13 = 2131034238;
	public static final int eventMark14 = 2131034239;
	public static final int eventMark15 = 2131034240;
	public static final int eventMark16 = 2131034241;
	public static final int eventMark20 = 2131034256;
	public static final int eventMark21 = 2131034257;
	public static final int eventMark22 = 2131034258;
	public static final int eventMark23 = 2131034259;
	public static final int eventMark24 = 2131034260;
	public static final int eventMark25 = 2131034261;
	public static final int eventMark26 = 2131034262;
	public static final int eventMark30 = 2131034277;
	public static final int eventMark31 = 2131034278;
	public static final int eventMark32 = 2131034279;
	public static final int eventMark33 = 2131034280;
	public static final int eventMark34 = 2131034281;
	public static final int eventMark35 = 2131034282;
	public static final int eventMark36 = 2131034283;
	public static final int eventMark40 = 2131034298;
	public static final int eventMark41 = 2131034299;
	public static final int eventMark42 = 2131034300;
	public static final int eventMark43 = 2131034301;
	public static final int eventMark44 = 2131034302;
	public static final int eventMark45 = 2131034303;
	public static final int eventMark46 = 2131034304;
	public static final int eventMark50 = 2131034319;
	public static final int eventMark51 = 2131034320;
	public static final int eventMark52 = 2131034321;
	public static final int eventMark53 = 2131034322;
	public static final int eventMark54 = 2131034323;
	public static final int eventMark55 = 2131034324;
	public static final int eventMark56 = 2131034325;
	
	/**
	 * These blanks fill 2131034184 to 2131034191 together with monthText (2131034188), which the
	 * static block assigns with an earlier group yet lands between loadingProgressBar and
	 * rightArrowLayout.
	 */
	public static final int leftArrowLayout;
	public static final int leftFakeButton;
	public static final int leftButton;
	public static final int loadingProgressBar;
	public static final int monthText;
	public static final int rightArrowLayout;
	public static final int rightFakeButton;
	public static final int rightButton;
	
	/**
	 * Holds 2131034173, just after widgetImage and calWidgetLayout and one below bg1.
	 */
	public static final int calRootLayout;
	
	/**
	 * These blanks hold 2131034162 and 2131034167 to 2131034170, with helpIntroduction and the
	 * three help paragraph fields taking the values in between.
	 */
	public static final int previewImage;
	public static final int datePicker;
	public static final int okButton;
	public static final int cancelButton;
	public static final int gridview;
	public static final int widgetImage;
	/**
	 * Initialized among blank neighbours: whether a field has an initializer decides only whether
	 * it is a compile-time constant, not which part of the range it draws from.
	 */
	public static final int calWidgetLayout = 2131034171;
	
	/**
	 * bg1 to bg9 take nine consecutive values, 2131034174 to 2131034182, so each is 2131034173
	 * plus its digit.
	 */
	public static final int bg1 = 2131034174;
	public static final int bg2 = 2131034175;
	public static final int bg3 = 2131034176;
	public static final int bg4 = 2131034177;
	public static final int bg5 = 2131034178;
	public static final int bg6 = 2131034179;
	public static final int bg7 = 2131034180;
	public static final int bg8 = 2131034181;
	public static final int bg9 = 2131034182;

	// color picker
	public static final int color_picker_view;
	/**
	 * Not numbered in declaration order: color_picker_view holds 2131034326, then
	 * hexColorEditText, old_color_panel, old_to_new_arrow and new_color_panel hold 2131034327 to
	 * 2131034330.
	 */
	public static final int old_color_panel;
	public static final int new_color_panel;
	public static final int old_to_new_arrow;
	
	public static final int hexColorEditText;
	
	// seek bar dialog
	public static final int text_dialog_message;
	/**
	 * The three seek bar dialog fields hold 2131034331 to 2131034333 in declaration order.
	 */
	public static final int text_progress;
	public static final int seek_bar;
	
	// help
	public static final int helpIntroduction = 2131034163;
	/**
	 * helpIntroduction is initialized to 2131034163, while these three are blank finals set to the
	 * next three values.
	 */
	public static final int helpParagraph1TextView;
	public static final int helpParagraph2TextView;
	public static final int helpParagraph3TextView;

	static{
		// Java requires each blank final declared above to be assigned exactly once here; groups
		// are assigned in an order unlike their declarations, and a missing or duplicate
		// assignment is a compile error.
		color_picker_view = 2131034326;
		seek_bar = 2131034333;
		text_progress = 2131034332;
		text_dialog_message = 2131034331;
		old_color_panel = 2131034328;
		new_color_panel = 2131034330;
		old_to_new_arrow = 2131034329;
		hexColorEditText = 2131034327;
		helpParagraph1TextView = 2131034164;
		helpParagraph2TextView = 2131034165;
		helpParagraph3TextView = 2131034166;
		
		action_save = 2131034335;
		action_themes = 2131034334;
		action_restore_samples = 2131034336;
		cab_action_delete = 2131034337;
		
		previewImage = 2131034162;
		datePicker = 2131034167;
		okButton = 2131034168;
		cancelButton = 2131034169;
		gridview = 2131034170;
		monthText = 2131034188;
		
		leftArrowLayout = 2131034184;
		leftFakeButton = 2131034185;
		leftButton = 2131034186;
		loadingProgressBar = 2131034187;
		rightArrowLayout = 2131034189;
		rightFakeButton = 2131034190;
		rightButton = 2131034191;
		
		calRootLayout = 2131034173;
		
		// Assigned last but holds 2131034172, one below calRootLayout.
		widgetImage = 2131034172;
	}
	
}
