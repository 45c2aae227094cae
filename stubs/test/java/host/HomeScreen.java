/*
 * The home-screen run: starts the app as a phone would, on Robolectric. It is the host's part only:
 * it registers the calendar stand-in with the events of -Devents, places a widget, opens the configure
 * activity of the provider info and selects Save, runs the services the app started, prints the widget's
 * state and writes screenshots under target/run/; then clicks the next-month arrow and prints it again.
 *
 *     mvn -B -q test -Dtest=HomeScreen -Devents=2026-12-03,2026-12-24/2026-12-26
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.Window;

import com.tallevel.calendarwidget.ViewIdResources;
import com.tallevel.calendarwidget.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {
	private static final long DAY = 24L * 60 * 60 * 1000;
	private final File out = new File("target/run");

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		out.mkdirs();
		Host.start();
		addEvents(app, System.getProperty("events", ""));

		int appWidgetId = Host.placeWidget(app);
		Host.runStartedServices(app);
		Activity configurator = Host.open(Host.configureIntent(app, appWidgetId));
		idle();
		screenshot(configurator.getWindow().getDecorView(), "configurator.png");

		PreferenceActivity settings = (PreferenceActivity) configurator;
		settings.findPreference("calOpenThemesScreen").getOnPreferenceClickListener().onPreferenceClick(null);
		Activity themesScreen = Host.open(shadowOf(configurator).getNextStartedActivity());
		idle();
		screenshot(themesScreen.getWindow().getDecorView(), "themes.png");
		themesScreen.finish();

		configurator.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(ViewIdResources.action_save));
		Host.runStartedServices(app);
		View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(appWidgetId);
		System.out.println("Widget " + appWidgetId + ", " + new SimpleDateFormat("MMMM yyyy", Locale.US).format(new java.util.Date()));
		System.out.println(Host.describe(widget));
		screenshot(widget, "widget.png");
		screenshot(Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView(), "help.png");

		widget.findViewById(ViewIdResources.rightButton).performClick();
		Host.runStartedServices(app);
		widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(appWidgetId);
		System.out.println("After the next-month arrow:");
		System.out.println(Host.describe(widget));
		screenshot(widget, "widget_next_month.png");
		System.out.println("Screenshots in " + out.getAbsolutePath());
	}

	/** Days yyyy-MM-dd get a one-hour event at 10:00; yyyy-MM-dd/yyyy-MM-dd an all-day event over those days. */
	private static void addEvents(Application app, String events) throws Exception {
		SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		for (String event : events.split(",")) {
			if (event.trim().length() == 0) {
				continue;
			}
			String[] days = event.trim().split("/");
			if (days.length == 1) {
				long begin = local.parse(days[0] + " 10:00").getTime();
				CalendarProvider.addEvent(app, event, begin, begin + DAY / 24, false);
			} else {
				CalendarProvider.addEvent(app, event, utc.parse(days[0]).getTime(), utc.parse(days[1]).getTime() + DAY, true);
			}
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void screenshot(View view, String name) throws Exception {
		// Unlike a launcher, which sizes a widget from its cell span, this run draws any view that
		// has no size yet at 640 by 540 pixels, over a fixed blue-grey background.
		int width = view.getWidth() > 0 ? view.getWidth() : 640;
		int height = view.getHeight() > 0 ? view.getHeight() : 540;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF607D8B);
		view.draw(new Canvas(bitmap));
		FileOutputStream file = new FileOutputStream(new File(out, name));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		file.close();
	}
}
