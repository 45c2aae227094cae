/*
 * A Runnable that removes one widget's stored image files: run deletes the files in the given
 * directory that match the widget's file prefix followed by ".*".
 */
package com.tallevel.calendarwidget;

import com.tallevel.calendarwidget.util.FileUtils;

class PatternDeleteTask implements Runnable {
  final CalendarAppWidgetProvider provider;
  private final String directory;
  private final int widgetId;
  
  PatternDeleteTask(CalendarAppWidgetProvider provider, String directory, int widgetId){
    this.provider = provider;
    this.directory = directory;
    this.widgetId = widgetId;
  }

  @Override
  public void run() {
     // Delete the image files of the widget
     FileUtils.deleteFilesMatching(directory, WidgetBitmaps.filePrefix(widgetId) + ".*");     
  }
}
