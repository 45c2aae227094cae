/*
 * Shows the saved themes in a grid for one widget, whose id comes from the launching intent.
 * Tapping the first cell asks to save the widget's current theme, and tapping any other cell asks
 * to load that theme. A long press on a theme cell starts selection mode; taps then toggle
 * selection, and ActionModeCallback offers deletion. Confirmed actions, and each resume while
 * loadTask is null or finished, run through ApplyThemeTask. Each cell's thumbnail is rendered by a
 * ThumbnailLoaderTask tied to its ImageView through a LoaderDrawable, and finished thumbnails go
 * into an LRU cache.
 */
package com.tallevel.calendarwidget.activities;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.tallevel.calendarwidget.AltLayoutResources;
import com.tallevel.calendarwidget.DrawableResources;
import com.tallevel.calendarwidget.LayoutResources;
import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.ViewIdResources;
import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.util.DialogUtils;

import java.util.List;

/**
 * Actividad de gestión de temas.
 * 
 */
public class ThemesActivity extends SherlockActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	/**
	 * Read from EXTRA_APPWIDGET_ID in onCreate and used for save, load and the first-week-day
	 * lookup in thumbnails.
	 */
	protected int widgetId;
	
	protected GridView gridView;	
	protected ThemeListAdapter adapter;
	/**
	 * Non-null only while the contextual mode is open; ActionModeCallback sets and clears it, and
	 * the click handlers use it to tell selection taps from normal taps.
	 */
	protected ActionMode actionMode;
	/**
	 * When true, position 0 is the save cell: it cannot be selected, and tapping it saves instead
	 * of loading.
	 */
	protected boolean firstItemIsSave;
	protected LruCache<Integer, Bitmap> bitmapCache;
	
	protected ApplyThemeTask loadTask = null;
	
	/**
	 * Obtener tarea de carga de un ImageView.
	 * 
	 * @param imageView imagen
	 * @return tarea de carga
	 */
	static ThumbnailLoaderTask getLoaderTask(ImageView imageView) {
		if (imageView != null) {
           final Drawable drawable = imageView.getDrawable();
           if (drawable instanceof LoaderDrawable) {
               return ((LoaderDrawable)drawable).getLoader();
           }
        }
        return null;
    }

	/**
	 * Cancelar tarea actual de carga del thumbnail del tema.
	 * 
	 * @param item tema
	 * @param imageView imagen destino
	 * @return indica si se cancela o no la tarea
	 */
	public static boolean cancelPendingLoad(Theme item, ImageView imageView) {
        final ThumbnailLoaderTask thumbnailLoaderTask = getLoaderTask(imageView);

        if (thumbnailLoaderTask != null) {
        	Object itemToLoad = thumbnailLoaderTask.item;
            if (itemToLoad == item) {
                // Carga ya iniciada del mismo item... no se cancela
                return false;
            }
            else {
                // Se detiene la carga
            	thumbnailLoaderTask.cancel(false);
            }
        }
        return true;
    }
	
	/**
	 * Carga del thumbnail del tema.
	 * 
	 * @param item tema
	 * @param imageView imagen destino
	 */
	public void loadThumbnail(Theme item, ImageView imageView) {
	    if (cancelPendingLoad(item, imageView)) {
	    	final ThumbnailLoaderTask thumbnailLoaderTask = new ThumbnailLoaderTask(this, imageView);

			Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(DrawableResources.theme_wait)).getBitmap();
			final LoaderDrawable loaderDrawable = new LoaderDrawable(getResources(), bitmap, thumbnailLoaderTask);
			imageView.setImageDrawable(loaderDrawable);
			thumbnailLoaderTask.execute(item);
	    }
	}
	
	/**
	 * Actualizado el listado de temas.
	 * 
	 * @param themesList listado de temas
	 */
	protected void updateThemes(List<Theme> themesList) {
		// Any open selection mode is ended after the items change; onDestroyActionMode then clears
		// the adapter's selection.
		adapter.setItems(themesList);
		if (actionMode != null) actionMode.finish();		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView so the progress spinner the tasks toggle is available.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(LayoutResources.activity_themes);

        ActionBar actionBar = getSupportActionBar();
    	actionBar.setBackgroundDrawable(getResources().getDrawable(DrawableResources.actionbar_solid_dark_holo));
    	actionBar.setSubtitle(StringResources.themes_activity_subtitle);
    	
    	gridView = (GridView) findViewById(ViewIdResources.gridview);
    	gridView.setOnItemClickListener(this);
    	gridView.setOnItemLongClickListener(this);
        
        adapter = new ThemeListAdapter(this, this);        
        gridView.setAdapter(adapter);
        
        // The launching intent must carry extras; getInt returns 0 when the key is absent.
        widgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
        firstItemIsSave = true;
        
        // The budget is one eighth of the heap limit in kilobytes: with a 64 MB limit, 67,108,864
        // / 1024 = 65,536 KB, and dividing by 8 gives 8,192.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        bitmapCache = new ThemeBitmapCache(this, cacheSize);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getSupportMenuInflater().inflate(AltLayoutResources.activity_saved_themes, menu);
        
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    	if (actionMode != null) {
    		// Taps on the save cell are ignored in selection mode. Invalidate reruns
    		// onPrepareActionMode, which updates the count and ends the mode at zero.
    		if (!firstItemIsSave || position > 0) {
    			adapter.toggleSelection(position);
        		actionMode.invalidate();
    		}
    	}
    	else if (firstItemIsSave && position == 0) {
    		DialogUtils.createConfirmDialog(
    				this, 
    				null, 
    				StringResources.confirm_save, 
    				new SaveConfirmListener(this))
    			.show();
    	}
    	else {
    		DialogUtils.createConfirmDialog(
    				this, 
    				null, 
    				StringResources.confirm_load, 
    				new LoadConfirmListener(this, position))
    			.show();
    	}
	}
    
    @Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position,
			long id) {
    	boolean consumed = false;
    	// The cell is marked before startActionMode, so the first prepare already counts one item.
    	// The following invalidate relies on onCreateActionMode having stored the mode
    	// synchronously.
    	if (actionMode == null) {
    		if (!firstItemIsSave || position > 0) {
    			adapter.setSelected(position, true);
    			startActionMode(new ActionModeCallback(this));
    			actionMode.invalidate();
        		consumed = true;
    		}
    	}
		return consumed;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        if (item.getItemId() == ViewIdResources.action_restore_samples) {
            DialogUtils.createConfirmDialog(
                    this,
                    StringResources.restore_sample_themes,
                    StringResources.restore_sample_themes_summary,
                    new RestoreSamplesListener(this)).show();
            handled = true;
        }
        else {
            handled = super.onOptionsItemSelected(item);
        }
    	
    	return handled;
    }

    @Override
    public void onPause() {
    	super.onPause();
    	
    	// Leaving the screen ends selection mode, which clears the selection.
    	if (actionMode != null) {
    		actionMode.finish();
    	}
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	
		// The list is reloaded on every resume unless loadTask is still pending or running.
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			// 1: carga del listado de temas
			new ApplyThemeTask(this, this, 1, null).execute();
		}
    }
}
