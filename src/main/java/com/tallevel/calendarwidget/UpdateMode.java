package com.tallevel.calendarwidget;

/**
 * Chosen by API level in AppFlags.getUpdateMode.
 */
public enum UpdateMode {
	/**
	 * Actualiza el widget desde un servicio que monitorea cambios en el calendario.
	 */
	SERVICE,
	
	/**
	 * Actualiza el widget desde un broadcast receiver.
	 */
	BROADCAST_RECIVER
}
