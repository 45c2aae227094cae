/*
 * Holds one pairing of a widget provider class with the service class that AppWidgetHelper starts
 * to update that provider's widgets.
 */
package com.tallevel.calendarwidget.configurator;

class WidgetProviderInfo {
	protected Class providerClass;
	protected Class serviceClass;
	
	public WidgetProviderInfo(Class providerClass, Class serviceClass) {
		this.providerClass = providerClass;
		this.serviceClass = serviceClass;
	}
	
	public Class getProviderClass() {
		return providerClass;
	}
	
	public Class getServiceClass() {
		return serviceClass;
	}
}
