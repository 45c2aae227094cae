/*
 * Grid adapter over the theme list that can prepend a save tile. When the activity's
 * firstItemIsSave is set, position 0 shows the new-theme image and every other position maps one
 * lower in the list. Thumbnails come from the activity's bitmap cache, or are requested through
 * loadThumbnail, and selected positions get a highlight background.
 */
package com.tallevel.calendarwidget.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallevel.calendarwidget.ColorResources;
import com.tallevel.calendarwidget.DrawableResources;
import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.util.SelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThemeListAdapter extends SelectableAdapter {
	
	private Context context;
	/**
	 * The adapter owns this list; setItems replaces its contents, never the reference.
	 */
	private List<Theme> items;
	final ThemesActivity activity;

	public ThemeListAdapter(ThemesActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		items = new ArrayList<Theme>();
	}

	public void setItems(List<Theme> items) {
		this.items.clear();
		this.items.addAll(items);
		
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example: 5 themes with the save tile give 6 positions, 0 to 5.
		return items.size() + (activity.firstItemIsSave ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		// Must not be called for the save tile at position 0, where the index becomes -1 and the
		// get throws.
		return items.get(position - (activity.firstItemIsSave ? 1 : 0));
	}

	@Override
	public long getItemId(int position) {
		int itemPosition = (position - (activity.firstItemIsSave ? 1 : 0)); 
		// The save tile reports id -1 instead of a theme id.
		return itemPosition >= 0 ? items.get(itemPosition).getId() : -1;
	}

	@Override
	public boolean hasStableIds() {
		return true;
    }
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		
		// Views are recycled, so a reused view keeps its first setup and only its image and
		// background are updated.
		if (convertView == null) {
			imageView = new ImageView(context);
			
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setPadding(8, 8, 8, 8);
		}else{
			imageView = (ImageView) convertView;			
		}
		
		if (activity.firstItemIsSave && position == 0) {
			imageView.setImageResource(DrawableResources.theme_new);
		}else{
			Theme theme = (Theme) getItem(position);
			// On a cache miss the activity's loadThumbnail is left to fill this view.
			if (activity.bitmapCache.get(theme.getId()) != null) {
				imageView.setImageBitmap(activity.bitmapCache.get(theme.getId()));
			}else{
				activity.loadThumbnail(theme, imageView);
			}
		}
		
		imageView.setBackgroundColor(activity.getResources().getColor(isSelected(position) ? ColorResources.holo_light_selected : ColorResources.holo_light_background));
		
		return imageView;		
	}
}
