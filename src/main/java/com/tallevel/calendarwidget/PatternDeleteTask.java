package com.tallevel.calendarwidget;

import com.tallevel.calendarwidget.util.FileUtils;

class PatternDeleteTask implements Runnable {
  final CalendarAppWidgetProvider provider;
  private final String directory;
  private final int monthIndex;
  
  PatternDeleteTask(CalendarAppWidgetProvider provider, String directory, int monthIndex){
    this.provider = provider;
    this.directory = directory;
    this.monthIndex = monthIndex;
  }

  @Override
  public void run() {
     // Delete the files matching the month's pattern
     FileUtils.deleteFilesMatching(directory, WidgetBitmaps.withSuffix(monthIndex) + ".*");     
  }
}
