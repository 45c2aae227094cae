/*
 * Stand-in for ColorPickerPreference of the android-colorpicker library (net.margaritov),
 * which no package registry serves. Written from its callers only: a preference that
 * persists an int colour, opens a dialog (layout dialog_color_picker) where the colour is
 * typed in hexColorEditText, and sets a colour through setColor(int).
 */
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.ViewIdResources;

public class ColorPickerPreference extends Preference implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {
	private int value = Color.BLACK;
	private EditText hexColorEditText;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreferenceClickListener(this);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, Color.BLACK);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		setColor(restoreValue ? getPersistedInt(value) : (Integer) defaultValue);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		View view = LayoutInflater.from(getContext()).inflate(LayoutResources.dialog_color_picker, null);
		hexColorEditText = (EditText) view.findViewById(ViewIdResources.hexColorEditText);
		hexColorEditText.setText(String.format("#%08X", value));
		new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(view)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, null).show();
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			setColor(Color.parseColor(hexColorEditText.getText().toString().trim()));
		} catch (IllegalArgumentException e) {
			// not a colour: nothing changes
		}
	}

	/**
	 * Sets and persists the colour.
	 */
	public void setColor(int color) {
		value = color;
		persistInt(color);
		notifyChanged();
	}
}
