/*
 * Sets the activity's apply-to-all color on each color preference whose dialog row is checked,
 * leaving unchecked rows unchanged.
 */
package com.tallevel.calendarwidget.activities;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

class ColorRefreshRunnable implements Runnable {
	
	final ColorChoiceListener owner;	
	private final boolean[] checked;
	private final String[] colorKeys;

	ColorRefreshRunnable(ColorChoiceListener owner, boolean[] checked, String[] colorKeys) {
		this.owner = owner;
		this.checked = checked;
		this.colorKeys = colorKeys;
	}

	@Override
	public void run() {
		// checked must not be longer than colorKeys, and each checked key must name a
		// ColorPickerPreference, or the lookup and cast fail.
		for (int index = 0; index < checked.length; index++) {
			if (checked[index]) {
				ColorPickerPreference curPref = (ColorPickerPreference) owner.activity.findPreference(colorKeys[index]);										
				curPref.setColor(owner.activity.colorForAllItems);
			}
		}
	}
}
