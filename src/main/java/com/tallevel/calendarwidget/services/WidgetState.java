package com.tallevel.calendarwidget.services;

/**
 * State of the widget while it is being updated
 */
enum WidgetState {
	/**
	 * UPDATING shows only the progress bar. NORMAL shows the controls and hides the progress bar.
	 */
	UPDATING,
	NORMAL;
}
