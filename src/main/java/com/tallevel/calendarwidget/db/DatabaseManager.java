/*
 * Hands out one shared writable SQLite connection with a reference count. Each getDatabase raises
 * the count and reopens the connection through a lazily built helper when the count is zero or the
 * connection is closed. Each closeDatabase lowers the count and closes the connection at zero. For
 * example, two opens and then one close leave the count at 1 and the connection open.
 */
package com.tallevel.calendarwidget.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

    /**
     * Built once from the first context passed in; contexts from later calls are ignored.
     */
    private static ThemeDatabaseHelper helper = null;
    private static SQLiteDatabase database =  null;
    private static int openCount = 0;

    public static SQLiteDatabase getDatabase(Context context){
        return handleAction(DatabaseAction.OPEN, context);
    }

    private static synchronized SQLiteDatabase handleAction(DatabaseAction databaseAction, Context context) {
        if (databaseAction == DatabaseAction.OPEN) {
            if (database == null || !database.isOpen() || openCount == 0) {
                database = getHelper(context).getWritableDatabase();
            }
            openCount++;
        } else {
            openCount--;
            if (database != null && database.isOpen() && openCount ==0) {
                database.close();
            }
        }
        return database;
    }

    public static void closeDatabase(){
        handleAction(DatabaseAction.CLOSE,null);
    }

    private static synchronized ThemeDatabaseHelper getHelper(Context context){
        if (helper == null) {
            helper = new ThemeDatabaseHelper(context);
        }
        return helper;
    }


}
