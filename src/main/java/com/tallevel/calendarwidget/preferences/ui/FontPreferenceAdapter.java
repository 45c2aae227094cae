/*
 * Supplies the font dialog's rows, one for each entry of the preference's fonts array, each drawn
 * in its own typeface and at a scaled size. Rows use the platform single-choice layout and reuse
 * convertView when one is given. The base size is taken once from a row's default text size,
 * converted with pxToDp, and stored on the preference. Each row then uses the base times its
 * font's size, so a base of 18 and a factor of 1.2 gives 21.6.
 */
package com.tallevel.calendarwidget.preferences.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.tallevel.calendarwidget.FontRegistry;
import com.tallevel.calendarwidget.util.DialogUtils;

public class FontPreferenceAdapter extends BaseAdapter {
	final FontPreference preference;
	
	public FontPreferenceAdapter(FontPreference preference) {
		this.preference = preference;
	}
	
    @Override
    public int getCount() {
        return preference.fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return preference.fonts[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, matching the index FontPreference.onClick uses.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null){
        	LayoutInflater inflater = (LayoutInflater) preference.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	        view = inflater.inflate(android.R.layout.select_dialog_singlechoice, parent, false);        
        }
        
        if (view != null){
            CheckedTextView textView = (CheckedTextView) view.findViewById(android.R.id.text1);
            
            // Measuring only once matters because a reused row already carries a scaled size, and
            // measuring it again would compound the scaling.
            if (preference.baseTextSize == -1){
            	preference.baseTextSize = DialogUtils.pxToDp(textView.getTextSize(), preference.context);
            }
            // The font's path is resolved under "fonts/".
            textView.setTypeface(FontRegistry.loadTypeface(preference.context, "fonts/" + preference.fonts[position].getPath()));
            textView.setTextSize(preference.baseTextSize * preference.fonts[position].getSize());
            textView.setText(preference.fonts[position].getName());
        }

        return view;
    }
}
