/*
 * Tests that drive the widget the way a phone would: Host places a widget and opens its configure
 * activity, the test acts on the activity or on cells of the widget's view, and
 * Host.runStartedServices then runs the update the app started. Results are read back through
 * CalendarWidgetPreferences and through Host.describe, which turns the widget's view into a text
 * grid. Settings live in preferences keyed by widget id, and an open configurator holds its
 * working copy under the negated id. Because services run only when a test asks for them, each
 * check of the widget's state comes after a runStartedServices call.
 */
package com.tallevel.calendarwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import com.tallevel.calendarwidget.activities.MonthPickerActivity;
import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.free.CalendarAppWidgetConfiguratorActivity;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.services.CalendarAppWidgetUpdateService;
import host.CalendarProvider;
import host.Host;
import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Adding a widget, its update, month navigation, modifying a widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest extends HostTestBase {

	/** Shows a month as the month picker does. */
	static void showMonth(android.content.Context context, int appWidgetId, int month, int year) throws Exception {
		// The manual-update flag together with a 0-based Calendar month and a year is what makes
		// the update show this month rather than today's. Running the started services before
		// returning means the widget is already redrawn when callers read it.
		Bundle extras = new Bundle();
		extras.putBoolean(CalendarAppWidgetUpdateService.manualUpdateExtra, true);
		extras.putInt(CalendarAppWidgetUpdateService.monthExtra, month);
		extras.putInt(CalendarAppWidgetUpdateService.yearExtra, year);
		AppWidgetHelper.sendUpdateIntent(context, new int[] {appWidgetId}, CalendarAppWidgetProvider.class, extras);
		Host.runStartedServices((android.app.Application) context.getApplicationContext());
	}

	/**
	 * clear() drops the current time of day, so the result is exactly midnight UTC. All-day events
	 * are stored this way, and their end is exclusive: utc(2026, FEBRUARY, 20) to utc(2026,
	 * FEBRUARY, 22) marks the 20th and the 21st, not the 22nd.
	 */
	static long utc(int year, int month, int day) {
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		calendar.clear();
		calendar.set(year, month, day);
		return calendar.getTimeInMillis();
	}

	@Test
	public void addingAWidgetConfiguresItAndShowsThisMonthWithTodayMarked() throws Exception {
		int id = Host.placeWidget(app);
		// Placing a widget alone starts no update service, so the count is 0.
		assertEquals("a widget never configured is not updated", 0, Host.runStartedServices(app));
		CalendarAppWidgetConfiguratorActivity configurator = open(CalendarAppWidgetConfiguratorActivity.class, Host.configureIntent(app, id));
		// Before Save, the configurator's values sit under -id; 0xFF0099CC is the buttons colour a
		// new widget starts with.
		assertEquals(0xFF0099CC, CalendarWidgetPreferences.getButtonsColor(app, -id));
		ImageView preview = (ImageView) configurator.findViewById(ViewIdResources.previewImage);
		assertEquals(300, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

		select(configurator, ViewIdResources.action_save);
		assertEquals(Activity.RESULT_OK, shadowOf(configurator).getResultCode());
		assertTrue(configurator.isFinishing());
		assertTrue(CalendarWidgetPreferences.isConfigured(app, id));
		assertEquals(0xFF0099CC, CalendarWidgetPreferences.getButtonsColor(app, id));
		// Save starts exactly one service, and that update draws the grid with today marked.
		assertEquals(1, Host.runStartedServices(app));
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// The describe output doubles as the failure message, so a failing run prints the whole
		// grid.
		assertTrue(Host.describe(widget(id)), Host.describe(widget(id)).contains("today " + today + ";"));
	}

	@Test
	public void configureWithoutAWidgetIdFinishesAtOnce() {
		// Built without an intent, the activity gets no widget id, so it cancels and finishes
		// during create.
		Activity configurator = Robolectric.buildActivity(CalendarAppWidgetConfiguratorActivity.class).create().get();
		assertTrue(configurator.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(configurator).getResultCode());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void updateShowsTheMonthInTheWidgetsWeekOrderWithEventMarksFromFiles() throws Exception {
		// February 2026 starts on a Sunday, so with Monday first the 1st lands in the seventh
		// column. Its 28 days then end in column six of row five, leaving the last row for the
		// settings cell alone.
		int id = addWidget();
		CalendarWidgetPreferences.setFirstWeekDay(app, id, Calendar.MONDAY);
		CalendarProvider.addEvent(app, "timed", new GregorianCalendar(2026, Calendar.FEBRUARY, 3, 10, 0).getTimeInMillis(),
				new GregorianCalendar(2026, Calendar.FEBRUARY, 3, 11, 0).getTimeInMillis(), false);
		CalendarProvider.addEvent(app, "all day", utc(2026, Calendar.FEBRUARY, 20), utc(2026, Calendar.FEBRUARY, 22), true);
		showMonth(app, id, Calendar.FEBRUARY, 2026);

		View widget = widget(id);
		// The timed event marks the 3rd and the all-day event marks the 20th and 21st; the 22nd is
		// its exclusive end.
		assertEquals("layout calendar_widget_2_layers\n"
				+ "   .   .   .   .   .   .  1 \n"
				+ "  2   3+  4   5   6   7   8 \n"
				+ "  9  10  11  12  13  14  15 \n"
				+ " 16  17  18  19  20+ 21+ 22 \n"
				+ " 23  24  25  26  27  28    .\n"
				+ "   .   .   .   .   .   .   @\n"
				+ "event 3; event 20; event 21; ", Host.describe(widget));
		// Header cells are named by Calendar weekday: with Monday first, column 0 uses wday_2
		// (MONDAY) and column 6 uses wday_1 (SUNDAY). Under xhdpi the images are files prefixed
		// with the widget id.
		assertTrue(uri(widget, "dayText0").endsWith(id + "_wday_2.png"));
		assertTrue(uri(widget, "dayText6").endsWith(id + "_wday_1.png"));
		assertTrue(uri(widget, "dayText06").endsWith(id + "_day_1.png"));
		assertTrue(new File(app.getFilesDir(), id + "_event.png").exists());

		// Cell 11 (row 1, column 1) shows the 3rd, and clicking it opens the calendar app at that
		// day's time URI.
		view(widget, "dayText11").performClick();
		Intent day = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, day.getAction());
		assertTrue(day.getDataString().startsWith("content://com.android.calendar/time/"));
	}

	/**
	 * Reads the private mUri of the cell's ImageView by reflection. String.valueOf turns an unset
	 * URI into "null", so the callers' endsWith checks fail instead of throwing.
	 */
	private static String uri(View widget, String name) {
		return String.valueOf((Object) ReflectionHelpers.getField(widget.findViewById(
				widget.getResources().getIdentifier(name, "id", widget.getContext().getPackageName())), "mUri"));
	}

	@Test
	public void arrowsAndTheMonthPickerChangeTheMonthShown() throws Exception {
		int id = addWidget();
		showMonth(app, id, Calendar.JANUARY, 2027);
		// The left arrow from January 2027 must also roll the year back, to December 2026.
		widget(id).findViewById(ViewIdResources.leftButton).performClick();
		Host.runStartedServices(app);
		assertEquals(Calendar.DECEMBER, CalendarWidgetPreferences.getCurrentMonth(app, id));
		assertEquals(2026, CalendarWidgetPreferences.getCurrentYear(app, id));
		widget(id).findViewById(ViewIdResources.rightButton).performClick();
		Host.runStartedServices(app);
		assertEquals(Calendar.JANUARY, CalendarWidgetPreferences.getCurrentMonth(app, id));
		assertEquals(2027, CalendarWidgetPreferences.getCurrentYear(app, id));

		widget(id).findViewById(ViewIdResources.monthText).performClick();
		MonthPickerActivity picker = (MonthPickerActivity) openStarted(null);
		((DatePicker) picker.findViewById(ViewIdResources.datePicker)).updateDate(2028, Calendar.MAY, 1);
		// OK stores the picked month only once the update service has run.
		picker.findViewById(ViewIdResources.okButton).performClick();
		assertTrue(picker.isFinishing());
		Host.runStartedServices(app);
		assertEquals(Calendar.MAY, CalendarWidgetPreferences.getCurrentMonth(app, id));
		assertEquals(2028, CalendarWidgetPreferences.getCurrentYear(app, id));

		widget(id).findViewById(ViewIdResources.monthText).performClick();
		picker = (MonthPickerActivity) openStarted(null);
		((DatePicker) picker.findViewById(ViewIdResources.datePicker)).updateDate(2030, Calendar.JULY, 1);
		// Cancel starts no service, so the count is 0 and May 2028 stays.
		picker.findViewById(ViewIdResources.cancelButton).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(0, Host.runStartedServices(app));
		assertEquals(Calendar.MAY, CalendarWidgetPreferences.getCurrentMonth(app, id));
	}

	@Test
	public void settingsCellOpensTheConfiguratorOnACopyThatBackDiscardsAndSaveApplies() throws Exception {
		int id = addWidget();
		CalendarWidgetPreferences.setFirstWeekDay(app, id, Calendar.MONDAY);
		// Cell 56, the last cell of the grid, is the settings cell; it opens the configurator with
		// the widget's values copied to -id.
		view(widget(id), "dayText56").performClick();
		CalendarAppWidgetConfiguratorActivity configurator = (CalendarAppWidgetConfiguratorActivity) openStarted(null);
		assertEquals(Calendar.MONDAY, CalendarWidgetPreferences.getFirstWeekDay(app, -id));

		((android.preference.ListPreference) configurator.findPreference("calFirstWeekDay")).setValue("4");
		configurator.onBackPressed();
		AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringResources.confirm_exit_without_saving_changes), shadowOf(discard).getMessage());
		// The negative button keeps the configurator open, and the widget's own value stays MONDAY
		// until Save.
		discard.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(configurator.isFinishing());
		assertEquals(Calendar.MONDAY, CalendarWidgetPreferences.getFirstWeekDay(app, id));

		// Save copies WEDNESDAY to the widget's id and starts one update.
		select(configurator, ViewIdResources.action_save);
		assertEquals(Calendar.WEDNESDAY, CalendarWidgetPreferences.getFirstWeekDay(app, id));
		assertEquals(1, Host.runStartedServices(app));
	}
}
