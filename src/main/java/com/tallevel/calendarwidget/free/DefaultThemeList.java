/*
 * Builds the fixed list of six bundled themes: a light theme, a dark glossy theme, and four
 * further themes that differ from the dark one only in background colour.
 */
package com.tallevel.calendarwidget.free;

import com.tallevel.calendarwidget.ThemeCatalog;
import com.tallevel.calendarwidget.model.Theme;

import java.util.ArrayList;

public class DefaultThemeList extends ThemeCatalog {

	@Override
	protected ArrayList<Theme> createThemes(){
		ArrayList<Theme> result = new ArrayList<Theme>();
		
		Theme t = new Theme();
	    t.setButtonsColor (0xFF0099CC);
		t.setWeekDaysColor (0xFF0099CC);
		t.setEventsMarkColor (0xFF0099CC);
	    t.setCurrentDayMarkColor (0xFFEDEDED);
	    t.setMonthDaysColor (0xFF8D8D8D);
	    t.setMonthNameColor (0xFF0099CC);
	    
	    t.setBgColor (0xFFFFFFFF);
	    t.setBgShadow (true);
	    t.setBgGloss (false);
	    t.setBgBorder (true);
	    t.setBgBorderColor (0x60FFFFFF);
	    t.setBgBorderRadius (1);
	    t.setFont("Roboto");
	    
	    result.add(t);
	    
	    t = new Theme();
	    t.setButtonsColor (0xFFFFFFFF);
		t.setWeekDaysColor (0xFFFFFFFF);
		t.setEventsMarkColor (0xFFFFFFFF);
	    t.setCurrentDayMarkColor (0x55FFFFFF);
	    t.setMonthDaysColor (0xFFFFFFFF);
	    t.setMonthNameColor (0xFFFFFFFF);
	    
	    t.setBgColor (0xCC000000);
	    t.setBgShadow (false);
	    t.setBgGloss (true);
	    t.setBgBorder (false);
	    t.setBgBorderColor (0x60FFFFFF);
	    t.setBgBorderRadius (4);
	    t.setFont("Roboto");
	    
	    result.add(t);
	    
	    // From here each theme is made by copying the previous one and changing only the
	    // background colour, so the gloss, radius 4, no shadow and no border of the second theme
	    // carry through to the last four.
	    t = t.copy();
	    t.setBgColor (0xF033B5E5);
	    
	    result.add(t);
	    
	    t = t.copy();
	    t.setBgColor (0xF0AA66CC);
	    
	    result.add(t);
	    
	    t = t.copy();
	    t.setBgColor (0xF099CC00);
	    
	    result.add(t);
	    
	    t = t.copy();
	    t.setBgColor (0xF0FF4444);
	    
	    result.add(t);
	    
	    return result;
	}
	
}
