/*
 * Deletes the file at one fixed path when run, so the deletion can happen off the calling thread.
 */
package com.tallevel.calendarwidget.preferences;

import java.io.File;

class PrefsFileDeleter implements Runnable {

	private final String filePath;

	PrefsFileDeleter(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void run() {
		File file = new File(filePath);

		file.delete();
	}

}
