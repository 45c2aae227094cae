/*
 * Drives the full and free configurator screens through their preference list and dialogs, as a
 * user would. Edits land in the working settings stored under the negated widget id, -ID, and only
 * saving copies them to ID. The helpers find a preference by key, tap it and press dialog buttons,
 * then run the main looper so dialog callbacks and preview renders finish before asserting.
 * Further tests cover backup and restore of the themes database, the About actions, the rating
 * prompt's timing and the stored defaults.
 */
package com.tallevel.calendarwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import com.tallevel.calendarwidget.activities.CalendarConfiguratorActivity;
import com.tallevel.calendarwidget.db.ThemeDao;
import com.tallevel.calendarwidget.free.CalendarAppWidgetConfiguratorActivity;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import host.CalendarProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The full configurator, backup and restore, About. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguratorTest extends HostTestBase {
	/**
	 * Widget id for the configurator; its unsaved copy lives under -ID.
	 */
	private static final int ID = 9;

	private CalendarConfiguratorActivity openFull() {
		return open(CalendarConfiguratorActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ID));
	}

	/** Taps a preference in the list, as the user does. */
	private static void click(PreferenceActivity activity, String key) {
		ListView list = activity.getListView();
		// Scans by position so the click goes to the row a user would tap; an unknown key fails
		// the test.
		for (int position = 0; position < list.getAdapter().getCount(); position++) {
			Object item = list.getAdapter().getItem(position);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				list.performItemClick(null, position, position);
				// Idling runs what the click posted, such as opening the preference's dialog.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no preference " + key);
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Clicks a button on the latest alert dialog and idles so its handler has run before the next
	 * assertion.
	 */
	private static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fills the color picker's hex field and confirms it, so the picker must already be the latest
	 * dialog.
	 */
	private static void typeColor(String color) {
		((EditText) dialog().findViewById(ViewIdResources.hexColorEditText)).setText(color);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	/**
	 * Tests compare these bitmaps by identity, so a new Bitmap object means the preview was
	 * rendered again.
	 */
	private static Bitmap preview(CalendarConfiguratorActivity configurator) {
		return ((BitmapDrawable) ((ImageView) configurator.findViewById(ViewIdResources.previewImage)).getDrawable()).getBitmap();
	}

	private String message() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	@Test
	public void eachSettingChangesTheCopyRerendersThePreviewAndSaveCarriesIt() {
		CalendarConfiguratorActivity configurator = openFull();
		Bitmap first = preview(configurator);
		// Changing the background color both stores it under -ID and replaces the preview bitmap.
		click(configurator, "calBgColor");
		typeColor("#FF336699");
		assertEquals(0xFF336699, CalendarWidgetPreferences.getBgColor(app, -ID));
		assertNotSame(first, preview(configurator));

		// The gloss preference toggles on a single tap, with no dialog to answer.
		click(configurator, "calGloss");
		assertTrue(CalendarWidgetPreferences.isGlossEnabled(app, -ID));
		click(configurator, "calFont");
		// The font dialog offers one row per registered font, so a font's registry index is its
		// row.
		assertEquals(FontRegistry.getFonts().length, dialog().getListView().getAdapter().getCount());
		shadowOf(dialog()).clickOnItem(FontRegistry.indexOfFont("Ubuntu"));
		assertEquals("Ubuntu", CalendarWidgetPreferences.getFont(app, -ID));
		click(configurator, "calRoundedBordersRadius");
		// The seek bar lives in the preference's own dialog; setting it to 3 and confirming stores
		// 3.
		Dialog radius = ((DialogPreference) configurator.findPreference("calRoundedBordersRadius")).getDialog();
		((SeekBar) radius.findViewById(ViewIdResources.seek_bar)).setProgress(3);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, CalendarWidgetPreferences.getRoundedBordersRadius(app, -ID));

		// After the color, rows 3 and 7 are checked: the buttons and events-mark colors take it,
		// while the month name and background keep their earlier values.
		click(configurator, "calApplyColorToAll");
		typeColor("#FF00FF00");
		shadowOf(dialog()).clickOnItem(3);
		shadowOf(dialog()).clickOnItem(7);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0xFF00FF00, CalendarWidgetPreferences.getButtonsColor(app, -ID));
		assertEquals(0xFF00FF00, CalendarWidgetPreferences.getEventsMarkColor(app, -ID));
		assertEquals(0xFF0099CC, CalendarWidgetPreferences.getMonthNameColor(app, -ID));
		assertEquals(0xFF336699, CalendarWidgetPreferences.getBgColor(app, -ID));

		// Saving copies the edited settings from -ID to the widget's own id.
		select(configurator, ViewIdResources.action_save);
		assertEquals(0xFF336699, CalendarWidgetPreferences.getBgColor(app, ID));
		assertEquals("Ubuntu", CalendarWidgetPreferences.getFont(app, ID));
		assertEquals(3, CalendarWidgetPreferences.getRoundedBordersRadius(app, ID));
		assertEquals(0xFF00FF00, CalendarWidgetPreferences.getButtonsColor(app, ID));
	}

	@Test
	public void onlyTheWidgetsLookTriggersANewPreview() {
		CalendarConfiguratorActivity configurator = openFull();
		Bitmap first = preview(configurator);
		// Image language does not change the preview, so the same bitmap stays; the first weekday
		// does.
		CalendarWidgetPreferences.setImageLanguage(app, -ID, "fra");
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(first, preview(configurator));
		CalendarWidgetPreferences.setFirstWeekDay(app, -ID, Calendar.MONDAY);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(first, preview(configurator));
		// Setting a widget's first weekday also changes the app-wide default.
		assertEquals(Calendar.MONDAY, CalendarWidgetPreferences.getDefaultFirstDayOfWeek(app));
	}

	@Test
	public void backupAndRestoreCopyTheThemesDatabaseToExternalStorage() {
		CalendarConfiguratorActivity configurator = openFull();
		// Restoring before any backup reports that no backup file was found.
		click(configurator, "pref_restore");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(StringResources.restore_not_found), message());

		// Reading the themes first makes the database file exist for the backup to copy.
		ThemeDao.getAllThemes(app);
		click(configurator, "pref_backup");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(StringResources.backup_done), message());
		// The backup is a copy of the CalendarWidgets database file, so both have the same length.
		File backup = new File(Environment.getExternalStorageDirectory(), "MyMonthCalendar/MyMonthCalendar.db");
		assertEquals(app.getDatabasePath("CalendarWidgets").length(), backup.length());

		click(configurator, "pref_restore");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(StringResources.restore_done), message());

		// A directory in place of the backup file makes the restore fail with the generic error
		// message.
		backup.delete();
		backup.mkdir();
		click(configurator, "pref_restore");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(StringResources.error), message());

		// the user leaves the screen before the backup finishes: no message is shown on it
		final List<Runnable> queued = new ArrayList<Runnable>();
		// Queuing tasks instead of running them lets the activity finish while the backup is still
		// pending.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable task) {
				queued.add(task);
			}
		});
		click(configurator, "pref_backup");
		press(AlertDialog.BUTTON_POSITIVE);
		AlertDialog confirm = dialog();
		configurator.finish();
		queued.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		// The confirmation is still the latest dialog: no result dialog appeared on the finished
		// screen.
		assertSame(confirm, dialog());
	}

	@Test
	public void aboutRatesContactsSendsTheLogAndBuysTheFullVersion() throws Exception {
		SharedPreferences rater = app.getSharedPreferences("apprater", 0);
		// With seven launches stored and a first launch four days back, this open counts the
		// eighth and shows the rating prompt.
		rater.edit().putLong("launch_count", 7).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600000L).commit();
		// A calendar event gives the log sent below a known first line.
		CalendarProvider.addEvent(app, "Dentist", System.currentTimeMillis(), System.currentTimeMillis() + 3600000, false);
		CalendarAppWidgetConfiguratorActivity configurator = open(CalendarAppWidgetConfiguratorActivity.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ID));
		assertEquals(app.getString(StringResources.rate_this_app_title), String.valueOf(shadowOf(dialog()).getTitle()));
		// The neutral button leaves the launch count at 8 and moves the first-launch time to now,
		// restarting the wait in days.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(8, rater.getLong("launch_count", 0));
		assertTrue(rater.getLong("date_firstlaunch", 0) > System.currentTimeMillis() - 60000);

		click(configurator, "calContact");
		Intent contact = shadowOf(configurator).getNextStartedActivity();
		assertEquals("mailto", contact.getData().getScheme());
		click(configurator, "calSendLog");
		Intent log = shadowOf(configurator).getNextStartedActivity();
		assertEquals("mailto", log.getData().getScheme());
		// The log text starts with the event's title and its all-day flag.
		assertTrue(log.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dentist, allDay: false"));
		click(configurator, "calRate");
		assertEquals("market://details?id=com.tallevel.calendarwidget.free", shadowOf(configurator).getNextStartedActivity().getDataString());
		click(configurator, "calBuyFullVersion");
		assertEquals("market://details?id=com.tallevel.calendarwidget.pro", shadowOf(configurator).getNextStartedActivity().getDataString());

		// With activity checking on, a market intent nothing handles fails to start, and the
		// screen shows the market error.
		shadowOf(app).checkActivities(true);
		click(configurator, "calBuyFullVersion");
		assertEquals(app.getString(StringResources.error_market), message());
	}

	@Test
	public void theRatingPromptIsDueAfterSevenLaunchesAndThreeDaysAndNoOrYesSilencesIt() {
		SharedPreferences rater = app.getSharedPreferences("apprater", 0);
		// Each open counts a launch: 6 with four days passed, 7 with only two days, 8 with just
		// over three days; only the last shows the prompt.
		rater.edit().putLong("launch_count", 5).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600000L).commit();
		openFull();
		assertNull(ShadowDialog.getLatestDialog());
		rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 3600000L).commit();
		openFull();
		assertNull(ShadowDialog.getLatestDialog());
		rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 24 * 3600000L - 1000).commit();
		openFull();
		// The negative button sets dontshowagain, after which opens no longer count launches.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(rater.getBoolean("dontshowagain", false));
		openFull();
		assertEquals("no launch is counted any more", 8, rater.getLong("launch_count", 0));

		rater.edit().putBoolean("dontshowagain", false).commit();
		// With the flag cleared the prompt shows again, and the positive button both silences it
		// and opens the free app's market page.
		openFull();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(rater.getBoolean("dontshowagain", false));
		assertEquals("market://details?id=com.tallevel.calendarwidget.free", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void widgetSettingsAreCopiedAndDeletedAndFontsFallBackToTheFirst() throws Exception {
		CalendarWidgetPreferences.setFont(app, 1, "Ubuntu");
		CalendarWidgetPreferences.setBgColor(app, 1, 0xFF010203);
		// Copying duplicates widget 1's settings into widget 2; deleting widget 2 removes its
		// preferences file and leaves widget 1 alone.
		CalendarWidgetPreferences.copyWidgetSettings(app, 1, 2);
		assertEquals("Ubuntu", CalendarWidgetPreferences.getFont(app, 2));
		assertEquals(0xFF010203, CalendarWidgetPreferences.getBgColor(app, 2));
		CalendarWidgetPreferences.deleteWidgetPrefs(app, 2);
		// Without stored settings the font reads as Roboto.
		assertEquals("Roboto", CalendarWidgetPreferences.getFont(app, 2));
		assertTrue(deleted(new File(app.getFilesDir().getParent(), "shared_prefs/calWidget_2.xml")));
		assertEquals("Ubuntu", CalendarWidgetPreferences.getFont(app, 1));

		// An unknown font name falls back to the first registered font.
		assertSame(FontRegistry.getFonts()[0], FontRegistry.findFont("No Such Font"));
		assertEquals("Ubuntu", FontRegistry.findFont("Ubuntu").getName());
	}

	@Test
	public void theDefaultFirstDayOfWeekIsTheLocalesWhenSundayOrMondayElseSunday() {
		Locale locale = Locale.getDefault();
		// The default locale is process-wide, so it is restored in finally for the other tests.
		try {
			Locale.setDefault(Locale.UK);
			assertEquals(Calendar.MONDAY, CalendarWidgetPreferences.getDefaultFirstDayOfWeek(app));
			// Iran's week does not start on Sunday or Monday, so Sunday is used.
			Locale.setDefault(new Locale("fa", "IR"));
			assertEquals(Calendar.SUNDAY, CalendarWidgetPreferences.getDefaultFirstDayOfWeek(app));
			// A stored default overrides the locale, even a Tuesday.
			CalendarWidgetPreferences.setDefaultFirstDayOfWeek(app, Calendar.TUESDAY);
			assertEquals(Calendar.TUESDAY, CalendarWidgetPreferences.getDefaultFirstDayOfWeek(app));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
