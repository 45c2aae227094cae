/*
 * Help screen that fills three text views with numbered instructions, choosing one of three help
 * string sets by platform version.
 */
package com.tallevel.calendarwidget.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.ViewIdResources;

public class MainActivity extends SherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		setContentView(LayoutResources.activity_main);
		
		//Show adequate help
        int helpPart1;
        int helpPart2;
        int helpPart3;
        
        // Android 2.2 to 2.3.x gets the v2 texts and 3.x gets the v3 texts; every other level,
        // older or newer, falls to v4.
        switch (Build.VERSION.SDK_INT) {
        case Build.VERSION_CODES.FROYO:
        case Build.VERSION_CODES.GINGERBREAD:
        case Build.VERSION_CODES.GINGERBREAD_MR1:
        	helpPart1 = StringResources.widgets_help_v2_part1;
            helpPart2 = StringResources.widgets_help_v2_part2;
            helpPart3 = StringResources.widgets_help_v2_part3;
            break;
        case Build.VERSION_CODES.HONEYCOMB:
        case Build.VERSION_CODES.HONEYCOMB_MR1:
        case Build.VERSION_CODES.HONEYCOMB_MR2:
        	helpPart1 = StringResources.widgets_help_v3_part1;
            helpPart2 = StringResources.widgets_help_v3_part2;
            helpPart3 = StringResources.widgets_help_v3_part3;
            break;
        default:
        	helpPart1 = StringResources.widgets_help_v4_part1;
            helpPart2 = StringResources.widgets_help_v4_part2;
            helpPart3 = StringResources.widgets_help_v4_part3;
        }
        
        TextView helpParagraph1TextView = (TextView) findViewById(ViewIdResources.helpParagraph1TextView);
        // fromHtml renders the bold step prefix; the resource text is parsed as HTML too, so
        // markup inside it is honoured.
        helpParagraph1TextView.setText(Html.fromHtml("<b>1.-</b> "+getString(helpPart1))); 
        
        TextView helpParagraph2TextView = (TextView) findViewById(ViewIdResources.helpParagraph2TextView);
        helpParagraph2TextView.setText(Html.fromHtml("<b>2.-</b> "+getString(helpPart2)));
        
        TextView helpParagraph3TextView = (TextView) findViewById(ViewIdResources.helpParagraph3TextView);
        helpParagraph3TextView.setText(Html.fromHtml("<b>3.-</b> "+getString(helpPart3)));
	}
}
