/*
 * Stand-in for the phone's side of the widget: the home screen that places a widget and opens the
 * configure activity named in its provider info, and the system that runs the services the app starts.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;

import com.tallevel.calendarwidget.CalendarAppWidgetProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xmlpull.v1.XmlPullParser;

public class Host {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	/** Registers the calendar stand-in; background tasks run on the main thread, one after another. */
	public static void start() {
		CalendarProvider.register();
		// Unlike Android, AsyncTask work runs at once on the calling thread, so its result is
		// there when execute returns.
		ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
			@Override
			public void execute(Runnable task) {
				task.run();
			}
		});
	}

	/** The provider info of the manifest: its initialLayout and configure attributes. */
	private static XmlResourceParser providerInfo(Context context) throws Exception {
		PackageManager pm = context.getPackageManager();
		XmlResourceParser xml = pm.getReceiverInfo(new ComponentName(context, CalendarAppWidgetProvider.class),
				PackageManager.GET_META_DATA).loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
		while (xml.next() != XmlPullParser.START_TAG) {
		}
		return xml;
	}

	/** Places a widget on the home screen, as a launcher does; returns its id. */
	public static int placeWidget(Context context) throws Exception {
		int layout = providerInfo(context).getAttributeResourceValue(ANDROID, "initialLayout", 0);
		return shadowOf(AppWidgetManager.getInstance(context)).createWidget(CalendarAppWidgetProvider.class, layout);
	}

	/**
	 * Removes a widget from the home screen: Android tells its provider that the widget was deleted and,
	 * when it was the provider's last one, that the provider is disabled.
	 */
	public static void removeWidget(Context context, int appWidgetId, boolean last) {
		Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(context, CalendarAppWidgetProvider.class);
		context.sendBroadcast(deleted.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
		if (last) {
			context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(context, CalendarAppWidgetProvider.class));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent that opens the configure activity of the provider info for a new widget. */
	public static Intent configureIntent(Context context, int appWidgetId) throws Exception {
		String configure = providerInfo(context).getAttributeValue(ANDROID, "configure");
		return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(context, configure)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
	}

	/** Starts the activity that an intent names, as Android does, and brings it to the front. */
	public static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs every service that the app started, in order, as Android does; returns how many ran. */
	@SuppressWarnings("unchecked")
	public static int runStartedServices(Application app) throws Exception {
		int count = 0;
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<?> type = Class.forName(intent.getComponent().getClassName());
			if (IntentService.class.isAssignableFrom(type)) {
				Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent();
			} else {
				Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
			}
			shadowOf(Looper.getMainLooper()).idle();
			count++;
		}
		return count;
	}

	/** Whether the widget's view with that name is visible. */
	public static boolean shown(View widget, String name) {
		View view = widget.findViewById(widget.getResources().getIdentifier(name, "id", widget.getContext().getPackageName()));
		return view.getVisibility() == View.VISIBLE;
	}

	/**
	 * The widget's state read from its view: the layout shown, the cells that show a day (numbered in
	 * order), today's cell (*), the cells with an event mark (+) and the settings cell (@).
	 */
	public static String describe(View widget) {
		StringBuilder out = new StringBuilder("layout " + widget.getTag() + "\n");
		StringBuilder marks = new StringBuilder();
		int day = 0;
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 7; col++) {
				String cell = "" + row + col;
				if (row == 5 && col == 6) {
					out.append(shown(widget, "dayText" + cell) ? "   @" : "    ");
				} else if (shown(widget, "dayText" + cell)) {
					day++;
					boolean today = shown(widget, "todayMark" + cell);
					boolean event = shown(widget, "eventMark" + cell);
					out.append(String.format("%3d%s", day, today ? "*" : event ? "+" : " "));
					if (today) {
						marks.append("today ").append(day).append("; ");
					}
					if (event) {
						marks.append("event ").append(day).append("; ");
					}
				} else {
					out.append("   .");
				}
			}
			out.append("\n");
		}
		return out.append(marks).toString();
	}
}
