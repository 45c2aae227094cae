/*
 * Holds one widget color theme and moves it between memory and a widget's SharedPreferences.
 * loadFromPreferences fills the styling fields through CalendarWidgetPreferences getters, and
 * saveToPreferences writes them back under fixed keys in that widget's preference file. ThemeDao
 * maps the same fields to database columns and also uses id and sample, which the preference
 * transfers leave alone. equals and hashCode compare only styling fields, so two themes that look
 * the same are equal whatever their ids.
 */
package com.tallevel.calendarwidget.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.preferences.SharedPreferencesHelper;
import com.tallevel.calendarwidget.util.Logger;

public class Theme implements Cloneable {

	/**
	 * -1 marks a theme without a database row; ThemeDao.toContentValues writes the id only when it
	 * is positive.
	 */
	protected int id = -1;
    /**
     * True for rows that ThemeDao.deleteSamples removes in bulk.
     */
    protected boolean sample = false;
	protected int bgBorderRadius;
	protected boolean bgBorder;
	protected boolean bgGloss;
    protected boolean bgShadow;
    /**
     * Colors are kept as ints and pass unchanged into INTEGER columns and int preferences.
     */
    protected int bgColor;
	protected int bgBorderColor;
	protected int currentDayMarkColor;
	protected int buttonsColor;
	protected int monthNameColor;
	protected int weekDaysColor;
	protected int monthDaysColor;
	protected int eventsMarkColor;
	/**
	 * May be null; equals and hashCode treat two null fonts as equal.
	 */
	protected String font;


	/**
	 * Creates a copy of this theme
	 * @return The copy
	 */
    public Theme copy(){
        Theme theme = null;
        try {
            // Object.clone copies every field, and since all fields are primitives or a String,
            // the copy shares no mutable state.
            theme = (Theme) super.clone();
        } catch (CloneNotSupportedException e) {
           // Not reached while the class implements Cloneable; if it were, copy would return null.
           Logger.log("ERROR: "+e.getMessage());
        }
        return theme;
    }

    /**
     * Loads the theme from the preferences for the given widgetId
     * @param context   The context
     * @param widgetId  The widgetId
     * @return This theme
     */
    public Theme loadFromPreferences(Context context, int widgetId){
        // Only styling fields are loaded, and id and sample keep their values, so a new Theme
        // stays at id -1 and is not a sample.
        this.bgBorderRadius = CalendarWidgetPreferences.getRoundedBordersRadius(context, widgetId);
        this.bgBorder = CalendarWidgetPreferences.isBorderEnabled(context, widgetId);
        this.bgGloss = CalendarWidgetPreferences.isGlossEnabled(context, widgetId);
        this.bgShadow = CalendarWidgetPreferences.isBgShadowEnabled(context, widgetId);
        this.bgColor = CalendarWidgetPreferences.getBgColor(context, widgetId);
        this.bgBorderColor = CalendarWidgetPreferences.getBorderColor(context, widgetId);
        this.currentDayMarkColor = CalendarWidgetPreferences.getCurrentDayMarkColor(context, widgetId);
        this.buttonsColor = CalendarWidgetPreferences.getButtonsColor(context, widgetId);
        this.monthNameColor = CalendarWidgetPreferences.getMonthNameColor(context, widgetId);
        this.weekDaysColor = CalendarWidgetPreferences.getWeekDaysColor(context, widgetId);
        this.monthDaysColor = CalendarWidgetPreferences.getMonthDaysColor(context, widgetId);
        this.eventsMarkColor = CalendarWidgetPreferences.getEventsMarkColor(context, widgetId);
        this.font = CalendarWidgetPreferences.getFont(context,widgetId);
        // Returning this allows chaining, as in new Theme().loadFromPreferences(...).
        return this;
    }

    /**
     * Stores the theme in the given widgetId's preferences
     * @param context   The context
     * @param widgetId  The widgetId
     */
    public void saveToPreferences(Context context, int widgetId){
        // Writes to the preference file named for this widget; for a later loadFromPreferences to
        // read these values back, the keys below must be the ones the CalendarWidgetPreferences
        // getters use.
        SharedPreferences.Editor editor = SharedPreferencesHelper.getPreferences(context, CalendarWidgetPreferences.widgetPrefsName(widgetId)).edit();

        editor.putInt("calRoundedBordersRadius", this.bgBorderRadius);
        editor.putBoolean("calBorder", this.bgBorder);
        editor.putBoolean("calGloss", this.bgGloss);
        editor.putBoolean("calBgShadow", this.bgShadow);
        editor.putInt("calBgColor", this.bgColor);
        editor.putInt("calBorderColor", this.bgBorderColor);
        editor.putInt("calCurrentDayMarkColor", this.currentDayMarkColor);
        editor.putInt("calButtonsColor", this.buttonsColor);
        editor.putInt("calMonthNameColor", this.monthNameColor);
        editor.putInt("calWeekDaysColor", this.weekDaysColor);
        editor.putInt("calMonthDaysColor", this.monthDaysColor);
        editor.putInt("calEventsMarkColor", this.eventsMarkColor);
        editor.putString("calFont", this.font);
        // commit writes synchronously, so the values are stored by the time this method returns.
        editor.commit();
    }

