/*
 * Dialog-style screen that lets the user pick a month and year for one widget. OK sends a manual
 * update intent carrying the picked month and year to that widget and closes; Cancel only closes.
 * The widget id comes from the launching intent's extras. Other parts of the DatePicker are hidden
 * by reflecting over its private View fields.
 */
package com.tallevel.calendarwidget.activities;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.tallevel.calendarwidget.CalendarAppWidgetProvider;
import com.tallevel.calendarwidget.DrawableResources;
import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.ViewIdResources;
import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.services.CalendarAppWidgetUpdateService;
import com.tallevel.calendarwidget.util.Logger;

import java.lang.reflect.Field;

@SuppressWarnings("deprecation")
public class MonthPickerActivity extends Activity implements View.OnClickListener {
	protected int appWidgetId;
	protected DatePicker datePicker;
	protected Button okButton;
	protected Button cancelButton;
	
	@Override
	public void onClick(View v) {
		if (v == okButton) {
			Bundle extras = new Bundle();			
			extras.putBoolean(CalendarAppWidgetUpdateService.manualUpdateExtra, true);
			// getMonth is zero-based, January is 0, and is passed on unchanged.
			extras.putInt(CalendarAppWidgetUpdateService.monthExtra, datePicker.getMonth());
			extras.putInt(CalendarAppWidgetUpdateService.yearExtra, datePicker.getYear());
						
			// Only this one widget receives the update.
			AppWidgetHelper.sendUpdateIntent(this, new int[] {appWidgetId}, CalendarAppWidgetProvider.class, extras);
			
			finish();
		}else if (v == cancelButton) {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The icon feature is requested before setContentView, as window features require, and its
		// drawable is set after.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(LayoutResources.activity_month_picker);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, DrawableResources.ic_launcher);
		
		// Assumes the intent carries extras; getExtras returns null otherwise and this line
		// throws.
		appWidgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
		
		datePicker = (DatePicker) findViewById(ViewIdResources.datePicker);
		okButton = (Button) findViewById(ViewIdResources.okButton);
		cancelButton = (Button) findViewById(ViewIdResources.cancelButton);
				
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		//Hide every date picker view except the spinners container and the month and year views
		try {
			// getDeclaredFields lists only the concrete picker class's own fields, so the result
			// depends on the platform's private names. Any View field starting with m, other than
			// mSpinners and the mMonth and mYear fields, is hidden; if no field matches, nothing
			// is hidden.
			Field[] fields = datePicker.getClass().getDeclaredFields();
			for (Field field : fields) {
				if (field.getName().startsWith("m") && 
						!field.getName().equals("mSpinners") && 
						!field.getName().startsWith("mMonth") && !field.getName().startsWith("mYear")) {
					field.setAccessible(true);
					Object value = field.get(datePicker);
					if (value instanceof View) {
						((View) value).setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
			// Reflection failures are only logged, and the picker then shows in full.
			Logger.log("ERROR: "+e.getMessage());					
		} 
	}
}
