package com.tallevel.calendarwidget;

/**
 * Drawable resources.
 */
public final class DrawableResources {

    /**
     * ab_bottom_solid_dark_holo
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
    
    /**
     * ab_bottom_solid_inverse_holo
     */
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
    
    /**
     * ab_bottom_solid_light_holo
     */
    public static final int abs__ab_bottom_solid_light_holo = 2130837506;
    
    /**
     * ab_bottom_transparent_dark_holo
     */
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
    
    /**
     * ab_bottom_transparent_light_holo
     */
    public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
    
    /**
     * ab_share_pack_holo_dark 
     */
    public static final int abs__ab_share_pack_holo_dark = 2130837509;
    
    /**
     * ab_share_pack_holo_light 
     */
    public static final int abs__ab_share_pack_holo_light = 2130837510;
    
    /**
     * ab_solid_dark_holo 
     */
    public static final int abs__ab_solid_dark_holo = 2130837511;
    
    /**
     * ab_solid_light_holo 
     */
    public static final int abs__ab_solid_light_holo = 2130837512;
    
    /**
     * ab_solid_shadow_holo 
     */
    public static final int abs__ab_solid_shadow_holo = 2130837513;
    
    /**
     * ab_stacked_solid_dark_holo 
     */
    public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
    
    /**
     * ab_stacked_solid_light_holo 
     */
    public static final int abs__ab_stacked_solid_light_holo = 2130837515;
    
    /**
     * ab_stacked_transparent_dark_holo 
     */
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
    
    /**
     * ab_stacked_transparent_light_holo 
     */
    public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
    
    /**
     * ab_transparent_dark_holo 
     */
    public static final int abs__ab_transparent_dark_holo = 2130837518;
    
    /**
     * ab_transparent_light_holo 
     */
    public static final int abs__ab_transparent_light_holo = 2130837519;
    
    /**
     * activated_background_holo_dark 
     */
    public static final int abs__activated_background_holo_dark = 2130837520;
    
    /**
     * activated_background_holo_light 
     */
    public static final int abs__activated_background_holo_light = 2130837521;
    
    /**
     * btn_cab_done_default_holo_dark 
     */
    public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
    
    /**
     * btn_cab_done_default_holo_light 
     */
    public static final int abs__btn_cab_done_default_holo_light = 2130837523;
    
    /**
     * btn_cab_done_focused_holo_dark 
     */
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
    
    /**
     * btn_cab_done_focused_holo_light 
     */
    public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
    
    /**
     * btn_cab_done_holo_dark 
     */
    public static final int abs__btn_cab_done_holo_dark = 2130837526;
    
    /**
     * btn_cab_done_holo_light 
     */
    public static final int abs__btn_cab_done_holo_light = 2130837527;
    
    /**
     * btn_cab_done_pressed_holo_dark 
     */
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
    
    /**
     * btn_cab_done_pressed_holo_light 
     */
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
    
    /**
     * cab_background_bottom_holo_dark 
     */
    public static final int abs__cab_background_bottom_holo_dark = 2130837530;
    
    /**
     * cab_background_bottom_holo_light 
     */
    public static final int abs__cab_background_bottom_holo_light = 2130837531;
    
    /**
     * cab_background_top_holo_dark 
     */
    public static final int abs__cab_background_top_holo_dark = 2130837532;
    
    /**
     * cab_background_top_holo_light 
     */
    public static final int abs__cab_background_top_holo_light = 2130837533;
    
    /**
     * ic_ab_back_holo_dark 
     */
    public static final int abs__ic_ab_back_holo_dark = 2130837534;
    
    /**
     * ic_ab_back_holo_light 
     */
    public static final int abs__ic_ab_back_holo_light = 2130837535;
    
    /**
     * ic_cab_done_holo_dark 
     */
    public static final int abs__ic_cab_done_holo_dark = 2130837536;
    
    /**
     * ic_cab_done_holo_light 
     */
    public static final int abs__ic_cab_done_holo_light = 2130837537;
    
    /**
     * ic_clear 
     */
    public static final int abs__ic_clear = 2130837538;
    
    /**
     * ic_clear_disabled 
     */
    public static final int abs__ic_clear_disabled = 2130837539;
    
    /**
     * ic_clear_holo_light 
     */
    public static final int abs__ic_clear_holo_light = 2130837540;
    
    /**
     * ic_clear_normal 
     */
    public static final int abs__ic_clear_normal = 2130837541;
    
    /**
     * ic_clear_search_api_disabled_holo_light 
     */
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
    
    /**
     * ic_clear_search_api_holo_light 
     */
    public static final int abs__ic_clear_search_api_holo_light = 2130837543;
    
    /**
     * ic_commit_search_api_holo_dark 
     */
    public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
    