    //Setters

    public void setId(int id){
        // Set by ThemeDao.readTheme from the row's id column.
        this.id = id;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setSample(boolean sample) {
        this.sample = sample;
    }

    public void setBgBorderRadius(int bgBorderRadius) {
        this.bgBorderRadius = bgBorderRadius;
    }

    public void setBgBorder(boolean bgBorder) {
        this.bgBorder = bgBorder;
    }

    public void setBgGloss(boolean bgGloss) {
        this.bgGloss = bgGloss;
    }

    public void setBgShadow(boolean bgShadow) {
        this.bgShadow = bgShadow;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgBorderColor(int bgBorderColor) {
        this.bgBorderColor = bgBorderColor;
    }

    public void setCurrentDayMarkColor(int currentDayMarkColor) {
        this.currentDayMarkColor = currentDayMarkColor;
    }

    public void setButtonsColor(int buttonsColor) {
        this.buttonsColor = buttonsColor;
    }

    public void setMonthNameColor(int monthNameColor) {
        this.monthNameColor = monthNameColor;
    }

    public void setWeekDaysColor(int weekDaysColor) {
        this.weekDaysColor = weekDaysColor;
    }

    public void setMonthDaysColor(int monthDaysColor) {
        this.monthDaysColor = monthDaysColor;
    }

    public void setEventsMarkColor(int eventsMarkColor) {
        this.eventsMarkColor = eventsMarkColor;
    }

    //Standard getters

    public boolean isSample() {
        return sample;
    }

    public int getId(){
        return id;
    }

    public int getBgBorderRadius() {
        return bgBorderRadius;
    }

    public boolean isBgBorder() {
        return bgBorder;
    }

    public boolean isBgGloss() {
        return bgGloss;
    }

    public boolean isBgShadow() {
        return bgShadow;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgBorderColor() {
        return bgBorderColor;
    }

    public int getCurrentDayMarkColor() {
        return currentDayMarkColor;
    }

    public int getButtonsColor() {
        return buttonsColor;
    }

    public int getMonthNameColor() {
        return monthNameColor;
    }

    public int getWeekDaysColor() {
        return weekDaysColor;
    }

    public int getMonthDaysColor() {
        return monthDaysColor;
    }

    public int getEventsMarkColor() {
        return eventsMarkColor;
    }

    public String getFont() {
        return font;
    }

    //Overrides

    @Override
    public Object clone() {
        // Delegates to copy, so it returns a Theme and, like copy, could return null.
        return copy();
    }

    @Override
    public int hashCode() {
        // Mixes the same thirteen fields that equals compares and leaves out id and sample, so
        // equal themes always share a hash; 1231 and 1237 are the values Boolean.hashCode uses for
        // true and false.
        final int prime = 31;
        int result = 1;
        // For example, with bgBorder true this first step gives 31 * 1 + 1231 = 1262.
        result = prime * result + (bgBorder ? 1231 : 1237);
        result = prime * result + bgBorderColor;
        result = prime * result + bgBorderRadius;
        result = prime * result + bgColor;
        result = prime * result + (bgGloss ? 1231 : 1237);
        result = prime * result + (bgShadow ? 1231 : 1237);
        result = prime * result + buttonsColor;
        result = prime * result + currentDayMarkColor;
        result = prime * result + eventsMarkColor;
        // A null font adds 0 before the multiplication continues.
        result = prime * result + ((font == null) ? 0 : font.hashCode());
        result = prime * result + monthDaysColor;
        result = prime * result + monthNameColor;
        result = prime * result + weekDaysColor;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a plain Theme.
        if (getClass() != obj.getClass())
            return false;
        Theme other = (Theme) obj;
        if (bgBorder != other.bgBorder)
            return false;
        if (bgBorderColor != other.bgBorderColor)
            return false;
        if (bgBorderRadius != other.bgBorderRadius)
            return false;
        if (bgColor != other.bgColor)
            return false;
        if (bgGloss != other.bgGloss)
            return false;
        if (bgShadow != other.bgShadow)
            return false;
        if (buttonsColor != other.buttonsColor)
            return false;
        if (currentDayMarkColor != other.currentDayMarkColor)
            return false;
        if (eventsMarkColor != other.eventsMarkColor)
            return false;
        // Null-safe font comparison: two null fonts match, and null against a non-null font does
        // not.
        if (font == null) {
            if (other.font != null)
                return false;
        } else if (!font.equals(other.font))
            return false;
        if (monthDaysColor != other.monthDaysColor)
            return false;
        if (monthNameColor != other.monthNameColor)
            return false;
        if (weekDaysColor != other.weekDaysColor)
            return false;
        // Reached only when all thirteen styling fields match; id and sample may still differ.
        return true;
    }
}
