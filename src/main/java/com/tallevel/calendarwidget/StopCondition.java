/*
 * Polled by CalendarViewFiller before and after its day grid.
 */
package com.tallevel.calendarwidget;

public interface StopCondition  {
  public boolean isStopped();
}
