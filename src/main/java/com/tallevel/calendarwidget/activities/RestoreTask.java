/*
 * Copies the external backup file over the app's theme database, the reverse of BackupTask's
 * paths, and returns the string resource id of the outcome message.
 */
package com.tallevel.calendarwidget.activities;

import android.os.Environment;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.db.ThemeDatabaseHelper;
import com.tallevel.calendarwidget.util.FileUtils;

import java.io.File;
import java.io.IOException;

class RestoreTask extends ProgressTask {
	
	final RestoreConfirmListener owner;	

	RestoreTask(RestoreConfirmListener owner, CalendarConfiguratorActivity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	protected int computeResult() {
		File source = new File(Environment.getExternalStorageDirectory(), "MyMonthCalendar/MyMonthCalendar.db");
		// A missing backup returns early with its own message and leaves the database untouched.
		if (!source.exists()) {
			return StringResources.restore_not_found;
		}
		
		String internalStoragePath = owner.owner.activity.getApplicationContext().getFilesDir().getAbsolutePath();									
		// Same relative path as BackupTask, so a backup restores to the same file it came from.
		File target = new File(internalStoragePath, "../databases/"+ThemeDatabaseHelper.databaseName);
		
		try {
			FileUtils.copyFile(source, target);
		} catch (IOException e) {
			e.printStackTrace();
			return StringResources.error;
		}
		
		return StringResources.restore_done;
	}
}
