package com.tallevel.calendarwidget.preferences;

import java.io.File;

class PrefsFileDeleter implements Runnable {

	private final String filePath;

	PrefsFileDeleter(String f) {
		filePath = f;
	}

	@Override
	public void run() {
		File file = new File(filePath);

		file.delete();
	}

}
