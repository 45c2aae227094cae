/*
 * Copies the theme database from the app's private databases directory to a fixed file under
 * external storage. It returns the string resource id of the outcome message: done, or the generic
 * error.
 */
package com.tallevel.calendarwidget.activities;

import android.os.Environment;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.db.ThemeDatabaseHelper;
import com.tallevel.calendarwidget.util.FileUtils;

import java.io.File;
import java.io.IOException;

class BackupTask extends ProgressTask {
	
	final BackupConfirmListener owner;

	BackupTask(BackupConfirmListener owner, CalendarConfiguratorActivity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	protected int computeResult() {
		String internalStoragePath = owner.owner.activity.getApplicationContext().getFilesDir().getAbsolutePath();
										
		// The databases directory is reached as a sibling of the files directory through the
		// relative '..' segment.
		File source = new File(internalStoragePath, "../databases/"+ThemeDatabaseHelper.databaseName);
		File target = new File(Environment.getExternalStorageDirectory(), "MyMonthCalendar/MyMonthCalendar.db");						
		// Creates the target folder first so the copy has a place to write; mkdirs simply returns
		// false if it already exists.
		new File(Environment.getExternalStorageDirectory(), "MyMonthCalendar/").mkdirs();
		
		try {
			FileUtils.copyFile(source, target);
		} catch (IOException e) {
			e.printStackTrace();
			// Any copy failure is logged and reported only as the generic error id.
			return StringResources.error;
		}
		
		return StringResources.backup_done;
	}
}
