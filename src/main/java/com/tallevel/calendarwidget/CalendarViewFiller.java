/*
 * Draws one month into a calendar widget layout. accept hides the placeholder image, shows the
 * calendar root, and sets the background, arrow, month-name and weekday bitmaps. It then writes
 * date bitmaps and the today and event marks into a 6-by-7 grid. The Calendar passed in is read
 * and advanced in place, so it must start on the first day of the month to show. A StopCondition
 * is checked before and after the grid, and accept returns false when it reports stopped.
 */
package com.tallevel.calendarwidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tallevel.calendarwidget.util.DateUtils;
import com.tallevel.calendarwidget.util.ViewFilter;

import java.util.Calendar;

/**
 * Layout Filler to fill the calendar of a calendar view
 */
class CalendarViewFiller implements ViewFilter{
  private final int firstDayOfWeek;
  /**
   * Shared with the caller and changed by accept; it is expected to start at the first day of the
   * month being drawn.
   */
  private final Calendar calendar;
  /**
   * Compared with Calendar.MONTH, which counts January as 0.
   */
  private final int displayMonth;
  /**
   * Day-of-month number whose cell gets the today mark.
   */
  private final int today;
  /**
   * May be null, which is treated as never stopped.
   */
  private final StopCondition stopCondition;
  private final WidgetBitmaps bitmaps;
  private final Context context;

  CalendarViewFiller(Context context, 
                    WidgetBitmaps bitmaps, 
                    int firstDayOfWeek, 
                    StopCondition stopCondition, 
                    Calendar calendar, 
                    int displayMonth, 
                    int today){
    this.context = context;
    this.bitmaps = bitmaps;
    this.firstDayOfWeek = firstDayOfWeek;
    this.stopCondition = stopCondition;
    this.calendar = calendar;
    this.displayMonth = displayMonth;
    this.today = today;
  }

  @Override
  public boolean accept(View layout) {
    layout.findViewById(ViewIdResources.widgetImage).setVisibility(View.GONE);
    layout.findViewById(ViewIdResources.calRootLayout).setVisibility(View.VISIBLE);

    //Fill background
    for(int n=0;n<9;n++){
      // Background pieces are looked up by resource name, bg1 to bg9, matching array indices 0 to
      // 8.
      ImageView backgroundImg = (ImageView)layout.findViewById(context.getResources().getIdentifier("bg" + (n + 1), "id", context.getPackageName()));
      backgroundImg.setImageBitmap(bitmaps.getBackgroundPieces()[n]);
    }  
    
    ((ImageView)layout.findViewById(ViewIdResources.leftButton)).setImageBitmap(bitmaps.getArrowLeft());
    ((ImageView)layout.findViewById(ViewIdResources.rightButton)).setImageBitmap(bitmaps.getArrowRight());
    ((ImageView)layout.findViewById(ViewIdResources.monthText)).setImageBitmap(bitmaps.getMonthName());

    //Wdays
    for(int day = 0; day < 7; day ++)
    {
      // Rotates the weekday bitmaps so column 0 shows firstDayOfWeek; for example, firstDayOfWeek
      // 2 gives indices 1 to 6, then 0 for the last column.
      int index = (firstDayOfWeek - 1 + day) % 7;
      ((ImageView)layout.findViewById(context.getResources().getIdentifier("dayText" + day, "id", context.getPackageName()))).setImageBitmap(bitmaps.getWeekdays()[index]);
    }
    
    boolean stopped = stopCondition != null && stopCondition.isStopped();
    if (stopped){
      // The headers are already drawn when this early return skips the grid.
      return false;
    }

    // Determine the weekday offset of the first day of the month
    int firstDay = calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;
    // Example: a month starting on DAY_OF_WEEK 1 with firstDayOfWeek 2 gives -1, which wraps to 6,
    // so day 1 lands in the last column.
    if(firstDay < 0) firstDay += 7;

    // Once the calendar moves past displayMonth it is no longer advanced, so every remaining cell
    // is skipped and left as it was.
    for(int h=0;h<6;h++) {
      for(int d =0;d<7;d++){
        // Keep counting till the first day of month arrived
        if (!((h == 0) && (d < firstDay)))
        {
          // Only add dates for the display month
          if (calendar.get(Calendar.MONTH) == displayMonth)
          {
            // The next cell reads its date from this calendar after DateUtils.addDaysAtNoon moves
            // it on at the end of this cell.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Fixed set of days shown with an event mark
            boolean hasEvent = (day == 2 || day == 3 || day == 7 || day == 9 || day == 25);
        
            int todayMarkId = context.getResources().getIdentifier("todayMark" + h + d, "id", context.getPackageName());
            // Cell ids are built from row then column, so row 2, column 5 resolves todayMark25,
            // dayText25 and eventMark25; getDays() is then indexed by day - 1.
            int dayTextId = context.getResources().getIdentifier("dayText" + h + d, "id", context.getPackageName());
            int eventMarkId = context.getResources().getIdentifier("eventMark" + h + d, "id", context.getPackageName());
            
            //Mostrar dayText
            layout.findViewById(dayTextId).setVisibility(View.VISIBLE);
            layout.findViewById(todayMarkId).setVisibility(day == today ? View.VISIBLE : View.INVISIBLE);
            layout.findViewById(eventMarkId).setVisibility(hasEvent ? View.VISIBLE : View.INVISIBLE);
          
            //Set images
            ((ImageView)layout.findViewById(dayTextId)).setImageBitmap(bitmaps.getDays()[day - 1]);
            // Mark bitmaps are set only when the mark is visible, so hidden marks keep whatever
            // image they already had.
            if (day == today){
              ((ImageView)layout.findViewById(todayMarkId)).setImageBitmap(bitmaps.getToday());
            }
            if (hasEvent){
              ((ImageView)layout.findViewById(eventMarkId)).setImageBitmap(bitmaps.getEvent());
            }
            
            //Increase next day
            DateUtils.addDaysAtNoon(calendar, 1, 0);
          }
        }
      }
    }
    
    // Checked again so that a stop requested while the grid was filled makes accept return false.
    stopped = stopCondition != null && stopCondition.isStopped();

    return !stopped;
  }
}
