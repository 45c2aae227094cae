/*
 * Tests the upkeep that keeps widgets current: a daily alarm at the next local midnight,
 * rescheduled on boot, updates after calendar changes, and cleanup when a widget is removed.
 * Updates are observed as started services carrying widget ids, which updatedWidgets reads and
 * then runs. On older platforms a watcher service with a content observer replaces the calendar
 * broadcast.
 */
package com.tallevel.calendarwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.services.CalendarWatcherService;
import host.CalendarProvider;
import host.Host;
import java.io.File;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/** The daily alarm, boot, calendar changes and deleted widgets. */
@RunWith(RobolectricTestRunner.class)
public class UpkeepTest extends HostTestBase {

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** The widget ids of the update that the app asked for, or null when it asked for none. */
	private int[] updatedWidgets() throws Exception {
		// Idles first so broadcasts and observers have started their service; peeking leaves the
		// intent for runStartedServices to run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent update = shadowOf(app).peekNextStartedService();
		Host.runStartedServices(app);
		return update == null ? null : update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
	}

	@Test
	public void theMidnightAlarmBootAndCalendarChangesUpdateTheConfiguredWidgets() throws Exception {
		int configured = addWidget();
		// A second widget is placed but never configured, so updates must skip it.
		Host.placeWidget(app);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		// Expected trigger: the coming midnight in local time, repeating every day.
		Calendar midnight = Calendar.getInstance();
		midnight.add(Calendar.DAY_OF_MONTH, 1);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		assertEquals(midnight.getTimeInMillis(), scheduled.get(0).getTriggerAtMs());
		assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());

		alarms().fireAlarm(scheduled.get(0));
		assertArrayEquals(new int[] {configured}, updatedWidgets());
		// Firing the alarm leaves exactly one alarm scheduled, not a second.
		assertEquals(1, alarms().getScheduledAlarms().size());

		CalendarProvider.addEvent(app, "new", System.currentTimeMillis(), System.currentTimeMillis() + 60000, false);
		assertArrayEquals(new int[] {configured}, updatedWidgets());

		// Alarms are cancelled by hand so that boot alone has to schedule the one alarm again.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
		}
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, alarms().getScheduledAlarms().size());

		// Removing the only configured widget cancels the alarm and clears its configured flag.
		Host.removeWidget(app, configured, true);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		assertFalse(CalendarWidgetPreferences.isConfigured(app, configured));
	}

	@Test
	public void bootWithoutWidgetsSchedulesNothing() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void beforeIceCreamSandwichAWatcherServiceFollowsTheCalendarInsteadOfTheBroadcast() throws Exception {
		int configured = addWidget();
		// At the current SDK level calendar changes arrive as a broadcast; below Ice Cream
		// Sandwich the app switches to a service.
		assertEquals(UpdateMode.BROADCAST_RECIVER, AppFlags.getUpdateMode());
		// SDK_INT is a shared static, so it is forced here and restored in finally for later
		// tests.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.HONEYCOMB_MR2);
		try {
			assertEquals(UpdateMode.SERVICE, AppFlags.getUpdateMode());
			ServiceController<CalendarWatcherService> watcher = Robolectric.buildService(CalendarWatcherService.class).create().startCommand(0, 1);
			Uri instances = Uri.parse("content://com.android.calendar/instances");
			// The watcher registers one observer on the calendar instances URI.
			assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(instances).size());
			CalendarProvider.addEvent(app, "new", System.currentTimeMillis(), System.currentTimeMillis() + 60000, false);
			assertArrayEquals("the observer updates, the broadcast receiver does not", new int[] {configured}, updatedWidgets());

			watcher.destroy();
			assertTrue(shadowOf(app.getContentResolver()).getContentObservers(instances).isEmpty());
			CalendarProvider.addEvent(app, "later", System.currentTimeMillis(), System.currentTimeMillis() + 60000, false);
			// With the observer gone nothing asks for an update, so the broadcast receiver stays
			// silent in service mode.
			assertNull(updatedWidgets());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
		}
	}

	@Test
	public void deletingAWidgetRemovesItsSettingsAndOnlyItsImageFiles() throws Exception {
		// Widget 15's file name, 15_day_1.png, ends with widget 5's, 5_day_1.png, so the test
		// shows removing 5 spares a file whose name merely ends with 5's.
		for (int id : new int[] {5, 15}) {
			CalendarWidgetPreferences.setConfigured(app, id);
			new File(app.getFilesDir(), id + "_day_1.png").createNewFile();
		}
		Host.removeWidget(app, 5, false);
		assertTrue(deleted(new File(app.getFilesDir(), "5_day_1.png")));
		assertTrue(deleted(new File(app.getFilesDir().getParent(), "shared_prefs/calWidget_5.xml")));
		assertTrue(new File(app.getFilesDir(), "15_day_1.png").exists());
		assertTrue(CalendarWidgetPreferences.isConfigured(app, 15));
	}
}