    /**
     * ic_commit_search_api_holo_light 
     */
    public static final int abs__ic_commit_search_api_holo_light = 2130837545;
    
    /**
     * ic_go 
     */
    public static final int abs__ic_go = 2130837546;
    
    /**
     * ic_go_search_api_holo_light 
     */
    public static final int abs__ic_go_search_api_holo_light = 2130837547;
    
    /**
     * ic_menu_moreoverflow_holo_dark 
     */
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
    
    /**
     * ic_menu_moreoverflow_holo_light 
     */
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
    
    /**
     * ic_menu_moreoverflow_normal_holo_dark 
     */
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
    
    /**
     * ic_menu_moreoverflow_normal_holo_light 
     */
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
    
    /**
     * ic_menu_share_holo_dark 
     */
    public static final int abs__ic_menu_share_holo_dark = 2130837552;
    
    /**
     * ic_menu_share_holo_light 
     */
    public static final int abs__ic_menu_share_holo_light = 2130837553;
    
    /**
     * ic_search 
     */
    public static final int abs__ic_search = 2130837554;
    
    /**
     * ic_search_api_holo_light 
     */
    public static final int abs__ic_search_api_holo_light = 2130837555;
    
    /**
     * ic_voice_search 
     */
    public static final int abs__ic_voice_search = 2130837556;
    
    /**
     * ic_voice_search_api_holo_light 
     */
    public static final int abs__ic_voice_search_api_holo_light = 2130837557;
    
    /**
     * item_background_holo_dark 
     */
    public static final int abs__item_background_holo_dark = 2130837558;
    
    /**
     * item_background_holo_light 
     */
    public static final int abs__item_background_holo_light = 2130837559;
    
    /**
     * list_activated_holo 
     */
    public static final int abs__list_activated_holo = 2130837560;
    
    /**
     * list_divider_holo_dark 
     */
    public static final int abs__list_divider_holo_dark = 2130837561;
    
    /**
     * list_divider_holo_light 
     */
    public static final int abs__list_divider_holo_light = 2130837562;
    
    /**
     * list_focused_holo 
     */
    public static final int abs__list_focused_holo = 2130837563;
    
    /**
     * list_longpressed_holo 
     */
    public static final int abs__list_longpressed_holo = 2130837564;
    
    /**
     * list_pressed_holo_dark 
     */
    public static final int abs__list_pressed_holo_dark = 2130837565;
    
    /**
     * list_pressed_holo_light 
     */
    public static final int abs__list_pressed_holo_light = 2130837566;
    
    /**
     * list_selector_background_transition_holo_dark 
     */
    public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
    
    /**
     * list_selector_background_transition_holo_light 
     */
    public static final int abs__list_selector_background_transition_holo_light = 2130837568;
    
    /**
     * list_selector_disabled_holo_dark 
     */
    public static final int abs__list_selector_disabled_holo_dark = 2130837569;
    
    /**
     * list_selector_disabled_holo_light 
     */
    public static final int abs__list_selector_disabled_holo_light = 2130837570;
    
    /**
     * list_selector_holo_dark 
     */
    public static final int abs__list_selector_holo_dark = 2130837571;
    
    /**
     * list_selector_holo_light 
     */
    public static final int abs__list_selector_holo_light = 2130837572;
    
    /**
     * menu_dropdown_panel_holo_dark 
     */
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
    
    /**
     * menu_dropdown_panel_holo_light 
     */
    public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
    
    /**
     * progress_bg_holo_dark 
     */
    public static final int abs__progress_bg_holo_dark = 2130837575;
    
    /**
     * progress_bg_holo_light 
     */
    public static final int abs__progress_bg_holo_light = 2130837576;
    
    /**
     * progress_horizontal_holo_dark 
     */
    public static final int abs__progress_horizontal_holo_dark = 2130837577;
    
    /**
     * progress_horizontal_holo_light 
     */
    public static final int abs__progress_horizontal_holo_light = 2130837578;
    
    /**
     * progress_medium_holo 
     */
    public static final int abs__progress_medium_holo = 2130837579;
    
    /**
     * progress_primary_holo_dark 
     */
    public static final int abs__progress_primary_holo_dark = 2130837580;
    
    /**
     * progress_primary_holo_light 
     */
    public static final int abs__progress_primary_holo_light = 2130837581;
    
    /**
     * progress_secondary_holo_dark 
     */
    public static final int abs__progress_secondary_holo_dark = 2130837582;
    
    /**
     * progress_secondary_holo_light 
     */
    public static final int abs__progress_secondary_holo_light = 2130837583;
    
    /**
     * search_dropdown_dark 
     */
    public static final int abs__search_dropdown_dark = 2130837584;
    
    /**
     * search_dropdown_light 
     */
    public static final int abs__search_dropdown_light = 2130837585;
    
