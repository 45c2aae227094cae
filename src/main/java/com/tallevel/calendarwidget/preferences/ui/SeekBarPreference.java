/*
 * Stores one integer preference picked on a seek bar inside a dialog. onSetInitialValue loads or
 * seeds the value, onBindDialogView puts it on the bar and shows it as text, and onDialogClosed
 * writes the bar's progress back only on the positive button. The bar and its label exist only
 * once the dialog view is bound, so the listener and the close handler rely on that order.
 */
package com.tallevel.calendarwidget.preferences.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.ViewIdResources;

/**
 * Preferencia entera elegida con una barra (radio de las esquinas).
 */
public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Last accepted value; moving the bar changes only the bar until the dialog is confirmed.
	 */
	private int value;
	private SeekBar seekBar;
	private TextView progressText;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(LayoutResources.preference_seek_bar_dialog);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		((TextView) view.findViewById(ViewIdResources.text_dialog_message)).setText(getDialogMessage());
		progressText = (TextView) view.findViewById(ViewIdResources.text_progress);
		seekBar = (SeekBar) view.findViewById(ViewIdResources.seek_bar);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(value);
		// Called by hand so the label shows the starting number before the user touches the bar.
		onProgressChanged(seekBar, value, false);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// A change listener returning false vetoes the change, leaving both the field and storage
		// untouched.
		if (positiveResult && callChangeListener(seekBar.getProgress())) {
			value = seekBar.getProgress();
			persistInt(value);
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		value = restoreValue ? getPersistedInt(value) : (Integer) defaultValue;
		persistInt(value);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		progressText.setText(String.valueOf(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}
}
