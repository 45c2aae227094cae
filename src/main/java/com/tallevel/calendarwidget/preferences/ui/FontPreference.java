/*
 * A dialog preference that lets the user pick one font from the list FontRegistry.getFonts
 * returns, and stores the chosen font's name as a persisted string that is also shown as the
 * summary. On setup, the stored or default name is checked against the registry and replaced by
 * the first font if it is not found. The dialog lists the fonts through FontPreferenceAdapter,
 * which reads the fonts and baseTextSize fields directly, and a tap commits the choice at once.
 */
package com.tallevel.calendarwidget.preferences.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.tallevel.calendarwidget.FontRegistry;
import com.tallevel.calendarwidget.model.FontInfo;

public class FontPreference extends DialogPreference implements DialogInterface.OnClickListener{
	/**
	 * Row positions in the dialog are indexes into this array, so "which" in onClick maps straight
	 * to a font.
	 */
	FontInfo[] fonts;
	Context context;
	private String selectedValue;
	/**
	 * -1 means not measured yet; the adapter fills it in from the first row it draws.
	 */
	float baseTextSize = -1;
	
	public FontPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		fonts = FontRegistry.getFonts();
	}
	
	public void setSelectedValue(String value){
		// A null or unchanged name does nothing, so nothing is written and listeners are not
		// notified.
		if (value != null && !value.equals(this.selectedValue)){
			this.selectedValue = value;
			persistString(this.selectedValue);
			notifyChanged();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Negative button codes such as BUTTON_NEGATIVE (-2) and out-of-range rows fall through
		// here, and the dialog is not dismissed.
		if (which >= 0 && which < fonts.length){
			String newValue = fonts[which].getName();
			
			// If a change listener rejects the name, the dialog still closes and the old value
			// stays.
			if (callChangeListener(newValue)) {
				setSelectedValue(newValue);
				setSummary(newValue);
			}
			
			dialog.dismiss();
		}
	}
	
	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		FontPreferenceAdapter fontPreferenceAdapter = new FontPreferenceAdapter(this);
		
		int selectedIndex = FontRegistry.indexOfFont(selectedValue);
		// A stored name missing from the registry preselects the first row.
		if (selectedIndex == -1) selectedIndex= 0;
		builder.setSingleChoiceItems(fontPreferenceAdapter, selectedIndex, this);
		
		// With no OK button, a choice is applied only through onClick.
		builder.setPositiveButton(null, null);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// This needs a non-empty fonts array, because it reads fonts[0].
		String value =  restoreValue ? this.getPersistedString(fonts[0].getName()) : (String) defaultValue; 
		int indexOfFont = FontRegistry.indexOfFont(value);
		if (indexOfFont == -1){
			indexOfFont = 0;
			value = fonts[0].getName();
		}
		
		setSelectedValue(value);
    	setSummary(fonts[indexOfFont].getName());
	}
}
