/*
 * Stand-in for the device's calendar provider (authority com.android.calendar), which only a phone has.
 * It keeps the events inserted through ContentResolver.insert (begin, end, title, allDay) in memory and
 * answers content://com.android.calendar/instances/when/<begin>/<end> with the events that overlap that
 * range, in the columns asked for. Each insert notifies content://com.android.calendar/instances and
 * broadcasts PROVIDER_CHANGED, as the real provider does.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class CalendarProvider extends ContentProvider {
	public static final Uri EVENTS = Uri.parse("content://com.android.calendar/events");
	private static final Uri INSTANCES = Uri.parse("content://com.android.calendar/instances");
	private final List<ContentValues> events = new ArrayList<ContentValues>();

	/** Registers the stand-in as the device's calendar. */
	public static void register() {
		Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
	}

	/** Adds an event to the device's calendar, as the user's calendar app would. */
	public static void addEvent(Context context, String title, long begin, long end, boolean allDay) {
		ContentValues event = new ContentValues();
		event.put("title", title);
		event.put("begin", begin);
		event.put("end", end);
		event.put("allDay", allDay ? 1 : 0);
		context.getContentResolver().insert(EVENTS, event);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Selection, its arguments and the sort order are ignored here, unlike the device's calendar
	 * provider, which applies them; rows come in insertion order.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> path = uri.getPathSegments();
		long begin = Long.parseLong(path.get(2));
		long end = Long.parseLong(path.get(3));
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues event : events) {
			if (event.getAsLong("begin") < end && event.getAsLong("end") > begin) {
				Object[] row = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					row[i] = event.get(projection[i]);
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		events.add(new ContentValues(values));
		getContext().getContentResolver().notifyChange(INSTANCES, null);
		// delivered to each receiver whose manifest filter matches, data included, as Android does
		Intent changed = new Intent(Intent.ACTION_PROVIDER_CHANGED, Uri.parse("content://com.android.calendar"));
		for (ResolveInfo receiver : getContext().getPackageManager().queryBroadcastReceivers(changed, 0)) {
			getContext().sendBroadcast(new Intent(changed).setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name));
		}
		return ContentUris.withAppendedId(uri, events.size());
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
