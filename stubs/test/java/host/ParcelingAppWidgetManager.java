/*
 * Stand-in detail of the home screen: Android hands the widget host a parceled copy of each RemoteViews,
 * so the app may recycle its bitmaps once it has sent them. Robolectric applies the app's own object;
 * this shadow copies it through a Parcel first, as Android does.
 */
package host;

import android.appwidget.AppWidgetManager;
import android.os.Parcel;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class ParcelingAppWidgetManager extends ShadowAppWidgetManager {
	@Override
	@Implementation
	protected void updateAppWidget(int appWidgetId, RemoteViews views) {
		Parcel parcel = Parcel.obtain();
		views.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		super.updateAppWidget(appWidgetId, RemoteViews.CREATOR.createFromParcel(parcel));
		parcel.recycle();
	}
}
