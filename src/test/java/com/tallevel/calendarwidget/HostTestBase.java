package com.tallevel.calendarwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import com.tallevel.calendarwidget.db.DatabaseManager;
import host.Host;
import java.io.File;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

/** The app on its host: a placed widget, its configure activity, the services it starts. */
public abstract class HostTestBase {
	protected Application app;

	@Before
	public void startHost() {
		app = RuntimeEnvironment.getApplication();
		// Starts the host afresh for each test.
		Host.start();
		// one process runs every test: the themes database of the last test's app goes with it
		ReflectionHelpers.setStaticField(DatabaseManager.class, "helper", null);
		// Reset together with the helper so the next open starts from a closed database.
		ReflectionHelpers.setStaticField(DatabaseManager.class, "openCount", 0);
	}

	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity that the app asked for last. */
	protected Activity openStarted(Activity from) throws Exception {
		// A null activity takes the next activity started from the application.
		Intent intent = from == null ? shadowOf(app).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
		return Host.open(intent);
	}

	protected void select(Activity activity, int menuItemId) {
		// Idles the main looper so work posted by the menu action has run.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(menuItemId));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Places a widget, saves it in its configure activity and runs the update; returns its id. */
	protected int addWidget() throws Exception {
		int appWidgetId = Host.placeWidget(app);
		// The widget counts as configured only after Save in its configure activity; the update
		// services it starts are then run.
		select(Host.open(Host.configureIntent(app, appWidgetId)), ViewIdResources.action_save);
		Host.runStartedServices(app);
		return appWidgetId;
	}

	protected View widget(int appWidgetId) {
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(appWidgetId);
	}

	/** Whether the app's background thread has deleted the file, waiting up to five seconds. */
	protected static boolean deleted(File file) throws InterruptedException {
		// At most 100 waits of 50 ms, i.e. five seconds.
		for (int wait = 0; wait < 100 && file.exists(); wait++) {
			Thread.sleep(50);
		}
		return !file.exists();
	}

	protected View view(View root, String name) {
		// Finds a view by id name at runtime, for ids without a pinned constant.
		return root.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
	}
}
