/*
 * Exercises the themes screens through their grid, menus and confirmation dialogs, and the theme
 * store beneath them. The free screen only applies one of six default themes to the widget's
 * working copy, while the full screen adds a save item at the top and lets themes be saved,
 * multi-selected, deleted and the samples restored. Further tests check free updates resetting an
 * unknown look, newest-first ordering and deletion in ThemeDao, theme equality and that samples
 * are stored once.
 */
package com.tallevel.calendarwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import com.tallevel.calendarwidget.activities.CalendarConfiguratorActivity;
import com.tallevel.calendarwidget.activities.ThemesActivity;
import com.tallevel.calendarwidget.db.ThemeDao;
import com.tallevel.calendarwidget.free.CalendarAppWidgetConfiguratorActivity;
import com.tallevel.calendarwidget.free.CalendarAppWidgetThemesActivity;
import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import host.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The free and the full themes screens, and the theme rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest extends HostTestBase {

	/**
	 * Presses OK on the latest dialog and idles so the confirmed action has run.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static GridView grid(Activity themes) {
		return (GridView) themes.findViewById(ViewIdResources.gridview);
	}

	private static void tap(Activity themes, int position) {
		GridView grid = grid(themes);
		// Clicks with the adapter's own id so the listener gets the same position and id as a real
		// tap.
		grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
	}

	private static Menu optionsMenu(Activity activity) {
		// Builds the options menu directly so item visibility can be checked without showing it.
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	@Test
	public void freeThemesScreenListsTheDefaultThemesAndLoadsOneIntoTheWidget() throws Exception {
		int id = Host.placeWidget(app);
		CalendarAppWidgetConfiguratorActivity configurator = open(CalendarAppWidgetConfiguratorActivity.class, Host.configureIntent(app, id));
		// The themes screen opens through the preference's click listener, and the started intent
		// passes the negated id so themes load into the working copy.
		configurator.findPreference("calOpenThemesScreen").getOnPreferenceClickListener().onPreferenceClick(null);
		Intent intent = shadowOf(configurator).peekNextStartedActivityForResult().intent;
		CalendarAppWidgetThemesActivity themes = (CalendarAppWidgetThemesActivity) openStarted(configurator);
		assertEquals(-id, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

		GridView grid = grid(themes);
		assertEquals(6, grid.getAdapter().getCount());
		ImageView thumbnail = (ImageView) grid.getAdapter().getView(0, null, grid);
		// The thumbnail is filled in after a posted step, so the looper runs before its width is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(180, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		// In the free screen a long press selects nothing and the full-only menu items stay
		// hidden.
		assertFalse(grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1));
		assertFalse(optionsMenu(themes).findItem(ViewIdResources.action_restore_samples).isVisible());
		assertFalse(optionsMenu(configurator).findItem(ViewIdResources.action_themes).isVisible());

		tap(themes, 2);
		confirm();
		assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
		assertTrue(themes.isFinishing());
		// The third default theme's background lands in -id, and the configurator marks itself
		// modified once it gets the result.
		assertEquals(0xF033B5E5, CalendarWidgetPreferences.getBgColor(app, -id));
		shadowOf(configurator).receiveResult(intent, Activity.RESULT_OK, null);
		assertTrue(configurator.settingsModified);
	}

	@Test
	public void freeUpdateResetsAThemeThatIsNotADefaultThemeToTheFirst() throws Exception {
		int kept = addWidget();
		int reset = addWidget();
		((ApplicationComponent) app).getThemeCatalog().getThemes()[1].saveToPreferences(app, kept);
		CalendarWidgetPreferences.setBgColor(app, reset, 0xFF123456);
		com.tallevel.calendarwidget.configurator.AppWidgetHelper.updateAllWidgets(app, null);
		Host.runStartedServices(app);
		assertEquals(0xCC000000, CalendarWidgetPreferences.getBgColor(app, kept));
		assertEquals(0xFFFFFFFF, CalendarWidgetPreferences.getBgColor(app, reset));
	}

	@Test
	public void fullThemesScreenSavesLoadsDeletesAndRestoresTheSamples() throws Exception {
		int id = 7;
		CalendarConfiguratorActivity configurator = open(CalendarConfiguratorActivity.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertTrue(optionsMenu(configurator).findItem(ViewIdResources.action_themes).isVisible());
		select(configurator, ViewIdResources.action_themes);
		ThemesActivity themes = (ThemesActivity) openStarted(configurator);
		// Seven grid items: the save item at position 0 and the six sample themes.
		assertEquals(7, grid(themes).getAdapter().getCount());

		CalendarWidgetPreferences.setBgColor(app, -id, 0xFF112233);
		// Position 0 saves the working settings as a new theme, which becomes the newest in the
		// store.
		tap(themes, 0);
		confirm();
		assertEquals(app.getString(StringResources.saved), ShadowToast.getTextOfLatestToast());
		assertEquals(7, grid(themes).getAdapter().getCount());
		assertEquals(0xFF112233, ThemeDao.getAllThemes(app).get(0).getBgColor());

		GridView grid = grid(themes);
		// A long press starts a multi-selection with item 1, and tapping item 2 adds to it, giving
		// two in the title.
		assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, grid.getAdapter().getItemId(1)));
		tap(themes, 2);
		com.actionbarsherlock.view.ActionMode selection = ReflectionHelpers.getField(themes, "actionMode");
		assertEquals("2 " + app.getString(StringResources.selected), selection.getTitle());
		selection.getMenu().performIdentifierAction(ViewIdResources.cab_action_delete, 0);
		confirm();
		assertEquals(app.getString(StringResources.deleted), ShadowToast.getTextOfLatestToast());
		// Seven stored themes, six samples and the saved one, less the two deleted, leaves five.
		assertEquals(5, ThemeDao.getAllThemes(app).size());

		select(themes, ViewIdResources.action_restore_samples);
		confirm();
		// Restoring brings back the six samples; they are newer than the saved theme, which the
		// newest-first list puts last.
		List<Theme> all = ThemeDao.getAllThemes(app);
		assertEquals(7, all.size());
		assertFalse(all.get(6).isSample());

		// Tapping a theme rather than the save item loads it and returns RESULT_OK.
		tap(themes, 1);
		confirm();
		assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
	}

	private static Theme theme(int bgColor, boolean sample) {
		Theme theme = new Theme();
		theme.setBgColor(bgColor);
		theme.setFont("Roboto");
		theme.setSample(sample);
		return theme;
	}

	@Test
	public void themeDaoListsNewestFirstAppliesAndDeletes() {
		ThemeDao.insertTheme(app, theme(0xFF000001, true));
		ThemeDao.insertTheme(app, theme(0xFF000002, false));
		List<Theme> all = ThemeDao.getAllThemes(app);
		assertEquals(0xFF000002, all.get(0).getBgColor());
		assertEquals(0xFF000001, all.get(1).getBgColor());

		// Applying by id writes that theme into widget 3's settings; an unknown id returns false
		// and leaves them as they were.
		assertTrue(ThemeDao.applyTheme(app, 3, all.get(1).getId()));
		assertEquals(0xFF000001, CalendarWidgetPreferences.getBgColor(app, 3));
		assertFalse(ThemeDao.applyTheme(app, 3, 999));
		assertEquals(0xFF000001, CalendarWidgetPreferences.getBgColor(app, 3));

		// Only the sample theme goes; deleting a theme twice reports false the second time.
		assertTrue(ThemeDao.deleteSamples(app));
		assertEquals(1, ThemeDao.getAllThemes(app).size());
		assertTrue(ThemeDao.deleteTheme(app, all.get(0).getId()));
		assertFalse(ThemeDao.deleteTheme(app, all.get(0).getId()));
		assertEquals(0, ThemeDao.getAllThemes(app).size());
	}

	@Test
	public void themesAreEqualWhateverTheirIdAndSampleFlag() {
		Theme theme = theme(0xFF000001, false);
		Theme copy = theme.copy();
		copy.setId(42);
		copy.setSample(true);
		// Differing id and sample flag still compare equal; a different font does not.
		assertEquals(theme, copy);
		copy.setFont("Ubuntu");
		assertFalse(theme.equals(copy));
	}

	@Test
	public void samplesAreInsertedOnceAndTheSaveItemShiftsPositionsAndIds() throws Exception {
		Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -7);
		// Opening the free screen twice must not insert the samples again, so six remain.
		open(CalendarAppWidgetThemesActivity.class, intent);
		GridView free = grid(open(CalendarAppWidgetThemesActivity.class, intent));
		assertEquals(6, free.getAdapter().getCount());
		long newest = ThemeDao.getAllThemes(app).get(0).getId();
		assertEquals(newest, free.getAdapter().getItemId(0));

		GridView full = grid(open(ThemesActivity.class, intent));
		assertEquals(7, full.getAdapter().getCount());
		// The full screen's save item has id -1 and pushes the themes one position down; the
		// newest keeps its database id at position 1.
		assertEquals(-1, full.getAdapter().getItemId(0));
		assertEquals(newest, full.getAdapter().getItemId(1));
	}
}