    /**
     * spinner_48_inner_holo 
     */
    public static final int abs__spinner_48_inner_holo = 2130837586;
    
    /**
     * spinner_48_outer_holo 
     */
    public static final int abs__spinner_48_outer_holo = 2130837587;
    
    /**
     * spinner_ab_default_holo_dark 
     */
    public static final int abs__spinner_ab_default_holo_dark = 2130837588;
    
    /**
     * spinner_ab_default_holo_light 
     */
    public static final int abs__spinner_ab_default_holo_light = 2130837589;
    
    /**
     * spinner_ab_disabled_holo_dark 
     */
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
    
    /**
     * spinner_ab_disabled_holo_light 
     */
    public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
    
    /**
     * spinner_ab_focused_holo_dark 
     */
    public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
    
    /**
     * spinner_ab_focused_holo_light 
     */
    public static final int abs__spinner_ab_focused_holo_light = 2130837593;
    
    /**
     * spinner_ab_holo_dark 
     */
    public static final int abs__spinner_ab_holo_dark = 2130837594;
    
    /**
     * spinner_ab_holo_light 
     */
    public static final int abs__spinner_ab_holo_light = 2130837595;
    
    /**
     * spinner_ab_pressed_holo_dark 
     */
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
    
    /**
     * spinner_ab_pressed_holo_light 
     */
    public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
    
    /**
     * tab_indicator_ab_holo 
     */
    public static final int abs__tab_indicator_ab_holo = 2130837598;
    
    /**
     * tab_selected_focused_holo 
     */
    public static final int abs__tab_selected_focused_holo = 2130837599;
    
    /**
     * tab_selected_holo 
     */
    public static final int abs__tab_selected_holo = 2130837600;
    
    /**
     * tab_selected_pressed_holo 
     */
    public static final int abs__tab_selected_pressed_holo = 2130837601;
    
    /**
     * tab_unselected_pressed_holo 
     */
    public static final int abs__tab_unselected_pressed_holo = 2130837602;
    
    /**
     * textfield_search_default_holo_dark 
     */
    public static final int abs__textfield_search_default_holo_dark = 2130837603;
    
    /**
     * textfield_search_default_holo_light 
     */
    public static final int abs__textfield_search_default_holo_light = 2130837604;
    
    /**
     * textfield_search_right_default_holo_dark 
     */
    public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
    
    /**
     * textfield_search_right_default_holo_light 
     */
    public static final int abs__textfield_search_right_default_holo_light = 2130837606;
    
    /**
     * textfield_search_right_selected_holo_dark 
     */
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
    
    /**
     * textfield_search_right_selected_holo_light 
     */
    public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
    
    /**
     * textfield_search_selected_holo_dark 
     */
    public static final int abs__textfield_search_selected_holo_dark = 2130837609;
    
    /**
     * textfield_search_selected_holo_light 
     */
    public static final int abs__textfield_search_selected_holo_light = 2130837610;
    
    /**
     * textfield_searchview_holo_dark 
     */
    public static final int abs__textfield_searchview_holo_dark = 2130837611;
    
    /**
     * textfield_searchview_holo_light 
     */
    public static final int abs__textfield_searchview_holo_light = 2130837612;
    
    /**
     * textfield_searchview_right_holo_dark 
     */
    public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
    
    /**
     * textfield_searchview_right_holo_light 
     */
    public static final int abs__textfield_searchview_right_holo_light = 2130837614;
    
    /**
     * toast_frame 
     */
    public static final int abs__toast_frame = 2130837615;
    
    /**
     * background of the action bar.
     */
    public static final int actionbar_solid_dark_holo= 2130837616;
    
    /**
     * Striped background.
     */
    public static final int bg_striped = 2130837617;
    
    /**
     * Striped background image.
     */
    public static final int bg_striped_img = 2130837618;
    
    /**
     * Calendar widget preview.
     */
    public static final int calendar_widget_preview = 2130837619;
    
    /**
     * Empty drawable.
     */
    public static final int empty = 2130837620;
    
    /**
     * Accept action.
     */
    public static final int ic_action_accept = 2130837621;
    
    /**
     * Cancel action.
     */
    public static final int ic_action_cancel = 2130837622;
    
    /**
     * Flash action.
     */
    public static final int ic_action_flash = 2130837623;
    
    /**
     * Theme action.
     */
    public static final int ic_action_theme = 2130837624;
    
    /**
     * Gear.
     */
    public static final int ic_cog_reduced = 2130837625;
    
    /**
     * App icon.
     */
    public static final int ic_launcher = 2130837626;
    
    /**
     * Wait icon.
     */
    public static final int ic_wait = 2130837627;
    
    /**
     * New theme.
     */
    public static final int theme_new = 2130837628;
    
    /**
     * Theme wait.
     */
    public static final int theme_wait = 2130837629;
    
    
}
