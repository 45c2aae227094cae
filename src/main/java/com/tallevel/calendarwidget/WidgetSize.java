/*
 * Lists the two widget size variants, BIG and SMALL.
 */
package com.tallevel.calendarwidget;

public enum WidgetSize {
  BIG,
  SMALL
}
