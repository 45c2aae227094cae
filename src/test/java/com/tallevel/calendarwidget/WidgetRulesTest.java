/*
 * Tests for the rules each update follows: how long a manually picked month survives a plain
 * update, where the grid places days, how event instants map to day numbers in the local zone, and
 * whether cell images are written as files. Several tests change the JVM default time zone and
 * restore it in a finally block so later tests see the original zone. They reuse showMonth and utc
 * from WidgetJobsTest.
 */
package com.tallevel.calendarwidget;

import static com.tallevel.calendarwidget.WidgetJobsTest.showMonth;
import static com.tallevel.calendarwidget.WidgetJobsTest.utc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.tallevel.calendarwidget.configurator.AppWidgetHelper;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.util.CalendarEvents;
import host.CalendarProvider;
import host.Host;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules that the widget's update rests on: the month shown, the day grid, the event days, the images. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest extends HostTestBase {

	@Test
	public void aPlainUpdateKeepsAMonthPickedWithinThirtySecondsThenShowsThisMonth() throws Exception {
		int id = addWidget();
		showMonth(app, id, Calendar.MAY, 2030);
		// This plain update comes right after the manual pick, inside the 30 s window, so May 2030
		// stays.
		AppWidgetHelper.updateAllWidgets(app, null);
		Host.runStartedServices(app);
		assertEquals(2030, CalendarWidgetPreferences.getCurrentYear(app, id));

		// Moving the last manual update 31 000 ms back puts it just past the 30 s window, so the
		// next plain update returns to the current month.
		CalendarWidgetPreferences.setLastManualUpdate(app, id, System.currentTimeMillis() - 31000);
		AppWidgetHelper.updateAllWidgets(app, null);
		Host.runStartedServices(app);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), CalendarWidgetPreferences.getCurrentYear(app, id));
		assertEquals(Calendar.getInstance().get(Calendar.MONTH), CalendarWidgetPreferences.getCurrentMonth(app, id));
	}

	@Test
	public void aSundayFirstGridStartsTheMonthOnItsWeekdayAndHidesOtherMonthsDays() throws Exception {
		int id = addWidget();
		// With the default Sunday-first order, 1 September 2025, a Monday, sits in column 1. The
		// 30th falls in column 2 of row five, and the cells after it are hidden.
		showMonth(app, id, Calendar.SEPTEMBER, 2025);
		assertEquals("layout calendar_widget_2_layers\n"
				+ "   .  1   2   3   4   5   6 \n"
				+ "  7   8   9  10  11  12  13 \n"
				+ " 14  15  16  17  18  19  20 \n"
				+ " 21  22  23  24  25  26  27 \n"
				+ " 28  29  30    .   .   .   .\n"
				+ "   .   .   .   .   .   .   @\n", Host.describe(widget(id)));
	}

	@Test
	public void aLowDensityScreenKeepsTheImagesInMemoryAndWritesNoFiles() throws Exception {
		int id = addWidget();
		// Without the xhdpi qualifier no PNG is written, and the header cell holds a
		// BitmapDrawable set directly.
		assertEquals(0, app.getFilesDir().list(new java.io.FilenameFilter() {
			@Override
			public boolean accept(java.io.File dir, String name) {
				return name.endsWith(".png");
			}
		}).length);
		assertTrue(((ImageView) view(widget(id), "dayText0")).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theMonthNameIsTheMonthShownOnDaysThatTheMonthLacks() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// a zone where today is the 29th, 30th or 31st (none is near from Feb 25 to Mar 4 of a common year)
		for (int hours = -590; hours <= 590 && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 29; hours++) {
			TimeZone.setDefault(new SimpleTimeZone(hours * 3600000, "Shifted"));
		}
		try {
			int id = addWidget();
			showMonth(app, id, Calendar.FEBRUARY, 2027);
			Bitmap shown = ((BitmapDrawable) ((ImageView) widget(id).findViewById(ViewIdResources.monthText)).getDrawable()).getBitmap();
			// February 2027 has only 28 days. The month caption must still be the one drawn for 1
			// February 2027, compared pixel by pixel.
			assertTrue(WidgetBitmaps.generateMonthTextBitmap(app, new GregorianCalendar(2027, Calendar.FEBRUARY, 1), id).sameAs(shown));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void eventDaysCountAllDayEventsInLocalTimeAndSpanDaysAndMonths() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// utc(2027, MARCH, 10) is the evening of 9 March in New York (19:00 EST). It must still
		// count as the 10th, because all-day events are taken by their UTC date.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			CalendarProvider.addEvent(app, "all day, stored at UTC midnight", utc(2027, Calendar.MARCH, 10), utc(2027, Calendar.MARCH, 11), true);
			// A timed event from 20:00 on the 14th to 09:00 on the 16th in local time marks the
			// 14th, 15th and 16th.
			CalendarProvider.addEvent(app, "three days", new GregorianCalendar(2027, Calendar.MARCH, 14, 20, 0).getTimeInMillis(),
					new GregorianCalendar(2027, Calendar.MARCH, 16, 9, 0).getTimeInMillis(), false);
			// This event runs to an exclusive 3 April, giving 30 and 31 in March and 1 and 2 in
			// April.
			CalendarProvider.addEvent(app, "into April", utc(2027, Calendar.MARCH, 30), utc(2027, Calendar.APRIL, 3), true);
			assertEquals(Arrays.asList(10, 14, 15, 16, 30, 31), CalendarEvents.getEventDaysInMonth(Calendar.MARCH, 2027, app));
			assertEquals(Arrays.asList(1, 2), CalendarEvents.getEventDaysInMonth(Calendar.APRIL, 2027, app));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
