package com.tallevel.calendarwidget;

/**
 * Empty resources.
 */
public final class EmptyResources {
}
