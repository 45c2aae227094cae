/*
 * Runs one theme operation off the main thread and reports the outcome on it. The constructor can
 * build a progress dialog, onPreExecute shows it, doInBackground calls ThemeDao through runTask,
 * and onPostExecute or onCancelled dismisses it. Saves and deletes end with a toast for success or
 * error, while loads and applies show none.
 */
package com.tallevel.calendarwidget.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.util.DialogUtils;

import java.util.List;

public class ThemeTask extends AsyncTask<Void, Void, Boolean> {
	
	protected Context context;
	protected ProgressDialog progressDialog;
	protected List<Theme> result;
	
	/**
	 * Operation code: 1 loads all themes, 2 deletes each id in ids, 3 saves widget ids[0]'s
	 * current theme, and 4 applies theme ids[1] to widget ids[0]. Any other value does nothing and
	 * reports success.
	 */
	protected int type;
	protected int[] ids;
			
	public ThemeTask(Context context, boolean showProgressDialog, int type, int[] ids) {
		this.context = context;
		this.type = type;
		this.ids = ids;
		// getProgressMessage reads type, so type must be assigned before this line.
		progressDialog = showProgressDialog ? DialogUtils.createProgressDialog(context, null, getProgressMessage(), true) : null;
		result = null;
	}
	
	protected Boolean runTask(Void... params) {
		boolean ok = true;
		
		switch(type){
		case 1: // load all themes
			result = ThemeDao.getAllThemes(context);
			break;
		case 2: // delete themes
			for(int id : ids){
				// &= keeps going after a failed delete, so every id is tried; with ids {3, 7} and
				// no row 7, ok ends false even though row 3 is gone.
				ok &= ThemeDao.deleteTheme(context,id);
			}
			// result holds the refreshed list after a delete or save; for type 4 it stays null.
			result = ThemeDao.getAllThemes(context);
			break;
		case 3: // save current theme
			ok &= ThemeDao.saveCurrentTheme(context, ids[0]);
			result = ThemeDao.getAllThemes(context);
			break;
		case 4: // apply theme
			ok &= ThemeDao.applyTheme(context, ids[0], ids[1]);
			break;
		}
		
		return ok;
	}

    protected String getProgressMessage(){
        String progressMessage = "";
        if (this.type == 1) {
            progressMessage = context.getString(StringResources.loading);
        } else if (this.type == 2) {
            progressMessage = context.getString(StringResources.deleting);
        } else if (this.type == 3) {
            progressMessage = context.getString(StringResources.saving);
        } else if (this.type == 4) {
            progressMessage = context.getString(StringResources.loading);
        }
        return progressMessage + "...";
    }
	
	protected void showResult(Boolean ok){
		super.onPostExecute(ok);
		
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

        if(!isCancelled()) {
            if (this.type == 2 || this.type == 3) {
                int msgStringResource = StringResources.error_occurred;
                if (ok) {
                    msgStringResource = this.type == 3 ? StringResources.saved : StringResources.deleted;
                }
                Toast.makeText(this.context, msgStringResource, Toast.LENGTH_SHORT).show();
            }
        }
	}

    //Methods override

    @Override
    protected Boolean doInBackground(Void... params) {
        return runTask(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(progressDialog != null){
            progressDialog.show();
        }
    }
}
