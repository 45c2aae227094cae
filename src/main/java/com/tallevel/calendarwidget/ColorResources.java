package com.tallevel.calendarwidget;

/**
 * Color resources.
 */
public final class ColorResources {

    /**
     * Color of the background_holo_dark 
     */
    public static final int abs__background_holo_dark = 2131165184;
    
    /**
     * Color of the background_holo_light 
     */
    public static final int abs__background_holo_light = 2131165185;
    
    /**
     * Color of the bright_foreground_disabled_holo_dark 
     */
    public static final int abs__bright_foreground_disabled_holo_dark = 2131165188;
    
    /**
     * Color of the bright_foreground_disabled_holo_light 
     */
    public static final int abs__bright_foreground_disabled_holo_light = 2131165189;
    
    /**
     * Color of the bright_foreground_holo_dark 
     */
    public static final int abs__bright_foreground_holo_dark = 2131165186;
    
    /**
     * Color of the bright_foreground_holo_light 
     */
    public static final int abs__bright_foreground_holo_light = 2131165187;
    
    /**
     * Color of the primary_text_disable_only_holo_dark 
     */
    public static final int abs__primary_text_disable_only_holo_dark = 2131165192;
    
    /**
     * Color of the primary_text_disable_only_holo_light 
     */
    public static final int abs__primary_text_disable_only_holo_light = 2131165193;
    
    /**
     * Color of the primary_text_holo_dark 
     */
    public static final int abs__primary_text_holo_dark = 2131165194;
    
    /**
     * Color of the primary_text_holo_light 
     */
    public static final int abs__primary_text_holo_light = 2131165195;
    
    /**
     * Color of the holo_light_background 
     */
    public static final int holo_light_background = 2131165190;
    
    /**
     * Color of the holo_light_selected 
     */
    public static final int holo_light_selected = 2131165191;
    
    
}
