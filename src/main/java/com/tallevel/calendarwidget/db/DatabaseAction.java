package com.tallevel.calendarwidget.db;

/*
* Actions handled by DatabaseManager
*/
enum DatabaseAction {
    /**
     * OPEN takes a reference to the shared database; CLOSE releases one.
     */
    OPEN,CLOSE
}
